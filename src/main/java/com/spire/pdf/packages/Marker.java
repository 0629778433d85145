package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Marks a class whose instances are values (copied, compared by their contents); TypeInfo reads it
// at run time to tell value types.
@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
}
