/*
 * Converts between single bytes and chars for code page 20278 through two static HashMap tables
 * filled once when the class loads. The static block lists each byte value as a decodeTable key
 * with its char code, then inverts that map into encodeTable, so encoding needs no second list.
 * decodeChar indexes decodeTable with the unsigned byte. encodeChar tries encodeTable first and
 * only falls back to a hard-coded switch for chars the inverted table lacks, ending in the 0x6f
 * default. The tables are static, so every instance shares them.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class EbcdicCodePage extends ByteCodec {

    /**
     * a hash table that contains decoding pairs of code page 20278
     */
    public static HashMap<Integer, Integer> decodeTable = new HashMap<Integer, Integer>();
    /**
     * a hash table that contains encoding pairs of code page 20278
     */
    public static HashMap<Integer, Integer> encodeTable = new HashMap<Integer, Integer>();

    static {
        //add decoding keys & values of code page 20278
        decodeTable.put(0, 0);
        // Keys run consecutively from 0 up to 255 with one put each, so every possible unsigned
        // byte has an entry and decodeChar finds a value for any input byte.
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
        decodeTable.put(63, 26);
        decodeTable.put(64, 32);
        decodeTable.put(65, 160);
        decodeTable.put(66, 226);
        decodeTable.put(67, 123);
        decodeTable.put(68, 224);
        decodeTable.put(69, 225);
        decodeTable.put(70, 227);
        decodeTable.put(71, 125);
        decodeTable.put(72, 231);
        decodeTable.put(73, 241);
        decodeTable.put(74, 167);
        decodeTable.put(75, 46);
        decodeTable.put(76, 60);
        decodeTable.put(77, 40);
        decodeTable.put(78, 43);
        decodeTable.put(79, 33);
        decodeTable.put(80, 38);
        decodeTable.put(81, 96);
        decodeTable.put(82, 234);
        decodeTable.put(83, 235);
        decodeTable.put(84, 232);
        decodeTable.put(85, 237);
        decodeTable.put(86, 238);
        decodeTable.put(87, 239);
        decodeTable.put(88, 236);
        decodeTable.put(89, 223);
        decodeTable.put(90, 164);
        decodeTable.put(91, 197);
        decodeTable.put(92, 42);
        decodeTable.put(93, 41);
        decodeTable.put(94, 59);
        decodeTable.put(95, 94);
        decodeTable.put(96, 45);
        decodeTable.put(97, 47);
        decodeTable.put(98, 194);
        decodeTable.put(99, 35);
        decodeTable.put(100, 192);
        decodeTable.put(101, 193);
        decodeTable.put(102, 195);
        decodeTable.put(103, 36);
        decodeTable.put(104, 199);
        decodeTable.put(105, 209);
        decodeTable.put(106, 246);
        decodeTable.put(107, 44);
        decodeTable.put(108, 37);
        decodeTable.put(109, 95);
        decodeTable.put(110, 62);
        decodeTable.put(111, 63);
        decodeTable.put(112, 248);
        decodeTable.put(113, 92);
        decodeTable.put(114, 202);
        decodeTable.put(115, 203);
        decodeTable.put(116, 200);
        decodeTable.put(117, 205);
        decodeTable.put(118, 206);
        decodeTable.put(119, 207);
        decodeTable.put(120, 204);
        decodeTable.put(121, 233);
        decodeTable.put(122, 58);
        decodeTable.put(123, 196);
        decodeTable.put(124, 214);
        decodeTable.put(125, 39);
        decodeTable.put(126, 61);
        decodeTable.put(127, 34);
        decodeTable.put(128, 216);
        decodeTable.put(129, 97);
        decodeTable.put(130, 98);
        decodeTable.put(131, 99);
        decodeTable.put(132, 100);
        decodeTable.put(133, 101);
        decodeTable.put(134, 102);
        decodeTable.put(135, 103);
        decodeTable.put(136, 104);
        decodeTable.put(137, 105);
        decodeTable.put(138, 171);
        decodeTable.put(139, 187);
        decodeTable.put(140, 240);
        decodeTable.put(141, 253);
        decodeTable.put(142, 254);
        decodeTable.put(143, 177);
        decodeTable.put(144, 176);
        decodeTable.put(145, 106);
        decodeTable.put(146, 107);
        decodeTable.put(147, 108);
        decodeTable.put(148, 109);
        decodeTable.put(149, 110);
        decodeTable.put(150, 111);
        decodeTable.put(151, 112);
        decodeTable.put(152, 113);
        decodeTable.put(153, 114);
        decodeTable.put(154, 170);
        decodeTable.put(155, 186);
        decodeTable.put(156, 230);
        decodeTable.put(157, 184);
        decodeTable.put(158, 198);
        decodeTable.put(159, 93);
        decodeTable.put(160, 181);
        decodeTable.put(161, 252);
        decodeTable.put(162, 115);
        decodeTable.put(163, 116);
        decodeTable.put(164, 117);
        decodeTable.put(165, 118);
        decodeTable.put(166, 119);
        decodeTable.put(167, 120);
        decodeTable.put(168, 121);
        decodeTable.put(169, 122);
        decodeTable.put(170, 161);
        decodeTable.put(171, 191);
        decodeTable.put(172, 208);
        decodeTable.put(173, 221);
        decodeTable.put(174, 222);
        decodeTable.put(175, 174);
        decodeTable.put(176, 162);
        decodeTable.put(177, 163);
        decodeTable.put(178, 165);
        decodeTable.put(179, 183);
        decodeTable.put(180, 169);
        decodeTable.put(181, 91);
        decodeTable.put(182, 182);
        decodeTable.put(183, 188);
        decodeTable.put(184, 189);
        decodeTable.put(185, 190);
        decodeTable.put(186, 172);
        decodeTable.put(187, 124);
        decodeTable.put(188, 175);
        decodeTable.put(189, 168);
        decodeTable.put(190, 180);
        decodeTable.put(191, 215);
        decodeTable.put(192, 228);
        // Worked pair used in both directions: byte 0xC1 (193) decodes to char code 65, and the
        // inversion below makes encodeTable map 65 back to 193.
        decodeTable.put(193, 65);
        decodeTable.put(194, 66);
        decodeTable.put(195, 67);
        decodeTable.put(196, 68);
        decodeTable.put(197, 69);
        decodeTable.put(198, 70);
        decodeTable.put(199, 71);
        decodeTable.put(200, 72);
        decodeTable.put(201, 73);
        decodeTable.put(202, 173);
        decodeTable.put(203, 244);
        decodeTable.put(204, 166);
        decodeTable.put(205, 242);
        decodeTable.put(206, 243);
        decodeTable.put(207, 245);
        decodeTable.put(208, 229);
        decodeTable.put(209, 74);
        decodeTable.put(210, 75);
        decodeTable.put(211, 76);
        decodeTable.put(212, 77);
        decodeTable.put(213, 78);
        decodeTable.put(214, 79);
        decodeTable.put(215, 80);
        decodeTable.put(216, 81);
        decodeTable.put(217, 82);
        decodeTable.put(218, 185);
        decodeTable.put(219, 251);
        decodeTable.put(220, 126);
        decodeTable.put(221, 249);
        decodeTable.put(222, 250);
        decodeTable.put(223, 255);
        decodeTable.put(224, 201);
        decodeTable.put(225, 247);
        decodeTable.put(226, 83);
        decodeTable.put(227, 84);
        decodeTable.put(228, 85);
        decodeTable.put(229, 86);
        decodeTable.put(230, 87);
        decodeTable.put(231, 88);
        decodeTable.put(232, 89);
        decodeTable.put(233, 90);
        decodeTable.put(234, 178);
        decodeTable.put(235, 212);
        decodeTable.put(236, 64);
        decodeTable.put(237, 210);
        decodeTable.put(238, 211);
        decodeTable.put(239, 213);
        // Keys 240 through 249 map to char codes 48 through 57 in order; encodeChar's cases 0xff10
        // to 0xff19 return these same bytes, 0xf0 to 0xf9.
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
        decodeTable.put(250, 179);
        decodeTable.put(251, 219);
        decodeTable.put(252, 220);
        decodeTable.put(253, 217);
        decodeTable.put(254, 218);
        decodeTable.put(255, 159);



        //construct encoding table
        for (Map.Entry<Integer, Integer> entry : decodeTable.entrySet()) {
            // Inverts each pair: put(193, 65) above becomes encodeTable 65 -> 193. This loop must
            // run after all the puts, since it copies only entries already present; if two keys
            // ever shared a value, whichever HashMap iterates last would overwrite the other.
            encodeTable.put(entry.getValue(), entry.getKey());
        }



    }

    /**
     * Passes 20278, the code page number named in the table comments, to ByteCodec; both
     * conversion methods read only the static tables, not instance state.
     */
    public EbcdicCodePage() {
        super(20278);
    }


    /**
     * Resolves a char in two stages: a lookup in the inverted encodeTable, which can only hit
     * chars with code 255 or less because every decodeTable value lies in that range, and then the
     * switch for anything else. It does not throw for an unknown char; unmapped input becomes
     * 0x6f.
     */
    @Override
    public byte encodeChar(char c) {
        // Casting c to int boxes its UTF-16 code unit to match the Integer keys; a char with code
        // 65 finds the key 65 created from put(193, 65).
        if (encodeTable.containsKey((int) c)) {
            // byteValue narrows the stored int to a signed byte: 193 becomes -63, whose bit
            // pattern is 0xC1, so the unsigned value is kept when the byte is written out.
            return encodeTable.get((int) c).byteValue();
        } else {
            // Reached for chars with no encodeTable entry, which includes every char above 255.
            // Each 0xffXX case returns the byte that decodeTable maps to c - 0xFEE0: for 0xff21,
            // 0xff21 - 0xFEE0 = 65, and the case returns 0xc1 = 193, the same byte encodeTable
            // gives for 65.
            switch (c) {
                //chars not in the table, mostly fullwidth forms 0xff01 to 0xff5e
                case 0x0178:
                // 0x0178 and 0xff39 share this byte; 0xe8 (232) decodes to 89, so decodeChar
                // returns the char with code 89 for both, and 0x0178 does not survive a round
                // trip.
                case 0xff39:
                    return (byte) 0xe8;
                // 0x203e gets 0xbc (188), which decodes to char code 175 rather than back to
                // 0x203e.
                case 0x203e:
                    return (byte) 0xbc;
                // Values up to 0x7f fit in a byte and need no cast; larger ones such as 0xe8 take
                // a (byte) cast, which turns 0xe8 into -24 with the same bit pattern.
                case 0xff01:
                    return 0x4f;
                case 0xff02:
                    return 0x7f;
                case 0xff03:
                    return 0x63;
                case 0xff04:
                    return 0x67;
                case 0xff05:
                    return 0x6C;
                case 0xff06:
                    return 0x50;
                case 0xff07:
                    return 0x7D;
                case 0xff08:
                    return 0x4d;
                case 0xff09:
                    return 0x5d;
                case 0xff0a:
                    return 0x5c;
                case 0xff0b:
                    return 0x4e;
                case 0xff0c:
                    return 0x6b;
                case 0xff0d:
                    return 0x60;
                case 0xff0e:
                    return 0x4b;
                case 0xff0f:
                    return 0x61;
                case 0xff10:
                    return (byte) 0xf0;
                case 0xff11:
                    return (byte) 0xf1;
                case 0xff12:
                    return (byte) 0xf2;
                case 0xff13:
                    return (byte) 0xf3;
                case 0xff14:
                    return (byte) 0xf4;
                case 0xff15:
                    return (byte) 0xf5;
                case 0xff16:
                    return (byte) 0xf6;
                case 0xff17:
                    return (byte) 0xf7;
                case 0xff18:
                    return (byte) 0xf8;
                case 0xff19:
                    return (byte) 0xf9;
                case 0xff1a:
                    return 0x7a;
                case 0xff1b:
                    return 0x5e;
                case 0xff1c:
                    return 0x4c;
                case 0xff1d:
                    return 0x7e;
                case 0xff1e:
                    return 0x6e;
                // 0xff1f has no case; it falls to the default, whose 0x6f is the byte decodeTable
                // maps to 63, the same result the c - 0xFEE0 pattern would give.
                case 0xff20:
                    return (byte) 0xec;
                case 0xff21:
                    return (byte) 0xc1;
                case 0xff22:
                    return (byte) 0xc2;
                case 0xff23:
                    return (byte) 0xc3;
                case 0xff24:
                    return (byte) 0xc4;
                case 0xff25:
                    return (byte) 0xc5;
                case 0xff26:
                    return (byte) 0xc6;
                case 0xff27:
                    return (byte) 0xc7;
                case 0xff28:
                    return (byte) 0xc8;
                case 0xff29:
                    return (byte) 0xc9;
                case 0xff2a:
                    return (byte) 0xd1;
                case 0xff2b:
                    return (byte) 0xd2;
                case 0xff2c:
                    return (byte) 0xd3;
                case 0xff2d:
                    return (byte) 0xd4;
                case 0xff2e:
                    return (byte) 0xd5;
                case 0xff2f:
                    return (byte) 0xd6;
                case 0xff30:
                    return (byte) 0xd7;
                case 0xff31:
                    return (byte) 0xd8;
                case 0xff32:
                    return (byte) 0xd9;
                case 0xff33:
                    return (byte) 0xe2;
                case 0xff34:
                    return (byte) 0xe3;
                case 0xff35:
                    return (byte) 0xe4;
                case 0xff36:
                    return (byte) 0xe5;
                case 0xff37:
                    return (byte) 0xe6;
                case 0xff38:
                    return (byte) 0xe7;
                // Hex digit case in literals has no effect, so this follows the same pattern:
                // 0xff3A - 0xFEE0 = 0x5a = 90, and decodeTable maps 0xE9 (233) to 90.
                case 0xff3A:
                    return (byte) 0xE9;
                case 0xff3b:
                    return (byte) 0xb5;
                case 0xff3c:
                    return 0x71;
                case 0xff3d:
                    return (byte) 0x9f;
                case 0xff3e:
                    return 0x5f;
                case 0xff3f:
                    return 0x6d;
                // 0xff40 - 0xFEE0 = 0x60 = 96, and 0x51 (81) decodes to 96, so this case keeps the
                // pattern even though its byte is far from its neighbours' bytes.
                case 0xff40:
                    return 0x51;
                case 0xff41:
                    return (byte) 0x81;
                case 0xff42:
                    return (byte) 0x82;
                case 0xff43:
                    return (byte) 0x83;
                case 0xff44:
                    return (byte) 0x84;
                case 0xff45:
                    return (byte) 0x85;
                case 0xff46:
                    return (byte) 0x86;
                case 0xff47:
                    return (byte) 0x87;
                case 0xff48:
                    return (byte) 0x88;
                case 0xff49:
                    return (byte) 0x89;
                case 0xff4a:
                    return (byte) 0x91;
                case 0xff4b:
                    return (byte) 0x92;
                case 0xff4c:
                    return (byte) 0x93;
                case 0xff4d:
                    return (byte) 0x94;
                case 0xff4e:
                    return (byte) 0x95;
                case 0xff4f:
                    return (byte) 0x96;
                case 0xff50:
                    return (byte) 0x97;
                case 0xff51:
                    return (byte) 0x98;
                case 0xff52:
                    return (byte) 0x99;
                case 0xff53:
                    return (byte) 0xa2;
                case 0xff54:
                    return (byte) 0xa3;
                case 0xff55:
                    return (byte) 0xa4;
                case 0xff56:
                    return (byte) 0xa5;
                case 0xff57:
                    return (byte) 0xa6;
                case 0xff58:
                    return (byte) 0xa7;
                case 0xff59:
                    return (byte) 0xa8;
                case 0xff5a:
                    return (byte) 0xa9;
                case 0xff5b:
                    return 0x43;
                case 0xff5c:
                    return (byte) 0xbb;
                case 0xff5d:
                    return 0x47;
                case 0xff5e:
                    return (byte) 0xdc;
                // Any char outside both the table and the cases ends here; for example 0x0100,
                // which is above 255 and so cannot be in encodeTable, becomes 0x6f, which
                // decodeChar turns back into 63, so such chars are replaced rather than rejected.
                default:
                    //return the code of '?' when encodeChar met an unmapped char
                    return 0x6f;
            }
        }
    }

    /**
     * Decodes by table lookup alone; no fallback is needed because decodeTable has a key for all
     * 256 unsigned byte values.
     */
    @Override
    public char decodeChar(byte b) {
        // b & 0xff turns the signed byte into 0..255: (byte) 0xC1 is -63, masks to 193, and
        // decodeTable gives 65, cast to the char with that code. Without the mask, negative bytes
        // would find no key and unboxing the null result would throw.
        return (char) (decodeTable.get(b & 0xff)).intValue();
    }


}
