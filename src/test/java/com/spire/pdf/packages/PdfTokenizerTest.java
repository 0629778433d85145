package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * A stream whose dictionary gives no Length, read by the PDF object parser: its data is measured
 * from the end of line after the "stream" keyword up to "endstream" (ISO 32000-1 7.3.8.1), which
 * the parser asks PdfTokenizer.findEnd and findStart for while it stands at the data's start.
 * findStart looks through the file in windows of 64 KiB that overlap by the keyword's length.
 */
public class PdfTokenizerTest {

    /** The data without the end of line before "endstream", which the spec leaves out of it. */
    private static String data(PdfObject3 stream) {
        String text = new String(((PdfStream) stream).getRawBytes(), StandardCharsets.ISO_8859_1);
        return text.replaceFirst("\r?\n$", "");
    }

    @Test
    public void aStreamWithoutALengthIsItsDataUpToEndstream() {
        String file = "<< /Type /X >>\nstream\r\nABC\r\nendstream\nendobj\n"
                + "<< /Type /Y >>\nstream\nsecond\nendstream\nendobj\nstartxref\n/none\n%%EOF\n";
        ByteArrayStream source = new ByteArrayStream(file.getBytes(StandardCharsets.ISO_8859_1));
        PdfObjectParser parser = new PdfDocumentReader(source, new ObjectResolver()).getParser();
        parser.seekTo(0);
        assertEquals("ABC", data(parser.readObject()));
        parser.seekTo(file.indexOf("<< /Type /Y"));
        assertEquals("second", data(parser.readObject()));
    }

    @Test
    public void endstreamAcrossTheJoinOfTwoSearchWindowsEndsTheData() {
        StringBuilder body = new StringBuilder();
        while (body.length() < 65536 - 5) {
            body.append((char) ('A' + body.length() % 26));
        }
        // the data's end of line stands at 65531, so "endstream" spans 65532 to 65540
        String file = "<< /Type /X >>\nstream\n" + body + "\nendstream\nendobj\nstartxref\n/none\n%%EOF\n";
        ByteArrayStream source = new ByteArrayStream(file.getBytes(StandardCharsets.ISO_8859_1));
        PdfObjectParser parser = new PdfDocumentReader(source, new ObjectResolver()).getParser();
        parser.seekTo(0);
        assertEquals(body.toString(), data(parser.readObject()));
    }
}
