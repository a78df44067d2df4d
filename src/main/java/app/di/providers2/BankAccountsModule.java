/*
 * Empty class; ProfileRepositoryFactory and SessionFactory throw from get() if given null.
 */
package app.di.providers2;

public class BankAccountsModule {
}
