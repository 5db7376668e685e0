package pl.brilevio.brilevio;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start command: runs {@link StartScreen} and exits with its outcome. */
public final class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> {
            System.err.println(failure.getTestHeader());
            System.err.println(failure.getTrace());
        });
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
