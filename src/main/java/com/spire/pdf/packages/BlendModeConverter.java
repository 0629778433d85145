/*
 * Hands ValueKeywordConverter the sixteen CSS mix-blend-mode keywords for BlendModeKind, in the
 * order of that enum's constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS mix-blend-mode keywords. */
public class BlendModeConverter extends ValueKeywordConverter<BlendModeKind> {
    public BlendModeConverter() {
        // For example, color-dodge stands seventh, like ColorDodge.
        super(BlendModeKind.class, "normal", "multiply", "screen", "overlay", "darken", "lighten", "color-dodge", "color-burn", "hard-light", "soft-light", "difference", "exclusion", "hue", "saturation", "color", "luminosity");
    }
}
