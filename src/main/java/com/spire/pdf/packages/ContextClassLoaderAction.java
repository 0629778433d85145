/*
 * Privileged action that returns the context class loader of whichever thread runs it, for use
 * with AccessController.doPrivileged.
 */
package com.spire.pdf.packages;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction implements PrivilegedAction<ClassLoader>
{
    public final ClassLoaderProvider owner;

    public ContextClassLoaderAction(ClassLoaderProvider outertype)
    {
        this.owner = outertype;
    }

    @Override
    public ClassLoader run()
    {
        return Thread.currentThread().getContextClassLoader();
    }
}
