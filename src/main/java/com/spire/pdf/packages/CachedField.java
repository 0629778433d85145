package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a field that only caches what can be worked out again (it is no part of the object's value).
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CachedField {
}
