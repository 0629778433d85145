package com.spire.pdf.packages;

/**
 * The key spec of an elliptic-curve public key: its point, with the domain parameters of its
 * curve (none where the configured default domain applies).
 */
public class PublicKeyInfo extends ParamsKeySpec {
    private final EcPoint3 point;

    public PublicKeyInfo(EcPoint3 point, DomainParameterSpec params) {
        super(params);
        this.point = point;
    }

    public EcPoint3 getPoint() {
        return point;
    }

    public EcPoint3 getPublicPoint() {
        return point;
    }

    public DomainParameterSpec getParameters() {
        return getParams();
    }

    public DomainParameterSpec getDomainParams() {
        return getParams();
    }
}
