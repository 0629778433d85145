/*
 * A marker annotation with no members, kept at run time for reflection.
 */
package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeRetained  {
}
