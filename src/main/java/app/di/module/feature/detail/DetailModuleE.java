/*
 * Empty module; ProvideViewerFactory needs a non-null instance before building its presenter.
 */
package app.di.module.feature.detail;

public class DetailModuleE {
}
