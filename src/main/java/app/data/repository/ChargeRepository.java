/*
 * Declares a paged lookup of client charges, taking offset before limit.
 */
package app.data.repository;

import com.daltavik.core.entities.payments.Charge;

import io.reactivex.Observable;

import java.util.List;

public interface ChargeRepository {
    Observable<List<Charge>> getClientCharges(int offset, int limit);
}
