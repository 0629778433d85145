/*
 * Tests AttributeCertificate built from a version, a hash algorithm identifier, a random 20-byte
 * key and an optional label. checkRoundTrip verifies the fields on the original object, on the
 * object returned by getInstance, and on one parsed back from its own encoding. performTest runs
 * this without a label and with one, then checks how getInstance treats null and an unsupported
 * object.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RandomKeyTest extends CipherConfig {

    /**
     * A new SecureRandom fills 20 bytes, so each run uses a different key.
     */
    private byte[] generateRandomBytes() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        return bytes;
    }

    private void checkParameters(AttributeCertificate attrCert,
                                 IntegerValue ait,
                                 NameValuePair2 aId,
                                 Asn1Octets aKey2,
                                 AsciiString c_p) {
        if (!attrCert.getVersion().equals(ait)) {
            fail(StringDecoder32.decodeXor(""));
        }

        if (!attrCert.getAlgorithmId().equals(aId)) {
            fail(KeyConverter.decodeText(""));
        }

        if (!attrCert.getKeyData().equals(aKey2)) {
            fail(StringDecoder32.decodeXor(""));
        }

        // With no expected label, the certificate must also have none; with one, the two labels
        // must be equal.
        if (c_p != null) {
            if (!attrCert.getLabel().equals(c_p)) {
                fail(KeyConverter.decodeText(""));
            }
        } else if (attrCert.getLabel() != null) {
            fail(StringDecoder32.decodeXor(""));
        }
    }

    public static void main(String[] args) {
        runTest(new RandomKeyTest());
    }

    private void checkRoundTrip(AttributeCertificate attrCert,
                                IntegerValue ait,
                                NameValuePair2 aId,
                                Asn1Octets aKey2,
                                AsciiString c_p) throws Exception {
        checkParameters(attrCert, ait, aId, aKey2, c_p);

        AttributeCertificate newAttrCert = AttributeCertificate.getInstance(attrCert);
        checkParameters(newAttrCert, ait, aId, aKey2, c_p);
        // The certificate is encoded, parsed back and cast to a SequenceReader, so the encoding
        // must parse as a top-level sequence for the check to run.
        SequenceReader seq = (SequenceReader)new ParserStream(newAttrCert.toAsn1Object().getEncoded()).readObject();

        newAttrCert = AttributeCertificate.getInstance(seq);
        checkParameters(newAttrCert, ait, aId, aKey2, c_p);
    }

    @Override
    public void performTest() throws Exception {
        IntegerValue ait = new IntegerValue(1);
        NameValuePair2 aId = new NameValuePair2(DigestAlgorithms.HASH_ALGORITHM, NullParameters.INSTANCE);
        ByteStream2 aKey2 = new ByteStream2(generateRandomBytes());

        AttributeCertificate attrCert = new AttributeCertificate(
                ait,
                aId,
                aKey2);

        checkRoundTrip(attrCert, ait, aId, aKey2, null);

        AsciiString c_p = new AsciiString(KeyConverter.decodeText(""));

        attrCert = new AttributeCertificate(
                ait,
                aId,
                aKey2,
                c_p);

        checkRoundTrip(attrCert, ait, aId, aKey2, c_p);

        // getInstance(null) must return null, and a plain Object must raise
        // IllegalArgumentException; any other exception type escapes the test.
        attrCert = AttributeCertificate.getInstance(null);
        if (attrCert != null) {
            fail(StringDecoder32.decodeXor(""));
        }
        try {
            attrCert = AttributeCertificate.getInstance(new Object());
            fail(KeyConverter.decodeText(""));
        } catch (java.lang.IllegalArgumentException e) {
            // ok
        }
    }

    @Override
    public String getName() {
        return StringDecoder32.decodeXor("");
    }
}
