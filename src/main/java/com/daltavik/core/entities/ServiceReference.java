/*
 * Links a service to a user with a price, holding the service id and optionally the full
 * PureService object.
 */
package com.daltavik.core.entities;

import com.daltavik.core.entities.service.PureService;

public class ServiceReference {

    public long price;

    public PureService service;

    /**
     * serviceId and service are set separately, and nothing here keeps the id matching the
     * object's own id.
     */
    public long serviceId;

    public long userId;


    public long getPrice() {
        return price;
    }

    public PureService getService() {
        return service;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getUserId() {
        return userId;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setService(PureService service) {
        this.service = service;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
