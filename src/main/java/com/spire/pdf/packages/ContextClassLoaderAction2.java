package com.spire.pdf.packages;

import java.security.PrivilegedAction;

/**
 * Returns the context class loader of the current thread.
 */
public final class ContextClassLoaderAction2 implements PrivilegedAction<ClassLoader> {
    @Override
    public ClassLoader run() {
        return Thread.currentThread().getContextClassLoader();
    }
}
