package adservice;

import app.ads.network.RetrofitFactory;

import pl.brilevio.adserver.adservercommunication.communication.service.AdService;

/**
 * Makes the Retrofit AdService for the ad server at the base URL.
 */
public final class AdServiceBuilder {
    private final RetrofitFactory retrofitFactory;
    private final String baseUrl;

    public AdServiceBuilder(RetrofitFactory retrofitFactory, String baseUrl) {
        this.retrofitFactory = retrofitFactory;
        this.baseUrl = baseUrl;
    }

    public AdService build() {
        return retrofitFactory.createRetrofit(baseUrl).create(AdService.class);
    }
}
