/*
 * Declares the resolver contract abstractly, leaving subclasses to test support and build the
 * resolved item.
 */
package com.spire.pdf.packages;

public abstract class AbstractFilterRule implements PropertyResolver {
    @Override
    public abstract ImageItem resolve(ExifSerializer exifField, ColorPalette baseline);

    @Override
    public abstract boolean supports(ExifSerializer exifField);
}
