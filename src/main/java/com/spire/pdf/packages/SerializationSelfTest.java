/*
 * Round-trip check for ASN.1 encoding: five sample objects are written with DerWriter, the output
 * is compared byte for byte with a Base64-decoded expected encoding, then parsed back with
 * ParserStream, and each result is checked against its source for equality and hash code. Failures
 * and exceptions come back as a failing ResultRecord instead of being thrown.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class SerializationSelfTest implements ObjectKind {
    /**
     * True only for arrays of equal length with equal bytes at each position; two empty arrays
     * match.
     */
    private boolean arraysEqual(byte[] a, byte[] b) {
        boolean rv = false;
        if (a.length == b.length) {
            for (int i = 0; i != a.length; i++) {
                if (a[i] != b[i]) {
                    return rv;
                }
            }
            rv = true;
        }
        return rv;
    }

    public static void main(String[] args) {
        // Runs the check and prints the result record.
        CheckResult result = new SerializationSelfTest().getKind();
        System.out.println(result);
    }

    @Override
    public String getKindName() {
        return CipherSelector.decryptString("");
    }

    @Override
    public CheckResult getKind() {
        byte[] data = new byte[]{1, 2, 3, 4, 5, 6, 7, 8};
        Asn1Encodable[] tests = new Asn1Encodable[]{
                new RawEncodable(data, 128),
                new BitFlagSet2(32),
                new PrefixedAsciiString(new AsciiString(CipherSelector.decryptString(""))),
                new OctetStringObject(data),
                new TextEncodable(new AsciiString(CurveMessages.decode("")))
        };
        byte[] expected = Base64Codec2.decode(CipherSelector.decryptString(""));
        try {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DerWriter aOut = new DerWriter(bOut);
            for (int i = 0; i != tests.length; i++) {
                aOut.writeEncodable(tests[i]);
            }
            AsnObject[] rebuilt = new AsnObject[tests.length];
            // Parsing is attempted only when the written bytes match; a mismatch fails without
            // reading anything back.
            if (arraysEqual(bOut.toByteArray(), expected)) {
                ByteArrayInputStream bIn = new ByteArrayInputStream(bOut.toByteArray());
                ParserStream aIn = new ParserStream(bIn);
                for (int i = 0; i != tests.length; i++) {
                    // Objects are read back in write order, so the i-th parsed object is compared
                    // with tests[i].
                    rebuilt[i] = aIn.readObject();
                    if (!tests[i].equals(rebuilt[i])) {
                        return new ResultRecord(false, getKindName() + CipherSelector.decryptString("") + rebuilt[i]);
                    }
                    if (rebuilt[i].hashCode() != tests[i].hashCode()) {
                        return new ResultRecord(false, getKindName() + CurveMessages.decode("") + rebuilt[i]);
                    }
                }
            } else {
                return new ResultRecord(false, getKindName() + CurveMessages.decode(""));
            }
        } catch (Exception e) {
            // Any exception, from writing or reading, becomes a failing record that keeps the
            // exception.
            return new ResultRecord(false, getKindName() + CurveMessages.decode("") + e.toString(), e);
        }
        return new ResultRecord(true, getKindName() + CipherSelector.decryptString(""));
    }
}
