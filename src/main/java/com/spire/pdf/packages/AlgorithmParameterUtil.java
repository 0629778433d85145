/*
 * Static helpers for security code: they move ASN.1 parameter encodings into and out of JCA
 * AlgorithmParameters, map digest object identifiers to names, and unscramble strings held in the
 * code.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;

public class AlgorithmParameterUtil {
    private AlgorithmParameterUtil() {
    }

    /**
     * Tries init with an explicit encoding-format name first; if that throws, it inits again from
     * the default encoding, and an IOException from that second call reaches the caller.
     */
    public static void initParameters(AlgorithmParameters params, Asn1Encodable sParams)
            throws IOException {
        try {
            params.init(
                    sParams.toPrimitive().getEncoded(), LzwEncoder.decodeString(""));
        } catch (Exception e) {
            params.init(sParams.toPrimitive().getEncoded());
        }
    }

    /**
     * Mirrors initParameters: asks for a named encoding, and on any exception falls back to the
     * default encoding before parsing the bytes as ASN.1.
     */
    public static Asn1Encodable decodeParameters(AlgorithmParameters params)
            throws IOException {
        AsnObject sParams;
        try {
            sParams = AsnObject.fromByteArray(params
                    .getEncoded(GroupMessages.decodeString("")));
        } catch (Exception e) {
            sParams = AsnObject.fromByteArray(
                    params.getEncoded());
        }
        return sParams;
    }

    /**
     * Walks from the last char toward the first, XORing chars in turn with 79 and 63. For length
     * 3, index 2 gets ^79, index 1 gets ^63 and index 0 gets ^79. An empty input skips the loop
     * and yields an empty string.
     */
    public static String decodeString(Object _string) {
        String decodeString = (String) _string;
        int index = decodeString.length();
        char[] chars = new char[index];
        int i = index - 1;
        while (i >= 0) {
            index = i - 1;
            chars[i] = (char) (decodeString.charAt(i) ^ 79);
            if (index < 0) {
                break;
            }
            i = index - 1;
            chars[index] = (char) (decodeString.charAt(index) ^ 63);
        }
        return new String(chars);
    }

    /**
     * Compares the identifier against known digest OIDs in order and returns the first match's
     * name; an identifier matching none comes back as its dotted id string.
     */
    public static String getDigestName(ObjectIdentifier2 oid) {
        if (AlgorithmOids.MD5.equals(oid)) {
            return "";
        }
        if (HashOids.sha1.equals(oid)) {
            return "SHA1";
        }
        if (AlgorithmOids.SHA224.equals(oid)) {
            return GroupMessages.decodeString("");
        }
        if (AlgorithmOids.SHA256.equals(oid)) {
            return "SHA256";
        }
        if (AlgorithmOids.SHA384.equals(oid)) {
            return "SHA384";
        }
        if (AlgorithmOids.SHA512.equals(oid)) {
            return "SHA512";
        }
        if (ObjectIdentifiers.smallRipemd.equals(oid)) {
            return LzwEncoder.decodeString("");
        }
        if (ObjectIdentifiers.ripemd160.equals(oid)) {
            return "RIPEMD160";
        }
        if (ObjectIdentifiers.largeRipemd.equals(oid)) {
            return GroupMessages.decodeString("");
        }
        if (Gost3410Oids.GOST3411.equals(oid)) {
            return LzwEncoder.decodeString("");
        }
        return oid.getId();
    }
}
