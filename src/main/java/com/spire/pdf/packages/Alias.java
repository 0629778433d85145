package com.spire.pdf.packages;

import java.lang.annotation.Documented;

/**
 * Marks a class or member that stands under another, public name: callers outside the library may
 * reach it by that name, so it is kept as it is.
 */
@Documented
public @interface Alias {
}
