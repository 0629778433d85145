package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * A content stream split into its operators (ISO 32000-1 7.8.2, 8.9.7): each operator with the
 * operands written before it, strings, arrays and dictionaries whole, comments skipped, and an
 * inline image's data taken from after ID's one white-space character to the end-of-line
 * before EI.
 */
public class PdfContentParserTest {

    private static ItemList5 parse(byte[] content) {
        return new PdfContentParser(content).parse();
    }

    @Test
    public void operatorsCarryTheOperandsWrittenBeforeThem() {
        String content = "q 1 0 0 1 10 -20.5 cm % a comment (not a string\n"
                + "/F1 12 Tf (a\\) (b)) Tj [(x]) -250 <7931>] TJ /Span <</MCID 3 /Alt <48> >> BDC EMC Q";
        ItemList5 operators = parse(content.getBytes(StandardCharsets.ISO_8859_1));
        String[] names = {"q", "cm", "Tf", "Tj", "TJ", "BDC", "EMC", "Q"};
        assertEquals(names.length, operators.count());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], operators.get(i + 1).getName());
        }
        assertArrayEquals(new String[]{"1", "0", "0", "1", "10", "-20.5"}, operators.get(2).getOperands());
        assertArrayEquals(new String[]{"/F1", "12"}, operators.get(3).getOperands());
        assertArrayEquals(new String[]{"(a\\) (b))"}, operators.get(4).getOperands());
        // a bracket inside a string doesn't end the array (7.3.4.2: a literal string holds any bytes)
        assertArrayEquals(new String[]{"[(x]) -250 <7931>]"}, operators.get(5).getOperands());
        assertArrayEquals(new String[]{"/Span", "<</MCID 3 /Alt <48> >>"}, operators.get(6).getOperands());
    }

    @Test
    public void aStringCutAfterItsBackslashAtTheEndLeavesTheOperatorsBeforeIt() {
        // a token that meets the end of the data ends there, like any unclosed string: q and cm stand
        ItemList5 operators = parse("q 1 0 0 1 5 5 cm (a\\".getBytes(StandardCharsets.ISO_8859_1));
        assertEquals(2, operators.count());
        assertEquals("cm", operators.get(2).getName());
        assertArrayEquals(new String[]{"1", "0", "0", "1", "5", "5"}, operators.get(2).getOperands());
    }

    @Test
    public void anInlineImageKeepsItsDataToTheEndOfLineBeforeEI() throws Exception {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write("q BI /W 4 /H 1 /BPC 8 /CS /G ID ".getBytes(StandardCharsets.ISO_8859_1));
        // the last samples are black: bytes that look like white space are still data
        byte[] samples = {(byte) 0x80, 0x20, 0x0A, 0x00};
        content.write(samples);
        content.write("\r\nEI Q".getBytes(StandardCharsets.ISO_8859_1));
        ItemList5 operators = parse(content.toByteArray());
        assertEquals(3, operators.count());
        ContentOperator2 image = operators.get(2);
        assertEquals("BI", image.getName());
        assertEquals(4, ((PdfNumber2) image.getStream().get("Width")).intValue());
        assertEquals("/G", ((PdfString) image.getStream().get("ColorSpace")).getText());
        assertArrayEquals(samples, image.getBinary());
        assertEquals("Q", operators.get(3).getName());
    }

    @Test
    public void anInlineImagesLookupTableGivesItsBytes() {
        // an indexed image's palette as a hexadecimal or a literal string (ISO 32000-1 8.6.6.3, 7.3.4.3, 7.3.4.2)
        byte[] palette = {(byte) 0xFF, 0, 0, 0, (byte) 0xFF, 0x28};
        for (String lookup : new String[]{"<FF0000 00FF28>", "(\\377\\000\\000\\000\\377\\()"}) {
            String content = "BI /W 2 /H 1 /BPC 8 /CS [/I /RGB 1 " + lookup + "] ID \u0000\u0001 EI";
            ContentOperator2 image = parse(content.getBytes(StandardCharsets.ISO_8859_1)).get(1);
            PdfArray2 space = (PdfArray2) image.getStream().get("ColorSpace");
            assertEquals("I", ((PdfName) space.get(0)).getValue());
            assertArrayEquals(lookup, palette, ((PdfString) space.get(3)).getBytes());
        }
    }

    @Test
    public void anInlineImagesDecodeParametersAreADictionary() {
        // a CCITT image's DecodeParms, abbreviated DP (ISO 32000-1 8.9.7, Table 93)
        String content = "BI /W 8 /H 1 /BPC 1 /F /CCF /DP << /K -1 /Columns 8 /BlackIs1 true >> ID \u0000 EI";
        ContentOperator2 image = parse(content.getBytes(StandardCharsets.ISO_8859_1)).get(1);
        PdfDictionary5 parameters = (PdfDictionary5) image.getStream().get("DecodeParms");
        assertEquals(-1, ((PdfNumber2) parameters.get("K")).intValue());
        assertEquals(8, ((PdfNumber2) parameters.get("Columns")).intValue());
        assertEquals(true, ((PdfBoolean) parameters.get("BlackIs1")).getValue());
    }
}
