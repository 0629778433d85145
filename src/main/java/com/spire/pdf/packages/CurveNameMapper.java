package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The names of the GOST R 34.10 curves and their object identifiers: the CryptoPro parameter
 * sets of GOST R 34.10-2001 and the TC 26 sets of GOST R 34.10-2012.
 */
public final class CurveNameMapper {

    private static final Hashtable<String, ObjectIdentifier2> OIDS = new Hashtable<String, ObjectIdentifier2>();
    private static final Hashtable<ObjectIdentifier2, String> NAMES = new Hashtable<ObjectIdentifier2, String>();

    static {
        define("GostR3410-2001-CryptoPro-A", "1.2.643.2.2.35.1");
        define("GostR3410-2001-CryptoPro-B", "1.2.643.2.2.35.2");
        define("GostR3410-2001-CryptoPro-C", "1.2.643.2.2.35.3");
        define("GostR3410-2001-CryptoPro-XchA", "1.2.643.2.2.36.0");
        define("GostR3410-2001-CryptoPro-XchB", "1.2.643.2.2.36.1");
        define("Tc26-Gost-3410-12-256-paramSetA", "1.2.643.7.1.2.1.1.1");
        define("Tc26-Gost-3410-12-512-paramSetA", "1.2.643.7.1.2.1.2.1");
        define("Tc26-Gost-3410-12-512-paramSetB", "1.2.643.7.1.2.1.2.2");
        define("Tc26-Gost-3410-12-512-paramSetC", "1.2.643.7.1.2.1.2.3");
    }

    private CurveNameMapper() {
    }

    private static void define(String name, String oid) {
        ObjectIdentifier2 id = new ObjectIdentifier2(oid);
        OIDS.put(name, id);
        NAMES.put(id, name);
    }

    /** The name of the curve of the given identifier, or null when it names no GOST curve. */
    public static String lookupName(ObjectIdentifier2 oid) {
        return oid == null ? null : NAMES.get(oid);
    }

    /** The identifier of the curve of the given name, or null when no GOST curve has that name. */
    public static ObjectIdentifier2 lookupOid(String name) {
        return name == null ? null : OIDS.get(name);
    }

}
