/*
 * PrivilegedAction that loads a resource bundle for the stored base name and locale when run.
 */
package com.spire.pdf.packages;

import java.security.PrivilegedAction;
import java.util.Locale;
import java.util.ResourceBundle;

public final class ResourceBundleLoader implements PrivilegedAction<Object> {
    public final String baseName;
    public final Locale locale;

    public ResourceBundleLoader(String baseName, Locale locale) {
        this.baseName = baseName;
        this.locale = locale;
    }

    @Override // java.security.PrivilegedAction
    public Object run() {
        // The lookup uses the system class loader rather than the caller's. getBundle throws
        // MissingResourceException when no bundle is found.
        return ResourceBundle.getBundle(this.baseName, this.locale, ClassLoader.getSystemClassLoader());
    }
}
