/*
 * Empty module type whose instance ProfileFactory only checks for null.
 */
package app.di.client;

public class SessionModule {
}
