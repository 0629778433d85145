package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;
import org.junit.Test;

/**
 * Code page 57007 (ISCII, Oriya), whose decoder IsciiDecoder is. ISCII gives every script the same
 * layout, and Unicode's Oriya block follows it, so a code reads as the Oriya letter of the same name
 * as the Devanagari letter the JDK's ISCII-91 charset reads it as.
 */
public class IsciiDecoderTest {

    private static String oriyaNameOf(Charset iscii91, int... codes) {
        byte[] bytes = new byte[codes.length];
        for (int i = 0; i < codes.length; i++) {
            bytes[i] = (byte) codes[i];
        }
        String devanagari = new String(bytes, iscii91);
        assertEquals(1, devanagari.codePointCount(0, devanagari.length()));
        return Character.getName(devanagari.codePointAt(0)).replace("DEVANAGARI", "ORIYA");
    }

    private static String decoded(int... codes) {
        byte[] bytes = new byte[codes.length];
        for (int i = 0; i < codes.length; i++) {
            bytes[i] = (byte) codes[i];
        }
        return CodePageEncoding.forCodePage(57007).decodeRangeToString(bytes, 0, bytes.length);
    }

    private static String decodedName(int... codes) {
        String text = decoded(codes);
        assertEquals(1, text.length());
        return Character.getName(text.charAt(0));
    }

    @Test
    public void lettersAndNuktaFormsAreOriya() {
        Charset iscii91 = Charset.forName("x-ISCII91");
        // single codes: A, KA, the vowel sign AA
        for (int code : new int[] {0xA4, 0xB3, 0xDA}) {
            assertEquals(oriyaNameOf(iscii91, code), decodedName(code));
        }
        // a vowel and the nukta (0xE9): vocalic L, vocalic LL, vocalic RR
        for (int code : new int[] {0xA6, 0xA7, 0xAA}) {
            assertEquals(oriyaNameOf(iscii91, code, 0xE9), decodedName(code, 0xE9));
        }
    }

    @Test
    public void anAttributeCodeSwitchesToTheScriptItNames() {
        // IS 13194 ATR (0xEF) and a script code: 0x43 Bengali, 0x46 Assamese, both in Bengali letters
        String bengaliA = Character.getName('\u0985');
        String bengaliKa = Character.getName('\u0995');
        for (int script : new int[] {0x43, 0x46}) {
            String text = decoded(0xEF, script, 0xA4, 0xB3);
            assertEquals(2, text.length());
            assertEquals(bengaliA, Character.getName(text.charAt(0)));
            assertEquals(bengaliKa, Character.getName(text.charAt(1)));
        }
        // after a switch to Devanagari each byte is one character, as ISCII-91 reads the same bytes
        assertEquals(new String(new byte[] {(byte) 0xA4, 0x41}, Charset.forName("x-ISCII91")),
                decoded(0xEF, 0x42, 0xA4, 0x41));
    }
}
