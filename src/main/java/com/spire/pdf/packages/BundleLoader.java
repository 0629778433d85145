package com.spire.pdf.packages;

import java.security.PrivilegedAction;
import java.util.Locale;
import java.util.ResourceBundle;

/** Loads a resource bundle for a locale, as a privileged action. */
public class BundleLoader implements PrivilegedAction {

    private final String bundleId;
    private final Locale locale;

    public BundleLoader(String bundleId, Locale locale) {
        this.bundleId = bundleId;
        this.locale = locale;
    }

    @Override
    public Object run() {
        return ResourceBundle.getBundle(bundleId, locale);
    }
}
