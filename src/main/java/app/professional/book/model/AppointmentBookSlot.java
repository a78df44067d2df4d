/*
 * Holds the appointment shown in one slot of a booking grid. Equality and hash use only the
 * appointment, so two slots with different times or flags but the same appointment compare equal.
 */
package app.professional.book.model;

import com.daltavik.core.entities.book.BookAppointment;

public class AppointmentBookSlot extends BaseBookSlot {
	public BookAppointment appointment;

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || AppointmentBookSlot.class != o.getClass()) return false;

		final AppointmentBookSlot that = (AppointmentBookSlot) o;

		return appointment != null ? appointment.equals(that.appointment) : that.appointment == null;
	}

	@Override
	public int hashCode() {
		return appointment != null ? appointment.hashCode() : 0;
	}
}
