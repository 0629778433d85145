package com.spire.ms.System.Collections;

import java.util.Locale;

/**
 * Gives hash codes that agree with CaseInsensitiveComparer: strings that differ only in case
 * (in the invariant culture) get the same code.
 */
public class CaseInsensitiveHashCodeProvider implements IHashCodeProvider {
    private static final CaseInsensitiveHashCodeProvider DEFAULT_INVARIANT = new CaseInsensitiveHashCodeProvider();

    public static CaseInsensitiveHashCodeProvider getDefaultInvariant() {
        return DEFAULT_INVARIANT;
    }

    @Override
    public int hashCode(Object obj) {
        if (obj == null) {
            throw new NullPointerException("obj");
        }
        return obj instanceof String ? ((String) obj).toLowerCase(Locale.ROOT).hashCode() : obj.hashCode();
    }
}
