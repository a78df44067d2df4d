/*
 * Shared state for every slot in a day schedule: a millisecond time range plus selection and
 * availability flags. Equality checks the exact runtime class first, so slots of different
 * subclasses never match even when these fields agree.
 */
package app.professional.book.model;

public abstract class BaseBookSlot {
	public long startMillis;
	public long endMillis;
	public boolean selected;
	public boolean available;

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final BaseBookSlot slot = (BaseBookSlot) o;

		if (selected != slot.selected) return false;
		if (available != slot.available) return false;
		if (startMillis != slot.startMillis) return false;
		return endMillis == slot.endMillis;
	}

	@Override
	public int hashCode() {
		int result = (selected ? 1 : 0);
		result = 31 * result + (available ? 1 : 0);
		// Each 64-bit time is folded into an int by XORing its high and low halves before mixing.
		result = 31 * result + (int) (startMillis ^ (startMillis >>> 32));
		result = 31 * result + (int) (endMillis ^ (endMillis >>> 32));
		return result;
	}
}
