/*
 * Holds the display data for one saved card: id, last digits, brand, expiry, and the default and
 * expired flags. It overlaps BankViewModel's fields but has no bank name and no isCard flag, and
 * it also derives nothing itself.
 */
package com.daltavik.core.ui.viewModels.payments;

public class CardViewModel {
    public String cardId;
    public String lastNumbers;
    /**
     * String form of the expiry, stored apart from expiryMonth and expiryYear. Keeping the three
     * consistent is up to the caller.
     */
    public String expiryDate;
    public String brand;
    public int expiryMonth;
    public int expiryYear;
    public boolean isDefault;
    public boolean isDateExpired;

    /**
     * Leaves the strings null, the ints 0 and the flags false.
     */
    public CardViewModel() {

    }

    public String getBrand() {
        return brand;
    }

    public String getCardId() {
        return cardId;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getLastNumbers() {
        return lastNumbers;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setLastNumbers(String lastNumbers) {
        this.lastNumbers = lastNumbers;
    }

    public boolean isDateExpired() {
        return isDateExpired;
    }

    public void setDateExpired(boolean dateExpired) {
        isDateExpired = dateExpired;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
