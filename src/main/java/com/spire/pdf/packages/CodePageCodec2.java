/*
 * Converts between single bytes and Unicode characters for one fixed single-byte code page, using
 * two static maps that every instance shares. The static block fills decodeTable with one entry
 * for each byte from 0x00 to 0xFF, then builds encodeTable by reversing it, skipping the code
 * points that several bytes share. DecodeByte is a direct lookup in decodeTable. EncodeChar first
 * tries encodeTable, then a switch of extra characters, and otherwise returns the byte 0x6F. Both
 * maps are filled once when the class loads, and the methods here only read them afterwards.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class CodePageCodec2 extends CodePageBase {
    /**
     * Maps each byte value, as an unsigned int from 0 to 255, to a UTF-16 code point. All 256 keys
     * are present, so lookups from DecodeByte never miss. Several keys share a value: 0x6F, 0xFD
     * and 0xFE all give 0x3F; 0x51 and 0xED both give 0x0E48; 0xCA and 0xEE both give 0x0E49; 0xE1
     * and 0xEF both give 0x0E4A.
     */
    public static HashMap<Integer, Integer> decodeTable = new HashMap<Integer, Integer>();
    /**
     * Reverse of decodeTable, keyed by code point with the byte (0 to 255) as value. It holds no
     * entry for 0x3F or 0x0E4A, so EncodeChar reaches its switch for those two.
     */
    public static HashMap<Integer, Integer> encodeTable = new HashMap<Integer, Integer>();

    static {
        // Each put pairs one byte with its code point. Keys must stay unique, because a second put
        // for the same key would silently replace the first and change both tables.
        decodeTable.put(0x00, 0x00);
        decodeTable.put(0x01, 0x01);
        decodeTable.put(0x02, 0x02);
        decodeTable.put(0x03, 0x03);
        decodeTable.put(0x04, 0x9C);
        decodeTable.put(0x05, 0x09);
        decodeTable.put(0x06, 0x86);
        decodeTable.put(0x07, 0x7F);
        decodeTable.put(0x08, 0x97);
        decodeTable.put(0x09, 0x8D);
        decodeTable.put(0x0A, 0x8E);
        decodeTable.put(0x0B, 0x0B);
        decodeTable.put(0x0C, 0x0C);
        decodeTable.put(0x0D, 0x0D);
        decodeTable.put(0x0E, 0x0E);
        decodeTable.put(0x0F, 0x0F);
        decodeTable.put(0x10, 0x10);
        decodeTable.put(0x11, 0x11);
        decodeTable.put(0x12, 0x12);
        decodeTable.put(0x13, 0x13);
        decodeTable.put(0x14, 0x9D);
        decodeTable.put(0x15, 0x85);
        decodeTable.put(0x16, 0x08);
        decodeTable.put(0x17, 0x87);
        decodeTable.put(0x18, 0x18);
        decodeTable.put(0x19, 0x19);
        decodeTable.put(0x1a, 0x92);
        decodeTable.put(0x1b, 0x8f);
        decodeTable.put(0x1c, 0x1c);
        decodeTable.put(0x1d, 0x1d);
        decodeTable.put(0x1e, 0x1e);
        decodeTable.put(0x1f, 0x1f);
        decodeTable.put(0x20, 0x80);
        decodeTable.put(0x21, 0x81);
        decodeTable.put(0x22, 0x82);
        decodeTable.put(0x23, 0x83);
        decodeTable.put(0x24, 0x84);
        decodeTable.put(0x25, 0x0A);
        decodeTable.put(0x26, 0x17);
        decodeTable.put(0x27, 0x1b);
        decodeTable.put(0x28, 0x88);
        decodeTable.put(0x29, 0x89);
        decodeTable.put(0x2a, 0x8A);
        decodeTable.put(0x2b, 0x8B);
        decodeTable.put(0x2c, 0x8C);
        decodeTable.put(0x2d, 0x05);
        decodeTable.put(0x2e, 0x06);
        decodeTable.put(0x2f, 0x07);
        decodeTable.put(0x30, 0x90);
        decodeTable.put(0x31, 0x91);
        decodeTable.put(0x32, 0x16);
        decodeTable.put(0x33, 0x93);
        decodeTable.put(0x34, 0x94);
        decodeTable.put(0x35, 0x95);
        decodeTable.put(0x36, 0x96);
        decodeTable.put(0x37, 0x04);
        decodeTable.put(0x38, 0x98);
        decodeTable.put(0x39, 0x99);
        decodeTable.put(0x3a, 0x9A);
        decodeTable.put(0x3b, 0x9B);
        decodeTable.put(0x3c, 0x14);
        decodeTable.put(0x3d, 0x15);
        decodeTable.put(0x3e, 0x9e);
        decodeTable.put(0x3f, 0x1A);
        decodeTable.put(0x40, 0x20);
        decodeTable.put(0x41, 0xA0);
        // Values above 0xFF, such as 0x0E01 here, still fit in a char, so the cast in DecodeByte
        // keeps them whole.
        decodeTable.put(0x42, 0x0E01);
        decodeTable.put(0x43, 0x0E02);
        decodeTable.put(0x44, 0x0E03);
        decodeTable.put(0x45, 0x0E04);
        decodeTable.put(0x46, 0x0E05);
        decodeTable.put(0x47, 0x0E06);
        decodeTable.put(0x48, 0x0E07);
        decodeTable.put(0x49, 0x5B);
        decodeTable.put(0x4a, 0xA2);
        decodeTable.put(0x4b, 0x2E);
        decodeTable.put(0x4c, 0x3C);
        decodeTable.put(0x4d, 0x28);
        decodeTable.put(0x4e, 0x2B);
        decodeTable.put(0x4f, 0x7C);
        decodeTable.put(0x50, 0x26);
        // Byte 0x51 gives the same code point as byte 0xED below. In encodeTable only the pair
        // visited last by the reversing loop remains, so EncodeChar returns only one of these two
        // bytes for 0x0E48.
        decodeTable.put(0x51, 0x0E48);
        decodeTable.put(0x52, 0x0E08);
        decodeTable.put(0x53, 0x0E09);
        decodeTable.put(0x54, 0x0E0A);
        decodeTable.put(0x55, 0x0E0B);
        decodeTable.put(0x56, 0x0E0C);
        decodeTable.put(0x57, 0x0E0D);
        decodeTable.put(0x58, 0x0E0E);
        decodeTable.put(0x59, 0x5D);
        decodeTable.put(0x5a, 0x21);
        decodeTable.put(0x5b, 0x24);
        decodeTable.put(0x5c, 0x2A);
        decodeTable.put(0x5d, 0x29);
        decodeTable.put(0x5e, 0x3B);
        decodeTable.put(0x5f, 0xAC);
        decodeTable.put(0x60, 0x2D);
        decodeTable.put(0x61, 0x2F);
        decodeTable.put(0x62, 0x0E0F);
        decodeTable.put(0x63, 0x0E10);
        decodeTable.put(0x64, 0x0E11);
        decodeTable.put(0x65, 0x0E12);
        decodeTable.put(0x66, 0x0E13);
        decodeTable.put(0x67, 0x0E14);
        decodeTable.put(0x68, 0x0E15);
        decodeTable.put(0x69, 0x5e);
        decodeTable.put(0x6a, 0xa6);
        decodeTable.put(0x6b, 0x2c);
        decodeTable.put(0x6c, 0x25);
        decodeTable.put(0x6d, 0x5f);
        decodeTable.put(0x6e, 0x3e);
        decodeTable.put(0x6f, 0x3f);
        decodeTable.put(0x70, 0x0E3F);
        decodeTable.put(0x71, 0x0E4E);
        decodeTable.put(0x72, 0x0E16);
        decodeTable.put(0x73, 0x0E17);
        decodeTable.put(0x74, 0x0E18);
        decodeTable.put(0x75, 0x0E19);
        decodeTable.put(0x76, 0x0E1A);
        decodeTable.put(0x77, 0x0E1B);
        decodeTable.put(0x78, 0x0E1C);
        decodeTable.put(0x79, 0x60);
        decodeTable.put(0x7a, 0x3A);
        decodeTable.put(0x7b, 0x23);
        decodeTable.put(0x7c, 0x40);
        decodeTable.put(0x7d, 0x27);
        decodeTable.put(0x7e, 0x3D);
        decodeTable.put(0x7f, 0x22);
        decodeTable.put(0x80, 0x0E4F);
        decodeTable.put(0x81, 0x61);
        decodeTable.put(0x82, 0x62);
        decodeTable.put(0x83, 0x63);
        decodeTable.put(0x84, 0x64);
        decodeTable.put(0x85, 0x65);
        decodeTable.put(0x86, 0x66);
        decodeTable.put(0x87, 0x67);
        decodeTable.put(0x88, 0x68);
        decodeTable.put(0x89, 0x69);
        decodeTable.put(0x8a, 0x0E1D);
        decodeTable.put(0x8b, 0x0E1E);
        decodeTable.put(0x8c, 0x0E1F);
        decodeTable.put(0x8d, 0x0E20);
        decodeTable.put(0x8e, 0x0E21);
        decodeTable.put(0x8f, 0x0E22);
        decodeTable.put(0x90, 0x0E5A);
        decodeTable.put(0x91, 0x6A);
        decodeTable.put(0x92, 0x6B);
        decodeTable.put(0x93, 0x6C);
        decodeTable.put(0x94, 0x6D);
        decodeTable.put(0x95, 0x6E);
        decodeTable.put(0x96, 0x6F);
        decodeTable.put(0x97, 0x70);
        decodeTable.put(0x98, 0x71);
        decodeTable.put(0x99, 0x72);
        decodeTable.put(0x9a, 0x0E23);
        decodeTable.put(0x9b, 0x0E24);
        decodeTable.put(0x9c, 0x0E25);
        decodeTable.put(0x9d, 0x0E26);
        decodeTable.put(0x9e, 0x0E27);
        decodeTable.put(0x9f, 0x0E28);
        decodeTable.put(0xa0, 0x0E5B);
        decodeTable.put(0xa1, 0x7E);
        decodeTable.put(0xa2, 0x73);
        decodeTable.put(0xa3, 0x74);
        decodeTable.put(0xa4, 0x75);
        decodeTable.put(0xa5, 0x76);
        decodeTable.put(0xa6, 0x77);
        decodeTable.put(0xa7, 0x78);
        decodeTable.put(0xa8, 0x79);
        decodeTable.put(0xa9, 0x7A);
        decodeTable.put(0xaa, 0x0E29);
        decodeTable.put(0xab, 0x0E2A);
        decodeTable.put(0xac, 0x0E2B);
        decodeTable.put(0xad, 0x0E2C);
        decodeTable.put(0xae, 0x0E2D);
        decodeTable.put(0xaf, 0x0E2E);
        decodeTable.put(0xb0, 0x0E50);
        decodeTable.put(0xb1, 0x0E51);
        decodeTable.put(0xb2, 0x0E52);
        decodeTable.put(0xb3, 0x0E53);
        decodeTable.put(0xb4, 0x0E54);
        decodeTable.put(0xb5, 0x0E55);
        decodeTable.put(0xb6, 0x0E56);
        decodeTable.put(0xb7, 0x0E57);
        decodeTable.put(0xb8, 0x0E58);
        decodeTable.put(0xb9, 0x0E59);
        decodeTable.put(0xba, 0x0E2F);
        decodeTable.put(0xbb, 0x0E30);
        decodeTable.put(0xbc, 0x0E31);
        decodeTable.put(0xbd, 0x0E32);
        decodeTable.put(0xbe, 0x0E33);
        decodeTable.put(0xbf, 0x0E34);
        decodeTable.put(0xc0, 0x7B);
        decodeTable.put(0xc1, 0x41);
        decodeTable.put(0xc2, 0x42);
        decodeTable.put(0xc3, 0x43);
        decodeTable.put(0xc4, 0x44);
        decodeTable.put(0xc5, 0x45);
        decodeTable.put(0xc6, 0x46);
        decodeTable.put(0xc7, 0x47);
        decodeTable.put(0xc8, 0x48);
        decodeTable.put(0xc9, 0x49);
        // Shares 0x0E49 with byte 0xEE, so only one of the two survives in encodeTable, as with
        // 0x0E48.
        decodeTable.put(0xca, 0x0E49);
        decodeTable.put(0xcb, 0x0E35);
        decodeTable.put(0xcc, 0x0E36);
        decodeTable.put(0xcd, 0x0E37);
        decodeTable.put(0xce, 0x0E38);
        decodeTable.put(0xcf, 0x0E39);
        decodeTable.put(0xd0, 0x7D);
        decodeTable.put(0xd1, 0x4A);
        decodeTable.put(0xd2, 0x4B);
        decodeTable.put(0xd3, 0x4C);
        decodeTable.put(0xd4, 0x4D);
        decodeTable.put(0xd5, 0x4E);
        decodeTable.put(0xd6, 0x4F);
        decodeTable.put(0xd7, 0x50);
        decodeTable.put(0xd8, 0x51);
        decodeTable.put(0xd9, 0x52);
        decodeTable.put(0xda, 0x0E3A);
        decodeTable.put(0xdb, 0x0E40);
        decodeTable.put(0xdc, 0x0E41);
        decodeTable.put(0xdd, 0x0E42);
        decodeTable.put(0xde, 0x0E43);
        decodeTable.put(0xdf, 0x0E44);
        decodeTable.put(0xe0, 0x5C);
        // 0xE1 and 0xEF both give 0x0E4A. The reversing loop skips that value, so the switch in
        // EncodeChar decides between them and chooses 0xEF.
        decodeTable.put(0xe1, 0x0E4A);
        decodeTable.put(0xe2, 0x53);
        decodeTable.put(0xe3, 0x54);
        decodeTable.put(0xe4, 0x55);
        decodeTable.put(0xe5, 0x56);
        decodeTable.put(0xe6, 0x57);
        decodeTable.put(0xe7, 0x58);
        decodeTable.put(0xe8, 0x59);
        decodeTable.put(0xe9, 0x5A);
        decodeTable.put(0xea, 0x0E45);
        decodeTable.put(0xeb, 0x0E46);
        decodeTable.put(0xec, 0x0E47);
        decodeTable.put(0xed, 0x0E48);
        decodeTable.put(0xee, 0x0E49);
        decodeTable.put(0xef, 0x0E4a);
        decodeTable.put(0xf0, 0x30);
        decodeTable.put(0xf1, 0x31);
        decodeTable.put(0xf2, 0x32);
        decodeTable.put(0xf3, 0x33);
        decodeTable.put(0xf4, 0x34);
        decodeTable.put(0xf5, 0x35);
        decodeTable.put(0xf6, 0x36);
        decodeTable.put(0xf7, 0x37);
        decodeTable.put(0xf8, 0x38);
        decodeTable.put(0xf9, 0x39);
        decodeTable.put(0xfa, 0x0E4B);
        decodeTable.put(0xfb, 0x0E4C);
        decodeTable.put(0xfc, 0x0E4D);
        // 0x6F, 0xFD and 0xFE all decode to 0x3F, so the default byte 0x6F in EncodeChar also
        // decodes to 0x3F. An unmapped character therefore comes back as 0x3F after a round trip.
        decodeTable.put(0xfd, 0x3F);
        decodeTable.put(0xfe, 0x3F);
        // Last key is 0xFF. With every key from 0x00 through 0xFF present, the map holds 256
        // entries.
        decodeTable.put(0xff, 0x9F);

        // reverse table; '?' and U+0E4A have several bytes and are left out
        for (Map.Entry<Integer, Integer> item : decodeTable.entrySet()) {
            // The Integer on the left is unboxed because the other operand is a primitive, so
            // these are value comparisons, not reference checks. For shared values that are not
            // skipped here (0x0E48, 0x0E49), each later put overwrites the earlier one, leaving
            // the key that HashMap iteration visits last.
            if (item.getValue() != '?' && item.getValue() != 0x0E4a) {
                encodeTable.put(item.getValue(), item.getKey());
            }
        }
    }

    /**
     * Holds no state of its own. Every instance reads the same static tables.
     */
    public CodePageCodec2() {
        super(20838);
    }

    /**
     * Looks the character up in encodeTable and narrows the stored 0 to 255 value to a signed byte
     * with byteValue, so 0xC1 comes back as -63. Characters not in the table fall through to the
     * switch, and any the switch does not cover keep the default 0x6F.
     */
    @Override
    public byte EncodeChar(char unicode) {
        byte ind = 0x6F;   // '?'
        // The char is widened to int so that it matches the Integer keys. A boxed Character would
        // never equal an Integer key, so the lookup would always miss.
        if (encodeTable.containsKey((int)unicode)) {
            ind = encodeTable.get((int)unicode).byteValue();
        } else {
            // Reached only for characters absent from encodeTable: 0x3F, 0x0E4A and any code point
            // that no byte in decodeTable produces.
            switch (unicode) {
                // Of the two bytes that decode to U+0E4A, encoding picks 0xEF. Decoding 0xE1 and
                // then encoding the result therefore gives 0xEF.
                case '\u0E4A':
                    ind = (byte)0xEF;
                    break;
                // Cases U+FF01 to U+FF5E map to the byte whose decodeTable value is the code point
                // minus 0xFEE0. For example, U+FF01 gives 0x5A, and decodeTable maps 0x5A to 0x21.
                // Decoding these bytes therefore yields the lower code point, not the original
                // character.
                case '\uFF01':
                    ind = 0x5A;
                    break;
                case '\uFF02':
                    ind = 0x7F;
                    break;
                case '\uFF03':
                    ind = 0x7B;
                    break;
                case '\uFF04':
                    ind = 0x5B;
                    break;
                case '\uFF05':
                    ind = 0x6C;
                    break;
                case '\uFF06':
                    ind = 0x50;
                    break;
                case '\uFF07':
                    ind = 0x7D;
                    break;
                case '\uFF08':
                    ind = 0x4D;
                    break;
                case '\uFF09':
                    ind = 0x5D;
                    break;
                case '\uFF0A':
                    ind = 0x5C;
                    break;
                case '\uFF0B':
                    ind = 0x4E;
                    break;
                case '\uFF0C':
                    ind = 0x6B;
                    break;
                case '\uFF0D':
                    ind = 0x60;
                    break;
                case '\uFF0E':
                    ind = 0x4B;
                    break;
                case '\uFF0F':
                    ind = 0x61;
                    break;
                // U+FF10 to U+FF19 take bytes 0xF0 to 0xF9 in order. The (byte) cast is required
                // because literals above 0x7F do not fit in a signed byte, so 0xF0 is stored as
                // -16.
                case '\uFF10':
                    ind = (byte)0xF0;
                    break;
                case '\uFF11':
                    ind = (byte)0xF1;
                    break;
                case '\uFF12':
                    ind = (byte)0xF2;
                    break;
                case '\uFF13':
                    ind = (byte)0xF3;
                    break;
                case '\uFF14':
                    ind = (byte)0xF4;
                    break;
                case '\uFF15':
                    ind = (byte)0xF5;
                    break;
                case '\uFF16':
                    ind = (byte)0xF6;
                    break;
                case '\uFF17':
                    ind = (byte)0xF7;
                    break;
                case '\uFF18':
                    ind = (byte)0xF8;
                    break;
                case '\uFF19':
                    ind = (byte)0xF9;
                    break;
                case '\uFF1A':
                    ind = 0x7A;
                    break;
                case '\uFF1B':
                    ind = 0x5E;
                    break;
                case '\uFF1C':
                    ind = 0x4C;
                    break;
                case '\uFF1D':
                    ind = 0x7E;
                    break;
                case '\uFF1E':
                    ind = 0x6E;
                    break;
                // The cases jump from U+FF1E to U+FF20. U+FF1F therefore keeps the default 0x6F,
                // which decodes to 0x3F.
                case '\uFF20':
                    ind = 0x7C;
                    break;
                // U+FF21 to U+FF3A use three separate runs of bytes, 0xC1 to 0xC9, 0xD1 to 0xD9
                // and 0xE2 to 0xE9, matching the split runs in decodeTable.
                case '\uFF21':
                    ind = (byte)0xC1;
                    break;
                case '\uFF22':
                    ind = (byte)0xC2;
                    break;
                case '\uFF23':
                    ind = (byte)0xC3;
                    break;
                case '\uFF24':
                    ind = (byte)0xC4;
                    break;
                case '\uFF25':
                    ind = (byte)0xC5;
                    break;
                case '\uFF26':
                    ind = (byte)0xC6;
                    break;
                case '\uFF27':
                    ind = (byte)0xC7;
                    break;
                case '\uFF28':
                    ind = (byte)0xC8;
                    break;
                case '\uFF29':
                    ind = (byte)0xC9;
                    break;
                case '\uFF2A':
                    ind = (byte)0xD1;
                    break;
                case '\uFF2B':
                    ind = (byte)0xD2;
                    break;
                case '\uFF2C':
                    ind = (byte)0xD3;
                    break;
                case '\uFF2D':
                    ind = (byte)0xD4;
                    break;
                case '\uFF2E':
                    ind = (byte)0xD5;
                    break;
                case '\uFF2F':
                    ind = (byte)0xD6;
                    break;
                case '\uFF30':
                    ind = (byte)0xD7;
                    break;
                case '\uFF31':
                    ind = (byte)0xD8;
                    break;
                case '\uFF32':
                    ind = (byte)0xD9;
                    break;
                case '\uFF33':
                    ind = (byte)0xE2;
                    break;
                case '\uFF34':
                    ind = (byte)0xE3;
                    break;
                case '\uFF35':
                    ind = (byte)0xE4;
                    break;
                case '\uFF36':
                    ind = (byte)0xE5;
                    break;
                case '\uFF37':
                    ind = (byte)0xE6;
                    break;
                case '\uFF38':
                    ind = (byte)0xE7;
                    break;
                case '\uFF39':
                    ind = (byte)0xE8;
                    break;
                case '\uFF3A':
                    ind = (byte)0xE9;
                    break;
                // U+FF3B to U+FF40 each match one decodeTable entry scattered through the table.
                // For example, U+FF3C gives 0xE0, which decodes to 0x5C.
                case '\uFF3B':
                    ind = 0x49;
                    break;
                case '\uFF3C':
                    ind = (byte)0xE0;
                    break;
                case '\uFF3D':
                    ind = 0x59;
                    break;
                case '\uFF3E':
                    ind = 0x69;
                    break;
                case '\uFF3F':
                    ind = 0x6D;
                    break;
                case '\uFF40':
                    ind = 0x79;
                    break;
                // U+FF41 to U+FF5A again use split runs: 0x81 to 0x89, 0x91 to 0x99 and 0xA2 to
                // 0xA9. For example, U+FF4A gives 0x91, which decodes to 0x6A.
                case '\uFF41':
                    ind = (byte)0x81;
                    break;
                case '\uFF42':
                    ind = (byte)0x82;
                    break;
                case '\uFF43':
                    ind = (byte)0x83;
                    break;
                case '\uFF44':
                    ind = (byte)0x84;
                    break;
                case '\uFF45':
                    ind = (byte)0x85;
                    break;
                case '\uFF46':
                    ind = (byte)0x86;
                    break;
                case '\uFF47':
                    ind = (byte)0x87;
                    break;
                case '\uFF48':
                    ind = (byte)0x88;
                    break;
                case '\uFF49':
                    ind = (byte)0x89;
                    break;
                case '\uFF4A':
                    ind = (byte)0x91;
                    break;
                case '\uFF4B':
                    ind = (byte)0x92;
                    break;
                case '\uFF4C':
                    ind = (byte)0x93;
                    break;
                case '\uFF4D':
                    ind = (byte)0x94;
                    break;
                case '\uFF4E':
                    ind = (byte)0x95;
                    break;
                case '\uFF4F':
                    ind = (byte)0x96;
                    break;
                case '\uFF50':
                    ind = (byte)0x97;
                    break;
                case '\uFF51':
                    ind = (byte)0x98;
                    break;
                case '\uFF52':
                    ind = (byte)0x99;
                    break;
                case '\uFF53':
                    ind = (byte)0xA2;
                    break;
                case '\uFF54':
                    ind = (byte)0xA3;
                    break;
                case '\uFF55':
                    ind = (byte)0xA4;
                    break;
                case '\uFF56':
                    ind = (byte)0xA5;
                    break;
                case '\uFF57':
                    ind = (byte)0xA6;
                    break;
                case '\uFF58':
                    ind = (byte)0xA7;
                    break;
                case '\uFF59':
                    ind = (byte)0xA8;
                    break;
                case '\uFF5A':
                    ind = (byte)0xA9;
                    break;
                // The last four cases end the block at U+FF5E, which gives 0xA1 and decodes to
                // 0x7E. Any code point above that falls through to the default.
                case '\uFF5B':
                    ind = (byte)0xC0;
                    break;
                case '\uFF5C':
                    ind = 0x4F;
                    break;
                case '\uFF5D':
                    ind = (byte)0xD0;
                    break;
                case '\uFF5E':
                    ind = (byte)0xA1;
                    break;
            }
        }
        // The result is a signed byte, so a caller that needs the value as 0 to 255 has to mask it
        // with & 0xFF, as DecodeByte does on the way back.
        return ind;
    }

    /**
     * Masks the signed byte to 0 to 255 before the lookup, because the map keys are unsigned: byte
     * -1 becomes 0xFF and decodes to 0x9F. Every key in that range is present, so get never
     * returns null here. The Integer is unboxed and then narrowed to char, which holds every value
     * in the table.
     */
    @Override
    public char DecodeByte(byte index) {
        return (char)(int)decodeTable.get(index & 0xff);
    }
}
