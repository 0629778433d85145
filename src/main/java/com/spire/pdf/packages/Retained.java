package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a class whose mark is kept at run time, for reflection to find.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Retained {
}
