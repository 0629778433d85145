package com.spire.pdf.packages;

import java.util.Enumeration;

public class CurveRegistry
{
    public static Enumeration getNames() {
        return FontRegistry2.allProviders();
    }
    
    public static NamedCurveParameters lookupByName(final String s) {
        CurveDomain curveDomain = CurveTable.findByName(s);
        if (curveDomain == null) {
            try {
                curveDomain = CurveTable.findByObject(new ObjectIdentifier2(s));
            }
            catch (IllegalArgumentException ex) {}
            if (curveDomain == null) {
                curveDomain = FontRegistry2.findByName(s);
                if (curveDomain == null) {
                    try {
                        curveDomain = FontRegistry2.findByObject(new ObjectIdentifier2(s));
                    }
                    catch (IllegalArgumentException ex2) {}
                }
            }
        }
        NamedCurveParameters parameters;
        if (curveDomain == null) {
            parameters = null;
        }
        else {
            parameters = new NamedCurveParameters(s, curveDomain.getCurve(), curveDomain.getBasePoint(), curveDomain.getOrder(), curveDomain.getCofactor(), curveDomain.getSeed());
        }
        return parameters;
    }

    /** The parameters of the named curve, as {@link #lookupByName(String)} finds them. */
    public static NamedCurveParameters lookup(String name) {
        return lookupByName(name);
    }

    /**
     * The curve of the given identifier: from this table's own curves first, then from the
     * general named-curve table; null when neither has it.
     */
    public static CurveDomain createById(ObjectIdentifier2 oid) {
        CurveDomain domain = CurveTable.findByObject(oid);
        if (domain == null) {
            domain = FontRegistry2.findByObject(oid);
        }
        return domain;
    }
}
