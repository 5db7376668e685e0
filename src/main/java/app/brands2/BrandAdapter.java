/*
 * Shows each brand as a row with a switch inside a RecyclerView. createViewHolder inflates the
 * row, and bindViewHolder casts the holder and item and passes them to bindBrand. bindBrand sets
 * the switch's label, checked state and a background that iconFor picks from the repository's
 * first and last checks. A tap by the user hands the bound Brand to the listener.
 */
package app.brands2;

import app.adapter.AdapterDelegate;

import app.brand.BrandSelectListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import sections.BrandRepository;
import pl.brilevio.api.data.data.Brand;
import pl.brilevio.brilevio.R;

public class BrandAdapter implements AdapterDelegate {

    /**
     * Answers whether a position is first or last, which decides the row's background shape.
     */
    private BrandRepository repository;

    private BrandSelectListener listener;

    public BrandAdapter(BrandRepository repository, BrandSelectListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {

        SwitchCompat switchView;

        ViewGroup container;

        BrandViewHolder(View itemView) {
            super(itemView);
            this.switchView = (SwitchCompat) itemView.findViewById(R.id.switch_view);
            this.container = (ViewGroup) itemView.findViewById(R.id.container);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        // Both casts expect only BrandViewHolder holders and Brand items here; any other type
        // throws ClassCastException.
        bindBrand((BrandViewHolder) viewHolder, position, (Brand) item);
    }

    @Override
    public BrandViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brand_switch, parent, false);
        return new BrandViewHolder(view);
    }

    public void bindBrand(BrandViewHolder holder, int position, final Brand brand) {
        holder.switchView.setText(brand.getName());
        holder.switchView.setChecked(brand.isNotify());
        holder.switchView.setBackgroundResource(iconFor(position));
        // Each bind installs a new listener, replacing the one from the holder's previous binding,
        // so a tap reports the brand that is shown now.
        holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The setChecked call above runs while the old listener is still attached, and it
                // calls that listener when the state changes. The pressed check lets only real
                // taps through, so rebinding a recycled row reports no brand.
                if (buttonView.isPressed()) {
                    listener.onBrandSelected(brand);
                }
            }
        });
    }

    /**
     * Example: positions 0 to 2 in one run get top, middle and bottom; a position that is both
     * first and last gets the combined selector.
     */
    private int iconFor(int pos) {
        @DrawableRes final int id;
        // This test must come first, or a lone row would match isFirst and get the top shape.
        if (repository.isLast(pos) && repository.isFirst(pos)) {
            id = R.drawable.selector_switch_first_last;
        } else if (repository.isFirst(pos)) {
            id = R.drawable.selector_switch_top;
        } else if (repository.isLast(pos)) {
            id = R.drawable.selector_switch_bottom;
        } else {
            id = R.drawable.selector_switch_middle;
        }
        return id;
    }

}
