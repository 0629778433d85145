package com.spire.pdf.packages;

/**
 * The public half of an elliptic-curve key pair: the public point Q and the
 * curve's domain parameters.
 */
public class KeyFactoryInput extends AsymmetricKey {

    private final EcPoint3 q;
    private final CurveParams parameters;

    public KeyFactoryInput(EcPoint3 q, CurveParams parameters) {
        super(false);
        this.q = q;
        this.parameters = parameters;
    }

    public EcPoint3 getPoint() {
        return q;
    }

    /** The key's value: the public point. */
    public EcPoint3 getKeyValue() {
        return q;
    }

    public EcPoint3 getPublicPoint() {
        return q;
    }

    public CurveParams getParameters() {
        return parameters;
    }

    public CurveParams getParams() {
        return parameters;
    }

    public CurveParams getCurveParams() {
        return parameters;
    }
}
