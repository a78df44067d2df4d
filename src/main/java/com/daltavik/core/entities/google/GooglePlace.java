/*
 * Maps one Places autocomplete prediction from JSON, using JsonProperty to turn the snake_case
 * keys into camel-case fields.
 */
package com.daltavik.core.entities.google;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One autocomplete prediction of the Places API.
 */
public class GooglePlace {
    @JsonProperty("place_id")
    public String placeId;
    public String description;
    @JsonProperty("structured_formatting")
    public StructuredFormatting structuredFormatting;

    public String getPlaceId() {
        return placeId;
    }

    public String getDescription() {
        return description;
    }

    public StructuredFormatting getStructuredFormatting() {
        return structuredFormatting;
    }

    @JsonIgnore
    public String getMainText() {
        // Falls back to the full description when structured_formatting is absent. JsonIgnore
        // keeps this derived value out of serialized JSON, and the result can still be null when
        // main_text is missing.
        return structuredFormatting != null ? structuredFormatting.mainText : description;
    }

    public static class StructuredFormatting {
        @JsonProperty("main_text")
        public String mainText;
    }
}
