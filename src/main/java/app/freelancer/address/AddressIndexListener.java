/*
 * Callback interface that reports a selected integer index to whoever implements it.
 */
package app.freelancer.address;

public interface AddressIndexListener {

    void onIndexSelected(int index);
}
