/*
 * Receives a parsed integer price together with the list position it came from.
 */
package d.d.a.i.m.payment;

public interface PriceChangeListener {
    void onPriceChanged(int price, int position);
}
