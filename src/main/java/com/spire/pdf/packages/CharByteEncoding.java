/*
 * Converts between single bytes and chars using a fixed 256-entry table. The static block fills
 * byteToCharMap for every byte value from 0x00 through 0xFF, then inverts it into charToByteMap.
 * Both maps are static, so every instance shares them. decode masks the byte to an unsigned key
 * and reads byteToCharMap. encode looks the char up in charToByteMap first, then tries a switch
 * over full-width forms, and otherwise returns 0x6F. Because a static initializer fills the
 * tables, they are complete before any constructor or method runs.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Extends ByteCodec and overrides its encode and decode, keeping no per-instance state of its own.
 */
public class CharByteEncoding extends ByteCodec {
    /**
     * Keyed by the unsigned byte value 0..255 and valued by the char's code point as an int;
     * decode reads it directly, with no fallback.
     */
    public static HashMap<Integer, Integer> byteToCharMap = new HashMap<Integer, Integer>();
    /**
     * Inverse of byteToCharMap, filled only by the loop at the end of the static block; encode
     * consults it before its fallback switch.
     */
    public static HashMap<Integer, Integer> charToByteMap = new HashMap<Integer, Integer>();
    static {
        // One put per byte value, in ascending order from 0x00 to 0xFF, so decode finds an entry
        // for every possible byte. Changing a value here also changes encode, because the reverse
        // map is derived from these entries.
        byteToCharMap.put(0x00, 0x0000);
        byteToCharMap.put(0x01, 0x0001);
        byteToCharMap.put(0x02, 0x0002);
        byteToCharMap.put(0x03, 0x0003);
        byteToCharMap.put(0x04, 0x009C);
        byteToCharMap.put(0x05, 0x0009);
        byteToCharMap.put(0x06, 0x0086);
        byteToCharMap.put(0x07, 0x007F);
        byteToCharMap.put(0x08, 0x0097);
        byteToCharMap.put(0x09, 0x008D);
        byteToCharMap.put(0x0A, 0x008E);
        byteToCharMap.put(0x0B, 0x000B);
        byteToCharMap.put(0x0C, 0x000C);
        byteToCharMap.put(0x0D, 0x000D);
        byteToCharMap.put(0x0E, 0x000E);
        byteToCharMap.put(0x0F, 0x000F);
        byteToCharMap.put(0x10, 0x0010);
        byteToCharMap.put(0x11, 0x0011);
        byteToCharMap.put(0x12, 0x0012);
        byteToCharMap.put(0x13, 0x0013);
        byteToCharMap.put(0x14, 0x009D);
        byteToCharMap.put(0x15, 0x0085);
        byteToCharMap.put(0x16, 0x0008);
        byteToCharMap.put(0x17, 0x0087);
        byteToCharMap.put(0x18, 0x0018);
        byteToCharMap.put(0x19, 0x0019);
        byteToCharMap.put(0x1A, 0x0092);
        byteToCharMap.put(0x1B, 0x008F);
        byteToCharMap.put(0x1C, 0x001C);
        byteToCharMap.put(0x1D, 0x001D);
        byteToCharMap.put(0x1E, 0x001E);
        byteToCharMap.put(0x1F, 0x001F);
        byteToCharMap.put(0x20, 0x0080);
        byteToCharMap.put(0x21, 0x0081);
        byteToCharMap.put(0x22, 0x0082);
        byteToCharMap.put(0x23, 0x0083);
        byteToCharMap.put(0x24, 0x0084);
        byteToCharMap.put(0x25, 0x000A);
        byteToCharMap.put(0x26, 0x0017);
        byteToCharMap.put(0x27, 0x001B);
        byteToCharMap.put(0x28, 0x0088);
        byteToCharMap.put(0x29, 0x0089);
        byteToCharMap.put(0x2A, 0x008A);
        byteToCharMap.put(0x2B, 0x008B);
        byteToCharMap.put(0x2C, 0x008C);
        byteToCharMap.put(0x2D, 0x0005);
        byteToCharMap.put(0x2E, 0x0006);
        byteToCharMap.put(0x2F, 0x0007);
        byteToCharMap.put(0x30, 0x0090);
        byteToCharMap.put(0x31, 0x0091);
        byteToCharMap.put(0x32, 0x0016);
        byteToCharMap.put(0x33, 0x0093);
        byteToCharMap.put(0x34, 0x0094);
        byteToCharMap.put(0x35, 0x0095);
        byteToCharMap.put(0x36, 0x0096);
        byteToCharMap.put(0x37, 0x0004);
        byteToCharMap.put(0x38, 0x0098);
        byteToCharMap.put(0x39, 0x0099);
        byteToCharMap.put(0x3A, 0x009A);
        byteToCharMap.put(0x3B, 0x009B);
        byteToCharMap.put(0x3C, 0x0014);
        byteToCharMap.put(0x3D, 0x0015);
        byteToCharMap.put(0x3E, 0x009E);
        byteToCharMap.put(0x3F, 0x001A);
        byteToCharMap.put(0x40, 0x0020);
        byteToCharMap.put(0x41, 0x00A0);
        byteToCharMap.put(0x42, 0x0452);
        byteToCharMap.put(0x43, 0x0453);
        byteToCharMap.put(0x44, 0x0451);
        byteToCharMap.put(0x45, 0x0454);
        byteToCharMap.put(0x46, 0x0455);
        byteToCharMap.put(0x47, 0x0456);
        byteToCharMap.put(0x48, 0x0457);
        byteToCharMap.put(0x49, 0x0458);
        byteToCharMap.put(0x4A, 0x005B);
        byteToCharMap.put(0x4B, 0x002E);
        byteToCharMap.put(0x4C, 0x003C);
        byteToCharMap.put(0x4D, 0x0028);
        byteToCharMap.put(0x4E, 0x002B);
        byteToCharMap.put(0x4F, 0x0021);
        byteToCharMap.put(0x50, 0x0026);
        byteToCharMap.put(0x51, 0x0459);
        byteToCharMap.put(0x52, 0x045A);
        byteToCharMap.put(0x53, 0x045B);
        byteToCharMap.put(0x54, 0x045C);
        byteToCharMap.put(0x55, 0x045E);
        byteToCharMap.put(0x56, 0x045F);
        byteToCharMap.put(0x57, 0x042A);
        byteToCharMap.put(0x58, 0x2116);
        byteToCharMap.put(0x59, 0x0402);
        byteToCharMap.put(0x5A, 0x005D);
        byteToCharMap.put(0x5B, 0x0024);
        byteToCharMap.put(0x5C, 0x002A);
        byteToCharMap.put(0x5D, 0x0029);
        byteToCharMap.put(0x5E, 0x003B);
        byteToCharMap.put(0x5F, 0x005E);
        byteToCharMap.put(0x60, 0x002D);
        byteToCharMap.put(0x61, 0x002F);
        byteToCharMap.put(0x62, 0x0403);
        byteToCharMap.put(0x63, 0x0401);
        byteToCharMap.put(0x64, 0x0404);
        byteToCharMap.put(0x65, 0x0405);
        byteToCharMap.put(0x66, 0x0406);
        byteToCharMap.put(0x67, 0x0407);
        byteToCharMap.put(0x68, 0x0408);
        byteToCharMap.put(0x69, 0x0409);
        byteToCharMap.put(0x6A, 0x007C);
        byteToCharMap.put(0x6B, 0x002C);
        byteToCharMap.put(0x6C, 0x0025);
        byteToCharMap.put(0x6D, 0x005F);
        byteToCharMap.put(0x6E, 0x003E);
        byteToCharMap.put(0x6F, 0x003F);
        byteToCharMap.put(0x70, 0x040A);
        byteToCharMap.put(0x71, 0x040B);
        byteToCharMap.put(0x72, 0x040C);
        byteToCharMap.put(0x73, 0x00AD);
        byteToCharMap.put(0x74, 0x040E);
        byteToCharMap.put(0x75, 0x040F);
        byteToCharMap.put(0x76, 0x044E);
        byteToCharMap.put(0x77, 0x0430);
        byteToCharMap.put(0x78, 0x0431);
        byteToCharMap.put(0x79, 0x0060);
        byteToCharMap.put(0x7A, 0x003A);
        byteToCharMap.put(0x7B, 0x0023);
        byteToCharMap.put(0x7C, 0x0040);
        byteToCharMap.put(0x7D, 0x0027);
        byteToCharMap.put(0x7E, 0x003D);
        byteToCharMap.put(0x7F, 0x0022);
        byteToCharMap.put(0x80, 0x0446);
        // Bytes 0x81–0x89, 0x91–0x99 and 0xA2–0xA9 hold 0x0061–0x0069, 0x006A–0x0072 and
        // 0x0073–0x007A, the same targets that the switch's 0xFF41–0xFF5A cases return bytes for.
        byteToCharMap.put(0x81, 0x0061);
        byteToCharMap.put(0x82, 0x0062);
        byteToCharMap.put(0x83, 0x0063);
        byteToCharMap.put(0x84, 0x0064);
        byteToCharMap.put(0x85, 0x0065);
        byteToCharMap.put(0x86, 0x0066);
        byteToCharMap.put(0x87, 0x0067);
        byteToCharMap.put(0x88, 0x0068);
        byteToCharMap.put(0x89, 0x0069);
        byteToCharMap.put(0x8A, 0x0434);
        byteToCharMap.put(0x8B, 0x0435);
        byteToCharMap.put(0x8C, 0x0444);
        byteToCharMap.put(0x8D, 0x0433);
        byteToCharMap.put(0x8E, 0x0445);
        byteToCharMap.put(0x8F, 0x0438);
        byteToCharMap.put(0x90, 0x0439);
        byteToCharMap.put(0x91, 0x006A);
        byteToCharMap.put(0x92, 0x006B);
        byteToCharMap.put(0x93, 0x006C);
        byteToCharMap.put(0x94, 0x006D);
        byteToCharMap.put(0x95, 0x006E);
        byteToCharMap.put(0x96, 0x006F);
        byteToCharMap.put(0x97, 0x0070);
        byteToCharMap.put(0x98, 0x0071);
        byteToCharMap.put(0x99, 0x0072);
        byteToCharMap.put(0x9A, 0x043A);
        byteToCharMap.put(0x9B, 0x043B);
        byteToCharMap.put(0x9C, 0x043C);
        byteToCharMap.put(0x9D, 0x043D);
        byteToCharMap.put(0x9E, 0x043E);
        byteToCharMap.put(0x9F, 0x043F);
        byteToCharMap.put(0xA0, 0x044F);
        byteToCharMap.put(0xA1, 0x007E);
        byteToCharMap.put(0xA2, 0x0073);
        byteToCharMap.put(0xA3, 0x0074);
        byteToCharMap.put(0xA4, 0x0075);
        byteToCharMap.put(0xA5, 0x0076);
        byteToCharMap.put(0xA6, 0x0077);
        byteToCharMap.put(0xA7, 0x0078);
        byteToCharMap.put(0xA8, 0x0079);
        byteToCharMap.put(0xA9, 0x007A);
        byteToCharMap.put(0xAA, 0x0440);
        byteToCharMap.put(0xAB, 0x0441);
        byteToCharMap.put(0xAC, 0x0442);
        byteToCharMap.put(0xAD, 0x0443);
        byteToCharMap.put(0xAE, 0x0436);
        byteToCharMap.put(0xAF, 0x0432);
        byteToCharMap.put(0xB0, 0x044C);
        byteToCharMap.put(0xB1, 0x044B);
        byteToCharMap.put(0xB2, 0x0437);
        byteToCharMap.put(0xB3, 0x0448);
        byteToCharMap.put(0xB4, 0x044D);
        byteToCharMap.put(0xB5, 0x0449);
        byteToCharMap.put(0xB6, 0x0447);
        byteToCharMap.put(0xB7, 0x044A);
        byteToCharMap.put(0xB8, 0x042E);
        byteToCharMap.put(0xB9, 0x0410);
        byteToCharMap.put(0xBA, 0x0411);
        byteToCharMap.put(0xBB, 0x0426);
        byteToCharMap.put(0xBC, 0x0414);
        byteToCharMap.put(0xBD, 0x0415);
        byteToCharMap.put(0xBE, 0x0424);
        byteToCharMap.put(0xBF, 0x0413);
        byteToCharMap.put(0xC0, 0x007B);
        // Likewise 0xC1–0xC9, 0xD1–0xD9 and 0xE2–0xE9 carry 0x0041–0x005A in three separate runs,
        // which is why the switch's upper-case bytes are not contiguous.
        byteToCharMap.put(0xC1, 0x0041);
        byteToCharMap.put(0xC2, 0x0042);
        byteToCharMap.put(0xC3, 0x0043);
        byteToCharMap.put(0xC4, 0x0044);
        byteToCharMap.put(0xC5, 0x0045);
        byteToCharMap.put(0xC6, 0x0046);
        byteToCharMap.put(0xC7, 0x0047);
        byteToCharMap.put(0xC8, 0x0048);
        byteToCharMap.put(0xC9, 0x0049);
        byteToCharMap.put(0xCA, 0x0425);
        byteToCharMap.put(0xCB, 0x0418);
        byteToCharMap.put(0xCC, 0x0419);
        byteToCharMap.put(0xCD, 0x041A);
        byteToCharMap.put(0xCE, 0x041B);
        byteToCharMap.put(0xCF, 0x041C);
        byteToCharMap.put(0xD0, 0x007D);
        byteToCharMap.put(0xD1, 0x004A);
        byteToCharMap.put(0xD2, 0x004B);
        byteToCharMap.put(0xD3, 0x004C);
        byteToCharMap.put(0xD4, 0x004D);
        byteToCharMap.put(0xD5, 0x004E);
        byteToCharMap.put(0xD6, 0x004F);
        byteToCharMap.put(0xD7, 0x0050);
        byteToCharMap.put(0xD8, 0x0051);
        byteToCharMap.put(0xD9, 0x0052);
        byteToCharMap.put(0xDA, 0x041D);
        byteToCharMap.put(0xDB, 0x041E);
        byteToCharMap.put(0xDC, 0x041F);
        byteToCharMap.put(0xDD, 0x042F);
        byteToCharMap.put(0xDE, 0x0420);
        byteToCharMap.put(0xDF, 0x0421);
        byteToCharMap.put(0xE0, 0x005C);
        byteToCharMap.put(0xE1, 0x00A7);
        byteToCharMap.put(0xE2, 0x0053);
        byteToCharMap.put(0xE3, 0x0054);
        byteToCharMap.put(0xE4, 0x0055);
        byteToCharMap.put(0xE5, 0x0056);
        byteToCharMap.put(0xE6, 0x0057);
        byteToCharMap.put(0xE7, 0x0058);
        byteToCharMap.put(0xE8, 0x0059);
        byteToCharMap.put(0xE9, 0x005A);
        byteToCharMap.put(0xEA, 0x0422);
        byteToCharMap.put(0xEB, 0x0423);
        byteToCharMap.put(0xEC, 0x0416);
        byteToCharMap.put(0xED, 0x0412);
        byteToCharMap.put(0xEE, 0x042C);
        byteToCharMap.put(0xEF, 0x042B);
        // 0xF0–0xF9 hold 0x0030–0x0039; the switch's 0xFF10–0xFF19 cases return these same bytes.
        byteToCharMap.put(0xF0, 0x0030);
        byteToCharMap.put(0xF1, 0x0031);
        byteToCharMap.put(0xF2, 0x0032);
        byteToCharMap.put(0xF3, 0x0033);
        byteToCharMap.put(0xF4, 0x0034);
        byteToCharMap.put(0xF5, 0x0035);
        byteToCharMap.put(0xF6, 0x0036);
        byteToCharMap.put(0xF7, 0x0037);
        byteToCharMap.put(0xF8, 0x0038);
        byteToCharMap.put(0xF9, 0x0039);
        byteToCharMap.put(0xFA, 0x0417);
        byteToCharMap.put(0xFB, 0x0428);
        byteToCharMap.put(0xFC, 0x042D);
        byteToCharMap.put(0xFD, 0x0429);
        byteToCharMap.put(0xFE, 0x0427);
        byteToCharMap.put(0xFF, 0x009F);

        // build the reverse (char -> byte) lookup
        Iterator<Map.Entry<Integer, Integer>> entries = byteToCharMap.entrySet()
                .iterator();
        // Copies each pair with key and value swapped. If two bytes ever carried the same char,
        // only one would survive in charToByteMap. Which one survives depends on HashMap iteration
        // order, which is unspecified, and encode would then return that byte for the char.
        while (entries.hasNext()) {
            Map.Entry<Integer, Integer> entry = entries.next();
            charToByteMap.put(entry.getValue(), entry.getKey());
        }
    }
    
    /**
     * Needs no setup of its own, because the static tables are filled when the class is
     * initialized, before this runs.
     */
    public CharByteEncoding() {
        super(0x5221);
    }
    
    /**
     * Maps a char to a byte in three tiers: the reverse table, then the full-width switch, then
     * the default 0x6F. It never throws for unknown input; a char outside both tiers, such as
     * 0x3042, comes back as 0x6F.
     */
    @Override
    public byte encode(char c) {
        // Default for chars that neither the table nor the switch knows. decode(0x6F) gives back
        // the table's 0x6F entry rather than the original char, so such chars do not survive a
        // round trip.
        byte b = 0x6F;
        // Casts to int so the key matches the Integer keys of charToByteMap; a boxed Character key
        // would never be found there.
        if (charToByteMap.containsKey((int) c)) {
            // byteValue narrows to a signed byte, so a stored 0xC1 (193) becomes -63. Callers must
            // mask with 0xFF to read it as unsigned, as decode does.
            b = charToByteMap.get((int) c).byteValue();
        } else {
            // Reached only for chars absent from charToByteMap. Each case returns the byte whose
            // table entry is the case's code point minus 0xFEE0, so 0xFF21 gives 0xC1, which
            // decode maps to 0x0041. Chars in this range with no case keep the default.
            switch (c) { // full-width-ASCII


            // The cases from 0xFF01 to 0xFF0F return bytes below 0x80, so they need no cast;
            // 0xFF01 yields 0x4F, which decodes to 0x0021.
            case 0xFF01: // ！
                b = 0x4F;
                break;
            case 0xFF02: // ＂
                b = 0x7F;
                break;
            case 0xFF03: // ＃
                b = 0x7B;
                break;
            case 0xFF04: // ＄
                b = 0x5B;
                break;
            case 0xFF05: // ％
                b = 0x6C;
                break;
            case 0xFF06: // ＆
                b = 0x50;
                break;
            case 0xFF07: // ＇
                b = 0x7D;
                break;
            case 0xFF08: // （
                b = 0x4D;
                break;
            case 0xFF09: // ）
                b = 0x5D;
                break;
            case 0xFF0A: // ＊
                b = 0x5C;
                break;
            case 0xFF0B: // ＋
                b = 0x4E;
                break;
            case 0xFF0C: // ，
                b = 0x6B;
                break;
            case 0xFF0D: // －
                b = 0x60;
                break;
            case 0xFF0E: // ．
                b = 0x4B;
                break;
            case 0xFF0F: // ／
                b = 0x61;
                break;
            case 0xFF10: // ０
                // Bytes at or above 0x80 need an explicit (byte) cast because a byte literal only
                // spans -128 to 127; (byte) 0xF0 stores -16.
                b = (byte) 0xF0;
                break;
            case 0xFF11: // １
                b = (byte) 0xF1;
                break;
            case 0xFF12: // ２
                b = (byte) 0xF2;
                break;
            case 0xFF13: // ３
                b = (byte) 0xF3;
                break;
            case 0xFF14: // ４
                b = (byte) 0xF4;
                break;
            case 0xFF15: // ５
                b = (byte) 0xF5;
                break;
            case 0xFF16: // ６
                b = (byte) 0xF6;
                break;
            case 0xFF17: // ７
                b = (byte) 0xF7;
                break;
            case 0xFF18: // ８
                b = (byte) 0xF8;
                break;
            case 0xFF19: // ９
                b = (byte) 0xF9;
                break;
            case 0xFF1A: // ：
                b = 0x7A;
                break;
            case 0xFF1B: // ；
                b = 0x5E;
                break;
            case 0xFF1C: // ＜
                b = 0x4C;
                break;
            case 0xFF1D: // ＝
                b = 0x7E;
                break;
            case 0xFF1E: // ＞
                b = 0x6E;
                break;
            case 0xFF20: // ＠
                b = 0x7C;
                break;
            // Upper-case cases follow the table's three runs: 0xFF21–0xFF29 give 0xC1–0xC9,
            // 0xFF2A–0xFF32 give 0xD1–0xD9, and 0xFF33–0xFF3A give 0xE2–0xE9.
            case 0xFF21: // Ａ
                b = (byte) 0xC1;
                break;
            case 0xFF22: // Ｂ
                b = (byte) 0xC2;
                break;
            case 0xFF23: // Ｃ
                b = (byte) 0xC3;
                break;
            case 0xFF24: // Ｄ
                b = (byte) 0xC4;
                break;
            case 0xFF25: // Ｅ
                b = (byte) 0xC5;
                break;
            case 0xFF26: // Ｆ
                b = (byte) 0xC6;
                break;
            case 0xFF27: // Ｇ
                b = (byte) 0xC7;
                break;
            case 0xFF28: // Ｈ
                b = (byte) 0xC8;
                break;
            case 0xFF29: // Ｉ
                b = (byte) 0xC9;
                break;
            // The byte jumps from 0xC9 to 0xD1 here, matching where the table's second run starts,
            // rather than continuing the previous run.
            case 0xFF2A: // Ｊ
                b = (byte) 0xD1;
                break;
            case 0xFF2B: // Ｋ
                b = (byte) 0xD2;
                break;
            case 0xFF2C: // Ｌ
                b = (byte) 0xD3;
                break;
            case 0xFF2D: // Ｍ
                b = (byte) 0xD4;
                break;
            case 0xFF2E: // Ｎ
                b = (byte) 0xD5;
                break;
            case 0xFF2F: // Ｏ
                b = (byte) 0xD6;
                break;
            case 0xFF30: // Ｐ
                b = (byte) 0xD7;
                break;
            case 0xFF31: // Ｑ
                b = (byte) 0xD8;
                break;
            case 0xFF32: // Ｒ
                b = (byte) 0xD9;
                break;
            // A second jump, from 0xD9 to 0xE2, again follows where the table's third run starts.
            case 0xFF33: // Ｓ
                b = (byte) 0xE2;
                break;
            case 0xFF34: // Ｔ
                b = (byte) 0xE3;
                break;
            case 0xFF35: // Ｕ
                b = (byte) 0xE4;
                break;
            case 0xFF36: // Ｖ
                b = (byte) 0xE5;
                break;
            case 0xFF37: // Ｗ
                b = (byte) 0xE6;
                break;
            case 0xFF38: // Ｘ
                b = (byte) 0xE7;
                break;
            case 0xFF39: // Ｙ
                b = (byte) 0xE8;
                break;
            case 0xFF3A: // Ｚ
                b = (byte) 0xE9;
                break;
            case 0xFF3B: // ［
                b = 0x4A;
                break;
            // 0xFF3C maps to 0xE0, a byte above 0x7F, so it needs the cast even though its
            // neighbouring cases do not.
            case 0xFF3C: // ＼
                b = (byte) 0xE0;
                break;
            case 0xFF3D: // ］
                b = 0x5A;
                break;
            case 0xFF3E: // ＾
                b = 0x5F;
                break;
            case 0xFF3F: // ＿
                b = 0x6D;
                break;
            case 0xFF40: // ｀
                b = 0x79;
                break;
            // Lower-case cases mirror the same pattern with 0x81–0x89, 0x91–0x99 and 0xA2–0xA9.
            case 0xFF41: // ａ
                b = (byte) 0x81;
                break;
            case 0xFF42: // ｂ
                b = (byte) 0x82;
                break;
            case 0xFF43: // ｃ
                b = (byte) 0x83;
                break;
            case 0xFF44: // ｄ
                b = (byte) 0x84;
                break;
            case 0xFF45: // ｅ
                b = (byte) 0x85;
                break;
            case 0xFF46: // ｆ
                b = (byte) 0x86;
                break;
            case 0xFF47: // ｇ
                b = (byte) 0x87;
                break;
            case 0xFF48: // ｈ
                b = (byte) 0x88;
                break;
            case 0xFF49: // ｉ
                b = (byte) 0x89;
                break;
            case 0xFF4A: // ｊ
                b = (byte) 0x91;
                break;
            case 0xFF4B: // ｋ
                b = (byte) 0x92;
                break;
            case 0xFF4C: // ｌ
                b = (byte) 0x93;
                break;
            case 0xFF4D: // ｍ
                b = (byte) 0x94;
                break;
            case 0xFF4E: // ｎ
                b = (byte) 0x95;
                break;
            case 0xFF4F: // ｏ
                b = (byte) 0x96;
                break;
            case 0xFF50: // ｐ
                b = (byte) 0x97;
                break;
            case 0xFF51: // ｑ
                b = (byte) 0x98;
                break;
            case 0xFF52: // ｒ
                b = (byte) 0x99;
                break;
            case 0xFF53: // ｓ
                b = (byte) 0xA2;
                break;
            case 0xFF54: // ｔ
                b = (byte) 0xA3;
                break;
            case 0xFF55: // ｕ
                b = (byte) 0xA4;
                break;
            case 0xFF56: // ｖ
                b = (byte) 0xA5;
                break;
            case 0xFF57: // ｗ
                b = (byte) 0xA6;
                break;
            case 0xFF58: // ｘ
                b = (byte) 0xA7;
                break;
            case 0xFF59: // ｙ
                b = (byte) 0xA8;
                break;
            case 0xFF5A: // ｚ
                b = (byte) 0xA9;
                break;
            // The final four cases run up to 0xFF5E; that last one yields 0xA1, which decodes to
            // 0x007E.
            case 0xFF5B: // ｛
                b = (byte) 0xC0;
                break;
            case 0xFF5C: // ｜
                b = 0x6A;
                break;
            case 0xFF5D: // ｝
                b = (byte) 0xD0;
                break;
            case 0xFF5E: // ～
                b = (byte) 0xA1;
                break;
            }
        }
        // The result may be negative, because bytes above 0x7F are stored as signed values.
        return b;
    }
    
    /**
     * Inverse of the table tier of encode: it masks the byte, looks it up, and narrows the result
     * to a char.
     */
    @Override
    public char decode(byte b) {
        // b & 0xFF turns the signed byte into 0..255 to match the map keys; (byte) 0xC1 is -63 and
        // masks to 193. The Integer result is unboxed and then narrowed to char. Every key from 0
        // to 255 is present, so the unboxing finds a value for any byte as long as the map keeps
        // its static entries.
        return (char) (int) byteToCharMap.get(b & 0xFF);
    }
}
