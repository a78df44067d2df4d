/*
 * Single-method callback for service total updates; EMPTY ignores each call.
 */
package client.book.listeners;

public interface ServiceTotalListener {

    void onServiceTotalUpdated();

    ServiceTotalListener EMPTY = EmptyActions::doNothing;
}
