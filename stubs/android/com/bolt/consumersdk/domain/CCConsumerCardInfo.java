// Stand-in for the card details holder of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.domain), not served
// by the registry. The card EditTexts fill it; the issuer is worked out from the card number's leading digits.
package com.bolt.consumersdk.domain;

import com.bolt.consumersdk.enums.CCConsumerCardIssuer;

public class CCConsumerCardInfo {

    private String cardNumber = "";
    private String expirationDate = "";
    private String cvv = "";

    public String getCardNumber() {
        return cardNumber;
    }

    /** Keeps the digits of the number only. */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = digits(cardNumber);
    }

    /** The expiration date as MMYY. */
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = digits(expirationDate);
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = digits(cvv);
    }

    public CCConsumerCardIssuer getAccountType() {
        String n = cardNumber;
        if (n.startsWith("34") || n.startsWith("37")) {
            return CCConsumerCardIssuer.ISSUER_AMEX;
        }
        if (n.startsWith("4")) {
            return CCConsumerCardIssuer.ISSUER_VISA;
        }
        if (inRange(n, 2, 51, 55) || inRange(n, 4, 2221, 2720)) {
            return CCConsumerCardIssuer.ISSUER_MASTERCARD;
        }
        if (n.startsWith("6011") || n.startsWith("65") || inRange(n, 3, 644, 649) || inRange(n, 6, 622126, 622925)) {
            return CCConsumerCardIssuer.ISSUER_DISCOVER;
        }
        if (inRange(n, 4, 3528, 3589)) {
            return CCConsumerCardIssuer.ISSUER_JCB;
        }
        if (inRange(n, 3, 300, 305) || n.startsWith("36") || n.startsWith("38") || n.startsWith("39")) {
            return CCConsumerCardIssuer.ISSUER_DINERS;
        }
        if (n.startsWith("50") || inRange(n, 2, 56, 58) || n.startsWith("6")) {
            return CCConsumerCardIssuer.ISSUER_MAESTRO;
        }
        return CCConsumerCardIssuer.ISSUER_UNKNOWN;
    }

    /** 12 to 19 digits that pass the Luhn check. */
    public boolean isCardNumberValid() {
        String n = cardNumber;
        if (n.length() < 12 || n.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = n.length() - 1; i >= 0; i--) {
            int d = n.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    private static boolean inRange(String number, int length, int low, int high) {
        if (number.length() < length) {
            return false;
        }
        int prefix = Integer.parseInt(number.substring(0, length));
        return prefix >= low && prefix <= high;
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }
}
