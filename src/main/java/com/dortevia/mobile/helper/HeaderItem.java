package com.dortevia.mobile.helper;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A header row of a list: a title, an optional sub title (e.g. a carton weight), the object it
 * stands for (e.g. a ShipCarton) and whether its rows are shown.
 */
public class HeaderItem extends ListItem {

    private String headerTitle;
    private String subTitle;
    private Object obj;
    private boolean expanded;

    public HeaderItem() {
        super();
    }

    public HeaderItem(String headerTitle) {
        this();
        this.headerTitle = headerTitle;
    }

    protected HeaderItem(Parcel in) {
        this();
        headerTitle = in.readString();
        subTitle = in.readString();
        expanded = in.readByte() != 0;
        obj = in.readSerializable();
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * A header is its own group key (lists map each header to its rows, and a header may be its own
     * old header), so headers are equal only to themselves.
     */
    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headerTitle);
        dest.writeString(subTitle);
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeSerializable(obj instanceof Serializable ? (Serializable) obj : null);
    }

    public static final Parcelable.Creator<HeaderItem> CREATOR = new Parcelable.Creator<HeaderItem>() {
        @Override
        public HeaderItem createFromParcel(Parcel in) {
            return new HeaderItem(in);
        }

        @Override
        public HeaderItem[] newArray(int size) {
            return new HeaderItem[size];
        }
    };
}
