/*
 * Leaf segment with no children. It always reports itself valid and a leaf, adds nothing in
 * collectChildren, and answers withNames with the shared null segment whatever names are given.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class EmptyPathHandler extends AbstractSegment2 {
    @Override
    public boolean isLeaf() {
        return true;
    }

    public EmptyPathHandler(ObjectWriterContext objectWriterContext) {
        super(objectWriterContext);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public AbstractSegment2 withNames(String name, String otherName) {
        return AbstractSegment2.getNull();
    }

    @Override
    public void collectChildren(ArrayList children) {
    }
}
