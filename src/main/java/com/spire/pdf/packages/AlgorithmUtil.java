package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/** The key sizes of the key-wrap and content ciphers a key agreement derives keys for, by OID. */
public final class AlgorithmUtil {
    private static final Map<String, Integer> KEY_BITS = new HashMap<String, Integer>();

    static {
        String nist = "2.16.840.1.101.3.4.1.";
        KEY_BITS.put(nist + "2", 128);   // aes128-CBC
        KEY_BITS.put(nist + "5", 128);   // aes128-wrap
        KEY_BITS.put(nist + "6", 128);   // aes128-GCM
        KEY_BITS.put(nist + "22", 192);  // aes192-CBC
        KEY_BITS.put(nist + "25", 192);  // aes192-wrap
        KEY_BITS.put(nist + "26", 192);  // aes192-GCM
        KEY_BITS.put(nist + "42", 256);  // aes256-CBC
        KEY_BITS.put(nist + "45", 256);  // aes256-wrap
        KEY_BITS.put(nist + "46", 256);  // aes256-GCM
        KEY_BITS.put("1.2.840.113549.3.7", 192);          // des-ede3-cbc
        KEY_BITS.put("1.2.840.113549.1.9.16.3.6", 192);   // id-alg-CMS3DESwrap
    }

    private AlgorithmUtil() {
    }

    /** The key size, in bits, of the algorithm the OID names. */
    public static int keyBits(String oid) {
        Integer bits = KEY_BITS.get(oid);
        if (bits == null) {
            throw new IllegalArgumentException("No key size is known for the algorithm " + oid);
        }
        return bits;
    }
}
