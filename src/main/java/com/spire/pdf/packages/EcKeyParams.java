package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The EC domain parameters of a key as its algorithm identifier carries them (X9.62): the OID
 * of a named curve, NULL where they are implied, or the explicit curve parameters.
 */
public class EcKeyParams extends NodeHolder {

    public EcKeyParams(ObjectIdentifier2 namedCurve) {
        super(namedCurve);
    }

    public EcKeyParams(AsnObject parameters) {
        super(parameters);
    }

    public static EcKeyParams getInstance(Object input) {
        if (input == null || input instanceof EcKeyParams) {
            return (EcKeyParams) input;
        }
        if (input instanceof NodeHolder) {
            return new EcKeyParams(((NodeHolder) input).getNode());
        }
        if (input instanceof AsnObject) {
            return new EcKeyParams((AsnObject) input);
        }
        throw new IllegalArgumentException("Unknown EC parameters: " + input.getClass().getName());
    }

    public boolean isNamedCurve() {
        return isObjectIdentifier();
    }

    public ObjectIdentifier2 getNamedCurve() {
        return (ObjectIdentifier2) getNode();
    }

    /** The explicit curve parameters, where the parameters are neither a named curve nor NULL. */
    public CurveParameters getCurveParameters() {
        return CurveParameters.getInstance(getNode());
    }

    public byte[] getEncodedBytes() {
        try {
            return getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The encoding of implied parameters, NULL, that a key without parameters of its own gives. */
    public static byte[] getDefaultEncoding() {
        return new EcKeyParams(Asn1Null.INSTANCE).getEncodedBytes();
    }
}
