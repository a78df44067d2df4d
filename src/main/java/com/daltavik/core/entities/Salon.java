/*
 * Holds one salon's id, name, type, rating, image and page URLs, addresses, first client
 * appointment timestamp and services, with the services read from JSON under "salon_services".
 * Plain getters and setters expose every field. Value equality and hashing are hand-written over
 * all nine fields, so two Salon objects built from the same data compare equal and can be used as
 * set members or map keys.
 */
package com.daltavik.core.entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.service.ProfessionalServices;

import java.util.List;

public class Salon {

    public List<Address> addresses;

    public String firstClientAptTimestamp;

    public int rating;

    public long salonID;

    public String salonImageUrl;

    public String salonName;

    /**
     * Jackson maps this list to the JSON key "salon_services"; the other fields use their own
     * names.
     */
    @JsonProperty("salon_services")
    public List<ProfessionalServices> salonServices;

    public int salonType;

    public String salonUrl;

    /**
     * The cheap primitive fields are compared first so a mismatch returns early. Each nullable
     * field then follows one rule: two nulls are equal, one null is not, and otherwise the value's
     * equals decides. The lists compare element by element, so Address and ProfessionalServices
     * equality decides list equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an instance of a subclass is never equal to a Salon, even
        // with identical fields.
        if (o == null || Salon.class != o.getClass()) return false;

        Salon salon = (Salon) o;

        if (salonID != salon.salonID) return false;
        if (salonType != salon.salonType) return false;
        if (rating != salon.rating) return false;
        if (salonName != null ? !salonName.equals(salon.salonName) : salon.salonName != null)
            return false;
        if (salonImageUrl != null ? !salonImageUrl.equals(salon.salonImageUrl) : salon.salonImageUrl != null)
            return false;
        if (salonUrl != null ? !salonUrl.equals(salon.salonUrl) : salon.salonUrl != null)
            return false;
        if (addresses != null ? !addresses.equals(salon.addresses) : salon.addresses != null)
            return false;
        if (firstClientAptTimestamp != null ? !firstClientAptTimestamp.equals(salon.firstClientAptTimestamp) : salon.firstClientAptTimestamp != null)
            return false;
        return salonServices != null ? salonServices.equals(salon.salonServices) : salon.salonServices == null;

    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public String getFirstClientAptTimestamp() {
        return firstClientAptTimestamp;
    }

    public int getRating() {
        return rating;
    }

    public long getSalonID() {
        return salonID;
    }

    public String getSalonImageUrl() {
        return salonImageUrl;
    }

    public String getSalonName() {
        return salonName;
    }

    public List<ProfessionalServices> getSalonServices() {
        return salonServices;
    }

    public int getSalonType() {
        return salonType;
    }

    public String getSalonUrl() {
        return salonUrl;
    }

    /**
     * Uses the same fields as equals, so equal salons always hash alike. Because the lists are
     * mutable and shared through the getters, changing one after the salon is put in a hash set
     * changes its hash.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves; for salonID =
        // 0x100000005 the high half is 1, giving 0x100000004, which casts to 4.
        int result = (int) (salonID ^ (salonID >>> 32));
        // Each later field is added after multiplying the running value by 31, and a null field
        // counts as 0.
        result = 31 * result + (salonName != null ? salonName.hashCode() : 0);
        result = 31 * result + salonType;
        result = 31 * result + (salonImageUrl != null ? salonImageUrl.hashCode() : 0);
        result = 31 * result + rating;
        result = 31 * result + (salonUrl != null ? salonUrl.hashCode() : 0);
        result = 31 * result + (addresses != null ? addresses.hashCode() : 0);
        result = 31 * result + (firstClientAptTimestamp != null ? firstClientAptTimestamp.hashCode() : 0);
        result = 31 * result + (salonServices != null ? salonServices.hashCode() : 0);
        return result;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setFirstClientAptTimestamp(String firstClientAptTimestamp) {
        this.firstClientAptTimestamp = firstClientAptTimestamp;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setSalonID(long salonID) {
        this.salonID = salonID;
    }

    public void setSalonImageUrl(String salonImageUrl) {
        this.salonImageUrl = salonImageUrl;
    }

    public void setSalonName(String salonName) {
        this.salonName = salonName;
    }

    public void setSalonServices(List<ProfessionalServices> salonServices) {
        this.salonServices = salonServices;
    }

    public void setSalonType(int salonType) {
        this.salonType = salonType;
    }

    public void setSalonUrl(String salonUrl) {
        this.salonUrl = salonUrl;
    }
}
