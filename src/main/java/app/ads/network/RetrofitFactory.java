/*
 * Creates Retrofit instances for a given base URL. Their service methods may return RxJava 2
 * types, and their JSON is parsed by Gson with three custom deserializers. Every instance shares
 * the provider's main client, so its calls pass through the device-info, registration and optional
 * logging interceptors. Each createRetrofit call builds a fresh Gson and a fresh Retrofit.
 */
package app.ads.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import pl.brilevio.adserver.adservercommunication.communication.data.AdProductSearchResult;
import pl.brilevio.adserver.adservercommunication.communication.data.AdProductSearchResultDeserializer;
import pl.brilevio.adserver.adservercommunication.communication.data.AdSearchSuggestion;
import pl.brilevio.adserver.adservercommunication.communication.data.AdSearchSuggestionDeserializer;
import pl.brilevio.adserver.adservercommunication.communication.data.highlights.AdHighlight;
import pl.brilevio.adserver.adservercommunication.communication.data.highlights.AdHighlightDeserializer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {
   private final HttpClientProvider clientProvider;

   public RetrofitFactory(HttpClientProvider clientProvider) {
      Intrinsics.checkParameterIsNotNull(clientProvider, "clientProvider");
      this.clientProvider = clientProvider;
   }

   private final GsonConverterFactory createGsonConverter() {
      // Each deserializer replaces Gson's reflective parsing only for the class it is registered
      // for; all other types use the defaults.
      Gson gson = (new GsonBuilder()).registerTypeAdapter(AdHighlight.class, new AdHighlightDeserializer()).registerTypeAdapter(AdProductSearchResult.class, new AdProductSearchResultDeserializer()).registerTypeAdapter(AdSearchSuggestion.class, new AdSearchSuggestionDeserializer()).create();
      return GsonConverterFactory.create(gson);
   }

   public final Retrofit createRetrofit(String baseUrl) {
      Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
      // Retrofit rejects a base URL whose path does not end in a slash, throwing
      // IllegalArgumentException at baseUrl.
      Retrofit retrofit = (new Retrofit.Builder()).baseUrl(baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(this.createGsonConverter()).client(this.clientProvider.getClient()).build();
      Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder().baseU\u2026\n                .build()");
      return retrofit;
   }
}
