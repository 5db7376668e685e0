/*
 * Callbacks for a FeedPrize being clicked and for it being selected.
 */
package app.listeners;

import pl.brilevio.brilevio.model.data.feed.content.FeedPrize;

public interface PrizeListener {
    void onPrizeClick(FeedPrize prize);
    void onPrizeSelected(FeedPrize prize);
}
