/*
 * Keeps two static hashtables that register updates together: byName maps a name to its
 * ObjectIdentifier2, and byValue maps it back. Fifteen register calls fill them when the class
 * loads. Name lookups upper-case the ASCII letters of the argument first, so they match only names
 * stored in upper case. getFont turns a found identifier into a domain through AlgorithmRegistry.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The names of the elliptic curves by their object identifiers, and back. The page tree of a
 * written document keeps an instance as its resources' registry (it uses no member of it).
 */
public class FontRegistry3 {
    public static final Hashtable byName = new Hashtable();
    public static final Hashtable byValue = new Hashtable();

    static {
        register(OptionsDecoder.decode(""), CurveOids.CURVE_1);
        register(BlockProcessor.decode(""), CurveOids.CURVE_2);
        register(OptionsDecoder.decode(""), CurveOids.CURVE_3);
        register(BlockProcessor.decode(""), CurveOids.CURVE_4);
        register(OptionsDecoder.decode(""), CurveOids.CURVE_5);
        register(BlockProcessor.decode(""), CurveOids.CURVE_6);
        register(OptionsDecoder.decode(""), CurveOids.CURVE_7);
        register(BlockProcessor.decode(""), CurveOids.CURVE_8);
        register(OptionsDecoder.decode(""), CurveOids.CURVE_9);
        register(BlockProcessor.decode(""), CurveOids.CURVE_10);
        register(OptionsDecoder.decode(""), CurveOids.CURVE_11);
        register(BlockProcessor.decode(""), CurveOids.CURVE_12);
        register(OptionsDecoder.decode(""), CurveOids.CURVE_13);
        register(BlockProcessor.decode(""), CurveOids.CURVE_14);
        register(OptionsDecoder.decode(""), CurveOids.CURVE_15);
    }

    /**
     * A repeated name or code overwrites only its own side's entry, leaving the other table's old
     * entry in place. Hashtable throws NullPointerException for a null name or code.
     */
    public static void register(String name, ObjectIdentifier2 code) {
        byName.put(name, code);
        byValue.put(code, name);
    }

    /**
     * Exact lookup with no case change; returns null for an unregistered code.
     */
    public static String nameOf(ObjectIdentifier2 code) {
        return (String) byValue.get(code);
    }

    public static Enumeration keys() {
        return byName.keys();
    }

    /**
     * Returns null when the upper-cased name is not registered, without calling AlgorithmRegistry.
     */
    public static CurveDomain getFont(String name) {
        ObjectIdentifier2 cTXm = (ObjectIdentifier2) byName.get(ByteStrings.toAsciiUpper(name));
        if (cTXm != null) {
            return createFont(cTXm);
        }
        return null;
    }

    public static CurveDomain createFont(ObjectIdentifier2 cTXm) {
        return AlgorithmRegistry.lookupById(cTXm);
    }

    public static ObjectIdentifier2 lookupCode(String alg) {
        return (ObjectIdentifier2) byName.get(ByteStrings.toAsciiUpper(alg));
    }
}
