package com.spire.pdf.packages;

/**
 * Base of the views over a store of styled cells that filter and restyle it (FilterConfig): it
 * is made over the store it reads.
 */
public abstract class BaseGridContext {
    protected final IndexedStore store;

    protected BaseGridContext(IndexedStore store) {
        this.store = store;
    }
}
