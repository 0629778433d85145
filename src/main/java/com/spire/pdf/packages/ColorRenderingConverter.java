/*
 * Hands the keyword converter the ColorRenderingKind enum with its three CSS keywords, in the
 * constants' order.
 */
package com.spire.pdf.packages;

/** Converts the CSS color-rendering keywords. */
public class ColorRenderingConverter extends ValueKeywordConverter<ColorRenderingKind> {
    public ColorRenderingConverter() {
        super(ColorRenderingKind.class, "auto", "optimizeSpeed", "optimizeQuality");
    }
}
