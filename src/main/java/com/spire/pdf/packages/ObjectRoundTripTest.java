/*
 * Self-running test for ContentInfoSet. runTests wraps one EncryptedContentInfo and checks that
 * the set, a getInstance copy and a copy parsed back from its encoding each hold exactly that one
 * entry. It then checks that getInstance(null) yields null and that
 * EncryptedContentInfo.getInstance rejects an unrelated object with IllegalArgumentException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ObjectRoundTripTest extends AssertionHelper {
    private void roundTripCheck(ContentInfoSet tok, EncryptedContentInfo digInfo) throws IOException {
        checkSingleValue(tok, digInfo);
        ContentInfoSet copy = ContentInfoSet.getInstance(tok);
        checkSingleValue(copy, digInfo);
        // Re-parse the encoded form and check it again
        checkSingleValue(ContentInfoSet.getInstance(
                (SequenceReader) new ParserStream(copy.toAsn1Object().getEncoded()).readObject()), digInfo);
    }

    public static void main(String[] args) {
        runTest(new ObjectRoundTripTest());
    }

    private void checkSingleValue(ContentInfoSet tok, EncryptedContentInfo digInfo) {
        // Fails unless there is exactly one entry, then requires that entry to equal the expected
        // value.
        if (tok.getContentInfos().length != 1) {
            fail(BlockCipherEngine.decodeString(""));
        }
        assertObjectEquals(ObjectStreamReader.decodeString(""), digInfo, tok.getContentInfos()[0]);
    }

    @Override
    public void runTests() throws Exception {
        AlgorithmIdentifier2 algId = new AlgorithmIdentifier2(new ObjectIdentifier2(ObjectStreamReader.decodeString("")));
        byte[] digest = new byte[20];
        EncryptedContentInfo digInfo = new EncryptedContentInfo(algId, digest);
        roundTripCheck(new ContentInfoSet(digInfo), digInfo);
        // A null input must give null rather than an exception.
        if (ContentInfoSet.getInstance(null) != null) {
            fail(BlockCipherEngine.decodeString(""));
        }
        try {
            // An object of no recognised form must throw; reaching the next line fails the test.
            EncryptedContentInfo.getInstance(new Object());
            fail(ObjectStreamReader.decodeString(""));
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public String getName() {
        return BlockCipherEngine.decodeString("");
    }
}
