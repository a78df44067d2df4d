/*
 * Describes one service: its id, number, name key, parent link, duration and processing values,
 * and flags for whether a zero price is allowed and whether it has an image. Jackson annotations
 * rename two JSON keys onto fields whose names differ from those keys.
 */
package com.daltavik.core.entities.service;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PureService {

    public long id;

    /**
     * Read from and written to the JSON key "num".
     */
    @JsonProperty("num")
    public int number;

    /**
     * Filled from the JSON key "i18nKey", so this field holds that key's value rather than a
     * separate display name.
     */
    @JsonProperty("i18nKey")
    public String serviceName;

    /**
     * Stored apart from parent, and the setters do not keep the two in step, so parentId can be
     * set while parent is null.
     */
    public int parentId;
    public PureService parent;
    public int durationValue;
    public int processingValue;
    public boolean allowZeroPrice;
    public boolean image;

    /**
     * The int id widens to the long field. All other fields keep their defaults: zero, false or
     * null.
     */
    public PureService(int id, String name) {
        this.id = id;
        this.serviceName = name;
    }

    /**
     * The no-arg constructor lets Jackson create the object before filling its fields.
     */
    public PureService() {

    }

    public int getDurationValue() {
        return durationValue;
    }

    public long getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public PureService getParent() {
        return parent;
    }

    public int getParentId() {
        return parentId;
    }

    public int getProcessingValue() {
        return processingValue;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean hasImage() {
        return image;
    }

    public boolean isZeroPriceAllowed() {
        return allowZeroPrice;
    }

    public void setAllowZeroPrice(boolean allowZeroPrice) {
        this.allowZeroPrice = allowZeroPrice;
    }

    public void setDurationValue(int durationValue) {
        this.durationValue = durationValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setParent(PureService parent) {
        this.parent = parent;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setProcessingValue(int processingValue) {
        this.processingValue = processingValue;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
