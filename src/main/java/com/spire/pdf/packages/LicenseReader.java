package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Stand-in for the reader of the product's licence files and keys: this build reads no
 * licence, so none is ever found and the library runs in its evaluation mode. A key decodes to
 * nothing and a licence file or stream yields no licence.
 */
public final class LicenseReader {

    /** Whether a document's actual size counts under the evaluation limits (set by the caller). */
    public static boolean countActualSizeAsEvaluation;

    private LicenseReader() {
    }

    /** The licence a key stands for: none. */
    public static LicenseConfig loadFromKey(String key) {
        return null;
    }

    /** The licence a licence file holds: none. */
    public static LicenseConfig loadFromStream(InputStream stream) {
        return null;
    }

    /** The bytes a licence key decodes to: none. */
    public static byte[] decodeKey(String key) {
        return new byte[0];
    }
}
