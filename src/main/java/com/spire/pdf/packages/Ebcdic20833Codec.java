/*
 * Converts between single bytes and Unicode chars through two static maps built once when the
 * class loads. The static block fills decodeTable with one entry for each byte value 0 to 255,
 * then inverts it into encodeTable, skipping entries whose value is 63. decodeByte is a plain
 * lookup in decodeTable. encodeChar tries encodeTable first, then a switch for chars the inverted
 * map lacks, and finally falls back to byte 111, which itself decodes to 63. Both maps are public,
 * static and mutable, so every instance shares them and a change made through either one affects
 * all codecs.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * EBCDIC Korean (IBM Code Page 20833) codec
 */
public class Ebcdic20833Codec extends ByteCodec {
    /**
     * Keyed by unsigned byte value. Every key from 0 to 255 is filled below, so a masked byte
     * always finds an entry. Exactly 40 of those keys map to 63.
     */
    public static HashMap<Integer, Integer> decodeTable = new HashMap<Integer, Integer>();
    /**
     * Built from decodeTable by swapping key and value, so its values are ints 0 to 255.
     * encodeChar narrows them with byteValue, which turns 193 into the byte -63.
     */
    public static HashMap<Integer, Integer> encodeTable = new HashMap<Integer, Integer>();

    static {
        // Keys 0 to 3, 11 to 19, 24, 25 and 28 to 31 map to themselves. The other keys below 64
        // map to values scattered between 4 and 158.
        decodeTable.put(0, 0);
        decodeTable.put(1, 1);
        decodeTable.put(2, 2);
        decodeTable.put(3, 3);
        decodeTable.put(4, 156);
        decodeTable.put(5, 9);
        decodeTable.put(6, 134);
        decodeTable.put(7, 127);
        decodeTable.put(8, 151);
        decodeTable.put(9, 141);
        decodeTable.put(10, 142);
        decodeTable.put(11, 11);
        decodeTable.put(12, 12);
        decodeTable.put(13, 13);
        decodeTable.put(14, 14);
        decodeTable.put(15, 15);
        decodeTable.put(16, 16);
        decodeTable.put(17, 17);
        decodeTable.put(18, 18);
        decodeTable.put(19, 19);
        decodeTable.put(20, 157);
        decodeTable.put(21, 133);
        decodeTable.put(22, 8);
        decodeTable.put(23, 135);
        decodeTable.put(24, 24);
        decodeTable.put(25, 25);
        decodeTable.put(26, 146);
        decodeTable.put(27, 143);
        decodeTable.put(28, 28);
        decodeTable.put(29, 29);
        decodeTable.put(30, 30);
        decodeTable.put(31, 31);
        // Keys 32 to 36 take the consecutive values 128 to 132, and keys 40 to 44 further on take
        // 136 to 140.
        decodeTable.put(32, 128);
        decodeTable.put(33, 129);
        decodeTable.put(34, 130);
        decodeTable.put(35, 131);
        decodeTable.put(36, 132);
        decodeTable.put(37, 10);
        decodeTable.put(38, 23);
        decodeTable.put(39, 27);
        decodeTable.put(40, 136);
        decodeTable.put(41, 137);
        decodeTable.put(42, 138);
        decodeTable.put(43, 139);
        decodeTable.put(44, 140);
        decodeTable.put(45, 5);
        decodeTable.put(46, 6);
        decodeTable.put(47, 7);
        decodeTable.put(48, 144);
        decodeTable.put(49, 145);
        decodeTable.put(50, 22);
        decodeTable.put(51, 147);
        decodeTable.put(52, 148);
        decodeTable.put(53, 149);
        decodeTable.put(54, 150);
        decodeTable.put(55, 4);
        decodeTable.put(56, 152);
        decodeTable.put(57, 153);
        decodeTable.put(58, 154);
        decodeTable.put(59, 155);
        decodeTable.put(60, 20);
        decodeTable.put(61, 21);
        decodeTable.put(62, 158);
        // Key 63 decodes to 26, not 63. Since every entry whose value is 63 is skipped, char 63
        // has no encodeTable entry and encodeChar sends it to the default byte 111.
        decodeTable.put(63, 26);
        decodeTable.put(64, 32);
        // This is the first of the 40 keys that decode to 63. None of them is added to
        // encodeTable, so the only one of these bytes encodeChar can produce is 111, through its
        // default branch.
        decodeTable.put(65, 63);
        // Keys 66 to 73 decode to the consecutive values 65440 to 65447. Similar runs follow at
        // keys 82 to 89, 98 to 105, 114 to 120, 138 to 143, 154 to 159, 170 to 175 and 186 to 188,
        // climbing from 65448 up to 65500 with gaps between runs.
        decodeTable.put(66, 65440);
        decodeTable.put(67, 65441);
        decodeTable.put(68, 65442);
        decodeTable.put(69, 65443);
        decodeTable.put(70, 65444);
        decodeTable.put(71, 65445);
        decodeTable.put(72, 65446);
        decodeTable.put(73, 65447);
        decodeTable.put(74, 162);
        decodeTable.put(75, 46);
        decodeTable.put(76, 60);
        decodeTable.put(77, 40);
        decodeTable.put(78, 43);
        decodeTable.put(79, 124);
        decodeTable.put(80, 38);
        decodeTable.put(81, 63);
        decodeTable.put(82, 65448);
        decodeTable.put(83, 65449);
        decodeTable.put(84, 65450);
        decodeTable.put(85, 65451);
        decodeTable.put(86, 65452);
        decodeTable.put(87, 65453);
        decodeTable.put(88, 65454);
        decodeTable.put(89, 65455);
        decodeTable.put(90, 33);
        decodeTable.put(91, 36);
        decodeTable.put(92, 42);
        decodeTable.put(93, 41);
        decodeTable.put(94, 59);
        decodeTable.put(95, 172);
        decodeTable.put(96, 45);
        decodeTable.put(97, 47);
        decodeTable.put(98, 65456);
        decodeTable.put(99, 65457);
        decodeTable.put(100, 65458);
        decodeTable.put(101, 65459);
        decodeTable.put(102, 65460);
        decodeTable.put(103, 65461);
        decodeTable.put(104, 65462);
        decodeTable.put(105, 65463);
        decodeTable.put(106, 166);
        decodeTable.put(107, 44);
        decodeTable.put(108, 37);
        decodeTable.put(109, 95);
        decodeTable.put(110, 62);
        decodeTable.put(111, 63);
        decodeTable.put(112, 91);
        decodeTable.put(113, 63);
        decodeTable.put(114, 65464);
        decodeTable.put(115, 65465);
        decodeTable.put(116, 65466);
        decodeTable.put(117, 65467);
        decodeTable.put(118, 65468);
        decodeTable.put(119, 65469);
        decodeTable.put(120, 65470);
        decodeTable.put(121, 96);
        decodeTable.put(122, 58);
        decodeTable.put(123, 35);
        decodeTable.put(124, 64);
        decodeTable.put(125, 39);
        decodeTable.put(126, 61);
        decodeTable.put(127, 34);
        decodeTable.put(128, 93);
        // Keys 129 to 137 decode to 97 to 105, keys 145 to 153 to 106 to 114, and keys 162 to 169
        // to 115 to 122. One contiguous block of values is thus spread over three separate byte
        // ranges.
        decodeTable.put(129, 97);
        decodeTable.put(130, 98);
        decodeTable.put(131, 99);
        decodeTable.put(132, 100);
        decodeTable.put(133, 101);
        decodeTable.put(134, 102);
        decodeTable.put(135, 103);
        decodeTable.put(136, 104);
        decodeTable.put(137, 105);
        decodeTable.put(138, 65474);
        decodeTable.put(139, 65475);
        decodeTable.put(140, 65476);
        decodeTable.put(141, 65477);
        decodeTable.put(142, 65478);
        decodeTable.put(143, 65479);
        decodeTable.put(144, 63);
        decodeTable.put(145, 106);
        decodeTable.put(146, 107);
        decodeTable.put(147, 108);
        decodeTable.put(148, 109);
        decodeTable.put(149, 110);
        decodeTable.put(150, 111);
        decodeTable.put(151, 112);
        decodeTable.put(152, 113);
        decodeTable.put(153, 114);
        decodeTable.put(154, 65482);
        decodeTable.put(155, 65483);
        decodeTable.put(156, 65484);
        decodeTable.put(157, 65485);
        decodeTable.put(158, 65486);
        decodeTable.put(159, 65487);
        // Keys 160 and 224 are the only keys whose values lie between 255 and 65440, namely 8254
        // and 8361.
        decodeTable.put(160, 8254);
        decodeTable.put(161, 126);
        decodeTable.put(162, 115);
        decodeTable.put(163, 116);
        decodeTable.put(164, 117);
        decodeTable.put(165, 118);
        decodeTable.put(166, 119);
        decodeTable.put(167, 120);
        decodeTable.put(168, 121);
        decodeTable.put(169, 122);
        decodeTable.put(170, 65490);
        decodeTable.put(171, 65491);
        decodeTable.put(172, 65492);
        decodeTable.put(173, 65493);
        decodeTable.put(174, 65494);
        decodeTable.put(175, 65495);
        decodeTable.put(176, 94);
        decodeTable.put(177, 63);
        decodeTable.put(178, 92);
        // Keys 179 to 185, 189 to 191, 202 to 207, 218 to 223, 225, 234 to 239 and 250 to 254 all
        // decode to 63.
        decodeTable.put(179, 63);
        decodeTable.put(180, 63);
        decodeTable.put(181, 63);
        decodeTable.put(182, 63);
        decodeTable.put(183, 63);
        decodeTable.put(184, 63);
        decodeTable.put(185, 63);
        decodeTable.put(186, 65498);
        decodeTable.put(187, 65499);
        decodeTable.put(188, 65500);
        decodeTable.put(189, 63);
        decodeTable.put(190, 63);
        decodeTable.put(191, 63);
        decodeTable.put(192, 123);
        // Keys 193 to 201, 209 to 217 and 226 to 233 decode to 65 to 73, 74 to 82 and 83 to 90.
        // These 26 values are split by blocks of keys that decode to 63.
        decodeTable.put(193, 65);
        decodeTable.put(194, 66);
        decodeTable.put(195, 67);
        decodeTable.put(196, 68);
        decodeTable.put(197, 69);
        decodeTable.put(198, 70);
        decodeTable.put(199, 71);
        decodeTable.put(200, 72);
        decodeTable.put(201, 73);
        decodeTable.put(202, 63);
        decodeTable.put(203, 63);
        decodeTable.put(204, 63);
        decodeTable.put(205, 63);
        decodeTable.put(206, 63);
        decodeTable.put(207, 63);
        decodeTable.put(208, 125);
        decodeTable.put(209, 74);
        decodeTable.put(210, 75);
        decodeTable.put(211, 76);
        decodeTable.put(212, 77);
        decodeTable.put(213, 78);
        decodeTable.put(214, 79);
        decodeTable.put(215, 80);
        decodeTable.put(216, 81);
        decodeTable.put(217, 82);
        decodeTable.put(218, 63);
        decodeTable.put(219, 63);
        decodeTable.put(220, 63);
        decodeTable.put(221, 63);
        decodeTable.put(222, 63);
        decodeTable.put(223, 63);
        decodeTable.put(224, 8361);
        decodeTable.put(225, 63);
        decodeTable.put(226, 83);
        decodeTable.put(227, 84);
        decodeTable.put(228, 85);
        decodeTable.put(229, 86);
        decodeTable.put(230, 87);
        decodeTable.put(231, 88);
        decodeTable.put(232, 89);
        decodeTable.put(233, 90);
        decodeTable.put(234, 63);
        decodeTable.put(235, 63);
        decodeTable.put(236, 63);
        decodeTable.put(237, 63);
        decodeTable.put(238, 63);
        decodeTable.put(239, 63);
        // Keys 240 to 249 decode to 48 to 57. As Java bytes these keys are -16 to -7, which
        // decodeByte masks back to 240 to 249.
        decodeTable.put(240, 48);
        decodeTable.put(241, 49);
        decodeTable.put(242, 50);
        decodeTable.put(243, 51);
        decodeTable.put(244, 52);
        decodeTable.put(245, 53);
        decodeTable.put(246, 54);
        decodeTable.put(247, 55);
        decodeTable.put(248, 56);
        decodeTable.put(249, 57);
        decodeTable.put(250, 63);
        decodeTable.put(251, 63);
        decodeTable.put(252, 63);
        decodeTable.put(253, 63);
        decodeTable.put(254, 63);
        // Key 255 completes the table, so all 256 byte values have an entry.
        decodeTable.put(255, 159);

        // Characters decoded as '?' are left out of the reverse table
        for (Map.Entry<Integer, Integer> kvp : decodeTable.entrySet()) {
            // getValue returns an Integer that is unboxed for the comparison with the int literal,
            // so values are compared by number, not by object identity.
            if (kvp.getValue() != 63)
            {
                // put replaces an existing key, so if two byte keys ever shared a value, whichever
                // came later in HashMap iteration would win, and that order is not defined.
                encodeTable.put(kvp.getValue(), kvp.getKey());
            }
        }
    }

    /**
     * Creates a new instance of Ebcdic20833Codec.
     */
    public Ebcdic20833Codec() {
        // Passes the code page number 20833 to ByteCodec.
        super(20833);
    }

    /**
     * Encodes a single Unicode char to one code value
     *
     * @param c A Unicode value to encode
     * @return The specified character as an encoded value
     */
    @Override
    public byte encodeChar(char c) {
        // b is assigned on every path below: by the map lookup, by a switch case or by the
        // default.
        byte b;
        // The char is widened to int so it matches the Integer keys stored by the static block.
        // For example, (char) 65440 is found and yields key 66.
        if (encodeTable.containsKey((int) c)) {
            // byteValue keeps only the low 8 bits, so key 240 is returned as -16, which decodeByte
            // masks back to 240.
            b = encodeTable.get((int) c).byteValue();
        } else {
            switch (c) {
                case '\uFF01': {
                    b = 90;
                    break;
                }
                case '\uFF02': {
                    b = 127;
                    break;
                }
                case '\uFF03': {
                    b = 123;
                    break;
                }
                case '\uFF04': {
                    b = 91;
                    break;
                }
                case '\uFF05': {
                    b = 108;
                    break;
                }
                case '\uFF06': {
                    b = 80;
                    break;
                }
                case '\uFF07': {
                    b = 125;
                    break;
                }
                case '\uFF08': {
                    b = 77;
                    break;
                }
                case '\uFF09': {
                    b = 93;
                    break;
                }
                case '\uFF0A': {
                    b = 92;
                    break;
                }
                case '\uFF0B': {
                    b = 78;
                    break;
                }
                case '\uFF0C': {
                    b = 107;
                    break;
                }
                case '\uFF0D': {
                    b = 96;
                    break;
                }
                case '\uFF0E': {
                    b = 75;
                    break;
                }
                case '\uFF0F': {
                    b = 97;
                    break;
                }
                // Values above 127 need the (byte) cast because Java bytes are signed, so 240 is
                // stored as -16.
                case '\uFF10': {
                    b = (byte) 240;
                    break;
                }
                case '\uFF11': {
                    b = (byte) 241;
                    break;
                }
                case '\uFF12': {
                    b = (byte) 242;
                    break;
                }
                case '\uFF13': {
                    b = (byte) 243;
                    break;
                }
                case '\uFF14': {
                    b = (byte) 244;
                    break;
                }
                case '\uFF15': {
                    b = (byte) 245;
                    break;
                }
                case '\uFF16': {
                    b = (byte) 246;
                    break;
                }
                case '\uFF17': {
                    b = (byte) 247;
                    break;
                }
                case '\uFF18': {
                    b = (byte) 248;
                    break;
                }
                case '\uFF19': {
                    b = (byte) 249;
                    break;
                }
                case '\uFF1A': {
                    b = 122;
                    break;
                }
                case '\uFF1B': {
                    b = 94;
                    break;
                }
                case '\uFF1C': {
                    b = 76;
                    break;
                }
                case '\uFF1D': {
                    b = 126;
                    break;
                }
                case '\uFF1E': {
                    b = 110;
                    break;
                }
                case '\uFF20': {
                    b = 124;
                    break;
                }
                case '\uFF21': {
                    b = (byte) 193;
                    break;
                }
                case '\uFF22': {
                    b = (byte) 194;
                    break;
                }
                case '\uFF23': {
                    b = (byte) 195;
                    break;
                }
                case '\uFF24': {
                    b = (byte) 196;
                    break;
                }
                case '\uFF25': {
                    b = (byte) 197;
                    break;
                }
                case '\uFF26': {
                    b = (byte) 198;
                    break;
                }
                case '\uFF27': {
                    b = (byte) 199;
                    break;
                }
                case '\uFF28': {
                    b = (byte) 200;
                    break;
                }
                case '\uFF29': {
                    b = (byte) 201;
                    break;
                }
                case '\uFF2A': {
                    b = (byte) 209;
                    break;
                }
                case '\uFF2B': {
                    b = (byte) 210;
                    break;
                }
                case '\uFF2C': {
                    b = (byte) 211;
                    break;
                }
                case '\uFF2D': {
                    b = (byte) 212;
                    break;
                }
                case '\uFF2E': {
                    b = (byte) 213;
                    break;
                }
                case '\uFF2F': {
                    b = (byte) 214;
                    break;
                }
                case '\uFF30': {
                    b = (byte) 215;
                    break;
                }
                case '\uFF31': {
                    b = (byte) 216;
                    break;
                }
                case '\uFF32': {
                    b = (byte) 217;
                    break;
                }
                case '\uFF33': {
                    b = (byte) 226;
                    break;
                }
                case '\uFF34': {
                    b = (byte) 227;
                    break;
                }
                case '\uFF35': {
                    b = (byte) 228;
                    break;
                }
                case '\uFF36': {
                    b = (byte) 229;
                    break;
                }
                case '\uFF37': {
                    b = (byte) 230;
                    break;
                }
                case '\uFF38': {
                    b = (byte) 231;
                    break;
                }
                case '\uFF39': {
                    b = (byte) 232;
                    break;
                }
                case '\uFF3A': {
                    b = (byte) 233;
                    break;
                }
                case '\uFF3B': {
                    b = 112;
                    break;
                }
                case '\uFF3C': {
                    b = (byte) 178;
                    break;
                }
                case '\uFF3D': {
                    b = (byte) 128;
                    break;
                }
                case '\uFF3E': {
                    b = (byte) 176;
                    break;
                }
                case '\uFF3F': {
                    b = 109;
                    break;
                }
                case '\uFF40': {
                    b = 121;
                    break;
                }
                case '\uFF41': {
                    b = (byte) 129;
                    break;
                }
                case '\uFF42': {
                    b = (byte) 130;
                    break;
                }
                case '\uFF43': {
                    b = (byte) 131;
                    break;
                }
                case '\uFF44': {
                    b = (byte) 132;
                    break;
                }
                case '\uFF45': {
                    b = (byte) 133;
                    break;
                }
                case '\uFF46': {
                    b = (byte) 134;
                    break;
                }
                case '\uFF47': {
                    b = (byte) 135;
                    break;
                }
                case '\uFF48': {
                    b = (byte) 136;
                    break;
                }
                case '\uFF49': {
                    b = (byte) 137;
                    break;
                }
                case '\uFF4A': {
                    b = (byte) 145;
                    break;
                }
                case '\uFF4B': {
                    b = (byte) 146;
                    break;
                }
                case '\uFF4C': {
                    b = (byte) 147;
                    break;
                }
                case '\uFF4D': {
                    b = (byte) 148;
                    break;
                }
                case '\uFF4E': {
                    b = (byte) 149;
                    break;
                }
                case '\uFF4F': {
                    b = (byte) 150;
                    break;
                }
                case '\uFF50': {
                    b = (byte) 151;
                    break;
                }
                case '\uFF51': {
                    b = (byte) 152;
                    break;
                }
                case '\uFF52': {
                    b = (byte) 153;
                    break;
                }
                case '\uFF53': {
                    b = (byte) 162;
                    break;
                }
                case '\uFF54': {
                    b = (byte) 163;
                    break;
                }
                case '\uFF55': {
                    b = (byte) 164;
                    break;
                }
                case '\uFF56': {
                    b = (byte) 165;
                    break;
                }
                case '\uFF57': {
                    b = (byte) 166;
                    break;
                }
                case '\uFF58': {
                    b = (byte) 167;
                    break;
                }
                case '\uFF59': {
                    b = (byte) 168;
                    break;
                }
                case '\uFF5A': {
                    b = (byte) 169;
                    break;
                }
                case '\uFF5B': {
                    b = (byte) 192;
                    break;
                }
                case '\uFF5C': {
                    b = 79;
                    break;
                }
                case '\uFF5D': {
                    b = (byte) 208;
                    break;
                }
                case '\uFF5E': {
                    b = (byte) 161;
                    break;
                }
                case '\u0178': {
                    b = (byte) 232;
                    break;
                }
                // Any other unmapped char becomes 111, and decodeTable.get(111) is 63, so such a
                // char reads back as 63.
                default: {
                    b = 111;
                    break;
                }
            }
        }
        // The byte is returned signed, so a caller that needs 0 to 255 must mask with 0xff, as
        // decodeByte does.
        return b;
    }

    /**
     * Decodes a single byte using the code page.
     *
     * @param b The encoded byte value
     * @return The byte as a decoded character
     */
    @Override
    public char decodeByte(byte b) {
        // b & 0xff turns the signed byte into a key from 0 to 255 that is always present, and
        // intValue is then narrowed to char. For example, decodeByte((byte) -63) looks up 193 and
        // returns (char) 65.
        return (char) decodeTable.get(b & 0xff).intValue();
    }
}
