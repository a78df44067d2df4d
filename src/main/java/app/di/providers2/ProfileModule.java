/*
 * Empty class; ProgressFactory and ScheduleFactory throw from get() if given null.
 */
package app.di.providers2;

public class ProfileModule {

}
