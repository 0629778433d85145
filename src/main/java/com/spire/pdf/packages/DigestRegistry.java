package com.spire.pdf.packages;

import java.util.Locale;

/**
 * Finds the message digest that a JCA digest name ("SHA-1", "SHA256", "RIPEMD160", ...) names,
 * as the OAEP and PSS parameter specifications give it: a new instance each time, or null for a
 * name it does not know.
 */
public final class DigestRegistry {

    private DigestRegistry() {
    }

    /** The name without case or dashes, so that "SHA-256" and "sha256" are one. */
    private static String normalize(String name) {
        return name == null ? null : name.replace("-", "").toUpperCase(Locale.ROOT);
    }

    public static HashDigest find(String name) {
        return create(name);
    }

    public static BlockCipher lookup(String name) {
        return create(name);
    }

    private static DefaultDigestBase create(String name) {
        String key = normalize(name);
        if (key == null) {
            return null;
        }
        switch (key) {
            case "SHA1":
                return new DefaultNamespaceResolver();
            case "SHA256":
                return new DefaultResourceStore();
            case "SHA512":
                return new DefaultCodec7();
            case "RIPEMD160":
                return new DefaultObject();
            default:
                return null;
        }
    }

    /** Whether both names name the same digest. */
    public static boolean isSameAlgorithm(String first, String second) {
        String a = normalize(first);
        return a != null && a.equals(normalize(second));
    }
}
