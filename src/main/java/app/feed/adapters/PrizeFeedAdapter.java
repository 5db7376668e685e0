/*
 * List adapter whose FeedPrize entries are drawn by a PrizeDelegate. The delegate is built from
 * the given activity, prize listener and string, and the list goes to ItemAdapter.
 */
package app.feed.adapters;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import adapter.ItemAdapter;

import app.feed.items.PrizeDelegate;

import app.listeners.PrizeListener;

import pl.brilevio.brilevio.model.data.feed.content.FeedPrize;

public class PrizeFeedAdapter extends ItemAdapter {
    public PrizeFeedAdapter(FragmentActivity fragmentManager, PrizeListener listener, List list, String str) {
        super(list);
        this.delegates().register(FeedPrize.class, new PrizeDelegate(fragmentManager, listener, str));
    }
}
