package com.spire.pdf.packages;

import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

/**
 * The base of the library's algorithm parameter implementations. Subclasses give the parameter
 * spec of a requested class under one of the names below; each name hands on to the next, round
 * to the first, so that the platform's call reaches the one that the subclass gives. The static
 * lookups return the library's hidden strings as they are: they stay hidden.
 */
public abstract class AltDecoder extends AlgorithmParametersSpi {
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends AlgorithmParameterSpec> T engineGetParameterSpec(Class<T> paramSpec)
            throws InvalidParameterSpecException {
        return (T) getParameterSpec(paramSpec);
    }

    public AlgorithmParameterSpec getParameterSpec(Class paramSpec) throws InvalidParameterSpecException {
        return createParameterSpec(paramSpec);
    }

    public AlgorithmParameterSpec createParameterSpec(Class paramSpec) throws InvalidParameterSpecException {
        return toParameterSpec(paramSpec);
    }

    public AlgorithmParameterSpec toParameterSpec(Class paramSpec) throws InvalidParameterSpecException {
        return getParameterSpec(paramSpec);
    }

    /** Whether an encoding format names the default one, ASN.1, or none. */
    protected boolean isKnownFormat(String format) {
        return format == null || format.equals("ASN.1");
    }

    public static String decode(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
