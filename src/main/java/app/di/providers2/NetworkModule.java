/*
 * Empty class; CourseFactory and ResponseMapperFactory throw from get() if given null.
 */
package app.di.providers2;

public class NetworkModule {
}
