/*
 * Has no fields or methods; the factories in this package only null-check its instances.
 */
package app.education.injection.activity.providers;

public class PresentersModule {
}
