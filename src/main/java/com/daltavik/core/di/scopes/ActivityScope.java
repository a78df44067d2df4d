/*
 * Scope annotation for types and methods, kept in class files but not readable through runtime
 * reflection.
 */
package com.daltavik.core.di.scopes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ActivityScope {
}
