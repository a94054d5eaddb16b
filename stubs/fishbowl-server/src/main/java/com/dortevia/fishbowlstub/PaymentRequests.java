// Stand-in for the Fishbowl server: payments taken on a sales order (MakePaymentRq).
package com.dortevia.fishbowlstub;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

class PaymentRequests {
    static void register(Fbi fbi, Rest rest) {
        fbi.on("MakePaymentRq", "MakePaymentRs", (call, rq, rs) -> {
            JsonObject payment = rq.getAsJsonObject("Payment");
            String number = Fbi.string(payment, "SalesOrderNumber");
            Object soId = call.tx.value("SELECT id FROM so WHERE num = ?", number);
            if (soId == null) throw new FbiException(SalesOrderRequests.SO_NOT_FOUND, "Sales order " + number + " was not found.");
            Map<String, Object> method = call.tx.row("SELECT id, depositAccountId FROM paymentmethod WHERE name = ?",
                    Fbi.string(payment, "PaymentMethod"));
            if (method == null) throw new FbiException(1000, "Payment method " + Fbi.string(payment, "PaymentMethod") + " was not found.");
            String account = Fbi.string(payment, "DepositAccountName");
            Object accountId = account == null ? method.get("depositAccountId")
                    : call.tx.value("SELECT id FROM asaccount WHERE name = ?", account);
            String rate = Fbi.string(payment, "CurrencyRate");
            call.tx.update("INSERT INTO payment (soId, amount, paymentDate, paymentMethodId, depositAccountId, expirationDate, info,"
                    + " confirmationNum, currencyRate, authorizationCode, reference, merchantAccount, transactionId)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", soId, new BigDecimal(Fbi.string(payment, "Amount")),
                    date(payment, "PaymentDate"), method.get("id"), accountId, date(payment, "ExpirationDate"),
                    Fbi.string(payment, "Info"), Fbi.string(payment, "Confirmation"),
                    rate == null ? null : new BigDecimal(rate), Fbi.string(payment, "AuthorizationCode"),
                    Fbi.string(payment, "Reference"), Fbi.string(payment, "MerchantAccount"), Fbi.string(payment, "TransactionID"));
        });
    }

    /** A date the app sends (yyyy-MM-dd'T'HH:mm:ss) as MariaDB reads it, or null. */
    private static String date(JsonObject object, String name) {
        String value = Fbi.string(object, name);
        return value == null ? null : value.replace('T', ' ');
    }
}
