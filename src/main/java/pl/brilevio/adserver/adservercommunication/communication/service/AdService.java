/*
 * Declares the ad server's HTTP API for Retrofit. Each method sends one GET request to a path
 * relative to the base URL of the Retrofit instance that builds the service. It returns an RxJava
 * Single that emits the decoded response body once, or fails with the network or decoding error.
 * No request is sent until the Single is subscribed.
 */
package pl.brilevio.adserver.adservercommunication.communication.service;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import pl.brilevio.adserver.adservercommunication.communication.data.AdDisplay;
import pl.brilevio.adserver.adservercommunication.communication.data.SolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.AdProductSearchResult;
import pl.brilevio.adserver.adservercommunication.communication.data.AdSearchSuggestion;
import pl.brilevio.adserver.adservercommunication.communication.data.AdText;
import pl.brilevio.adserver.adservercommunication.communication.data.AdVideo;
import pl.brilevio.adserver.adservercommunication.communication.data.UserId;
import pl.brilevio.adserver.adservercommunication.communication.data.highlights.AdHighlight;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AdService {

    @GET("init")
    Single<UserId> createUser();

    /**
     * Each entry of location becomes its own query parameter next to screen, so a map {a=1, b=2}
     * adds a=1&b=2.
     */
    @GET("ad/text")
    Single<List<AdText>> getAdText(@Query("screen") long screen, @QueryMap Map<String, String> location);

    @GET("ad/insert")
    Single<List<SolraNor>> getAdInserts(@Query("leafletId") long leafletId);

    @GET("ad/video")
    Single<AdVideo> getAdVideo(@Query("screen") long screen);

    /**
     * adType is sent as a plain int, for example AdDisplayType.BANNER_300_250.getValue(), which is
     * 1.
     */
    @GET("ad/display")
    Single<AdDisplay> getAdDisplay(@Query("screen") long screen, @Query("adType") int adType, @QueryMap Map<String, String> location);

    @GET("ad/blix/searchSuggestion")
    Single<List<AdSearchSuggestion>> getBlixAdSearchSuggestions(
            @Query("screen") int screen);

    @GET("ad/blix/highlights")
    Single<List<AdHighlight>> getBlixAdHighlights(@Query("screen") int screen);

    @GET("ad/blix/productSearchResults")
    Single<List<AdProductSearchResult>> getBlixAdProductSearchResults(
            @Query("screen") int screen, @Query("query") String query);

}
