/*
 * Empty module whose instance ProvideDetailFactory only checks for null.
 */
package app.di.module.feature;

public class FeatureModule {
}
