/*
 * Stateless module; PaymentPresenterFactory only checks that an instance was supplied.
 */
package app.di.client;

public class EmptyModule {
}
