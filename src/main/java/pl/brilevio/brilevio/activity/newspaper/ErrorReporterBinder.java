/*
 * A static helper in the same package that sets the package-private errorReporter field of a
 * NewspapersActivity from outside the activity.
 */
package pl.brilevio.brilevio.activity.newspaper;

import app.intents.IntentLauncher;

public abstract class ErrorReporterBinder {
    public static void setErrorReporter(NewspapersActivity newspapersActivity, IntentLauncher intentLauncher) {
        newspapersActivity.errorReporter = intentLauncher;
    }
}
