package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The key sizes of the ciphers whose identifiers fix them: triple DES, DES, AES, Camellia, SEED,
 * CAST5 and GOST 28147-89. Ciphers whose key size their parameters give (RC2, RC5) are unknown
 * here (-1).
 */
public final class DefaultKeySizeProvider implements KeySizeProvider {

    /** The shared provider; it holds no state. */
    public static final DefaultKeySizeProvider INSTANCE = new DefaultKeySizeProvider();

    private static final Map<ObjectIdentifier2, Integer> KEY_SIZES = new HashMap<ObjectIdentifier2, Integer>();

    static {
        put("1.2.840.113549.3.7", 192);          // des-EDE3-CBC
        put("1.2.840.113549.1.9.16.3.6", 192);   // id-alg-CMS3DESwrap
        put("1.3.14.3.2.7", 64);                 // desCBC
        put("1.2.840.113533.7.66.10", 128);      // CAST5-CBC
        put("1.2.643.2.2.21", 256);              // GOST 28147-89
        put("1.2.410.200004.1.4", 128);          // SEED-CBC
        put("1.2.410.200004.7.1.1.1", 128);      // SEED key wrap
        // AES-128, -192 and -256: ECB, CBC, OFB, CFB, key wrap, GCM, CCM, key wrap with padding
        for (int mode = 1; mode <= 8; mode++) {
            put("2.16.840.1.101.3.4.1." + mode, 128);
            put("2.16.840.1.101.3.4.1." + (20 + mode), 192);
            put("2.16.840.1.101.3.4.1." + (40 + mode), 256);
        }
        // Camellia-128, -192 and -256 in CBC mode and as key wrap
        put("1.2.392.200011.61.1.1.1.2", 128);
        put("1.2.392.200011.61.1.1.1.3", 192);
        put("1.2.392.200011.61.1.1.1.4", 256);
        put("1.2.392.200011.61.1.1.3.2", 128);
        put("1.2.392.200011.61.1.1.3.3", 192);
        put("1.2.392.200011.61.1.1.3.4", 256);
    }

    private DefaultKeySizeProvider() {
    }

    private static void put(String oid, int bits) {
        KEY_SIZES.put(new ObjectIdentifier2(oid), bits);
    }

    /** The key size in bits of the cipher the identifier names, or -1 when unknown. */
    public static int keySizeOf(ObjectIdentifier2 oid) {
        Integer size = oid == null ? null : KEY_SIZES.get(oid);
        return size == null ? -1 : size;
    }

    @Override
    public int getKeySize(NameValuePair2 algorithm) {
        return algorithm == null ? -1 : keySizeOf(algorithm.getAlgorithm());
    }

}
