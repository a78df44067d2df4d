/*
 * Backs a payment profile form. It holds personal data, the date of birth as day, month and year
 * plus a separate formatted string, the address, business details and identity numbers. Flags
 * alongside these say which inputs are required, which are already provided, and whether the form
 * is modifying a profile or in review mode. Nothing here derives one field from another, so
 * callers set each value and flag on its own and must keep them consistent.
 */
package com.daltavik.core.ui.viewModels.payments;

public class PaymentProfileViewModel {

    /**
     * Plain ints that default to 0. No range check is made, so a value such as month 13 is stored
     * as given.
     */
    public int monthOfBirth;
    public int dayOfBirth;
    public int yearOfBirth;
    public String businessType;
    /**
     * The full number and its last digits are kept side by side, each with its own provided flag.
     * Setting one of them updates neither the other nor either flag.
     */
    public String ssnLastNumbers;
    public String streetAddress;
    /**
     * Stored apart from the three numeric parts and not rebuilt when they change.
     */
    public String formattedDateOfBirth;
    public String city;
    public String state;
    public String country;
    public String zip;
    public String businessName;
    /**
     * The only field with an initializer. getBusinessUrl returns an empty string, not null, until
     * setBusinessUrl is called, and that setter stores whatever it is given.
     */
    public String businessUrl = "";
    public String businessTaxId;
    public String firstName;
    public String lastName;
    public String ssn;
    /**
     * The field spells SSN in capitals, while its accessors are isNeedSsn and setNeedSsn.
     */
    public boolean isNeedSSN;
    /**
     * The provided flags are set by callers. Their values do not depend on whether ssn,
     * ssnLastNumbers or businessTaxId actually hold a value.
     */
    public boolean ssnProvided;
    public boolean ssnLastNumbersProvided;
    public boolean isNeedBusinessWebsite;
    public boolean isNeedLegalDocument;
    public boolean businessTaxIdProvided;
    /**
     * Set apart from businessType. Changing businessType does not update this flag.
     */
    public boolean isCompanyBusinessType;
    public boolean isModifyingProfile;
    /**
     * Its getter is showFormReviewMode() with no is prefix, and its setter takes the value as
     * isEnabled.
     */
    public boolean showFormReviewMode;
    public boolean isLegalDocumentUploaded;

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessTaxId() {
        return businessTaxId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getDayOfBirth() {
        return dayOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFormattedDateOfBirth() {
        return formattedDateOfBirth;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMonthOfBirth() {
        return monthOfBirth;
    }

    public String getSsn() {
        return ssn;
    }

    public String getSsnLastNumbers() {
        return ssnLastNumbers;
    }

    public String getState() {
        return state;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public int getYearOfBirth() {
        return yearOfBirth;
    }

    public String getZip() {
        return zip;
    }

    public boolean isBusinessTaxIdProvided() {
        return businessTaxIdProvided;
    }

    public boolean isCompanyBusinessType() {
        return isCompanyBusinessType;
    }

    public boolean isLegalDocumentUploaded() {
        return isLegalDocumentUploaded;
    }

    public boolean isModifyingProfile() {
        return isModifyingProfile;
    }

    public boolean isNeedBusinessWebsite() {
        return isNeedBusinessWebsite;
    }

    public boolean isNeedLegalDocument() {
        return isNeedLegalDocument;
    }

    public boolean isNeedSsn() {
        return isNeedSSN;
    }

    public boolean isSsnLastNumbersProvided() {
        return ssnLastNumbersProvided;
    }

    public boolean isSsnProvided() {
        return ssnProvided;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessTaxId(String businessTaxId) {
        this.businessTaxId = businessTaxId;
    }

    public void setBusinessTaxIdProvided(boolean businessTaxIdProvided) {
        this.businessTaxIdProvided = businessTaxIdProvided;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDayOfBirth(int dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormattedDateOfBirth(String formattedDateOfBirth) {
        this.formattedDateOfBirth = formattedDateOfBirth;
    }

    public void setIsCompanyBusinessType(boolean companyBusinessType) {
        isCompanyBusinessType = companyBusinessType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLegalDocumentUploaded(boolean legalDocumentUploaded) {
        isLegalDocumentUploaded = legalDocumentUploaded;
    }

    public void setModifyingProfile(boolean modifyingProfile) {
        isModifyingProfile = modifyingProfile;
    }

    public void setMonthOfBirth(int monthOfBirth) {
        this.monthOfBirth = monthOfBirth;
    }

    public void setNeedBusinessWebsite(boolean needBusinessWebsite) {
        isNeedBusinessWebsite = needBusinessWebsite;
    }

    public void setNeedLegalDocument(boolean needLegalDocument) {
        isNeedLegalDocument = needLegalDocument;
    }

    public void setNeedSsn(boolean needSsn) {
        isNeedSSN = needSsn;
    }

    public void setShowFormReviewMode(boolean isEnabled) {
        showFormReviewMode = isEnabled;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public void setSsnLastNumbers(String ssnLastNumbers) {
        this.ssnLastNumbers = ssnLastNumbers;
    }

    public void setSsnLastNumbersProvided(boolean ssnLastNumbersProvided) {
        this.ssnLastNumbersProvided = ssnLastNumbersProvided;
    }

    public void setSsnProvided(boolean ssnProvided) {
        this.ssnProvided = ssnProvided;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setYearOfBirth(int yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * This method has the same name as the field. Java allows that because fields and methods are
     * looked up separately.
     */
    public boolean showFormReviewMode() {
        return showFormReviewMode;
    }
}
