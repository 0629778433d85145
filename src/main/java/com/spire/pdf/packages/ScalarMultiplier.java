package com.spire.pdf.packages;

/**
 * An elliptic curve point given by its encoding (an octet string) on a curve; the point is
 * decoded on the curve when it is first asked for.
 */
public class ScalarMultiplier {
    private final ECCurve curve;
    private final Asn1Octets encoding;
    private EcPoint3 point;

    public ScalarMultiplier(ECCurve curve, Asn1Octets encoding) {
        this.curve = curve;
        this.encoding = encoding;
    }

    public synchronized EcPoint3 getResult() {
        if (point == null) {
            point = curve.decodePoint(encoding.getOctets());
        }
        return point;
    }
}
