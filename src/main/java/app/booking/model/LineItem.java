package app.booking.model;

/**
 * An individual service or product line item.
 */
public class LineItem {
    public long id;
    public String description;
    public long amountCents;
    public int price;

    public LineItem() {
    }

    /**
     * All four fields must match. Two items with the same id but a different price or amount
     * are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LineItem.class != o.getClass()) return false;

        LineItem lineItem = (LineItem) o;

        if (id != lineItem.id) return false;
        if (amountCents != lineItem.amountCents) return false;
        if (price != lineItem.price) return false;
        return description != null ? description.equals(lineItem.description) : lineItem.description == null;
    }

    /**
     * Hashes the same fields as equals, so equal items always hash alike.
     */
    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (int) (amountCents ^ (amountCents >>> 32));
        result = 31 * result + price;
        return result;
    }
}
