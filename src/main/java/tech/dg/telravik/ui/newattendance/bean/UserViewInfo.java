/*
 * Parcelable wrapper for a single URL. writeToParcel writes only the url string, and CREATOR
 * rebuilds the object from that same string, so both must keep the same fields in the same order.
 */
package tech.dg.telravik.ui.newattendance.bean;

import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image URL handed to the preview screen.
 */
public class UserViewInfo implements IThumbViewInfo {
    private final String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels the object.
     */
    public static final Creator<UserViewInfo> CREATOR = new Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            return new UserViewInfo(source.readString());
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
