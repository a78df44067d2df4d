/*
 * A plain record of salon name, address, total, a cash flag, card brand and last four digits,
 * tags, and a date string.
 */
package app.ui.model.booking;

import java.util.List;

public class ProductInfo {
    public String salonName;
    public String address;
    public String cardBrand;
    public float total;
    public boolean cash;
    public List<String> tags;
    public String cardLast4;
    public String date;
}
