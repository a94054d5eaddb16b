/*
 * Enumerates payment method kinds, each with a numeric id and a display label, and maps ids or
 * labels back to a constant. Neither getConstant method returns null: anything unmatched falls
 * back to OTHER. The static and instance predicates give the same answers, so callers can test
 * either a raw type id or an enum value.
 */
package com.dortevia.mobile.objects.payment;

import java.util.ArrayList;
import java.util.List;

public enum PaymentMethodTypeConst {
    CASH(10, "Cash"),
    CHECK(20, "Check"),
    ECHECK(30, "E-Check"),
    CREDIT_CARD(40, "Credit Card"),
    GIFT_CARD(50, "Gift Card"),
    OTHER(60, "Other"),
    WALLET(70, "Wallet"),
    REFUND(80, "Refund"),
    INVOICE(110, "Invoice");

    private int id;
    private String name;

    PaymentMethodTypeConst(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Label matching is case-sensitive, so "cash" or null maps to OTHER rather than CASH.
     */
    public static PaymentMethodTypeConst getConstant(String name) {
        for (PaymentMethodTypeConst pmtc : PaymentMethodTypeConst.values()) {
            if (pmtc.getName().equals(name)) {
                return pmtc;
            }
        }
        return OTHER;
    }

    /**
     * An unknown id such as 99 returns OTHER (60), which the result alone cannot tell apart from a
     * real OTHER id.
     */
    public static PaymentMethodTypeConst getConstant(int id) {
        for (PaymentMethodTypeConst pmtc : PaymentMethodTypeConst.values()) {
            if (pmtc.getId() == id)
                return pmtc;
        }
        return OTHER;
    }
    
    /**
     * Returns the six constants from CASH through OTHER in declaration order, leaving out INVOICE,
     * WALLET and REFUND.
     */
    public static PaymentMethodTypeConst[] getListValues () {
        List<PaymentMethodTypeConst> list = new ArrayList<PaymentMethodTypeConst>();
        
        for (PaymentMethodTypeConst pmtc : PaymentMethodTypeConst.values()) {
            if (pmtc != INVOICE &&
                pmtc != WALLET &&
                pmtc != REFUND)
                list.add(pmtc);
        }
        
        return list.toArray (new PaymentMethodTypeConst[0]);
    }

    /**
     * Paper and electronic checks both count, so ids 20 and 30 return true.
     */
    public static boolean isCheck(int typeId) {
        return (typeId == CHECK.getId() || typeId == ECHECK.getId());
    }

    public boolean isCheck() {
        return (this == CHECK || this == ECHECK);
    }

    public static boolean isCreditCard(int typeId) {
        return (typeId == CREDIT_CARD.getId());
    }

    public boolean isCreditCard() {
        return (this == CREDIT_CARD);
    }

    public static boolean isWallet(int typeId) {
        return (typeId == WALLET.getId());
    }

    public boolean isWallet () {
        return (this == WALLET);
    }
}
