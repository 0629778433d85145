/*
 * Tests object identifier handling through the CipherConfig harness. performTest runs DER decode
 * and re-encode checks against stored bytes, string-to-DER-to-string round trips, rejection of
 * malformed identifier strings, appending an arc with branch, and isBelow comparisons. Each helper
 * builds its own streams and identifiers. The only shared state is the two byte arrays, which are
 * filled when the instance is created, before performTest runs.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class OidEncodingTest
        extends CipherConfig {

    @Override
    public void performTest()
            throws IOException {
        checkDerRoundTrip(ValueStore.decodeString(""), encodedInputA);
        checkDerRoundTrip(BitReader.decodeString(""), encodedInputB);

        checkStringRoundTrip(PdfNameTable2.knownOid.getId());
        checkStringRoundTrip("");
        checkStringRoundTrip(ValueStore.decodeString(""));
        checkStringRoundTrip(BitReader.decodeString(""));
        checkStringRoundTrip(ValueStore.decodeString(""));

        checkRejectsInvalid("");
        checkRejectsInvalid("");
        checkRejectsInvalid("");
        checkRejectsInvalid(BitReader.decodeString(""));
        checkRejectsInvalid(ValueStore.decodeString(""));
        checkRejectsInvalid(BitReader.decodeString(""));
        checkRejectsInvalid(ValueStore.decodeString(""));
        checkRejectsInvalid(BitReader.decodeString(""));
        checkRejectsInvalid(ValueStore.decodeString(""));
        checkRejectsInvalid(BitReader.decodeString(""));
        checkRejectsInvalid(ValueStore.decodeString(""));
        checkRejectsInvalid(BitReader.decodeString(""));
        checkRejectsInvalid(ValueStore.decodeString(""));
        checkRejectsInvalid(BitReader.decodeString(""));

        checkConcatenation("", ValueStore.decodeString(""));

        checkComparison("", "", false);
        checkComparison("", "", false);
        checkComparison("", BitReader.decodeString(""), false);
        checkComparison("", ValueStore.decodeString(""), false);
        checkComparison(
                "", BitReader.decodeString(""), false);
        checkComparison(ValueStore.decodeString(""),
                BitReader.decodeString(""), false);
        checkComparison(
                "", ValueStore.decodeString(""), true);
        checkComparison(
                "", BitReader.decodeString(""), true);
    }

    public static void main(String[] psArgs) {
        runTest(new OidEncodingTest());
    }

    @Override
    public String getName() {
        return ValueStore.decodeString("");
    }

    private void checkRejectsInvalid(String pstrOid) {
        // Only IllegalArgumentException counts as a pass; if construction succeeds, fail is
        // called, and any other exception type escapes the method.
        try {
            new ObjectIdentifier2(pstrOid);
            fail(BitReader.decodeString("") + pstrOid);
        }
        catch (IllegalArgumentException e) {
            return;
        }
    }

    /**
     * Checks both directions: the stored bytes must parse to an identifier equal to one built from
     * pstrOidL, and DerOutput must encode that identifier back to exactly the stored bytes.
     */
    private void checkDerRoundTrip(String pstrOidL, byte[] pbEncodingsL)
            throws IOException {
        ByteArrayInputStream btIn = new ByteArrayInputStream(pbEncodingsL);
        ParserStream asI = new ParserStream(btIn);

        ObjectIdentifier2 origOidL = new ObjectIdentifier2(pstrOidL);

        ObjectIdentifier2 readOidL = (ObjectIdentifier2)asI.readObject();

        if (!origOidL.equals(readOidL)) {
            failMismatch(BitReader.decodeString(""),
                    origOidL, readOidL);
        }

        ByteArrayOutputStream btOut = new ByteArrayOutputStream();

        new DerOutput(btOut).writeEncodable(origOidL);

        byte[] pbOutput = btOut.toByteArray();

        // A length mismatch is reported on its own, before the byte-by-byte comparison.
        if (pbOutput.length != pbEncodingsL.length) {
            fail(ValueStore.decodeString(""));
        }

        int i = 0;

        // i and j advance together, so each output byte is compared with the input byte at the
        // same index; on a mismatch, both arrays are rendered through ByteCodec4 for the message.
        for (int j = 0; j != pbEncodingsL.length; i++) {
            if (pbOutput[i] != pbEncodingsL[i]) {
                failMismatch(BitReader.decodeString(""),
                        new String(ByteCodec4.encodeToBytes(pbEncodingsL)),
                        new String(ByteCodec4.encodeToBytes(pbOutput)));
            }
            j++;
        }
    }

    /**
     * Encodes with DerWriter and parses the result back; getId must return exactly the input text,
     * so any change to the string's form counts as a failure.
     */
    private void checkStringRoundTrip(String pstrOidL)
            throws IOException {
        ObjectIdentifier2 oidL = new ObjectIdentifier2(pstrOidL);

        ByteArrayOutputStream btOut = new ByteArrayOutputStream();

        new DerWriter(btOut).writeEncodable(oidL);

        ByteArrayInputStream btIn =
                new ByteArrayInputStream(btOut.toByteArray());

        ParserStream asI = new ParserStream(btIn);

        ObjectIdentifier2 reconOidL = (ObjectIdentifier2)asI.readObject();

        if (!reconOidL.getId().equals(pstrOidL)) {
            fail(ValueStore.decodeString("") + pstrOidL);
        }
    }

    private void checkConcatenation(
            String pstrOidL,
            String pstrOidR) {
        // The expected id is the two strings joined by this literal, compared with the id branch
        // produces from the left identifier.
        String oidSL = pstrOidL + "" + pstrOidR;
        ObjectIdentifier2 entryOidL = new ObjectIdentifier2(pstrOidL);

        if (!oidSL.equals(entryOidL.branch(pstrOidR).getId())) {
            fail(ValueStore.decodeString("") +
                    pstrOidL + "" + pstrOidR);
        }
    }

    private void checkComparison(
            String pstrOidL,
            String pstrOidR,
            boolean pbGreater) {
        // The right-hand string is parsed first and tested with isBelow against the left one; the
        // boolean must equal pbGreater.
        ObjectIdentifier2 oidL = new ObjectIdentifier2(pstrOidR);

        if (pbGreater != oidL.isBelow(new ObjectIdentifier2(pstrOidL))) {
            fail(BitReader.decodeString("")
                    + pstrOidL + "" + pstrOidR);
        }
    }

    /**
     * Converted once per instance through ByteCodec4.encodeStringToBytes and passed to
     * checkDerRoundTrip as the expected encodings.
     */
    public byte[] encodedInputA = ByteCodec4.encodeStringToBytes(
            ValueStore.decodeString(""));
    public byte[] encodedInputB = ByteCodec4.encodeStringToBytes(
            BitReader.decodeString(""));
}
