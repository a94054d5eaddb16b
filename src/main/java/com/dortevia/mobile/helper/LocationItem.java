/*
 * A list row that wraps one Location. getType reports TYPE_DATA so a list can tell it apart from
 * HeaderItem rows, which report TYPE_HEADER. Its only state, the location, crosses a Parcel as a
 * Java Serializable.
 */
package com.dortevia.mobile.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortevia.mobile.objects.setup.Location;

/**
 * A location row of a list grouped by location group.
 */
public class LocationItem extends ListItem {

    private Location location;

    public LocationItem() {
        super();
    }

    protected LocationItem(Parcel in) {
        this();
        // Reads back exactly what writeToParcel wrote, the location as a Serializable cast to
        // Location; a null location comes back as null.
        location = (Location) in.readSerializable();
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, so createFromParcel must read just this one Serializable.
        dest.writeSerializable(location);
    }

    public static final Parcelable.Creator<LocationItem> CREATOR = new Parcelable.Creator<LocationItem>() {
        @Override
        public LocationItem createFromParcel(Parcel in) {
            return new LocationItem(in);
        }

        @Override
        public LocationItem[] newArray(int size) {
            return new LocationItem[size];
        }
    };
}
