/*
 * Empty class; AccountFactory and ReportFactory throw from get() if given null.
 */
package app.di.providers2;

public class RepositoryModule {
}
