/*
 * Pairs an artist id with a service id as longs. The no-arg constructor leaves both at 0.
 */
package com.daltavik.core.entities;

public class FilterInfo {

    public long artistId;
    public long serviceId;

    public FilterInfo() {
    }

    public FilterInfo(long artistId, long serviceId) {
        this.artistId = artistId;
        this.serviceId = serviceId;
    }

    public long getArtistId() {
        return artistId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
