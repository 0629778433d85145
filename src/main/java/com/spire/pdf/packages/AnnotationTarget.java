package com.spire.pdf.packages;

import java.util.List;

/**
 * Where a drawing read from a document's shape or field goes: the list of the content it is
 * inserted into, in order.
 */
public interface AnnotationTarget {
    List getInsertIndex();
}
