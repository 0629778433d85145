package com.spire.pdf.packages;

import java.security.spec.ECParameterSpec;

/**
 * The provider's settings as the provider sets them: the default elliptic-curve
 * domain, taken from a parameter that holds curve parameters (in either form).
 */
public class ConfigLockImpl implements ConfigLock {

    private volatile DomainParameterSpec defaultParameters;

    /** Sets a parameter: curve parameters become the default domain, none clears it. */
    public synchronized void setParameter(String name, Object value) {
        if (value == null) {
            defaultParameters = null;
        } else if (value instanceof DomainParameterSpec) {
            defaultParameters = (DomainParameterSpec) value;
        } else if (value instanceof ECParameterSpec) {
            defaultParameters = EcCurves.toDomainParams((ECParameterSpec) value, false);
        }
    }

    @Override
    public DomainParameterSpec getDefaultParameters() {
        return defaultParameters;
    }
}
