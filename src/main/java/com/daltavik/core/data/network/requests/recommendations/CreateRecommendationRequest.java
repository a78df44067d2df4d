/*
 * Request naming a salon client and the ids of the products to recommend to that client.
 */
package com.daltavik.core.data.network.requests.recommendations;

public class CreateRecommendationRequest {

    public long salonClientId;
    public long[] productIdSet;


    public CreateRecommendationRequest(long salonClientId, long[] productIdSet) {
        this.salonClientId = salonClientId;
        // The caller's array reference is stored as is, so later changes to that array show up in
        // this request.
        this.productIdSet = productIdSet;
    }


    public long[] getProductIdSet() {
        return productIdSet;
    }

    public long getSalonClientId() {
        return salonClientId;
    }
}
