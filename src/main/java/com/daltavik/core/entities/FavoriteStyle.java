/*
 * Describes a saved style that links an artist, a salon service, a salon, a price level, a main
 * image and an optional before image. Jackson fills the artist from the JSON key "user".
 */
package com.daltavik.core.entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.SalonService;

public class FavoriteStyle {

    public long id;
    /**
     * The wire name is "user", so renaming this field does not change the JSON it binds to.
     */
    @JsonProperty("user")
    public SalonArtist artist;
    public SalonService salonService;
    public Image image;
    public Image imageBefore;
    public SalonInfo salon;
    public int priceLevel;

    public SalonArtist getArtist() {
        return artist;
    }

    public long getId() {
        return id;
    }

    public Image getImage() {
        // Never returns null: when no image is set, a fresh empty Image (id 0, url null) comes
        // back on each call. Changes made to it are not stored in this object. getImageBefore, by
        // contrast, returns null as is.
        return image == null ? new Image() : image;
    }

    public Image getImageBefore() {
        return imageBefore;
    }

    public int getPriceLevel() {
        return priceLevel;
    }

    public SalonInfo getSalon() {
        return salon;
    }

    public SalonService getSalonService() {
        return salonService;
    }

    public void setArtist(SalonArtist artist) {
        this.artist = artist;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setImageBefore(Image imageBefore) {
        this.imageBefore = imageBefore;
    }

    public void setPriceLevel(int priceLevel) {
        this.priceLevel = priceLevel;
    }

    public void setSalon(SalonInfo salonInfo) {
        this.salon = salonInfo;
    }

    public void setSalonService(SalonService salonService) {
        this.salonService = salonService;
    }
}
