/*
 * Declares Retrofit GET endpoints for search: autocomplete suggestions, a result count, paged
 * results, and brand suggestions for leaflets and qpons. The count and result calls take the same
 * location, query and filter parameters, so a count can be requested with the same inputs as a
 * page of results.
 */
package pl.brilevio.api.services;

import java.util.List;

import pl.brilevio.api.data.api40.Brand;
import pl.brilevio.api.data.api50.search.AutocompleteSuggestion;
import pl.brilevio.api.data.api50.search.SearchCount;
import pl.brilevio.api.data.api50.search.SearchResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {

    /**
     * Latitude and longitude are primitives and are always sent. query and qponUseTypes are
     * Strings that Retrofit omits when they are null.
     */
    @GET("search/autocomplete")
    Call<List<AutocompleteSuggestion>> getSearchAutocomplete(@Query("latitude") double latitude,
                                                             @Query("longitude") double longitude,
                                                             @Query("query") String query,
                                                             @Query("qponUseTypes") String qponUseTypes);

    /**
     * Takes every getSearchResults parameter except sort, page, view and contentType.
     */
    @GET("search/count")
    Call<SearchCount> getSearchCount(@Query("latitude") double latitude,
                                     @Query("longitude") double longitude,
                                     @Query("query") String query,
                                     @Query("offerFilter") String offerFilter,
                                     @Query("categoryFilter") String categoryFilter,
                                     @Query("qponUseTypes") String qponUseTypes);

    /**
     * sort and page are primitive ints and are always sent, so page 0 goes out as 0. Each String
     * filter, view or contentType that is null is dropped from the URL.
     */
    @GET("search")
    Call<List<SearchResult>> getSearchResults(@Query("latitude") double latitude,
                                              @Query("longitude") double longitude,
                                              @Query("query") String query,
                                              @Query("offerFilter") String offerFilter,
                                              @Query("categoryFilter") String categoryFilter,
                                              @Query("sort") int sort,
                                              @Query("page") int page,
                                              @Query("view") String view,
                                              @Query("contentType") String contentType,
                                              @Query("qponUseTypes") String qponUseTypes);

    /**
     * These return pl.brilevio.api.data.api40.Brand, not the data.data Brand used by DataService.
     */
    @GET("search/leaflet/suggestions")
    Call<List<Brand>> getBrandSuggestionsForNewspaper();

    @GET("search/qpon/suggestions")
    Call<List<Brand>> getBrandSuggestionsForQpons();
}
