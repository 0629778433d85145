package com.spire.pdf.packages;

import java.io.IOException;

import junit.framework.TestCase;

public class AsnParsingTest extends TestCase {
    /**
     * The sample byte arrays are built once per class by passing a string through a decoder and
     * then a byte encoder before any test runs.
     */
    private static byte[] sampleBytesOne = Base64Codec2.encodeStringToBytes(ElementWrapper.decode(""));
    private static byte[] sampleBytesTwo = Base64Codec2.encodeStringToBytes(MatrixKeySpec.unscramble(""));
    public byte[] sampleBytesThree = ByteCodec4.encodeStringToBytes(MatrixKeySpec.unscramble(""));

    /**
     * Every step casts, so a top-level object or entry of an unexpected type fails the test with a
     * ClassCastException rather than an assertion.
     */
    private void parseAndCheck(byte[] bytes) throws IOException {
        ObjectStreamReader reader = new ObjectStreamReader(bytes);
        ResourceHolder3 holder = new ResourceHolder3((ASN1StreamParser) reader.readObject());
        SignedDataParser parser = new SignedDataParser((ASN1StreamParser) holder.getEntry(16));
        // The converted value is discarded; the test only requires the conversion to complete.
        parser.getIdEntry().toASN1Primitive();
        ResultVerifier.check(((StreamEntry) parser.getContentParser().getObjectParser(4)).getContentStream());
    }

    public void testFirstSample() throws IOException {
        parseAndCheck(sampleBytesOne);
    }

    public void testSecondSample() throws IOException {
        parseAndCheck(sampleBytesTwo);
    }

    /**
     * The top-level object must be a NodeContainer reporting exactly 31 items.
     */
    public void testResultCount() throws IOException {
        assertEquals(31, ((NodeContainer) new ObjectStreamReader(sampleBytesThree).readObject()).getCount());
    }
}
