/*
 * Stateless module; SessionProvider only requires a non-null instance of it.
 */
package app.di.session2;

public class SessionModule {

    public SessionModule() {}
}
