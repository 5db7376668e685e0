package pl.brilevio.brilevio;

import adserver.AdServerStandIn;
import adsdk.AdServerConfig;
import backend.BackendStandIn;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import pl.brilevio.brilevio.storage.ApiConfig;

/**
 * The start command: starts the backend stand-in on a free localhost port, points the app at it
 * (the brilevio.api.url setting that ApiConfig reads), likewise the ad server stand-in (the
 * brilevio.adserver.url setting that AdServerConfig reads), runs {@link StartScreen} and exits with its
 * outcome.
 */
public final class Start {

    public static void main(String[] args) throws Exception {
        String api = BackendStandIn.start();
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, api);
        System.out.println("Backend stand-in: " + api);
        String ads = AdServerStandIn.start();
        System.setProperty(AdServerConfig.BASE_URL_PROPERTY, ads);
        System.out.println("Ad server stand-in: " + ads);
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> {
            System.err.println(failure.getTestHeader());
            System.err.println(failure.getTrace());
        });
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
