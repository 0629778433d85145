package com.spire.pdf.packages;

import java.security.spec.KeySpec;

/**
 * A key specification over a prime group: the group's parameters, which the
 * public and private key specifications add their value to.
 */
public class BigIntegerBase implements KeySpec {

    private final GroupParameterSpec parameters;

    public BigIntegerBase(GroupParameterSpec parameters) {
        this.parameters = parameters;
    }

    /** The group the key belongs to. */
    public GroupParameterSpec getParameters() {
        return parameters;
    }
}
