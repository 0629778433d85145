/*
 * Gives ValueKeywordConverter the BackfaceVisibilityKind enum and its two keywords, "visible" then
 * "hidden".
 */
package com.spire.pdf.packages;

/** Converts the CSS backface-visibility keywords. */
public class BackfaceVisibilityConverter extends ValueKeywordConverter<BackfaceVisibilityKind> {
    public BackfaceVisibilityConverter() {
        super(BackfaceVisibilityKind.class, "visible", "hidden");
    }
}
