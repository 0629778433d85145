/*
 * Runs a self-check through the ObjectKind interface. getKind builds an AlgorithmSequence from
 * three entries and an Envelope over an eight-byte ByteStream2. It then requires each structure to
 * encode to its expected bytes, and each ParserStream parse of those bytes to equal the original.
 * The four checks run in order and stop at the first failure, which gives a false ResultRecord
 * whose message starts with getKindName(); the record is true only when all four pass. main runs
 * getKind and prints the result.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;

public class KeyPairCheck implements ObjectKind {
    /**
     * Both expected encodings are decoded from Base64 text once per instance, when it is
     * constructed.
     */
    public byte[] expectedKeyA =
            Base64Codec2.decodeBase64(StringDecoderD.decodeString(""));

    public byte[] expectedKeyB =
            Base64Codec2.decodeBase64(KeyConverter5.decodeText(""));

    /**
     * Returns true only when the lengths match and every index holds the same byte, so two empty
     * arrays match; the loop stops at the first difference.
     */
    private boolean sameBytes(byte[] x, byte[] y) {
        boolean same = false;
        if (x.length == y.length) {
            int i = 0;
            same = true;
            while (i != x.length) {
                if (x[i] != y[i]) {
                    same = false;
                    break;
                }
                i++;
            }
        }
        return same;
    }

    public static void main(String[] args) {
        // main only prints the returned record and sets no exit status.
        CheckResult result = new KeyPairCheck().getKind();
        System.out.println(result);
    }

    @Override
    public String getKindName() {
        return KeyConverter5.decodeText("");
    }

    @Override
    public CheckResult getKind() {
        // Entries are added in a fixed order before the AlgorithmSequence is built from them.
        NestedListBuilder entries = new NestedListBuilder();
        entries.addSingle(AlgorithmIdentifier2.OID_ALGORITHM_D);
        entries.addIndexedEntry(AlgorithmIdentifier2.OID_ALGORITHM_E, 128);
        entries.addSingle(AlgorithmIdentifier2.EMPTY_ALGORITHM_OID);
        AlgorithmSequence ap1 = new AlgorithmSequence(entries);

        Envelope pInfoWithEmptyKey = new Envelope(
                new EnvelopeFactory(
                        new ByteStream2(new byte[8]),
                        new DateValue2(StringDecoderD.decodeString("")),
                        null));

        ResultRecord result;
        try {
            // encoded form of the first structure
            if (!sameBytes(ap1.encode(), expectedKeyA)) {
                result = new ResultRecord(false, new StringBuilder()
                        .insert(0, getKindName())
                        .append(KeyConverter5.decodeText(""))
                        .toString());
            } else {
                // parsed back, the first structure must be equal
                ByteArrayInputStream in = new ByteArrayInputStream(expectedKeyA);
                // Parsing reads expectedKeyA, which at this point is known to equal ap1's
                // encoding.
                if (!ap1.equals(new ParserStream(in).readValue())) {
                    result = new ResultRecord(false, new StringBuilder()
                            .insert(0, getKindName())
                            .append(StringDecoderD.decodeString(""))
                            .toString());
                } else if (!sameBytes(pInfoWithEmptyKey.encode(), expectedKeyB)) {
                    // encoded form of the second structure
                    result = new ResultRecord(false, new StringBuilder()
                            .insert(0, getKindName())
                            .append(KeyConverter5.decodeText(""))
                            .toString());
                } else {
                    // parsed back, the second structure must be equal
                    ByteArrayInputStream inB = new ByteArrayInputStream(expectedKeyB);
                    result = !pInfoWithEmptyKey.equals(new ParserStream(inB).readValue())
                            ? new ResultRecord(false, new StringBuilder()
                                    .insert(0, getKindName())
                                    .append(StringDecoderD.decodeString(""))
                                    .toString())
                            : new ResultRecord(true, new StringBuilder()
                                    .insert(0, getKindName())
                                    .append(KeyConverter5.decodeText(""))
                                    .toString());
                }
            }
        } catch (Exception e) {
            // Any exception from encoding or parsing ends the check as a failure whose record
            // keeps both the exception and its text.
            result = new ResultRecord(false, new StringBuilder()
                    .insert(0, getKindName())
                    .append(StringDecoderD.decodeString(""))
                    .append(e.toString())
                    .toString(), e);
        }
        return result;
    }
}
