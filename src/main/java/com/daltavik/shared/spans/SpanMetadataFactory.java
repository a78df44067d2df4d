package com.daltavik.shared.spans;

import com.daltavik.core.utils.spannables.SpannableMetadata;

/**
 * Starts the span description of a piece of text placed in a longer message.
 */
public final class SpanMetadataFactory {

    public SpanMetadataFactory() {
    }

    /**
     * The span starts at start and covers the text, which was placed in the message at position
     * textStart.
     */
    public static SpannableMetadata.Builder metadataBuilder(String text, int start, int textStart) {
        return SpannableMetadata.newBuilder(start, textStart + text.length());
    }
}
