package com.daltavik.core.entities.payments;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * A paying customer of the payment service: the cards on file and which one is the default.
 */
public class Customer {
    public String id;
    public String defaultSourceId;
    public Sources sources;

    public Sources getSources() {
        return sources;
    }

    public String getDefaultSourceId() {
        return defaultSourceId;
    }

    /** The customer's cards, read from the list the service sends. */
    public static class Sources {
        public final List<Card> cards;

        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        public Sources(List<Card> cards) {
            this.cards = cards != null ? cards : new ArrayList<>();
        }

        public List<Card> getCards() {
            return cards;
        }

        /**
         * True when the customer has a card on file; the payment screens mark expired cards
         * themselves.
         */
        public boolean hasValidCards() {
            return !cards.isEmpty();
        }
    }
}
