/*
 * Holds a deposit account's id and name as a Room row that can also travel between Android
 * components as a Parcelable. Unlike the other models here, it does not extend FishbowlObject and
 * builds its own toString text. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package com.dortevia.mobile.objects.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class DepositAccount implements Parcelable {

    @PrimaryKey
    private int id;

    private String name;

    public DepositAccount() {
    }

    @Ignore
    protected DepositAccount(Parcel in) {
        id = in.readInt();
        name = in.readString();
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

    @Override
    public String toString() {
        // The leading newline puts each account on its own line when a list of them is printed.
        return "\nDepositAccount{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DepositAccount that = (DepositAccount) o;
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    /**
     * Android uses this creator to rebuild accounts from a parcel and to allocate arrays of them.
     */
    public static final Creator<DepositAccount> CREATOR = new Creator<DepositAccount>() {
        @Override
        public DepositAccount createFromParcel(Parcel in) {
            return new DepositAccount(in);
        }

        @Override
        public DepositAccount[] newArray(int size) {
            return new DepositAccount[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order in step with the Parcel constructor, which reads id and then name.
        dest.writeInt(id);
        dest.writeString(name);
    }
}
