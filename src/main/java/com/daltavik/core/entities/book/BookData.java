package com.daltavik.core.entities.book;

import java.util.List;
import java.util.Map;

/**
 * Booking settings of a professional: the first bookable day and, per address, how far ahead.
 */
public class BookData {
    public long date;
    public List<BookAddress> addresses;
    public List<BookAppointment> appointments;
    public List<BookBlock> blocks;

    public long getDate() {
        return date;
    }

    public List<BookAddress> getAddresses() {
        return addresses;
    }

    public List<BookAppointment> getAppointments() {
        return appointments;
    }

    public List<BookBlock> getBlocks() {
        return blocks;
    }

    public static class BookAddress {
        public Content content;
        /** Slot start in seconds of the day (decimal text) to 1 when bookable, 0 when not. */
        public Map<String, Integer> timeline;

        public Content getContent() {
            return content;
        }

        public Map<String, Integer> getTimeline() {
            return timeline;
        }
    }

    /**
     * A blocked span of the day, from and to in seconds of the day.
     */
    public static class BookBlock {
        public long from;
        public long to;

        public long getFrom() {
            return from;
        }

        public long getTo() {
            return to;
        }
    }

    public static class Content {
        public long horizon;

        public long getHorizon() {
            return horizon;
        }
    }
}
