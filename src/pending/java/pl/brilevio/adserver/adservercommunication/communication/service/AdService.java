package pl.brilevio.adserver.adservercommunication.communication.service;

import reactive.BrandSingle;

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

/**
 * Retrofit interface; relative paths resolve against the configured base URL, and each call yields
 * a single response.
 */
public interface AdService {

    /**
     * Creating a user is a plain GET with no parameters.
     */
    @GET("init")
    BrandSingle<UserId> createUser();

    /**
     * Each location map entry becomes an extra query parameter next to screen.
     */
    @GET("ad/text")
    BrandSingle<List<AdText>> getAdText(@Query("screen") long screen, @QueryMap Map<String, String> location);

    @GET("ad/insert")
    BrandSingle<List<SolraNor>> getAdInserts(@Query("leafletId") long leafletId);

    @GET("ad/video")
    BrandSingle<AdVideo> getAdVideo(@Query("screen") long screen);

    /**
     * adType is sent as a raw int code, exactly as passed.
     */
    @GET("ad/display")
    BrandSingle<AdDisplay> getAdDisplay(@Query("screen") long screen, @Query("adType") int adType, @QueryMap Map<String, String> location);

    /**
     * Endpoints from here on take screen as an int, unlike the long used above.
     */
    @GET("ad/blix/searchSuggestion")
    BrandSingle<List<AdSearchSuggestion>> getBlixAdSearchSuggestions(
            @Query("screen") int screen);

    @GET("ad/blix/highlights")
    BrandSingle<List<AdHighlight>> getBlixAdHighlights(@Query("screen") int screen);

    @GET("ad/blix/productSearchResults")
    BrandSingle<List<AdProductSearchResult>> getBlixAdProductSearchResults(
            @Query("screen") int screen, @Query("query") String query);

}
