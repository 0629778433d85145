package com.spire.pdf.packages;

import java.lang.annotation.Documented;

/** Marks a property accessor, telling whether the property is exposed to callers outside the library. */
@Documented
public @interface PropertyAccess {
    boolean exposed() default true;
}
