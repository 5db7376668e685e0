/*
 * Builds the JPEG path for one saved page: the public Pictures directory, a fixed folder, a folder
 * named after the item with its formatted start and end dates, then strona- followed by the page
 * number. The number is appended exactly as given, so page 3 ends in strona-3.jpg.
 */
package app.viewer;

import android.os.Environment;

import java.io.File;

import common.DateFormatter;

import items.DetailedItem;

public final class PageFilePathBuilder {
    public String buildFilePath(DetailedItem item, int pageNumber) {
        StringBuilder builder = new StringBuilder(128)
                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
                .append(File.separatorChar)
                .append("Example-gazetki")
                .append(File.separatorChar)
                .append(item.getName())
                .append(" ")
                .append(DateFormatter.formatDate(item.getStartDate()))
                .append("-")
                .append(DateFormatter.formatDate(item.getEndDate()))
                .append(File.separatorChar)
                .append("strona-")
                .append(pageNumber)
                .append(".jpg");
        return builder.toString();
    }
}
