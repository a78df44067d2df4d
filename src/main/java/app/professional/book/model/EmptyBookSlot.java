/*
 * A slot with no data beyond the base time range and flags.
 */
package app.professional.book.model;

public class EmptyBookSlot extends BaseBookSlot {
}
