package com.daltavik.core.entities.service;

/**
 * A service an artist offers, with the artist's price.
 */
public class ArtistService {
    public long id;
    public long serviceId;
    public long userId;
    public int price;

    public long getId() {
        return id;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getUserId() {
        return userId;
    }

    public int getPrice() {
        return price;
    }
}
