package com.spire.pdf.packages;

/**
 * Marks whether a member keeps to the rules every calling language can use.
 */
public @interface ClsCompliant {

    boolean isCompliant() default true;
}
