package com.spire.pdf.packages;

/**
 * The named elliptic curves by their object identifiers, across every set of named curves the
 * library registers (as {@link KeyConverter} looks them up): a curve's parameters and its name.
 */
public final class NamedCurveTable {

    private NamedCurveTable() {
    }

    /** The parameters of the named curve, or null when no registered set has the identifier. */
    public static CurveParams getByOid(ObjectIdentifier2 oid) {
        CurveDomain domain = KeyConverter.findAlgorithmSpec(oid);
        return domain == null ? null : new CurveParams(domain.getCurve(), domain.getBasePoint(),
                domain.getOrder(), domain.getCofactor(), domain.getSeed());
    }

    /** The parameters of the named curve, as {@link #getByOid} gives them. */
    public static CurveParams findCurveParams(ObjectIdentifier2 oid) {
        return getByOid(oid);
    }

    /** The name of the curve, or null when no registered set names it. */
    public static String findCurveName(ObjectIdentifier2 oid) {
        return KeyConverter.getAlgorithmName(oid);
    }
}
