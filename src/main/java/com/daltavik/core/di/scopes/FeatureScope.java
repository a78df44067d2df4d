/*
 * Class-retained scope annotation; having no @Target, it is not limited to types and methods.
 */
package com.daltavik.core.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface FeatureScope {
}
