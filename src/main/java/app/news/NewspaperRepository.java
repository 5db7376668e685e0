/*
 * Supplies a newspaper load as one Single that zips the issue's item data with its ad inserts into
 * a PageLists pair. Item data is requested by the issue's item list when it has entries, otherwise
 * by the issue id. Ads are fetched when the caller forces it and are otherwise taken from the last
 * cached list, which fetches and restored state keep up to date.
 */
package app.news;

import io.reactivex.Single;

import app.ads.network.AdRepository;
import app.network2.ApiCallWrapper;
import app.newspaper.PageLists;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import pl.brilevio.api.exception.ConnectionException;

import util.ListUtils;

public class NewspaperRepository {
    /**
     * Starts empty; only non-empty fetch results or setCachedNewspapers replace it.
     */
    private List cachedNewspapers = new ArrayList();
    private final AdRepository adRepository;
    private final ApiCallWrapper apiWrapper;
    private final IssueData issueData;

    public NewspaperRepository(AdRepository adRepository, ApiCallWrapper apiCallWrapper, IssueData issueData) {
        this.adRepository = adRepository;
        this.apiWrapper = apiCallWrapper;
        this.issueData = issueData;
    }

    private Single selectAds(long issueId, boolean force) {
        return force ? this.fetchAds(issueId) : Single.just(this.cachedNewspapers);
    }

    // failed or timed-out ad requests fall back to an empty list of inserts
    private Single fetchAds(long issueId) {
        return this.adRepository.fetchAdInserts(issueId).onErrorReturn((error) -> {
            return new ArrayList();
        }).timeout(3L, TimeUnit.SECONDS).onErrorReturn((error) -> {
            Throwable throwable = (Throwable)error;
            if (throwable instanceof TimeoutException) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }

            return new ArrayList();
        }).doOnSuccess((insertPages) -> {
            this.cacheAds((List)insertPages);
        });
    }

    private Single loadNewspaperSource() {
        return ListUtils.isNotEmpty(this.issueData.getItems()) ? this.apiWrapper.loadItems(this.issueData.getItems()) : this.apiWrapper.loadItem(this.issueData.getId());
    }

    private void cacheAds(List insertPages) {
        // An empty result keeps the earlier inserts, so a later unforced load still reuses them.
        if (ListUtils.isNotEmpty(insertPages)) {
            this.cachedNewspapers = insertPages;
        }

    }

    public ConnectionException toConnectionException(Throwable throwable) {
        return this.apiWrapper.toConnectionException(throwable);
    }

    public Single loadNewspapers(long issueId, boolean force) {
        Single newspapers = this.loadNewspaperSource();
        Single ads = this.selectAds(issueId, force);
        // The zip emits only after both Singles succeed; an item load error fails the whole
        // result.
        return newspapers.zipWith(ads, (newspaperList, adList) -> {
            return new PageLists((List)newspaperList, (List)adList);
        });
    }

    public List getCachedNewspapers() {
        return this.cachedNewspapers;
    }

    public void setCachedNewspapers(List adInserts) {
        this.cachedNewspapers = adInserts;
    }
}
