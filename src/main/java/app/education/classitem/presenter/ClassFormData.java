/*
 * Mutable model of the class editor form, with getters and setters over text fields, session and
 * photo lists, coordinates and a time zone id. Equality compares every field, while the hash uses
 * only a subset. The coordinates also feed toLatLngString, which formats them for the time zone
 * lookup.
 */
package app.education.classitem.presenter;

import java.util.List;
import java.util.Objects;

/**
 * The class editor's form: texts, sessions, photos and the picked place with its time zone.
 */
public class ClassFormData {

    /**
     * All text fields start null until set; nothing in this class trims or validates them.
     */
    public String title;
    public String subtitle;
    public String description;
    public String address;
    public String city;
    public String region;
    public String postalCode;
    public String country;
    public String instructors;
    public String classNotes;
    public String website;
    public String activityKey;
    public String classSize;
    public String twitter;
    public String ticketPrice;
    /**
     * The list setters store the caller's list itself, so later edits to that list show through
     * this form and change its equals result.
     */
    public List<ScheduleSlot> schedules;
    public List<PhotoItem> photos;
    public List<Long> photoIds;
    /**
     * Coordinates default to 0.0 until set, so an unset place yields "0.0,0.0" from
     * toLatLngString.
     */
    public double longitude;
    public double latitude;
    public String timeZone;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getInstructors() {
        return instructors;
    }

    public void setInstructors(String instructors) {
        this.instructors = instructors;
    }

    public String getClassNotes() {
        return classNotes;
    }

    public void setClassNotes(String classNotes) {
        this.classNotes = classNotes;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getActivityKey() {
        return activityKey;
    }

    public void setActivityKey(String activityKey) {
        this.activityKey = activityKey;
    }

    public String getClassSize() {
        return classSize;
    }

    public void setClassSize(String classSize) {
        this.classSize = classSize;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    /**
     * The ticket price under the name the form validation reads.
     */
    public String getName() {
        return ticketPrice;
    }

    /**
     * Writes the same field as setTicketPrice, so whichever of the two runs last wins.
     */
    public void setName(String name) {
        this.ticketPrice = name;
    }

    public List<ScheduleSlot> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<ScheduleSlot> schedules) {
        this.schedules = schedules;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    public List<Long> getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(List<Long> photoIds) {
        this.photoIds = photoIds;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * The location parameter of the time zone lookup: "latitude,longitude".
     */
    public String toLatLngString() {
        // Uses Java's double-to-string conversion: latitude 52.5 and longitude 13.4 give
        // "52.5,13.4", while a very small value such as 0.0001 prints in exponent form as
        // "1.0E-4".
        return latitude + "," + longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof test rather than a class check lets a subclass instance compare equal to a
        // ClassFormData with the same field values.
        if (!(o instanceof ClassFormData)) return false;
        ClassFormData d = (ClassFormData) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. The
        // lists are compared element by element, and ScheduleSlot and PhotoItem do not override
        // equals. Two forms therefore match only if their lists hold the very same slot and photo
        // objects in the same order.
        return Double.compare(d.longitude, longitude) == 0 && Double.compare(d.latitude, latitude) == 0
                && Objects.equals(title, d.title)
                && Objects.equals(subtitle, d.subtitle)
                && Objects.equals(description, d.description)
                && Objects.equals(address, d.address)
                && Objects.equals(city, d.city)
                && Objects.equals(region, d.region)
                && Objects.equals(postalCode, d.postalCode)
                && Objects.equals(country, d.country)
                && Objects.equals(instructors, d.instructors)
                && Objects.equals(classNotes, d.classNotes)
                && Objects.equals(website, d.website)
                && Objects.equals(activityKey, d.activityKey)
                && Objects.equals(classSize, d.classSize)
                && Objects.equals(twitter, d.twitter)
                && Objects.equals(ticketPrice, d.ticketPrice)
                && Objects.equals(schedules, d.schedules)
                && Objects.equals(photos, d.photos)
                && Objects.equals(photoIds, d.photoIds)
                && Objects.equals(timeZone, d.timeZone);
    }

    @Override
    public int hashCode() {
        // Hashes only eight of the fields that equals compares. Equal forms still get equal
        // hashes, but forms that differ only in the other fields collide. Because the lists are
        // hashed, editing a list's contents after the form is stored in a hash set or map changes
        // its hash.
        return Objects.hash(title, subtitle, description, address, city, postalCode, schedules, photos);
    }
}
