package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The configuration of cryptographic algorithms by name: the object an algorithm name (a class
 * name) creates, the object identifier that a standard algorithm name maps to, and the DER
 * encoding of an object identifier.
 */
public final class AlgorithmOids2 {
    private static final Map<String, String> OIDS = new HashMap<String, String>();

    static {
        OIDS.put("SHA1", "1.3.14.3.2.26");
        OIDS.put("MD2", "1.2.840.113549.2.2");
        OIDS.put("MD4", "1.2.840.113549.2.4");
        OIDS.put("MD5", "1.2.840.113549.2.5");
        OIDS.put("SHA256", "2.16.840.1.101.3.4.2.1");
        OIDS.put("SHA384", "2.16.840.1.101.3.4.2.2");
        OIDS.put("SHA512", "2.16.840.1.101.3.4.2.3");
        OIDS.put("RIPEMD160", "1.3.36.3.2.1");
        OIDS.put("RSA", "1.2.840.113549.1.1.1");
        OIDS.put("DSA", "1.2.840.10040.4.1");
        OIDS.put("DES", "1.3.14.3.2.7");
        OIDS.put("TRIPLEDES", "1.2.840.113549.3.7");
        OIDS.put("3DES", "1.2.840.113549.3.7");
        OIDS.put("RC2", "1.2.840.113549.3.2");
    }

    private AlgorithmOids2() {
    }

    /** A new instance of the algorithm class that the name gives; null where the name gives none. */
    public static Object lookup(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (String className : new String[]{name, AlgorithmOids2.class.getPackage().getName() + "." + name}) {
            try {
                return Class.forName(className).getConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
                // not a class that can be created by name: try the next form
            }
        }
        return null;
    }

    public static Object findByName(String name) {
        return lookup(name);
    }

    /**
     * The object identifier of a standard algorithm, by its name or the name of a class that
     * computes it (SHA1, SHA1Managed, SHA-256, a class name with its package); null where unknown.
     */
    public static String lookupOid(String name) {
        if (name == null) {
            return null;
        }
        String key = name;
        int at = key.indexOf('@');
        if (at >= 0) {
            key = key.substring(0, at);
        }
        key = key.substring(key.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT).replace("-", "");
        for (String suffix : new String[]{"CRYPTOSERVICEPROVIDER", "MANAGED", "CNG"}) {
            if (key.endsWith(suffix) && key.length() > suffix.length()) {
                key = key.substring(0, key.length() - suffix.length());
            }
        }
        return OIDS.get(key);
    }

    /** The object identifier as a DER node. */
    public static DerNode getOid(String oid) {
        return new DerNode((byte) 0x06, oidContent(oid));
    }

    /** The DER encoding of the object identifier: tag, length and content. */
    public static byte[] encodeOid(String oid) {
        byte[] content = oidContent(oid);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x06);
        if (content.length < 0x80) {
            out.write(content.length);
        } else {
            byte[] length = BigInteger.valueOf(content.length).toByteArray();
            int skip = length[0] == 0 ? 1 : 0;
            out.write(0x80 | (length.length - skip));
            out.write(length, skip, length.length - skip);
        }
        out.write(content, 0, content.length);
        return out.toByteArray();
    }

    // The first two arcs make one value (40 * first + second); each value in base 128, high bit set
    // on all bytes but the last.
    private static byte[] oidContent(String oid) {
        if (oid == null) {
            throw new NullValueException("oid");
        }
        String[] parts = oid.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("An object identifier has at least two arcs: " + oid);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeArc(out, new BigInteger(parts[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(parts[1])));
        for (int i = 2; i < parts.length; i++) {
            writeArc(out, new BigInteger(parts[i]));
        }
        return out.toByteArray();
    }

    private static void writeArc(ByteArrayOutputStream out, BigInteger value) {
        int groups = Math.max(1, (value.bitLength() + 6) / 7);
        for (int i = groups - 1; i >= 0; i--) {
            int bits = value.shiftRight(7 * i).intValue() & 0x7F;
            out.write(i > 0 ? bits | 0x80 : bits);
        }
    }
}
