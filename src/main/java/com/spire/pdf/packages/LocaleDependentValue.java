package com.spire.pdf.packages;

import java.util.Locale;

/**
 * A message argument whose text depends on the locale the message is formatted for.
 */
public interface LocaleDependentValue {
    String getString(Locale locale);
}
