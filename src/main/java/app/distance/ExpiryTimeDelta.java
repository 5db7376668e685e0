/*
 * Implements CollectionFormatter.TimeDelta for FolderDetail. apply casts the object and returns
 * its folder id minus the given value, and any other type fails the cast.
 */
package app.distance;

import common.CollectionFormatter;

import app.catalog.FolderDetail;

public class ExpiryTimeDelta implements CollectionFormatter.TimeDelta {
    @Override
    public long apply(Object obj, long l) {
        return timeLeft((FolderDetail) obj, l);
    }

    public long timeLeft(FolderDetail folderDetail, long l) {
        return folderDetail.getFolderId() - l;
    }
}
