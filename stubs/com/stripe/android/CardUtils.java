// Stand-in for Stripe's com.stripe.android.CardUtils: card brand and number checks (stripe-android
// at this API is not served).
package com.stripe.android;

import com.stripe.android.model.Card;

public class CardUtils {
    /** The brand the leading digits point to, or Card.UNKNOWN. */
    public static String getPossibleCardType(String cardNumber) {
        String number = normalize(cardNumber);
        if (number.isEmpty()) {
            return Card.UNKNOWN;
        }
        if (startsWith(number, "34", "37")) {
            return Card.AMERICAN_EXPRESS;
        }
        if (startsWith(number, "60", "64", "65")) {
            return Card.DISCOVER;
        }
        if (startsWith(number, "35")) {
            return Card.JCB;
        }
        if (startsWith(number, "300", "301", "302", "303", "304", "305", "309", "36", "38", "39")) {
            return Card.DINERS_CLUB;
        }
        if (startsWith(number, "4")) {
            return Card.VISA;
        }
        if (startsWith(number, "2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229", "223", "224",
                "225", "226", "227", "228", "229", "23", "24", "25", "26", "270", "271", "2720", "50", "51", "52", "53",
                "54", "55", "67")) {
            return Card.MASTERCARD;
        }
        if (startsWith(number, "62")) {
            return Card.UNIONPAY;
        }
        return Card.UNKNOWN;
    }

    /** Luhn check and the length the brand needs. */
    public static boolean isValidCardNumber(String cardNumber) {
        String number = normalize(cardNumber);
        if (number.isEmpty() || !number.chars().allMatch(Character::isDigit)) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        if (sum % 10 != 0) {
            return false;
        }
        String brand = getPossibleCardType(number);
        if (Card.AMERICAN_EXPRESS.equals(brand)) {
            return number.length() == 15;
        }
        if (Card.DINERS_CLUB.equals(brand)) {
            return number.length() == 14;
        }
        return !Card.UNKNOWN.equals(brand) && number.length() == 16;
    }

    static String normalize(String cardNumber) {
        return cardNumber == null ? "" : cardNumber.trim().replaceAll("\\s+|-", "");
    }

    private static boolean startsWith(String number, String... prefixes) {
        for (String prefix : prefixes) {
            if (number.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
