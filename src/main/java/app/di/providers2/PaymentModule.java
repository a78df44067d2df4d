/*
 * Empty class; LessonFactory and PaymentFactory throw from get() if given null.
 */
package app.di.providers2;

public class PaymentModule {
}
