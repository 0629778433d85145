/*
 * Tests StringKey in two forms, a printable name or a userPin with soPin pair. Each form is
 * checked on the original object, on a copy made by getInstance and on an object rebuilt from its
 * parsed encoding. The test also expects getInstance to return null for null and to throw
 * IllegalArgumentException for an unrelated object.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class StringKeyTest extends AssertionHelper {

    private void checkRoundTrip(StringKey keyId, String printableName, TextString userPin, SequenceReader soPin) throws IOException {

        checkEntry(keyId, printableName, userPin, soPin);
        StringKey keyId2 = StringKey.getInstance(keyId);
        checkEntry(keyId2, printableName, userPin, soPin);

        // The casts require the pin form's encoding to read back as a SequenceReader and the name
        // form's as an Asn1Encodable2.
        if (userPin != null) {
            ParserStream keyIdEnc = new ParserStream(keyId2.getEncoding().getBytes());
            SequenceReader seq = (SequenceReader) keyIdEnc.readObject();
            checkEntry(StringKey.getInstance(seq), printableName, userPin, soPin);
        } else {
            ParserStream keyIdEnc = new ParserStream(keyId2.getEncoding().getBytes());
            Asn1Encodable2 str = (Asn1Encodable2) keyIdEnc.readObject();
            checkEntry(StringKey.getInstance(str), printableName, userPin, soPin);
        }
    }

    private void checkEntry(StringKey keyId, String printableName, TextString userPin, SequenceReader soPin) {

        // A non-null userPin selects the pin form. soPin is compared with the first element of
        // getArray wrapped in a CachedSequence.
        if (userPin != null) {
            assertObjectEquals(Messages9.decode(""), userPin, keyId.getX());
            assertObjectEquals(StandardSpecHolder.decodeReversedXor(""), soPin, new CachedSequence(keyId.getArray()[0]));
        } else {
            TextString t = new TextString(printableName);
            // The nullable assertion compares the raw value with the name wrapped in a TextString.
            assertNullableObjectEquals(Messages9.decode(""), t, keyId.getRaw());
        }
    }

    @Override
    public void runTest() throws Exception {
        String printableName = StandardSpecHolder.decodeReversedXor("");
        TextString userPin = new TextString(Messages9.decode(""));
        CachedSequence soPin = new CachedSequence(new TextString(StandardSpecHolder.decodeReversedXor("")));

        StringKey keyId = new StringKey(printableName);
        checkRoundTrip(keyId, printableName, null, null);
        keyId = new StringKey(userPin, soPin);
        checkRoundTrip(keyId, null, userPin, soPin);

        StringKey obj = StringKey.getInstance(null);
        if (obj != null) {
            fail(Messages9.decode(""));
        }

        // The expected exception ends this check with no action; only a missing exception reaches
        // fail.
        try {
            StringKey.getInstance(new Object());
            fail(StandardSpecHolder.decodeReversedXor(""));
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public String getName() {
        return Messages9.decode("");
    }

    public static void main(String args[]) {
        run(new StringKeyTest());
    }
}
