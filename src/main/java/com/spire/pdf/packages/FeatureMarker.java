/*
 * Runtime-retained annotation for methods, types and constructors, carrying one enabled flag that
 * defaults to false.
 */
package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureMarker {
	boolean enabled() default false;
}
