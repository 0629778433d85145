package com.spire.pdf.packages;

import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

/**
 * Base of the provider's algorithm parameters: the JCA lookup of a parameter
 * specification goes to {@link #getParameterSpec(Class)}, which subclasses
 * answer for the specification classes they hold.
 */
public abstract class AlgorithmParametersBase extends AlgorithmParametersSpi {

    @Override
    protected <T extends AlgorithmParameterSpec> T engineGetParameterSpec(Class<T> paramSpec)
            throws InvalidParameterSpecException {
        if (paramSpec == null) {
            throw new NullPointerException();
        }
        return paramSpec.cast(getParameterSpec(paramSpec));
    }

    /** The parameters as an instance of the given specification class. */
    public abstract AlgorithmParameterSpec getParameterSpec(Class paramSpec)
            throws InvalidParameterSpecException;
}
