package app.ui.model.booking;

import java.util.List;

/**
 * tags may be null; there is no null-safe getter here.
 */
public class ProductInfo {
    public String name;
    public String brand;
    public String imageUrl;
    public float rating;
    public boolean inStock;
    public List<String> tags;
    public String description;
    public String sku;
}
