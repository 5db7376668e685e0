/*
 * Builds a ReportData for a given category and note. Location comes from the cached city and
 * identity values come from the UserSession singleton. An info string describes the app build and
 * the device.
 */
package app.report;

import android.content.Context;
import android.os.Build;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

import app.core.UserSession;

public class ReportFactory {
    private Context context;

    public ReportFactory(Context context) {
        this.context = context;
    }

    /**
     * Concatenates localized template strings, some filled with fixed literals and some with Build
     * fields such as MANUFACTURER or MODEL, with no separator added between parts.
     */
    private String buildInfo() {
        return context.getString(R.string.report_template_version) +
                getLocalizedString(R.string.report_template_build_type, "6.21.2") +
                context.getString(R.string.report_template_version_code, 1863) +
                context.getString(R.string.report_template_android_api) +
                getLocalizedString(R.string.report_template_manufacturer, Build.MANUFACTURER) +
                getLocalizedString(R.string.report_template_model, Build.MODEL) +
                getLocalizedString(R.string.report_template_brand, Build.BRAND) +
                getLocalizedString(R.string.report_template_board, Build.BOARD);
    }

    private String getLocalizedString(int i, String str) {
        return context.getString(i, str);
    }

    public ReportData createReport(String category, String note) {
        City city = DataStorage.getInstance(this.context).getCachedCity();
        UserSession session = UserSession.getInstance();
        // Location values come from the city read above, and buildInfo runs anew for every report.
        return new ReportData(session.getToken(), session.getUserId(), "A",
                category, city.getLatitude(), city.getLongitude(),
                city.getId(), note, session.getLocale(), buildInfo());
    }
}
