/*
 * Stores a payment method that Room keeps as a table row keyed by id and that can be passed
 * between Android components as a Parcel. The Parcel constructor and writeToParcel form a pair
 * that must move the same five fields in the same order. The interface methods expose the name,
 * and return fixed empty, null or false values for the other details.
 */
package com.dortevia.mobile.objects.payment;

import android.os.Parcel;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class PaymentMethod implements PaymentMethodBase {

    @PrimaryKey
    private int id;

    private String name;

    private int typeId;

    private int depositAccountId;

    private boolean active;

    public PaymentMethod() {
    }

    /**
     * Room ignores this constructor and builds rows through the no-arg one. The reading order
     * mirrors writeToParcel, so a new field must be added at the same position in both.
     */
    @Ignore
    protected PaymentMethod(Parcel in) {
        id = in.readInt();
        name = in.readString();
        typeId = in.readInt();
        depositAccountId = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        active = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getDepositAccountId() {
        return depositAccountId;
    }

    /**
     * Takes a boxed value so that a missing deposit account can be passed in. Null is stored as 0,
     * so setDepositAccountId(null) followed by getDepositAccountId() gives 0.
     */
    public void setDepositAccountId(Integer depositAccountId) {
        this.depositAccountId = depositAccountId == null ? 0 : depositAccountId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public String getPaymentMethodName() {
        return name;
    }

    @Override
    public String getInfo() {
        // Both this and getExpirationDateString return an empty string rather than null, while
        // getGatewayPaymentId below returns null.
        return "";
    }

    @Override
    public String getExpirationDateString() {
        return "";
    }

    @Override
    public String getGatewayPaymentId() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean isWallet() {
        return false;
    }

    @Override
    public String toString() {
        return "\nPaymentMethod{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", typeId=" + typeId +
                ", depositAccountId=" + depositAccountId +
                ", active=" + active +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentMethod that = (PaymentMethod) o;
        // Equality and hashCode use only id and name, so two methods that differ only in typeId,
        // depositAccountId or active are equal.
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor, so it depends on the
     * same field order.
     */
    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(typeId);
        dest.writeInt(depositAccountId);
        dest.writeByte((byte) (active ? 1 : 0));
    }
}
