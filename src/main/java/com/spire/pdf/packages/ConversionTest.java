/*
 * Tests NamedRange by checking name, start and end on three objects: the original, a copy made
 * with getInstance, and an object rebuilt by encoding the copy and parsing the bytes back.
 * runTests also requires getInstance to return null for null and to throw IllegalArgumentException
 * for an unrelated object. main runs the test through runTest.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ConversionTest extends AssertionHelper {

    private void verifyRoundTrip(NamedRange orig, String name, int start, int end) throws IOException {
        verifyFields(orig, name, start, end);

        NamedRange cloned = NamedRange.getInstance(orig);
        verifyFields(cloned, name, start, end);

        byte[] der = cloned.getEncoded();
        // The parsed object is cast to SequenceReader, so the encoding must parse back as a
        // sequence.
        NamedRange parsed = NamedRange.getInstance((SequenceReader) new ParserStream(der).readObject());
        verifyFields(parsed, name, start, end);
    }

    private void verifyFields(NamedRange range, String expectedName, int expectedStart, int expectedEnd) {
        assertStringEquals(MessageDecoder.xorDecode(""), expectedName, range.getName());
        assertIntEquals(CurveGraphBuilder.decodeString(""), expectedStart, range.getStart().intValue());
        assertIntEquals(MessageDecoder.xorDecode(""), expectedEnd, range.getEnd().intValue());
    }

    public static void main(String[] args)
    {
        runTest(new ConversionTest());
    }

    @Override
    public void runTests() throws Exception {
        verifyRoundTrip(new NamedRange("", 1, 2), "", 1, 2);
        NamedRange n_null = NamedRange.getInstance(null);
        if (n_null != null) {
            fail(MessageDecoder.xorDecode(""));
        }

        try {
            NamedRange.getInstance(new Object());
            fail(CurveGraphBuilder.decodeString(""));
        } catch (IllegalArgumentException e) {
            // expected
        }
    }

    @Override
    public String getName() {
        return CurveGraphBuilder.decodeString("");
    }
}
