package app.professional.book.model;

import com.daltavik.core.entities.book.BookAppointment;
import com.daltavik.core.entities.book.BookData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds one day's calendar rows from the book data: an empty row per timeline slot not covered by
 * an appointment or a block, a booked row per appointment and a blocked row per block, ordered by
 * time of day. Every row's startMillis is the day start and endMillis its time of day, both in
 * seconds, as the calendar adds them for the row's time.
 */
public final class BookSlots {

    private BookSlots() {
    }

    /**
     * Blocked rows carry the professional's first and last name (serviceName, note) for their
     * label, and the block's end in durationMinutes, which the unblock request sends as "to".
     */
    public static List<BaseBookSlot> from(BookData bookData, String firstName, String lastName) {
        long dayStart = bookData.getDate();
        List<BaseBookSlot> slots = new ArrayList<>();
        List<BookAppointment> appointments = bookData.getAppointments() != null
                ? bookData.getAppointments() : Collections.emptyList();
        List<BookData.BookBlock> blocks = bookData.getBlocks() != null
                ? bookData.getBlocks() : Collections.emptyList();

        for (BookAppointment appointment : appointments) {
            AppointmentBookSlot slot = new AppointmentBookSlot();
            slot.startMillis = dayStart;
            slot.endMillis = appointment.getStartTimestamp() - dayStart;
            slot.appointment = appointment;
            slots.add(slot);
        }
        for (BookData.BookBlock block : blocks) {
            ServiceBookSlot slot = new ServiceBookSlot();
            slot.startMillis = dayStart;
            slot.endMillis = block.getFrom();
            slot.durationMinutes = block.getTo();
            slot.serviceName = firstName;
            slot.note = lastName;
            slots.add(slot);
        }

        // A time offered at several addresses is one row, bookable when any address offers it.
        Map<Long, Boolean> times = new TreeMap<>();
        if (bookData.getAddresses() != null) {
            for (BookData.BookAddress address : bookData.getAddresses()) {
                if (address.getTimeline() == null) continue;
                for (Map.Entry<String, Integer> entry : address.getTimeline().entrySet()) {
                    long time = Long.parseLong(entry.getKey());
                    boolean available = entry.getValue() != null && entry.getValue() == 1;
                    times.put(time, available || Boolean.TRUE.equals(times.get(time)));
                }
            }
        }
        for (Map.Entry<Long, Boolean> time : times.entrySet()) {
            if (isTaken(time.getKey(), dayStart, appointments, blocks)) continue;
            EmptyBookSlot slot = new EmptyBookSlot();
            slot.startMillis = dayStart;
            slot.endMillis = time.getKey();
            slot.available = time.getValue();
            slots.add(slot);
        }

        Collections.sort(slots, (a, b) -> Long.compare(a.endMillis, b.endMillis));
        return slots;
    }

    static boolean isTaken(long time, long dayStart, List<BookAppointment> appointments,
            List<BookData.BookBlock> blocks) {
        for (BookAppointment appointment : appointments) {
            long start = appointment.getStartTimestamp() - dayStart;
            if (time >= start && time < start + appointment.getDurationSeconds()) return true;
        }
        for (BookData.BookBlock block : blocks) {
            if (time >= block.getFrom() && time < block.getTo()) return true;
        }
        return false;
    }
}
