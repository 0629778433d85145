/*
 * createPage returns a VisitResult built from null and zero values; applyOptions ignores its
 * argument.
 */
package com.spire.pdf.packages;

public class PageFactory {

    public VisitResult createPage() {
        return new VisitResult(null, 0, 0, null);
    }

    public void applyOptions(CausedException features) {
    }
}
