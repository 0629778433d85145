package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;

public class AlgorithmParameterUtil {
    private AlgorithmParameterUtil() {
    }

    public static void initParameters(AlgorithmParameters params, Asn1Encodable sParams)
            throws IOException {
        try {
            params.init(
                    sParams.toPrimitive().getEncoded(), LzwEncoder.decodeString(""));
        } catch (Exception e) {
            params.init(sParams.toPrimitive().getEncoded());
        }
    }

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

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeString(Object _string) {
        return (String) _string;
    }

    public static String getDigestName(ObjectIdentifier2 oid) {
        if (AlgorithmOids.digestAlgorithm.equals(oid)) {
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
        if (EA.₲.equals(oid)) {
            return LzwEncoder.decodeString("");
        }
        return oid.getId();
    }
}
