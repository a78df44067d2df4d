package app.booking.model;

import java.util.List;

/**
 * Metrics for a salon.
 */
public class SalonMetrics {
    public String name;
    public String city;
    public String country;
    public float rating;
    public float minPrice;
    public float maxPrice;
    public float distanceKm;
    public float averageScore;

    /**
     * lineItems starts null, and there is no getter that defaults it to an empty list.
     */
    public List<LineItem> lineItems;

    public SalonMetrics() {
    }
}
