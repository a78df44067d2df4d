/*
 * Wraps the brand list that Jackson reads from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.PureBrand;

import java.util.ArrayList;
import java.util.List;

public class BrandItemResponse {

    @JsonProperty("response")
    public List<PureBrand> mBrandItems;


    public List<PureBrand> getBrandItems() {
        // Null is replaced by a new empty list on each call; the stored field itself stays null.
        return (mBrandItems == null) ? new ArrayList<PureBrand>() : mBrandItems;
    }

    public void setBrandItems(List<PureBrand> brandItems) {
        mBrandItems = brandItems;
    }
}
