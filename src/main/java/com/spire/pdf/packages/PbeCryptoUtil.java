/*
 * Rewrites a password-MAC-protected signed-data structure. encryptWithPassword parses the input
 * and DER re-encodes the object held in the content octet string. It then recomputes the MAC over
 * those new octets with the stored salt and iteration count and writes the rebuilt structure.
 * reencode only parses the outer structure and writes it again through DerOutput. computeMac
 * performs the keyed MAC through JCA SecretKeyFactory and Mac lookups, and decode is a standalone
 * alternating XOR over a string.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PbeCryptoUtil {

    /**
     * Re-encodes the authenticated content and recomputes its
     * password-based MAC.
     */
    public static byte[] encryptWithPassword(byte[] rawData, char[] password, String providerName)
            throws IOException {
        CmsSignedData original = CmsSignedData.fromObject(rawData);
        KeyValueSequence originalEnvelope = original.getIdentifier();

        // 1. Reencode the objects within the internal payload octet string
        Asn1Octets octets = Asn1Octets.fromObject(originalEnvelope.getValue());
        ByteArrayOutputStream reEncodeBuffer = new ByteArrayOutputStream();
        DerOutput writer = new DerOutput(reEncodeBuffer);
        // Parsing and rewriting the inner object re-encodes it, so the MAC below covers exactly
        // the bytes that will be stored.
        writer.writeEncodable(new ParserStream(octets.getOctets()).readObject());

        KeyValueSequence envelope =
                new KeyValueSequence(originalEnvelope.getKey(), new ByteStream2(reEncodeBuffer.toByteArray()));

        KeyAlgorithmSeq originalParams = original.getParameters();
        KeyAlgorithmSeq newParams;

        try {
            // The algorithm, salt and iteration count are all taken from the existing parameters,
            // so only the digest differs in the rebuilt parameters.
            int iterations = originalParams.getValue().intValue();
            byte[] digest = computeMac(
                    originalParams.getAlgorithm().getAlgorithm().getName(),
                    originalParams.getParameterBytes(),
                    iterations,
                    password,
                    Asn1Octets.fromObject(envelope.getValue()).getOctets(),
                    providerName);

            NameValuePair2 macAlgorithmId =
                    new NameValuePair2(originalParams.getAlgorithm().getAlgorithm().getName(), NullParameters.INSTANCE);
            AlgorithmBytesSeq digestObject = new AlgorithmBytesSeq(macAlgorithmId, digest);

            newParams = new KeyAlgorithmSeq(
                    digestObject,
                    originalParams.getParameterBytes(),
                    iterations);

        } catch (Exception e) {
            // Any failure in lookup, key derivation or MAC computation surfaces as an IOException
            // carrying the cause's text.
            throw new IOException(ObjectList.decodeString("") + e.toString());
        }

        CmsSignedData reKeyed = new CmsSignedData(envelope, newParams);
        // The buffer still holds the inner re-encoding from above. Resetting it keeps those bytes
        // out of the final output, which reuses the same writer.
        reEncodeBuffer.reset();
        writer.writeEncodable(reKeyed);

        return reEncodeBuffer.toByteArray();
    }


    public static String decode(Object encoded) {
        String in = (String) encoded;
        char[] chars = new char[in.length()];
        int i = chars.length;
        // Walks from the last character backwards, XORing alternately with 0x66 and 0x6A. For a
        // three-character string, indexes 2 and 0 use 0x66 and index 1 uses 0x6A.
        while (--i >= 0) {
            chars[i] = (char) (in.charAt(i) ^ 0x66);
            if (--i < 0) break;
            chars[i] = (char) (in.charAt(i) ^ 0x6A);
        }
        return new String(chars);
    }


    private static byte[] computeMac(
            ObjectIdentifier2 macOid,
            byte[] salt,
            int iterationCount,
            char[] passwordChars,
            byte[] dataToAuthenticate,
            String securityProvider)
            throws Exception {
        // The key factory and the Mac are both looked up by the OID's string form from the named
        // provider. Salt and iterations reach the Mac only through the parameter spec at init.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(macOid.getId(), securityProvider);

        PBEParameterSpec params = new PBEParameterSpec(salt, iterationCount);
        SecretKey key = keyFactory.generateSecret(new PBEKeySpec(passwordChars));
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance(macOid.getId(), securityProvider);

        mac.init(key, params);
        mac.update(dataToAuthenticate);

        return mac.doFinal();
    }

    /**
     * Removes the original
     * BER encoding of the message.
     */
    public static byte[] reencode(byte[] rawData)
            throws IOException {
        ByteArrayOutputStream reDerBuffer = new ByteArrayOutputStream();
        DerOutput writer = new DerOutput(reDerBuffer);

        CmsSignedData cms = CmsSignedData.fromObject(rawData);
        reDerBuffer.reset();
        writer.writeEncodable(cms);

        return reDerBuffer.toByteArray();
    }
}
