// Stand-in for Stripe's com.stripe.android.model.Card: the card a token is asked for, with the
// checks of its number, expiry date and CVC (stripe-android at this API is not served).
package com.stripe.android.model;

import com.stripe.android.CardUtils;

import java.util.Calendar;

public class Card {
    public static final String AMERICAN_EXPRESS = "American Express";
    public static final String DISCOVER = "Discover";
    public static final String JCB = "JCB";
    public static final String DINERS_CLUB = "Diners Club";
    public static final String VISA = "Visa";
    public static final String MASTERCARD = "MasterCard";
    public static final String UNIONPAY = "UnionPay";
    public static final String UNKNOWN = "Unknown";

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private String addressZip;
    private String currency;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number == null ? null : number.trim().replaceAll("\\s+|-", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        // A blank CVC is kept as an empty string, so validateCard checks it and fails; Stripe's
        // Card stores blank values as null, so its validateCard skips the CVC check.
        this.cvc = cvc == null ? null : cvc.trim();
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getBrand() {
        return CardUtils.getPossibleCardType(number);
    }

    public String getAddressZip() {
        return addressZip;
    }

    public void setAddressZip(String addressZip) {
        this.addressZip = addressZip;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean validateNumber() {
        return CardUtils.isValidCardNumber(number);
    }

    /** Month 1 to 12 of a year (two digits mean 20xx) not before the current month. */
    public boolean validateExpiryDate(Calendar now) {
        if (expMonth == null || expMonth < 1 || expMonth > 12 || expYear == null || expYear < 0) {
            return false;
        }
        // A two-digit year always becomes 2000 plus the value here, whatever century now is in;
        // Stripe's Card takes the century from the current year instead.
        int year = expYear < 100 ? 2000 + expYear : expYear;
        int currentYear = now.get(Calendar.YEAR);
        return year > currentYear || (year == currentYear && expMonth >= now.get(Calendar.MONTH) + 1);
    }

    /** Digits only: 4 for American Express, 3 for other brands, 3 or 4 while the brand is unknown. */
    public boolean validateCVC() {
        if (cvc == null || cvc.isEmpty() || !cvc.chars().allMatch(Character::isDigit)) {
            return false;
        }
        String brand = getBrand();
        if (AMERICAN_EXPRESS.equals(brand)) {
            return cvc.length() == 4;
        }
        return UNKNOWN.equals(brand) ? cvc.length() == 3 || cvc.length() == 4 : cvc.length() == 3;
    }

    public boolean validateCard() {
        return validateCard(Calendar.getInstance());
    }

    public boolean validateCard(Calendar now) {
        return cvc == null ? validateNumber() && validateExpiryDate(now)
                : validateNumber() && validateExpiryDate(now) && validateCVC();
    }
}
