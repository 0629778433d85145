/*
 * JUnit 3 tests that write bytes through an octet stream from OctetStreamWriter, some wrapped in
 * one or more PdfStreamWriter layers. Each reads the result back with ObjectStreamReader,
 * unwrapping parser layers as needed, and counts the content bytes to check that exactly the
 * written bytes come back.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class StreamRoundTripTest extends TestCase
{
    public static Test suite()
    {
        return new TestSuite(StreamRoundTripTest.class);
    }

    /**
     * Writes 4 explicit bytes plus 4 zero bytes, so 8 are expected back.
     */
    public void testSimpleRoundTrip()
        throws Exception
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        OctetStreamWriter stOut = new OctetStreamWriter(bOut);

        OutputStream octOut = stOut.openOctetStream();

        octOut.write(new byte[] { 1, 2, 3, 4 });
        octOut.write(new byte[4]);

        // Closed before toByteArray so all written bytes are in the buffer when it is read.
        octOut.close();

        ObjectStreamReader aIn = new ObjectStreamReader(bOut.toByteArray());

        StreamEntry o = (StreamEntry)aIn.readObject();

        InputStream in = o.getContentStream();

        int count = 0;
        while (in.read() >= 0)
        {
            count++;
        }

        assertEquals(8, count);
    }

    /**
     * Nests one writer inside another's octet stream; 4 plus 10 bytes give the expected 14.
     */
    public void testNestedRoundTrip()
        throws Exception
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        PdfStreamWriter buf = new PdfStreamWriter(bOut);
        OctetStreamWriter stOut = new OctetStreamWriter(buf.getOutputStream());

        OutputStream octOut = stOut.openOctetStream();

        PdfStreamWriter buf2 = new PdfStreamWriter(octOut);
        OctetStreamWriter stOut2 = new OctetStreamWriter(buf2.getOutputStream());

        OutputStream octOut2 = stOut2.openOctetStream();

        octOut2.write(new byte[] { 1, 2, 3, 4 });
        octOut2.write(new byte[10]);

        // Closing runs innermost first: inner octet stream, inner writer, outer octet stream,
        // outer writer, the reverse of the opening order.
        octOut2.close();

        buf2.finish();

        octOut.close();

        buf.finish();

        ObjectStreamReader aIn = new ObjectStreamReader(bOut.toByteArray());
        ASN1StreamParser a1Parser = (ASN1StreamParser)aIn.readObject();
        StreamEntry o =
            (StreamEntry)a1Parser.readObject();

        // The inner layer is read from the content stream of the outer entry, mirroring the write
        // nesting.
        ObjectStreamReader aIn2 = new ObjectStreamReader(o.getContentStream());
        ASN1StreamParser a2Parser = (ASN1StreamParser)aIn2.readObject();
        StreamEntry o2 =
            (StreamEntry)a2Parser.readObject();

        InputStream in = o2.getContentStream();

        int count = 0;
        while (in.read() >= 0)
        {
            count++;
        }

        assertEquals(14, count);
    }

    /**
     * Same as the simple case with a 512-byte block, so 4 plus 512 gives 516.
     */
    public void testLargeRoundTrip()
        throws Exception
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        OctetStreamWriter stOut = new OctetStreamWriter(bOut);

        OutputStream octOut = stOut.openOctetStream();

        octOut.write(new byte[] { 1, 2, 3, 4 });
        octOut.write(new byte[512]);

        octOut.close();

        ObjectStreamReader aIn = new ObjectStreamReader(bOut.toByteArray());

        StreamEntry o = (StreamEntry)aIn.readObject();

        InputStream in = o.getContentStream();

        int count = 0;
        while (in.read() >= 0)
        {
            count++;
        }

        assertEquals(516, count);
    }

    /**
     * Writes nested sequences with the octet stream at the innermost level,
     * then reads them back layer by layer.
     *
     * @throws Exception
     */
    public void testMultiLayerRoundTrip()
        throws Exception
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        PdfStreamWriter buf = new PdfStreamWriter(bOut);
        buf.writeStructure(new ObjectIdentifier2(PdfConstants2.OBJECT_ID.getId()));
        PdfStreamWriter buf2 = new PdfStreamWriter(
            buf.getOutputStream(), 0, true);
        buf2.writeStructure(new IntegerValue(0L));
        PdfStreamWriter aOut = new PdfStreamWriter(buf2.getOutputStream());
        aOut.writeStructure(new ObjectIdentifier2("1.2"));
        // aOut is finished before buf3 is created on the same output stream.
        aOut.finish();
        PdfStreamWriter buf3 = new PdfStreamWriter(buf2.getOutputStream());
        buf3.writeStructure(new ObjectIdentifier2("1.1"));
        // The octet stream sits inside buf3, the deepest layer, and receives 4 plus 4 plus 20
        // bytes, so 28 are expected.
        OctetStreamWriter stOut = new OctetStreamWriter(buf3.getOutputStream(), 0, true);
        OutputStream octOut = stOut.openOctetStream();

        octOut.write(new byte[] { 1, 2, 3, 4 });
        octOut.write(new byte[4]);
        octOut.write(new byte[20]);

        octOut.close();

        // Finished from the inside out so each layer is complete before the layer around it.
        buf3.finish();
        buf2.finish();
        buf.finish();

        ObjectStreamReader aIn = new ObjectStreamReader(bOut.toByteArray());

        // Reading unwraps the layers in the same order they were written.
        ResourceHolder3 seq =
            new ResourceHolder3((ASN1StreamParser)aIn.readObject());

        StreamCompressedDataParser s2 = new StreamCompressedDataParser(
            (ASN1StreamParser)seq.getEntry(16));

        ResourceHolder3 s3 =
            s2.getInnerHolder();

        StreamEntry o = (StreamEntry)s3.getEntry(4);

        InputStream in = o.getContentStream();

        int count = 0;
        while (in.read() >= 0)
        {
            count++;
        }

        assertEquals(28, count);
    }
}
