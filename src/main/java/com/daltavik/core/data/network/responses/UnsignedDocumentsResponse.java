/*
 * Wraps the list of LegalDocument entries read from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.LegalDocument;

import java.util.ArrayList;
import java.util.List;

public class UnsignedDocumentsResponse {
    @JsonProperty("response")
    public List<LegalDocument> unsignedDocuments;


    public List<LegalDocument> getUnsignedDocuments() {
        // When no list was read, a new empty list is returned each call, so adding to it does not
        // change this response.
        return (unsignedDocuments == null) ? new ArrayList<LegalDocument>() : unsignedDocuments;
    }

    public void setUnsignedDocuments(List<LegalDocument> unsignedDocuments) {
        this.unsignedDocuments = unsignedDocuments;
    }
}
