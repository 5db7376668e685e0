package pl.brilevio.brilevio.activity.folder;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;

/**
 * Pairs a folder id with the base filter params, as a Parcelable or as intent extras.
 */
public class FolderFilterParams implements Parcelable {
    private long folderId;
    private BaseFilterParams filterParams;

    public FolderFilterParams(long folderId, BaseFilterParams filterParams) {
        this.folderId = folderId;
        this.filterParams = filterParams;
    }

    /**
     * Must read in the same order writeToParcel writes: the long first, then the params.
     */
    protected FolderFilterParams(Parcel in) {
        folderId = in.readLong();
        // BaseFilterParams' class loader lets the nested Parcelable be rebuilt.
        filterParams = in.readParcelable(BaseFilterParams.class.getClassLoader());
    }

    public Intent putIntoIntent(Intent intent) {
        intent.putExtra("folderId", folderId);
        // Expects filterParams to be non-null.
        filterParams.applyToIntent(intent);
        return intent;
    }

    public BaseFilterParams getFilterParams() {
        return filterParams;
    }

    public long getFolderId() {
        return folderId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(folderId);
        dest.writeParcelable(filterParams, flags);
    }

    public static final Creator<FolderFilterParams> CREATOR = new Creator<FolderFilterParams>() {
        @Override
        public FolderFilterParams createFromParcel(Parcel in) {
            return new FolderFilterParams(in);
        }

        @Override
        public FolderFilterParams[] newArray(int size) {
            return new FolderFilterParams[size];
        }
    };
}
