/*
 * Holds a static no-op used as a method reference by ServiceTotalListener.EMPTY.
 */
package client.book.listeners;

public final class EmptyActions {

    public static void doNothing() {
        // do nothing
    }
}
