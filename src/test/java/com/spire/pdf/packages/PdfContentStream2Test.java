package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The PDF file writer that the document's objects are saved through (ObjectResolver.save). */
public class PdfContentStream2Test {

    @Test
    public void afterAPlaceFilledInLaterItsSizeIsTheEndWhereTheNextObjectGoes() {
        // The writer goes back to fill in a value it left room for (the signature writer's byte range);
        // the saver then asks for the size and moves there before its next object, as it moves
        // there before the cross-reference table, and takes the position as that object's offset
        String written = "%PDF-1.4\r\n1 0 obj\r\n<< /ByteRange [0 0 0 0] >>\r\nendobj\r\n";
        ByteArrayStream out = new ByteArrayStream();
        PdfContentStream2 writer = new PdfContentStream2(out);
        writer.writeString(written);
        writer.setPosition(written.indexOf('[') + 1);
        writer.writeString("7");

        assertEquals(written.indexOf('[') + 2, writer.getLength());
        assertEquals(written.getBytes(StandardCharsets.ISO_8859_1).length, writer.getSize());
        writer.setPosition(writer.getSize());
        writer.writeString("2 0 obj");
        assertEquals(written.replace("[0 0", "[7 0") + "2 0 obj", new String(out.toArray(), StandardCharsets.ISO_8859_1));
    }
}
