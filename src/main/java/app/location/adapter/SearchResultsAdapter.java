package app.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

import adapter.ItemAdapter;
import app.location.adapter.CityAdapter.CityDelegate;
import app.location.adapter.CityAdapter.CityPickListener;

import pl.brilevio.brilevio.activity.location.models.City;

/**
 * Cities found by the picker's search box, as plain city rows; a tap goes to the CityPickListener.
 */
public class SearchResultsAdapter extends ItemAdapter {

    public SearchResultsAdapter(Context context, List results, CityPickListener listener) {
        super(results);
        getDelegates().addDelegate(City.class, new CityDelegate(LayoutInflater.from(context), null, listener));
    }
}
