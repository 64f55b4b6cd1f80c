/*
 * Copies the city and coordinates out of an AMapLocation and can be passed between components as a
 * Parcelable. Writing and reading the parcel handle the four fields in the same order, and that
 * order must stay matched. The AMapLocation constructor leaves the timestamp at 0, so callers
 * stamp the fix with setTimestamp before passing it on.
 */
package com.syrovio.event;

import android.os.Parcel;
import android.os.Parcelable;
import com.amap.api.location.AMapLocation;

/**
 * A location fix: city, position and the time it was taken.
 */
public class LocationEvent implements Parcelable {
    private String city;
    private Double latitude2;
    private Double longitude2;
    private long timestamp;

    public String getCity() {
        return city;
    }

    public Double getLatitude2() {
        return latitude2;
    }

    public Double getLongitude2() {
        return longitude2;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Leaves timestamp at 0; set it afterwards so a parcelled copy carries the time of the fix.
     */
    public LocationEvent(AMapLocation location) {
        city = location.getCity();
        latitude2 = location.getLatitude();
        longitude2 = location.getLongitude();
    }

    /**
     * Reads in exactly the order writeToParcel writes: city, latitude, longitude, timestamp.
     */
    protected LocationEvent(Parcel in) {
        city = in.readString();
        latitude2 = in.readDouble();
        longitude2 = in.readDouble();
        timestamp = in.readLong();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor's reads; swapping two writes would hand
        // the wrong values to the wrong fields.
        dest.writeString(city);
        dest.writeDouble(latitude2);
        dest.writeDouble(longitude2);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this by the field name CREATOR; createFromParcel rebuilds the object through
     * the protected Parcel constructor.
     */
    public static final Creator<LocationEvent> CREATOR = new Creator<LocationEvent>() {
        @Override
        public LocationEvent createFromParcel(Parcel in) {
            return new LocationEvent(in);
        }

        @Override
        public LocationEvent[] newArray(int size) {
            return new LocationEvent[size];
        }
    };
}
