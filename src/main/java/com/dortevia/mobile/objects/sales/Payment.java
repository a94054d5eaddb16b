/*
 * Holds one payment record that Gson turns to and from JSON, using the key named in each field's
 * SerializedName annotation, and passes "Payment" to its base class as the JSON object name. The
 * copy constructor, equals and hashCode all work over the same eleven persisted fields, so a copy
 * made with the copy constructor compares equal to its source and has the same hash. The wallet
 * lives only in memory: it is transient, so Gson neither writes nor reads it, and it takes no part
 * in equality. Note that getAmount can change state by filling in a zero amount.
 */
package com.dortevia.mobile.objects.sales;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.payment.Wallet;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

public class Payment extends FishbowlObject {

    /**
     * Read back as Money.ZERO when absent; see getAmount.
     */
    @SerializedName("Amount")
    private Money amount;
    @SerializedName("PaymentDate")
    private Date paymentDate;
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @SerializedName("ExpirationDate")
    private Date expirationDate;
    @SerializedName("Info")
    private String info;
    @SerializedName("Confirmation")
    private String confirmation;
    @SerializedName("DepositAccountName")
    private String depositAccountName;
    @SerializedName("SalesOrderNumber")
    private String salesOrderNumber;
    /**
     * A primitive double, so a payload without CurrencyRate leaves it at 0.0 rather than null.
     */
    @SerializedName("CurrencyRate")
    private double currencyRate;
    @SerializedName("AuthorizationCode")
    private String authorizationCode;
    @SerializedName("Reference")
    private String reference;
    @SerializedName("MerchantAccount")
    private String merchantAccount;
    @SerializedName("TransactionID")
    private String transactionId;

    /**
     * Transient, so Gson skips it in both directions; after parsing it stays null until setWallet
     * is called.
     */
    private transient Wallet wallet;

    /**
     * Every constructor reaches this line, the copy constructor through this(), so each instance
     * carries the "Payment" name in its base class.
     */
    public Payment() {
        setJsonObjectName("Payment");
    }

    /**
     * Shallow copy: the Money and Date references are shared with the source, so changing a shared
     * mutable Date through one payment shows in the other.
     */
    public Payment(Payment payment) {
        this();
        this.amount = payment.amount;
        this.paymentDate = payment.paymentDate;
        this.paymentMethod = payment.paymentMethod;
        this.expirationDate = payment.expirationDate;
        this.info = payment.info;
        this.confirmation = payment.confirmation;
        this.depositAccountName = payment.depositAccountName;
        this.salesOrderNumber = payment.salesOrderNumber;
        this.currencyRate = payment.currencyRate;
        this.authorizationCode = payment.authorizationCode;
        this.reference = payment.reference;
    }

    /**
     * Replaces a null amount with Money.ZERO and keeps it, so callers never get null. Because this
     * writes the field, equality can change after a first call: two fresh payments are equal, but
     * once getAmount runs on only one of them its amount is ZERO and the other's is still null.
     */
    public Money getAmount() {
        if(amount==null)
            amount = Money.ZERO;
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }

    public String getDepositAccountName() {
        return depositAccountName;
    }

    public void setDepositAccountName(String depositAccountName) {
        this.depositAccountName = depositAccountName;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public void setSalesOrderNumber(String salesOrderNumber) {
        this.salesOrderNumber = salesOrderNumber;
    }

    public double getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(double currencyRate) {
        this.currencyRate = currencyRate;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getMerchantAccount() {
        return merchantAccount;
    }

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    /**
     * Serialization goes through GsonParser, and toString returns this same text.
     */
    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }

    /**
     * currencyRate is compared with Double.compare, so two NaN rates count as equal and 0.0
     * differs from -0.0, which matches how the boxed Double behaves in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Payment payment = (Payment) o;
        return Double.compare(payment.currencyRate, currencyRate) == 0 &&
                Objects.equals(amount, payment.amount) &&
                Objects.equals(paymentDate, payment.paymentDate) &&
                Objects.equals(paymentMethod, payment.paymentMethod) &&
                Objects.equals(expirationDate, payment.expirationDate) &&
                Objects.equals(info, payment.info) &&
                Objects.equals(confirmation, payment.confirmation) &&
                Objects.equals(depositAccountName, payment.depositAccountName) &&
                Objects.equals(salesOrderNumber, payment.salesOrderNumber) &&
                Objects.equals(authorizationCode, payment.authorizationCode) &&
                Objects.equals(reference, payment.reference);
    }

    /**
     * Hashes exactly the eleven fields that equals compares, so equal payments always share a
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(amount, paymentDate, paymentMethod, expirationDate, info, confirmation, depositAccountName, salesOrderNumber, currencyRate, authorizationCode, reference);
    }
}
