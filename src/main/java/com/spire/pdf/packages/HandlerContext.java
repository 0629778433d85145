package com.spire.pdf.packages;

/**
 * The context that handlers are registered in and invoked with: a registry hands it to each
 * object it registers, and an object handler is called with it.
 */
public interface HandlerContext {
}
