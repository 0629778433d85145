/*
 * Hands ValueKeywordConverter the four caret-shape keywords, in the same order as CaretShapeKind's
 * constants.
 */
package com.spire.pdf.packages;

/** Converts the CSS caret-shape keywords. */
public class CaretShapeConverter extends ValueKeywordConverter<CaretShapeKind> {
    public CaretShapeConverter() {
        super(CaretShapeKind.class, "auto", "bar", "block", "underscore");
    }
}
