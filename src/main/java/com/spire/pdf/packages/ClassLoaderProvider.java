package com.spire.pdf.packages;

/**
 * What asks for the class loader of the current thread through a {@link ContextClassLoaderAction}.
 */
public interface ClassLoaderProvider {
}
