/*
 * Extends PdfPageProperties with access to a wrapped PdfPageProperties delegate and a
 * ComponentVisitor context.
 */
package com.spire.pdf.packages;

public interface Element3
        extends PdfPageProperties {
    PdfPageProperties getDelegate();

    ComponentVisitor getContext();
}
