package com.daltavik.core.entities.payments;

import com.daltavik.core.data.network.serialization.ExternalAccountDataDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

/**
 * The payout (merchant) account as the payment service describes it: its business type, the
 * people behind it, its business profile and company, and the bank accounts and debit cards that
 * payouts go to.
 */
public class Account {

    /**
     * Business types in the order the profile form's tabs show them; the lower-case name is the
     * value the service takes.
     */
    public enum BusinessType {
        INDIVIDUAL, COMPANY
    }

    public String id;
    @JsonProperty("business_type")
    public String businessType;
    @JsonProperty("external_accounts")
    public ExternalAccounts externalAccounts;
    public PersonalProfiles persons;
    @JsonProperty("business_profile")
    public BusinessProfile businessProfile;
    public Company company;

    public ExternalAccounts getExternalAccounts() {
        return externalAccounts;
    }

    public PersonalProfiles getPersons() {
        return persons;
    }

    public BusinessProfile getBusinessProfile() {
        return businessProfile;
    }

    public Company getCompany() {
        return company;
    }

    public boolean isCompanyBusinessType() {
        return BusinessType.COMPANY.name().equalsIgnoreCase(businessType);
    }

    /** The bank accounts and debit cards of the account, each read by its "object" kind. */
    public static class ExternalAccounts {
        @JsonDeserialize(using = ExternalAccountDataDeserializer.class)
        public List<ExternalAccountData> data;

        public List<ExternalAccountData> getData() {
            return data;
        }
    }

    public static class BusinessProfile {
        public String url;
        public String name;

        public String getUrl() {
            return url;
        }
    }

    public static class Company {
        public String name;
        public PersonalAddress address;

        public PersonalAddress getAddress() {
            return address;
        }
    }
}
