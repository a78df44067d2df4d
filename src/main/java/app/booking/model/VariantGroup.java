package app.booking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of artist items with a selection flag.
 */
public class VariantGroup {
    public boolean selected;
    public List<ArtistItem> variants;

    public VariantGroup(boolean selected, List<ArtistItem> variants) {
        this.selected = selected;
        this.variants = variants;
    }

    /**
     * Returns a new empty list when variants is null, so callers can iterate without a null check.
     */
    public List<ArtistItem> getVariants() {
        return variants == null ? new ArrayList<>() : variants;
    }
}
