/*
 * Represents a saved wallet payment method with a name, info text, expiration date and gateway id,
 * and implements PaymentMethodBase. One static MM/yy formatter serves display, parcel writing and
 * parcel reading, so the expiration date crosses a parcel as text. Only month and year are
 * written, so a date read back from a parcel lands on the first day of its month.
 */
package com.dortevia.mobile.objects.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Wallet implements PaymentMethodBase {

    /**
     * The pattern uses the default locale as it is when the class loads; the same instance formats
     * and parses, so writes and reads agree.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.getDefault());

    private String paymentMethodName;
    private String info;
    private Date expirationDate;
    private String gatewayPaymentId;

    public Wallet() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; if the date text does not parse as
     * MM/yy, expirationDate stays null.
     */
    protected Wallet(Parcel in) {
        paymentMethodName = in.readString();
        info = in.readString();
        try {
            expirationDate = dateFormat.parse(in.readString());
        } catch (ParseException e) {
        }
        gatewayPaymentId = in.readString();
    }

    @Override
    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    @Override
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String getExpirationDateString() {
        return dateFormat.format(expirationDate);
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public String getGatewayPaymentId() {
        return gatewayPaymentId;
    }

    public void setGatewayPaymentId(String gatewayPaymentId) {
        this.gatewayPaymentId = gatewayPaymentId;
    }

    @Override
    public boolean isWallet() {
        return true;
    }

    /**
     * Joins info and the MM/yy expiry after a fixed "Wallet" prefix; a null info prints as the
     * text null.
     */
    @Override
    public String getDisplayName() {
        return ("Wallet - " + info + " - exp " + dateFormat.format(expirationDate));
    }

    @Override
    public String toString() {
        return "\nWallet{" +
                "paymentMethodName='" + paymentMethodName + '\'' +
                ", info='" + info + '\'' +
                ", expirationDate=" + expirationDate +
                ", gatewayPaymentId='" + gatewayPaymentId + '\'' +
                '}';
    }

    public static final Creator<Wallet> CREATOR = new Creator<Wallet>() {
        @Override
        public Wallet createFromParcel(Parcel in) {
            return new Wallet(in);
        }

        @Override
        public Wallet[] newArray(int size) {
            return new Wallet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMethodName);
        dest.writeString(info);
        // Writes the date as MM/yy text, the form the parcel constructor parses back.
        dest.writeString(dateFormat.format(expirationDate));
        dest.writeString(gatewayPaymentId);
    }
}
