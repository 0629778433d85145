/*
 * A PrivilegedAction that, when run, loads the ResourceBundle named bundleName for locale through
 * the system class loader instead of the caller's loader. A bundle that cannot be found makes
 * getBundle throw MissingResourceException.
 */
package com.spire.pdf.packages;

import java.security.PrivilegedAction;
import java.util.Locale;
import java.util.ResourceBundle;

public final class ResourceBundleAction
    implements PrivilegedAction<Object>
{

    public ResourceBundleAction(String s, Locale locale)
    {
        bundleName = s;
        this.locale = locale;
    }

    @Override
    public Object run()
    {
        return ResourceBundle.getBundle(bundleName, locale, ClassLoader.getSystemClassLoader());
    }

    public final String bundleName;
    public final Locale locale;
}
