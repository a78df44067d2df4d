/*
 * Empty class; four factories here throw from get() when their instance is null.
 */
package app.di.providers2;

public class EducationModule {

}
