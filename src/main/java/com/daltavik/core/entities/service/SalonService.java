/*
 * Links a salon to a service with the salon's own price, price range, duration and processing
 * values. It holds the nested PureService and SalonInfo objects next to numeric ids for them. The
 * setters are independent, so the ids, prices and nested objects are not checked against each
 * other.
 */
package com.daltavik.core.entities.service;

import com.daltavik.core.entities.SalonInfo;

public class SalonService {

    public long id;
    /**
     * A separate id from id; the two are set through different setters and either one can be left
     * at zero.
     */
    public long salonServiceId;
    /**
     * Stored as an int, while PureService.getId returns a long, and setService does not update
     * this field.
     */
    public int serviceId;
    public int price;
    /**
     * Together with servicePriceTo this gives a price range stored next to the single price; no
     * code here checks that from ≤ to or that price falls inside the range.
     */
    public int servicePriceFrom;
    public int servicePriceTo;
    public int durationValue;
    public int processingValue;
    public PureService service;
    public SalonInfo salon;

    public SalonService() {
    }

    public int getDurationValue() {
        return durationValue;
    }

    public long getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getProcessingValue() {
        return processingValue;
    }

    public SalonInfo getSalon() {
        return salon;
    }

    public long getSalonServiceId() {
        return salonServiceId;
    }

    public PureService getService() {
        return service;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getServicePriceFrom() {
        return servicePriceFrom;
    }

    public int getServicePriceTo() {
        return servicePriceTo;
    }

    public void setDurationValue(int durationValue) {
        this.durationValue = durationValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProcessingValue(int processingValue) {
        this.processingValue = processingValue;
    }

    public void setSalon(SalonInfo salon) {
        this.salon = salon;
    }

    public void setSalonServiceId(long salonServiceId) {
        this.salonServiceId = salonServiceId;
    }

    public void setService(PureService service) {
        this.service = service;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServicePriceFrom(int servicePriceFrom) {
        this.servicePriceFrom = servicePriceFrom;
    }

    public void setServicePriceTo(int servicePriceTo) {
        this.servicePriceTo = servicePriceTo;
    }
}
