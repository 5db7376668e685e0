/*
 * Declares Retrofit GET endpoints for one city's context data: two feeds of ContextItem lists, one
 * for leaflets and one for qpons, plus a list of SliderItem. Each returns a Call that sends
 * nothing until it is executed or enqueued.
 */
package pl.brilevio.api.services;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import pl.brilevio.api.data.context.ContextItem;
import pl.brilevio.api.data.context.SliderItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@JsonObject
public interface ContextService {
    @GET("context/feed/leaflet")
    Call<List<ContextItem>> getLeafletsFeedContexts(@Query("cityId") long cityId);

    @GET("context/feed/qpon")
    Call<List<ContextItem>> getQponsFeedContexts(@Query("cityId") long cityId);

    @GET("context/slider")
    Call<List<SliderItem>> getSlider(@Query("cityId") long cityId);
}
