/*
 * A slot for a named service with a duration and a note. Equality requires the exact class, then
 * the matching base fields, then equal duration, name and note. Nulls are equal only to nulls.
 */
package app.professional.book.model;

public class ServiceBookSlot extends BaseBookSlot {
	public String serviceName;
	public long durationMinutes;
	public String note;

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || ServiceBookSlot.class != o.getClass()) return false;
		if (!super.equals(o)) return false;

		final ServiceBookSlot that = (ServiceBookSlot) o;

		if (durationMinutes != that.durationMinutes) return false;
		if (serviceName != null ? !serviceName.equals(that.serviceName) : that.serviceName != null)
			return false;
		return note != null ? note.equals(that.note) : that.note == null;
	}

	@Override
	public int hashCode() {
		// Extends the base hash with name, note and duration, so objects that are equal under
		// equals keep equal hashes.
		int result = super.hashCode();
		result = 31 * result + (serviceName != null ? serviceName.hashCode() : 0);
		result = 31 * result + (note != null ? note.hashCode() : 0);
		result = 31 * result + (int) (durationMinutes ^ (durationMinutes >>> 32));
		return result;
	}
}
