/*
 * Holds one part's tracking entry (part number, tracking name, unit, tracking type id and value)
 * as a list item that can travel between Android components as a Parcel. writeToParcel and the
 * Parcel constructor, reached through CREATOR, move the five fields in one fixed order. Reading
 * the value reformats it for display when the tracking type is a date type.
 */
package com.dortevia.mobile.objects.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortevia.mobile.helper.ListItem;
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst;
import com.dortevia.mobile.util.Util;

import java.util.Date;

public class PartTrackingLocation extends ListItem {
	private String partNum;
	private String trackingName;
	private String uom;
	private int trackTypeId;
	private String trackValue;

	public PartTrackingLocation() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing one side without
	 * the other shifts every later field.
	 */
	public PartTrackingLocation(Parcel in) {
		partNum = in.readString();
		trackingName = in.readString();
		uom = in.readString();
		trackTypeId = in.readInt();
		trackValue = in.readString();
	}

	@Override
	public int getType() {
		return 1;
	}

	public String getPartNum() {
		return partNum;
	}

	public void setPartNum(String partNum) {
		this.partNum = partNum;
	}

	public String getTrackingName() {
		return trackingName;
	}

	public void setTrackingName(String trackingName) {
		this.trackingName = trackingName;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public int getTrackTypeId() {
		return trackTypeId;
	}

	public void setTrackTypeId(int trackTypeId) {
		this.trackTypeId = trackTypeId;
	}

	public String getTrackValue() {
		// For DATE and DATE_EXPIRE the stored text is cut at its first space, which drops any time
		// part. The rest is parsed as an SQL date and returned in short display form, while other
		// types return the raw value.
		PartTrackingTypeConst type = PartTrackingTypeConst.getType(trackTypeId);
		if (type == PartTrackingTypeConst.DATE || type == PartTrackingTypeConst.DATE_EXPIRE) {
			String rawDateString = trackValue.split(" ")[0];
			Date date = Util.parseSqlDate(rawDateString);
			return Util.formatShortDate(date);
		}
		return trackValue;
	}

	public void setTrackValue(String trackValue) {
		this.trackValue = trackValue;
	}

	public static final Parcelable.Creator<PartTrackingLocation> CREATOR
			= new Parcelable.Creator<PartTrackingLocation>() {
		public PartTrackingLocation createFromParcel(Parcel in) {
			return new PartTrackingLocation(in);
		}

		public PartTrackingLocation[] newArray(int size) {
			return new PartTrackingLocation[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(partNum);
		dest.writeString(trackingName);
		dest.writeString(uom);
		dest.writeInt(trackTypeId);
		dest.writeString(trackValue);

	}

	@Override
	public int describeContents() {
		return 0;
	}
}
