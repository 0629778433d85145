package com.spire.pdf.packages;

/**
 * The named curves looked up before the general named-curve table: the SEC 2 curves, by their
 * SEC names, their NIST names (P-256, B-163, ...) or their identifiers. The table keeps no
 * parameters of its own; it asks the SEC registry ({@link AlgorithmRegistry}), turning a NIST
 * name into the identifier it shares with its SEC curve.
 */
public final class CurveTable {

    private CurveTable() {
    }

    /** The curve of the given SEC or NIST name, or null when the table has none of that name. */
    public static CurveDomain findByName(String name) {
        if (name == null) {
            return null;
        }
        CurveDomain domain = AlgorithmRegistry.lookupByName(name);
        if (domain == null) {
            ObjectIdentifier2 oid = FontRegistry3.lookupCode(name);
            if (oid != null) {
                domain = AlgorithmRegistry.lookupById(oid);
            }
        }
        return domain;
    }

    /** The curve of the given identifier, or null when the table has none of it. */
    public static CurveDomain findByObject(ObjectIdentifier2 oid) {
        return oid == null ? null : AlgorithmRegistry.lookupById(oid);
    }

    /** The curve of the given identifier, or null when the table has none of it. */
    public static CurveDomain getByOid(ObjectIdentifier2 oid) {
        return findByObject(oid);
    }
}
