/*
 * Feeds a RecyclerView list that mixes section headers, a current-location row and city rows, each
 * drawn by a delegate registered for the item's class. The city name given to the constructor puts
 * a check on the city with exactly that name. The location row shows its label and shows a
 * progress wheel while its item is selected. It is activated only when its position is also the
 * one set through setSelectedPosition. Taps go straight to the listener given to the constructor:
 * the city listener for city rows, the location listener for the location row.
 */
package app.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.ItemAdapter;
import app.adapter.AdapterDelegate;
import views.ViewUtils;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.location.models.HeaderModel;
import pl.brilevio.brilevio.activity.location.models.SelectableLabel;

/**
 * City picker list: section headers, the current-location row (SelectableLabel) and cities. The
 * city whose name equals the stored city's is marked; while the location row is selected it shows
 * progress. A city tap goes to the CityPickListener, a location-row tap to the
 * UseCurrentLocationListener.
 */
public class CityAdapter extends ItemAdapter {

    /**
     * Receives the City item bound to the tapped row.
     */
    public interface CityPickListener {
        void onCityPicked(City city);
    }

    public interface UseCurrentLocationListener {
        void onUseCurrentLocation();
    }

    private final LayoutInflater inflater;
    private final UseCurrentLocationListener locationListener;
    /**
     * Adapter position of the location row being resolved, or NO_POSITION; LocationRowDelegate
     * compares each bound position with it to set the activated state.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Delegates are registered per item class. The CityDelegate keeps the given city name in a
     * final field, so marking a different city needs a new adapter.
     */
    public CityAdapter(Context context, String selectedCity, List items, CityPickListener cityPickListener,
                       UseCurrentLocationListener locationListener) {
        super(items);
        this.inflater = LayoutInflater.from(context);
        this.locationListener = locationListener;
        getDelegates().addDelegate(HeaderModel.class, new HeaderDelegate());
        getDelegates().addDelegate(SelectableLabel.class, new LocationRowDelegate());
        getDelegates().addDelegate(City.class, new CityDelegate(inflater, selectedCity, cityPickListener));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws the previously selected row and the row at position (whose item may have changed its
     * label or selected state).
     */
    public void setSelectedPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        // The old row is redrawn only if it was set, differs from the new one and is still in
        // range. For example, moving from 2 to 5 redraws 2 and 5, and setting 5 again redraws only
        // 5.
        if (previous != RecyclerView.NO_POSITION && previous != position && previous < getItemCount()) {
            notifyItemChanged(previous);
        }
        // The new position is stored even when it is NO_POSITION or past the end; only the redraw
        // is skipped then.
        if (position != RecyclerView.NO_POSITION && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    private class HeaderDelegate implements AdapterDelegate {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Header rows use one text view, found by R.id.header in the inflated layout.
            return new TextHolder(inflater.inflate(R.layout.item_city_header, parent, false), R.id.header);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
            ((TextHolder) holder).text.setText(((HeaderModel) item).getHeader());
        }
    }

    private class LocationRowDelegate implements AdapterDelegate {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new LocationHolder(inflater.inflate(R.layout.item_city_location, parent, false));
        }

        /**
         * Without a resolved city the row offers to use the current location; otherwise it shows
         * the city found there.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
            LocationHolder row = (LocationHolder) holder;
            SelectableLabel label = (SelectableLabel) item;
            // A null label means no city has been resolved yet, so the row falls back to the fixed
            // use-current-location text.
            if (label.getLabel() == null) {
                row.label.setText(R.string.use_current_location);
            } else {
                row.label.setText(label.getLabel());
            }
            // The progress wheel follows the item's selected flag alone, whatever selectedPosition
            // holds.
            ViewUtils.setVisible(row.progress, label.isSelected());
            // Activated needs both conditions: a selected item at a position other than
            // selectedPosition is not activated.
            row.itemView.setActivated(position == selectedPosition && label.isSelected());
            // The click listener is set again on every bind because holders are recycled between
            // rows.
            row.itemView.setOnClickListener(v -> locationListener.onUseCurrentLocation());
        }
    }

    /**
     * One city row; SearchResultsAdapter uses it too.
     */
    static class CityDelegate implements AdapterDelegate {
        private final LayoutInflater inflater;
        private final String selectedCity;
        private final CityPickListener listener;

        CityDelegate(LayoutInflater inflater, String selectedCity, CityPickListener listener) {
            this.inflater = inflater;
            this.selectedCity = selectedCity;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new CityHolder(inflater.inflate(R.layout.item_city, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
            CityHolder row = (CityHolder) holder;
            final City city = (City) item;
            row.name.setText(city.getName());
            // The check is an exact, case-sensitive name match. With a null selectedCity, as
            // SearchResultsAdapter passes, no row shows it.
            ViewUtils.setVisible(row.check, selectedCity != null && selectedCity.equals(city.getName()));
            // The final local captured here makes a recycled holder report the city of its current
            // item, not an earlier one.
            row.itemView.setOnClickListener(v -> listener.onCityPicked(city));
        }
    }

    /**
     * Holds one text view, found by the id passed to the constructor.
     */
    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TextHolder(View view, int textId) {
            super(view);
            text = view.findViewById(textId);
        }
    }

    static class LocationHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final ProgressBar progress;

        LocationHolder(View view) {
            super(view);
            label = view.findViewById(R.id.label);
            progress = view.findViewById(R.id.progress);
        }
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView check;

        CityHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            check = view.findViewById(R.id.check);
        }
    }
}
