/*
 * Stateless module; AccountProvider only requires a non-null instance of it.
 */
package app.di.session2;

public class AccountModule {

    public AccountModule(){}
}
