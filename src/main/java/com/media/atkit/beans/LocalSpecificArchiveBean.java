/*
 * Carries six string fields describing a locally stored game archive and moves them between
 * components in one of two forms. toBundle builds an Android Bundle. writeToParcel and the Parcel
 * constructor handle the Parcelable form, and CREATOR calls that constructor when the system
 * rebuilds the object. Both forms hold the same six values, but only the parcel form depends on
 * field order.
 */
package com.media.atkit.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class LocalSpecificArchiveBean implements Parcelable {
    private String archiveId;
    private String gameName;
    private String loadMethod;
    private String localLoadPath;
    private String shareStatus;
    private String version;

    public LocalSpecificArchiveBean() {
    }

    /**
     * Bundle keys match the field names, so a receiver reads for example
     * bundle.getString("archiveId"). A null field is stored as a null value under its key rather
     * than left out.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("localLoadPath", this.localLoadPath);
        bundle.putString("loadMethod", this.loadMethod);
        bundle.putString("version", this.version);
        bundle.putString("gameName", this.gameName);
        bundle.putString("shareStatus", this.shareStatus);
        bundle.putString("archiveId", this.archiveId);
        return bundle;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, so no special content flags
     * apply.
     */
    public int describeContents() {
        return 0;
    }

    public String getArchiveId() {
        return this.archiveId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public String getLoadMethod() {
        return this.loadMethod;
    }

    public String getLocalLoadPath() {
        return this.localLoadPath;
    }

    public String getShareStatus() {
        return this.shareStatus;
    }

    public String getVersion() {
        return this.version;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setLoadMethod(String loadMethod) {
        this.loadMethod = loadMethod;
    }

    public void setLocalLoadPath(String localLoadPath) {
        this.localLoadPath = localLoadPath;
    }

    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * value into the wrong field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.localLoadPath);
        parcel.writeString(this.loadMethod);
        parcel.writeString(this.version);
        parcel.writeString(this.gameName);
        parcel.writeString(this.shareStatus);
        parcel.writeString(this.archiveId);
    }

    /**
     * Reads must follow the order of writeToParcel exactly: localLoadPath, loadMethod, version,
     * gameName, shareStatus, archiveId. Parcel.readString returns null where null was written.
     */
    public LocalSpecificArchiveBean(Parcel parcel) {
        this.localLoadPath = parcel.readString();
        this.loadMethod = parcel.readString();
        this.version = parcel.readString();
        this.gameName = parcel.readString();
        this.shareStatus = parcel.readString();
        this.archiveId = parcel.readString();
    }

    /**
     * Parcelable requires this static field by this exact name; the framework uses it to rebuild
     * single instances and arrays of them.
     */
    public static final Creator<LocalSpecificArchiveBean> CREATOR = new Parcelable.Creator<LocalSpecificArchiveBean>() {
        public LocalSpecificArchiveBean createFromParcel(Parcel parcel) {
            return new LocalSpecificArchiveBean(parcel);
        }

        public LocalSpecificArchiveBean[] newArray(int size) {
            return new LocalSpecificArchiveBean[size];
        }
    };
}
