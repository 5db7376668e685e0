/*
 * Shows offers in a horizontal list. When there are enough offers, it appends a trailing
 * ShowAllItem and passes itself to the adapter as the ShowAllListener, so that onShowAll opens
 * PopularOffersActivity. createAdapter builds the list the adapter receives.
 */
package app.feed.section;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.list.screen.AbstractListFragment;
import app.listeners.CompositeListener;

import items.ShowAllItem;
import showall.ShowAllListener;

import cards.PopularOffersAdapter;

import pl.brilevio.brilevio.activity.popular.offers.PopularOffersActivity;

public class PopularOffersPresenter extends AbstractListFragment implements ShowAllListener {

    private CompositeListener adapterFactory;

    public PopularOffersPresenter(Context context, Bundle args, CompositeListener adapterFactory) {
        super(context, args);
        this.adapterFactory = adapterFactory;
    }

    @Override
    public void onShowAll() {
        PopularOffersActivity.start(getContext());
    }

    @Override
    public void onItemsChanged(List items) {

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public PopularOffersAdapter createAdapter(List items) {
        // Copying keeps the caller's list unchanged when the extra item is appended.
        List copy = new ArrayList();
        // Five or more items earn a trailing ShowAllItem. Four items give the adapter exactly four
        // entries, while five give it six.
        boolean showLast = items.size() >= 5;

        copy.addAll(items);

        if (showLast) {
            copy.add(new ShowAllItem());
        }

        return new PopularOffersAdapter(getContext(), copy, adapterFactory, this);
    }
}
