package com.spire.pdf.packages;

/**
 * The item a deferred operation is run on once its task comes up.
 */
public interface DeferredItem {
}
