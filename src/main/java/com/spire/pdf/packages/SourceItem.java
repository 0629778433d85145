package com.spire.pdf.packages;

/**
 * An item of a source that an {@link ElementResultEnumerator} walks: it gives itself as an element result.
 */
public interface SourceItem {
    ElementResult toElementResult();
}
