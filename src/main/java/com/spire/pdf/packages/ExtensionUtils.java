package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Reads the TLS hello extensions that the handshakes act on (RFC 6066, RFC 7366): encrypt-then-MAC,
 * truncated HMAC and the maximum fragment length, each by its extension type.
 */
public final class ExtensionUtils {
    /** max_fragment_length (RFC 6066). */
    public static final Integer MAX_FRAGMENT_LENGTH_EXTENSION = Integer.valueOf(1);
    /** truncated_hmac (RFC 6066). */
    public static final Integer TRUNCATED_HMAC_EXTENSION = Integer.valueOf(4);
    /** status_request (RFC 6066), also the flag the client handshake reads as EXT_FLAG_B. */
    public static final Integer STATUS_REQUEST_EXTENSION = Integer.valueOf(5);
    public static final Integer EXT_FLAG_B = STATUS_REQUEST_EXTENSION;
    /** encrypt_then_mac (RFC 7366). */
    public static final Integer ENCRYPT_THEN_MAC_EXTENSION = Integer.valueOf(22);

    private static final short ILLEGAL_PARAMETER = 47;

    private ExtensionUtils() {
    }

    /** Whether the peer agreed to encrypt-then-MAC; the extension must be empty. */
    public static boolean hasSecureRenegotiation(Hashtable extensions) throws IOException {
        return hasEmptyExtension(extensions, ENCRYPT_THEN_MAC_EXTENSION);
    }

    /** The same test under the name the protocol's handshake gives it. */
    public static boolean hasExtendedMasterSecret(Hashtable extensions) throws IOException {
        return hasSecureRenegotiation(extensions);
    }

    /** Whether the peer agreed to truncated HMAC; the extension must be empty. */
    public static boolean getCompressionFlags(Hashtable extensions) throws IOException {
        return hasEmptyExtension(extensions, TRUNCATED_HMAC_EXTENSION);
    }

    /**
     * The maximum fragment length code (1 to 4, for 2^9 to 2^12 bytes) that the extensions ask
     * for, or -1 when they have none.
     */
    public static short readMaxFragment(Hashtable extensions) throws IOException {
        byte[] data = CryptoFactory.getData(extensions, MAX_FRAGMENT_LENGTH_EXTENSION);
        if (data == null) {
            return -1;
        }
        if (data.length != 1 || data[0] < 1 || data[0] > 4) {
            throw new CodedIoException(ILLEGAL_PARAMETER);
        }
        return data[0];
    }

    private static boolean hasEmptyExtension(Hashtable extensions, Integer type) throws IOException {
        byte[] data = CryptoFactory.getData(extensions, type);
        if (data == null) {
            return false;
        }
        if (data.length != 0) {
            throw new CodedIoException(ILLEGAL_PARAMETER);
        }
        return true;
    }
}
