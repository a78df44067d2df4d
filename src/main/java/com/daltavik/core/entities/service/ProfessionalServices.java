/*
 * Pairs a service id and name with a list of Service entries through plain accessors. The list is
 * null until it is set.
 */
package com.daltavik.core.entities.service;

import java.util.List;

public class ProfessionalServices {

    public long serviceID;
    public String serviceName;
    public List<Service> services;

    public ProfessionalServices() {

    }

    public long getServiceID() {
        return serviceID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServiceID(long serviceID) {
        this.serviceID = serviceID;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }
}
