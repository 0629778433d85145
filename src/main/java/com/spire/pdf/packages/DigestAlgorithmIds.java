package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The object identifiers of the message digests, looked up by their standard names. */
public final class DigestAlgorithmIds {

    private static final Map<String, ObjectIdentifier2> BY_NAME = new HashMap<String, ObjectIdentifier2>();

    static {
        BY_NAME.put("MD5", new ObjectIdentifier2("1.2.840.113549.2.5"));
        BY_NAME.put("SHA1", new ObjectIdentifier2("1.3.14.3.2.26"));
        BY_NAME.put("SHA224", new ObjectIdentifier2("2.16.840.1.101.3.4.2.4"));
        BY_NAME.put("SHA256", new ObjectIdentifier2("2.16.840.1.101.3.4.2.1"));
        BY_NAME.put("SHA384", new ObjectIdentifier2("2.16.840.1.101.3.4.2.2"));
        BY_NAME.put("SHA512", new ObjectIdentifier2("2.16.840.1.101.3.4.2.3"));
        BY_NAME.put("SHA512/224", new ObjectIdentifier2("2.16.840.1.101.3.4.2.5"));
        BY_NAME.put("SHA512/256", new ObjectIdentifier2("2.16.840.1.101.3.4.2.6"));
    }

    private DigestAlgorithmIds() {
    }

    /** The identifier of the digest of the given name ("SHA-256" or "SHA256" alike). */
    public static ObjectIdentifier2 fromName(String name) {
        ObjectIdentifier2 oid = BY_NAME.get(name.replace("-", "").toUpperCase(Locale.ROOT));
        if (oid == null) {
            throw new IllegalArgumentException("no identifier for the digest " + name);
        }
        return oid;
    }
}
