/*
 * Describes one saved payment method for a list row, with an isCard flag so one type can cover
 * both card and non-card entries. All values are set from outside through the setters, including
 * isDateExpired and the formatted expiryDate. Nothing here derives one field from another.
 */
package com.daltavik.core.ui.viewModels.payments;

public class BankViewModel {

    public String id;
    public String lastNumbers;
    /**
     * Stored apart from expiryMonth and expiryYear. Setting one of these three does not update the
     * others.
     */
    public String expiryDate;
    public String bankName;
    public int expiryMonth;
    public int expiryYear;
    public String brand;

    public boolean isCard;
    public boolean isDefault;
    /**
     * Set by callers. It is not computed here from expiryMonth or expiryYear.
     */
    public boolean isDateExpired;

    public String getBankName() {
        return bankName;
    }

    public String getBrand() {
        return brand;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public String getId() {
        return id;
    }

    public String getLastNumbers() {
        return lastNumbers;
    }

    public boolean isCard() {
        return isCard;
    }

    public boolean isDateExpired() {
        return isDateExpired;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDateExpired(boolean isDateExpired) {
        this.isDateExpired = isDateExpired;
    }

    public void setLastNumbers(String lastNumbers) {
        this.lastNumbers = lastNumbers;
    }
}
