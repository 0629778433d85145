package com.spire.pdf.packages;

import java.lang.annotation.Documented;

/** Marks a part of the library whose behaviour may still change. */
@Documented
public @interface Experimental {
}
