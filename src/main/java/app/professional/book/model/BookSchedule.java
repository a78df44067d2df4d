/*
 * Groups one day's slots, of any slot subclass, with that day's bounds.
 */
package app.professional.book.model;

import java.util.List;

public class BookSchedule {
	public List<BaseBookSlot> slots;
	public long dayStart;
	public long dayEnd;
}
