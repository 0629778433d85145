/*
 * Converts between single bytes and Java chars for code page 1141 using two static lookup tables
 * built when the class loads. forwardMap holds one entry for each byte value 0x00 to 0xFF, and
 * reverseMap is built from it by swapping keys and values. decodeChar is a single masked lookup in
 * forwardMap. encodeChar tries reverseMap first, then a switch that sends further code points onto
 * bytes the table already uses, and 0x6F for anything else. Chars handled by the switch or the
 * default decode to a different value, so only reverseMap hits round-trip.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless per instance: encodeChar and decodeChar read only the two static tables, so every
 * instance behaves the same.
 */
public class Cp1141Encoding extends ByteCodec {
    /**
     * Keyed by unsigned byte value and holding the UTF-16 code unit that byte decodes to; every
     * value fits in one byte except the entry for 0x9F, which is 0x20AC.
     */
    public static HashMap<Integer,Integer> forwardMap = new HashMap<Integer, Integer>();

    /**
     * Puts all 256 keys from 0x00 to 0xFF, one line each in ascending order, which lets decodeChar
     * find an entry for any masked byte; dropping a line would make decodeChar throw
     * NullPointerException when it unboxes the null that get returns.
     */
    static
    {
        forwardMap.put(0x00,0x00);
        forwardMap.put(0x01,0x01);
        forwardMap.put(0x02,0x02);
        forwardMap.put(0x03,0x03);
        // Not every byte maps to itself: 0x00 to 0x03 are identity, but 0x04 decodes to 0x9C and
        // 0x05 to 0x09.
        forwardMap.put(0x04,0x9C);
        forwardMap.put(0x05,0x09);
        forwardMap.put(0x06,0x86);
        forwardMap.put(0x07,0x7F);
        forwardMap.put(0x08,0x97);
        forwardMap.put(0x09,0x8D);
        forwardMap.put(0x0A,0x8E);
        forwardMap.put(0x0B,0x0B);
        forwardMap.put(0x0C,0x0C);
        forwardMap.put(0x0D,0x0D);
        forwardMap.put(0x0E,0x0E);
        forwardMap.put(0x0F,0x0F);
        forwardMap.put(0x10,0x10);
        forwardMap.put(0x11,0x11);
        forwardMap.put(0x12,0x12);
        forwardMap.put(0x13,0x13);
        forwardMap.put(0x14,0x9D);
        forwardMap.put(0x15,0x85);
        forwardMap.put(0x16,0x08);
        forwardMap.put(0x17,0x87);
        forwardMap.put(0x18,0x18);
        forwardMap.put(0x19,0x19);
        forwardMap.put(0x1A,0x92);
        forwardMap.put(0x1B,0x8F);
        forwardMap.put(0x1C,0x1C);
        forwardMap.put(0x1D,0x1D);
        forwardMap.put(0x1E,0x1E);
        forwardMap.put(0x1F,0x1F);
        forwardMap.put(0x20,0x80);
        forwardMap.put(0x21,0x81);
        forwardMap.put(0x22,0x82);
        forwardMap.put(0x23,0x83);
        forwardMap.put(0x24,0x84);
        forwardMap.put(0x25,0x0A);
        forwardMap.put(0x26,0x17);
        forwardMap.put(0x27,0x1B);
        forwardMap.put(0x28,0x88);
        forwardMap.put(0x29,0x89);
        forwardMap.put(0x2A,0x8A);
        forwardMap.put(0x2B,0x8B);
        forwardMap.put(0x2C,0x8C);
        forwardMap.put(0x2D,0x05);
        forwardMap.put(0x2E,0x06);
        forwardMap.put(0x2F,0x07);
        forwardMap.put(0x30,0x90);
        forwardMap.put(0x31,0x91);
        forwardMap.put(0x32,0x16);
        forwardMap.put(0x33,0x93);
        forwardMap.put(0x34,0x94);
        forwardMap.put(0x35,0x95);
        forwardMap.put(0x36,0x96);
        forwardMap.put(0x37,0x04);
        forwardMap.put(0x38,0x98);
        forwardMap.put(0x39,0x99);
        forwardMap.put(0x3A,0x9A);
        forwardMap.put(0x3B,0x9B);
        forwardMap.put(0x3C,0x14);
        forwardMap.put(0x3D,0x15);
        forwardMap.put(0x3E,0x9E);
        forwardMap.put(0x3F,0x1A);
        // Worked pair: byte 0x40 decodes to 0x20, and reverseMap, built from this entry, encodes
        // 0x20 back to 0x40.
        forwardMap.put(0x40,0x20);
        forwardMap.put(0x41,0xA0);
        forwardMap.put(0x42,0xE2);
        forwardMap.put(0x43,0x7B);
        forwardMap.put(0x44,0xE0);
        forwardMap.put(0x45,0xE1);
        forwardMap.put(0x46,0xE3);
        forwardMap.put(0x47,0xE5);
        forwardMap.put(0x48,0xE7);
        forwardMap.put(0x49,0xF1);
        forwardMap.put(0x4A,0xC4);
        forwardMap.put(0x4B,0x2E);
        forwardMap.put(0x4C,0x3C);
        forwardMap.put(0x4D,0x28);
        forwardMap.put(0x4E,0x2B);
        forwardMap.put(0x4F,0x21);
        forwardMap.put(0x50,0x26);
        forwardMap.put(0x51,0xE9);
        forwardMap.put(0x52,0xEA);
        forwardMap.put(0x53,0xEB);
        forwardMap.put(0x54,0xE8);
        forwardMap.put(0x55,0xED);
        forwardMap.put(0x56,0xEE);
        forwardMap.put(0x57,0xEF);
        forwardMap.put(0x58,0xEC);
        forwardMap.put(0x59,0x7E);
        forwardMap.put(0x5A,0xDC);
        forwardMap.put(0x5B,0x24);
        forwardMap.put(0x5C,0x2A);
        forwardMap.put(0x5D,0x29);
        forwardMap.put(0x5E,0x3B);
        forwardMap.put(0x5F,0x5E);
        forwardMap.put(0x60,0x2D);
        forwardMap.put(0x61,0x2F);
        forwardMap.put(0x62,0xC2);
        forwardMap.put(0x63,0x5B);
        forwardMap.put(0x64,0xC0);
        forwardMap.put(0x65,0xC1);
        forwardMap.put(0x66,0xC3);
        forwardMap.put(0x67,0xC5);
        forwardMap.put(0x68,0xC7);
        forwardMap.put(0x69,0xD1);
        forwardMap.put(0x6A,0xF6);
        forwardMap.put(0x6B,0x2C);
        forwardMap.put(0x6C,0x25);
        forwardMap.put(0x6D,0x5F);
        forwardMap.put(0x6E,0x3E);
        forwardMap.put(0x6F,0x3F);
        forwardMap.put(0x70,0xF8);
        forwardMap.put(0x71,0xC9);
        forwardMap.put(0x72,0xCA);
        forwardMap.put(0x73,0xCB);
        forwardMap.put(0x74,0xC8);
        forwardMap.put(0x75,0xCD);
        forwardMap.put(0x76,0xCE);
        forwardMap.put(0x77,0xCF);
        forwardMap.put(0x78,0xCC);
        forwardMap.put(0x79,0x60);
        forwardMap.put(0x7A,0x3A);
        forwardMap.put(0x7B,0x23);
        forwardMap.put(0x7C,0xA7);
        forwardMap.put(0x7D,0x27);
        forwardMap.put(0x7E,0x3D);
        forwardMap.put(0x7F,0x22);
        forwardMap.put(0x80,0xD8);
        forwardMap.put(0x81,0x61);
        forwardMap.put(0x82,0x62);
        forwardMap.put(0x83,0x63);
        forwardMap.put(0x84,0x64);
        forwardMap.put(0x85,0x65);
        forwardMap.put(0x86,0x66);
        forwardMap.put(0x87,0x67);
        forwardMap.put(0x88,0x68);
        forwardMap.put(0x89,0x69);
        forwardMap.put(0x8A,0xAB);
        forwardMap.put(0x8B,0xBB);
        forwardMap.put(0x8C,0xF0);
        forwardMap.put(0x8D,0xFD);
        forwardMap.put(0x8E,0xFE);
        forwardMap.put(0x8F,0xB1);
        forwardMap.put(0x90,0xB0);
        forwardMap.put(0x91,0x6A);
        forwardMap.put(0x92,0x6B);
        forwardMap.put(0x93,0x6C);
        forwardMap.put(0x94,0x6D);
        forwardMap.put(0x95,0x6E);
        forwardMap.put(0x96,0x6F);
        forwardMap.put(0x97,0x70);
        forwardMap.put(0x98,0x71);
        forwardMap.put(0x99,0x72);
        forwardMap.put(0x9A,0xAA);
        forwardMap.put(0x9B,0xBA);
        forwardMap.put(0x9C,0xE6);
        forwardMap.put(0x9D,0xB8);
        forwardMap.put(0x9E,0xC6);
        // The only value above 0xFF, so reverseMap gets key 0x20AC for byte 0x9F; encodeChar
        // narrows that to -97 and decodeChar masks it back to 0x9F.
        forwardMap.put(0x9F,0x20AC);
        forwardMap.put(0xA0,0xB5);
        forwardMap.put(0xA1,0xDF);
        forwardMap.put(0xA2,0x73);
        forwardMap.put(0xA3,0x74);
        forwardMap.put(0xA4,0x75);
        forwardMap.put(0xA5,0x76);
        forwardMap.put(0xA6,0x77);
        forwardMap.put(0xA7,0x78);
        forwardMap.put(0xA8,0x79);
        forwardMap.put(0xA9,0x7A);
        forwardMap.put(0xAA,0xA1);
        forwardMap.put(0xAB,0xBF);
        forwardMap.put(0xAC,0xD0);
        forwardMap.put(0xAD,0xDD);
        forwardMap.put(0xAE,0xDE);
        forwardMap.put(0xAF,0xAE);
        forwardMap.put(0xB0,0xA2);
        forwardMap.put(0xB1,0xA3);
        forwardMap.put(0xB2,0xA5);
        forwardMap.put(0xB3,0xB7);
        forwardMap.put(0xB4,0xA9);
        forwardMap.put(0xB5,0x40);
        forwardMap.put(0xB6,0xB6);
        forwardMap.put(0xB7,0xBC);
        forwardMap.put(0xB8,0xBD);
        forwardMap.put(0xB9,0xBE);
        forwardMap.put(0xBA,0xAC);
        forwardMap.put(0xBB,0x7C);
        forwardMap.put(0xBC,0xAF);
        forwardMap.put(0xBD,0xA8);
        forwardMap.put(0xBE,0xB4);
        forwardMap.put(0xBF,0xD7);
        forwardMap.put(0xC0,0xE4);
        // Bytes 0xC1 to 0xC9 decode to 0x41 to 0x49; the switch in encodeChar reuses these bytes
        // for 0xFF21 to 0xFF29.
        forwardMap.put(0xC1,0x41);
        forwardMap.put(0xC2,0x42);
        forwardMap.put(0xC3,0x43);
        forwardMap.put(0xC4,0x44);
        forwardMap.put(0xC5,0x45);
        forwardMap.put(0xC6,0x46);
        forwardMap.put(0xC7,0x47);
        forwardMap.put(0xC8,0x48);
        forwardMap.put(0xC9,0x49);
        forwardMap.put(0xCA,0xAD);
        forwardMap.put(0xCB,0xF4);
        forwardMap.put(0xCC,0xA6);
        forwardMap.put(0xCD,0xF2);
        forwardMap.put(0xCE,0xF3);
        forwardMap.put(0xCF,0xF5);
        forwardMap.put(0xD0,0xFC);
        forwardMap.put(0xD1,0x4A);
        forwardMap.put(0xD2,0x4B);
        forwardMap.put(0xD3,0x4C);
        forwardMap.put(0xD4,0x4D);
        forwardMap.put(0xD5,0x4E);
        forwardMap.put(0xD6,0x4F);
        forwardMap.put(0xD7,0x50);
        forwardMap.put(0xD8,0x51);
        forwardMap.put(0xD9,0x52);
        forwardMap.put(0xDA,0xB9);
        forwardMap.put(0xDB,0xFB);
        forwardMap.put(0xDC,0x7D);
        forwardMap.put(0xDD,0xF9);
        forwardMap.put(0xDE,0xFA);
        forwardMap.put(0xDF,0xFF);
        forwardMap.put(0xE0,0xD6);
        forwardMap.put(0xE1,0xF7);
        forwardMap.put(0xE2,0x53);
        forwardMap.put(0xE3,0x54);
        forwardMap.put(0xE4,0x55);
        forwardMap.put(0xE5,0x56);
        forwardMap.put(0xE6,0x57);
        forwardMap.put(0xE7,0x58);
        forwardMap.put(0xE8,0x59);
        forwardMap.put(0xE9,0x5A);
        forwardMap.put(0xEA,0xB2);
        forwardMap.put(0xEB,0xD4);
        forwardMap.put(0xEC,0x5C);
        forwardMap.put(0xED,0xD2);
        forwardMap.put(0xEE,0xD3);
        forwardMap.put(0xEF,0xD5);
        // Bytes 0xF0 to 0xF9 decode to 0x30 to 0x39, and 0xFF10 to 0xFF19 in the encodeChar switch
        // land on the same bytes.
        forwardMap.put(0xF0,0x30);
        forwardMap.put(0xF1,0x31);
        forwardMap.put(0xF2,0x32);
        forwardMap.put(0xF3,0x33);
        forwardMap.put(0xF4,0x34);
        forwardMap.put(0xF5,0x35);
        forwardMap.put(0xF6,0x36);
        forwardMap.put(0xF7,0x37);
        forwardMap.put(0xF8,0x38);
        forwardMap.put(0xF9,0x39);
        forwardMap.put(0xFA,0xB3);
        forwardMap.put(0xFB,0xDB);
        forwardMap.put(0xFC,0x5D);
        forwardMap.put(0xFD,0xD9);
        forwardMap.put(0xFE,0xDA);
        forwardMap.put(0xFF,0x9F);
    }

    /**
     * Inverse of forwardMap, keyed by char value and holding the byte as an int from 0 to 255;
     * encodeChar narrows it with byteValue.
     */
    public static HashMap<Integer,Integer> reverseMap = new HashMap<Integer, Integer>();
    /**
     * Must stay below the forwardMap block: static initializers run in textual order, so moving
     * this loop above it would copy an empty map and leave reverseMap empty, sending every char to
     * the switch in encodeChar.
     */
    static
    {
        for (Map.Entry<Integer, Integer> entry : forwardMap.entrySet())
        {
            // For any key stored here, forwardMap at the stored byte equals that key, so encoding
            // a char found here and decoding the byte returns the same char; if two bytes shared a
            // value, the one visited last in HashMap iteration order would be kept.
            reverseMap.put(entry.getValue(), entry.getKey());
        }
    }

    public Cp1141Encoding()
    {
        super(1141);
    }

    /**
     * Example: 0x41 is a reverseMap key from the entry mapping 0xC1 to 0x41, so it encodes to
     * (byte)0xC1, which Java holds as -63; a char missing from reverseMap falls through to the
     * switch.
     */
    @Override
    public byte encodeChar(char ch)
    {
        byte code;
        // (int)ch widens without sign extension because char is unsigned, so 0x20AC becomes 8364
        // and matches the Integer key.
        if (reverseMap.containsKey((int)ch))
        {
            // byteValue keeps the low eight bits, turning 0xC1 into -63; decodeChar undoes this
            // with & 0xFF.
            code = reverseMap.get((int)ch).byteValue();
        }
        else
        {
            // Every case from 0xFF01 to 0xFF5E returns the byte whose forwardMap value is ch minus
            // 0xFEE0: 0xFF21 gives 0xC1, which decodes to 0x41, so decoding yields the lower code
            // point rather than the char that was encoded. 0xFF1F has no case and takes the
            // default.
            switch (ch)
            {
                // The first fifteen cases assign code and break to the final return, while the
                // rest return directly; both routes give the same byte, and the assigned values
                // are all below 0x80, so they need no cast.
                case 0xFF01:
                    code = 0x4F;
                    break;
                case 0xFF02:
                    code = 0x7F;
                    break;
                case 0xFF03:
                    code = 0x7B;
                    break;
                case 0xFF04:
                    code = 0x5B;
                    break;
                case 0xFF05:
                    code = 0x6C;
                    break;
                case 0xFF06:
                    code = 0x50;
                    break;
                case 0xFF07:
                    code = 0x7D;
                    break;
                case 0xFF08:
                    code = 0x4D;
                    break;
                case 0xFF09:
                    code = 0x5D;
                    break;
                case 0xFF0A:
                    code = 0x5C;
                    break;
                case 0xFF0B:
                    code = 0x4E;
                    break;
                case 0xFF0C:
                    code = 0x6B;
                    break;
                case 0xFF0D:
                    code = 0x60;
                    break;
                case 0xFF0E:
                    code = 0x4B;
                    break;
                case 0xFF0F:
                    code = 0x61;
                    break;
                case 0xFF10:
                    // From here on, values above 0x7F need the (byte) cast, since an int constant
                    // outside -128 to 127 cannot be narrowed implicitly; 0xF0 becomes -16.
                    return (byte)0xF0;
                case 0xFF11:
                    return (byte)0xF1;
                case 0xFF12:
                    return (byte)0xF2;
                case 0xFF13:
                    return (byte)0xF3;
                case 0xFF14:
                    return (byte)0xF4;
                case 0xFF15:
                    return (byte)0xF5;
                case 0xFF16:
                    return (byte)0xF6;
                case 0xFF17:
                    return (byte)0xF7;
                case 0xFF18:
                    return (byte)0xF8;
                case 0xFF19:
                    return (byte)0xF9;
                case 0xFF1A:
                    return (byte)0x7A;
                case 0xFF1B:
                    return (byte)0x5E;
                case 0xFF1C:
                    return (byte)0x4C;
                case 0xFF1D:
                    return (byte)0x7E;
                case 0xFF1E:
                    return (byte)0x6E;
                // Two labels share one result: 0xFF39 and 0x0178 both become 0xE8, which decodes
                // to 0x59.
                case 0xFF39:
                case 0x0178:
                    return (byte)0xE8;
                // Labels need not be in numeric order, since a switch matches by value, but each
                // constant may appear only once or the code does not compile.
                case 0xFF20:
                    return (byte)0xB5;
                case 0xFF21:
                    return (byte)0xC1;
                case 0xFF22:
                    return (byte)0xC2;
                case 0xFF23:
                    return (byte)0xC3;
                case 0xFF24:
                    return (byte)0xC4;
                case 0xFF25:
                    return (byte)0xC5;
                case 0xFF26:
                    return (byte)0xC6;
                case 0xFF27:
                    return (byte)0xC7;
                case 0xFF28:
                    return (byte)0xC8;
                case 0xFF29:
                    return (byte)0xC9;
                case 0xFF2A:
                    return (byte)0xD1;
                case 0xFF2B:
                    return (byte)0xD2;
                case 0xFF2C:
                    return (byte)0xD3;
                case 0xFF2D:
                    return (byte)0xD4;
                case 0xFF2E:
                    return (byte)0xD5;
                case 0xFF2F:
                    return (byte)0xD6;
                case 0xFF30:
                    return (byte)0xD7;
                case 0xFF31:
                    return (byte)0xD8;
                case 0xFF32:
                    return (byte)0xD9;
                case 0xFF33:
                    return (byte)0xE2;
                case 0xFF34:
                    return (byte)0xE3;
                case 0xFF35:
                    return (byte)0xE4;
                case 0xFF36:
                    return (byte)0xE5;
                case 0xFF37:
                    return (byte)0xE6;
                case 0xFF38:
                    return (byte)0xE7;
                case 0xFF3A:
                    return (byte)0xE9;
                case 0xFF3B:
                    return (byte)0x63;
                case 0xFF3C:
                    return (byte)0xEC;
                case 0xFF3D:
                    return (byte)0xFC;
                case 0xFF3E:
                    return (byte)0x5F;
                case 0xFF3F:
                    return (byte)0x6D;
                case 0xFF40:
                    return (byte)0x79;
                case 0xFF41:
                    return (byte)0x81;
                case 0xFF42:
                    return (byte)0x82;
                case 0xFF43:
                    return (byte)0x83;
                case 0xFF44:
                    return (byte)0x84;
                case 0xFF45:
                    return (byte)0x85;
                case 0xFF46:
                    return (byte)0x86;
                case 0xFF47:
                    return (byte)0x87;
                case 0xFF48:
                    return (byte)0x88;
                case 0xFF49:
                    return (byte)0x89;
                case 0xFF4A:
                    return (byte)0x91;
                case 0xFF4B:
                    return (byte)0x92;
                case 0xFF4C:
                    return (byte)0x93;
                case 0xFF4D:
                    return (byte)0x94;
                case 0xFF4E:
                    return (byte)0x95;
                case 0xFF4F:
                    return (byte)0x96;
                case 0xFF50:
                    return (byte)0x97;
                case 0xFF51:
                    return (byte)0x98;
                case 0xFF52:
                    return (byte)0x99;
                case 0xFF53:
                    return (byte)0xA2;
                case 0xFF54:
                    return (byte)0xA3;
                case 0xFF55:
                    return (byte)0xA4;
                case 0xFF56:
                    return (byte)0xA5;
                case 0xFF57:
                    return (byte)0xA6;
                case 0xFF58:
                    return (byte)0xA7;
                case 0xFF59:
                    return (byte)0xA8;
                case 0xFF5A:
                    return (byte)0xA9;
                // 0xFF5B to 0xFF5E land on bytes outside the letter runs, 0x43, 0xBB, 0xDC and
                // 0x59, which decode to 0x7B, 0x7C, 0x7D and 0x7E.
                case 0xFF5B:
                    return (byte)0x43;
                case 0xFF5C:
                    return (byte)0xBB;
                case 0xFF5D:
                    return (byte)0xDC;
                case 0xFF5E:
                    return (byte)0x59;
                // Outside the 0xFF01 to 0xFF5E run, only this case and 0x0178 are listed: 0x203E
                // becomes 0xBC, which decodes to 0xAF.
                case 0x203E:
                    return (byte)0xBC;
                // Reached by every char that is neither a reverseMap key nor listed above, for
                // example any value above 0xFF other than 0x20AC and the listed cases; 0x6F
                // decodes to 0x3F.
                default:
                    code = 0x6F; // '?'
                    break;
            }
        }
        // Only the reverseMap hit, the fifteen assigning cases and the default arrive here; every
        // other case has already returned.
        return code;
    }

    /**
     * Masks the signed byte to 0 to 255 before the lookup: byte -63 widens to int -63, and -63 &
     * 0xFF is 0xC1, whose entry gives 0x41. Without the mask, every byte from 0x80 up would miss,
     * and intValue on the null result would throw NullPointerException.
     */
    @Override
    public char decodeChar(byte code)
    {
        // The (char) cast keeps the value unchanged because every forwardMap value, 0x20AC
        // included, fits in 16 bits.
        return (char) forwardMap.get(((int) code) & 0xFF).intValue();
    }

}
