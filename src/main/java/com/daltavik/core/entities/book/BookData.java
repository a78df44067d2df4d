package com.daltavik.core.entities.book;

import java.util.List;

/**
 * Booking settings of a professional: the first bookable day and, per address, how far ahead.
 */
public class BookData {
    public long date;
    public List<BookAddress> addresses;

    public long getDate() {
        return date;
    }

    public List<BookAddress> getAddresses() {
        return addresses;
    }

    public static class BookAddress {
        public Content content;

        public Content getContent() {
            return content;
        }
    }

    public static class Content {
        public long horizon;

        public long getHorizon() {
            return horizon;
        }
    }
}
