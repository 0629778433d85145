/*
 * Converts the five CSS object-fit keywords, listed in the order ObjectFitKind declares its
 * constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS object-fit keywords. */
public class ObjectFitConverter extends ValueKeywordConverter<ObjectFitKind> {
    public ObjectFitConverter() {
        super(ObjectFitKind.class, "fill", "contain", "cover", "none", "scale-down");
    }
}
