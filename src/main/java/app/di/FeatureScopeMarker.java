/*
 * An empty interface whose only content is the FeatureScope annotation.
 */
package app.di;

import com.daltavik.core.di.scopes.FeatureScope;

@FeatureScope
public interface FeatureScopeMarker {

}
