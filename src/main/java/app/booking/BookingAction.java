/*
 * Names three change kinds, add, edit and delete, as enum constants.
 */
package app.booking;

public enum BookingAction {
    ADD, EDIT, DELETE
}
