/*
 * Calls System.loadLibrary for one stored library name as a PrivilegedExceptionAction, so the load
 * can run through AccessController.doPrivileged.
 */
package com.spire.pdf.packages;

import java.security.PrivilegedExceptionAction;

public final class NativeLibraryLoader implements PrivilegedExceptionAction<Object> {
    public final String libraryName;

    public NativeLibraryLoader(String str) {
        this.libraryName = str;
    }

    @Override // java.security.PrivilegedExceptionAction
    public Object run() {
        System.loadLibrary(this.libraryName);
        return null;
    }
}
