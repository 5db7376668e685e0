package pl.brilevio.brilevio;

import backend.BackendStandIn;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import pl.brilevio.brilevio.storage.ApiConfig;

/**
 * The start command: starts the backend stand-in on a free localhost port, points the app at it
 * (the brilevio.api.url setting that ApiConfig reads), runs {@link StartScreen} and exits with its
 * outcome.
 */
public final class Start {

    public static void main(String[] args) throws Exception {
        String api = BackendStandIn.start();
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, api);
        System.out.println("Backend stand-in: " + api);
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> {
            System.err.println(failure.getTestHeader());
            System.err.println(failure.getTrace());
        });
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
