/*
 * Collects span descriptions in insertion order through a builder and exposes them as a list.
 */
package com.daltavik.core.utils.spannables;

import java.util.ArrayList;
import java.util.List;

public class SpannableMetadataList {
    
    public final List<SpannableMetadata> dataList;
    
    public static Builder newBuilder() {
        return new Builder();
    }
    
    /**
     * The list is stored by reference, so the object shares the builder's list.
     */
    private SpannableMetadataList(final List<SpannableMetadata> dataList) {
        this.dataList = dataList;
    }

    public List<SpannableMetadata> getDataList() {
        return dataList;
    }

    public static class Builder {
    
        public final List<SpannableMetadata> dataList;
    
        private Builder() {
            // Accepts duplicates and null entries, since it is a plain ArrayList.
            dataList = new ArrayList<>();
        }
        
        public Builder addSpannableMetadata(final SpannableMetadata metadata) {
            dataList.add(metadata);
            return this;
        }
    
        public SpannableMetadataList build() {
            // The builder's own list is handed over uncopied. Metadata added through the builder
            // after build() also appear in every list built from it, and repeated build() calls
            // return objects sharing one list.
            return new SpannableMetadataList(dataList);
        }
        
    }

}
