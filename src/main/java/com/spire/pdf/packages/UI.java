package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member as kept out of the public surface that tools and callers see:
 * {@code visible} or {@code enabled} false hides it, {@code Xp} false marks it as
 * not part of the portable surface.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UI {
    boolean Xp() default true;

    boolean enabled() default true;

    boolean visible() default true;
}
