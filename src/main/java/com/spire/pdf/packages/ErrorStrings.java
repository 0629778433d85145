package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
 * It also writes public keys out as DER-encoded SubjectPublicKeyInfo structures: each encoder
 * answers null when the key cannot be encoded.
 */
public class ErrorStrings {

    /** The DER encoding of the key info, or null. */
    public static byte[] encode(AlgorithmPair2 info) {
        try {
            return info.getEncoded("DER");
        } catch (Exception e) {
            return null;
        }
    }

    /** The same as {@link #encode(AlgorithmPair2)}. */
    public static byte[] encodeInfo(AlgorithmPair2 info) {
        return encode(info);
    }

    /** The DER encoding of the key info made of the algorithm and the key's structure, or null. */
    public static byte[] encode(AlgorithmIdentifier2 algorithm, Asn1Encodable key) {
        try {
            return encode(new AlgorithmPair2(algorithm, key));
        } catch (IOException e) {
            return null;
        }
    }

    /** The same as {@link #encode(AlgorithmIdentifier2, Asn1Encodable)}. */
    public static byte[] encodePublicKeyInfo(AlgorithmIdentifier2 algorithm, Asn1Encodable key) {
        return encode(algorithm, key);
    }

    /** The key info of the algorithm, given as a name and parameters, and the key's structure. */
    public static byte[] encodeKeyInfo(NameValuePair2 algorithm, Asn1Encodable key) {
        Asn1Encodable parameters = algorithm.getValue();
        AlgorithmIdentifier2 id = parameters != null
                ? new AlgorithmIdentifier2(algorithm.getName(), parameters)
                : new AlgorithmIdentifier2(algorithm.getName());
        return encode(id, key);
    }

    /** The same as {@link #encodeKeyInfo(NameValuePair2, Asn1Encodable)}. */
    public static byte[] encodeSequence(NameValuePair2 algorithm, Asn1Encodable key) {
        return encodeKeyInfo(algorithm, key);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
