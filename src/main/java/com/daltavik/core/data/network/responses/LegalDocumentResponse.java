/*
 * Wraps the single LegalDocument that Jackson reads from the JSON key "response"; the getter may
 * return null.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.LegalDocument;

public class LegalDocumentResponse {

    @JsonProperty("response")
    public LegalDocument document;


    public LegalDocument getDocument() {
        return document;
    }

    public void setDocument(LegalDocument document) {
        this.document = document;
    }
}
