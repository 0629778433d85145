package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;
import java.text.Normalizer;
import org.junit.Test;

/** Code page 20278 (EBCDIC Finland/Sweden), as CodePageEncoding hands it out, against the JDK's IBM278. */
public class EbcdicCodePageTest {

    private static final Charset IBM278 = Charset.forName("IBM278");

    @Test
    public void convertsEveryByteBothWaysAsTheJdkDoes() {
        CodePageEncoding encoding = CodePageEncoding.forCodePage(20278);
        byte[] all = new byte[256];
        for (int i = 0; i < 256; i++) {
            all[i] = (byte) i;
        }
        char[] expected = new String(all, IBM278).toCharArray();
        // the Windows code page puts line feed at 0x25 and next line at 0x15; the JDK has them the other way round
        expected[0x15] = '\u0085';
        expected[0x25] = '\n';
        String decoded = encoding.decodeString(all);
        assertEquals(new String(expected), decoded);
        assertArrayEquals(all, encoding.encodeString(decoded));
    }

    @Test
    public void writesFullwidthFormsAsTheirNarrowCharactersAndOthersAsQuestionMarks() {
        CodePageEncoding encoding = CodePageEncoding.forCodePage(20278);
        for (char c = '\uFF01'; c <= '\uFF5E'; c++) {
            byte written = encoding.encodeString(String.valueOf(c))[0];
            if (written != 0x6F) {
                String narrow = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFKC);
                assertArrayEquals(Integer.toHexString(c), narrow.getBytes(IBM278), new byte[] {written});
            }
        }
        assertArrayEquals("Y".getBytes(IBM278), encoding.encodeString("\u0178"));
        assertArrayEquals("?".getBytes(IBM278), encoding.encodeString("\u4E00"));
    }
}
