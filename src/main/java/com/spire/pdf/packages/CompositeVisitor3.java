/*
 * Passes each visited string on to every visitor in children, in the order ChildCollection.toList
 * gives them.
 */
package com.spire.pdf.packages;

import java.util.List;

public class CompositeVisitor3 extends PdfPage3 {
    public final ChildCollection children;

    public CompositeVisitor3(ChildCollection children) {
        this.children = children;
    }

    @Override
    public void visit(String str) {
        for (PdfPage3 innerPdfPage3 : (List<PdfPage3>) ChildCollection.toList(children)) {
            innerPdfPage3.visit(str);
        }
    }
}
