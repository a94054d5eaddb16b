/*
 * Holds one vendor's pricing and ordering terms for a part, keyed by part id and vendor number,
 * and carries them between Android components through Parcelable. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order: id, partId, vendorName,
 * uom, leadTime, defaultFlag, minQuantity, vendorNum. lastCost and lastDate are not in that
 * sequence, so a copy rebuilt from a parcel reports Money.ZERO as its last cost and a null last
 * date.
 */
package com.dortevia.mobile.objects.part;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;

import java.util.Date;

public class VendorPart extends FishbowlObject implements Parcelable {
    private int id;
    private int partId;
    private Money lastCost;
    private String vendorName;
    private String vendorNum;
    private Uom uom;
    private Date lastDate;
    private int leadTime;
    private boolean defaultFlag;
    private Quantity minQuantity;

    /**
     * Used by the Android framework to rebuild instances from a parcel and to size arrays of them.
     */
    public static final Creator<VendorPart> CREATOR = new Creator<VendorPart>() {
        @Override
        public VendorPart createFromParcel(Parcel in) {
            return new VendorPart(in);
        }

        @Override
        public VendorPart[] newArray(int size) {
            return new VendorPart[size];
        }
    };

    public VendorPart(int partId, String vendorNum) {
        this.partId = partId;
        this.vendorNum = vendorNum;
    }

    public VendorPart() {
    }

    /**
     * Each read must mirror the write at the same position; a new field has to go in at the same
     * spot in both methods, or every later field is read from the wrong bytes.
     */
    protected VendorPart(Parcel in) {
        id = in.readInt();
        partId = in.readInt();
        vendorName = in.readString();
        uom = in.readParcelable(Uom.class.getClassLoader());
        leadTime = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false, so any nonzero byte reads as
        // true.
        defaultFlag = in.readByte() != 0x00;
        minQuantity = in.readParcelable(Quantity.class.getClassLoader());
        vendorNum = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    /**
     * Lazily replaces a missing cost with Money.ZERO and stores it, so this getter never returns
     * null, even after setLastCost(null).
     */
    public Money getLastCost() {
        if (lastCost == null) {
            lastCost = Money.ZERO;
        }

        return lastCost;
    }

    public void setLastCost(Money lastCost) {
        this.lastCost = lastCost;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorNum() {
        return vendorNum;
    }

    public void setVendorNum(String vendorNum) {
        this.vendorNum = vendorNum;
    }

    public Uom getUom() {
        return uom;
    }

    public void setUom(Uom uom) {
        this.uom = uom;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public int getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(int leadTime) {
        this.leadTime = leadTime;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public Quantity getMinQuantity() {
        return this.minQuantity;
    }

    public void setMinQuantity(Quantity minQuantity) {
        this.minQuantity = minQuantity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(partId);
        dest.writeString(vendorName);
        dest.writeParcelable(uom, flags);
        dest.writeInt(leadTime);
        // Encodes the boolean as a byte, matching the != 0 test in the parcel constructor.
        dest.writeByte((byte) (defaultFlag ? 0x01 : 0x00));
        dest.writeParcelable(minQuantity, flags);
        dest.writeString(vendorNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getJson() {
        return null;
    }
}
