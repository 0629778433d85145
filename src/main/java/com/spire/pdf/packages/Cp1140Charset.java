/*
 * Converts between Java chars and single bytes using a fixed 256-entry table for code 1140.
 * decodeByte masks the signed byte to 0–255 and reads byteToCharMap. encodeChar first reads
 * charToByteMap, which the static initializer builds by inverting byteToCharMap once that map is
 * filled. For chars with no table entry it falls back to a switch, ending in byte 111 for anything
 * unknown. Both maps are static and public, so they are filled once when the class loads and
 * shared by every instance, and nothing guards them against later changes.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides ByteCodec's encodeChar and decodeByte and holds no instance state, so all instances
 * behave alike.
 */
public class Cp1140Charset extends ByteCodec {
    /**
     * Maps a byte value (0 to 255 as an int) to a char code, with exactly one key for every value
     * from 0 to 255, so decodeByte always finds an entry. It is declared before the static block
     * because static initializers run in textual order and that block fills this map.
     */
    public static HashMap<Integer, Integer> byteToCharMap = new HashMap<Integer, Integer>();
    /**
     * Maps a char code to a byte value and is derived entirely from byteToCharMap by the loop at
     * the end of the static block, so edits belong in the byte table. If two bytes ever mapped to
     * the same char, which entry survives would depend on HashMap iteration order.
     */
    public static HashMap<Integer, Integer> charToByteMap = new HashMap<Integer, Integer>();

    /**
     * Passes 1140 to the ByteCodec constructor; the static tables are already filled before any
     * instance is created.
     */
    public Cp1140Charset() {
        super(1140);
    }

    /**
     * Returns the byte for one char, with values 128 to 255 coming back as negative Java bytes.
     * For example, char 0xFF21 has no entry in charToByteMap, so the switch picks 193, which the
     * cast stores as -63. decodeByte(-63) then masks back to 193 and yields char 65, so this round
     * trip does not return the original char.
     */
    @Override
    public byte encodeChar(char c) {
        byte result;
        // The table lookup takes priority, and the switch is consulted only when the char has no
        // reverse-table entry. Adding one of the switch's chars to byteToCharMap would therefore
        // shadow its case.
        if (charToByteMap.containsKey((int) c)) {
            // get returns an Integer holding 0 to 255; unboxing and the narrowing cast keep the
            // low eight bits, so 200 becomes -56.
            result = (byte) (int) charToByteMap.get((int) c);
        } else {
            // These one-way mappings cover chars outside the table: 0xFF01 to 0xFF5E, plus 0x203E
            // and 0x0178. decodeByte never produces any of these chars, so decoding the resulting
            // byte gives a different char.
            switch (c) {
                case 0xFF21:
                    result = (byte) 193;
                    break;
                case 0xFF22:
                    result = (byte) 194;
                    break;
                case 0xFF23:
                    result = (byte) 195;
                    break;
                case 0xFF24:
                    result = (byte) 196;
                    break;
                case 0xFF25:
                    result = (byte) 197;
                    break;
                case 0xFF26:
                    result = (byte) 198;
                    break;
                case 0xFF27:
                    result = (byte) 199;
                    break;
                case 0xFF28:
                    result = (byte) 200;
                    break;
                case 0xFF29:
                    result = (byte) 201;
                    break;
                case 0xFF2A:
                    result = (byte) 209;
                    break;
                case 0xFF3A:
                    result = (byte) 233;
                    break;
                case 0xFF2B:
                    result = (byte) 210;
                    break;
                case 0xFF2C:
                    result = (byte) 211;
                    break;
                case 0xFF2D:
                    result = (byte) 212;
                    break;
                case 0xFF2E:
                    result = (byte) 213;
                    break;
                case 0xFF2F:
                    result = (byte) 214;
                    break;
                case 0xFF30:
                    result = (byte) 215;
                    break;
                case 0xFF31:
                    result = (byte) 216;
                    break;
                case 0xFF32:
                    result = (byte) 217;
                    break;
                // Two chars share byte 232 through fall-through, so they encode identically and
                // cannot be told apart after encoding.
                case 0xFF39:
                case 0x0178:
                    result = (byte) 232;
                    break;
                case 0xFF1A:
                    result = (byte) 122;
                    break;
                case 0xFF3B:
                    result = (byte) 186;
                    break;
                case 0xFF3D:
                    result = (byte) 187;
                    break;
                case 0xFF0D:
                    result = (byte) 96;
                    break;
                case 0xFF0F:
                    result = (byte) 97;
                    break;
                case 0xFF33:
                    result = (byte) 226;
                    break;
                case 0xFF34:
                    result = (byte) 227;
                    break;
                case 0xFF35:
                    result = (byte) 228;
                    break;
                case 0xFF36:
                    result = (byte) 229;
                    break;
                case 0xFF37:
                    result = (byte) 230;
                    break;
                case 0xFF38:
                    result = (byte) 231;
                    break;
                case 0xFF04:
                    result = (byte) 91;
                    break;
                case 0xFF0A:
                    result = (byte) 92;
                    break;
                case 0xFF09:
                    result = (byte) 93;
                    break;
                case 0xFF1B:
                    result = (byte) 94;
                    break;
                case 0xFF3F:
                    result = (byte) 109;
                    break;
                case 0xFF0C:
                    result = (byte) 107;
                    break;
                case 0xFF05:
                    result = (byte) 108;
                    break;
                case 0xFF40:
                    result = (byte) 121;
                    break;
                case 0xFF1C:
                    result = (byte) 76;
                    break;
                case 0xFF08:
                    result = (byte) 77;
                    break;
                case 0xFF0B:
                    result = (byte) 78;
                    break;
                case 0xFF5C:
                    result = (byte) 79;
                    break;
                case 0xFF07:
                    result = (byte) 125;
                    break;
                case 0xFF3E:
                    result = (byte) 176;
                    break;
                case 0xFF1D:
                    result = (byte) 126;
                    break;
                case 0xFF5E:
                    result = (byte) 161;
                    break;
                case 0xFF5B:
                    result = (byte) 192;
                    break;
                case 0xFF5D:
                    result = (byte) 208;
                    break;
                case 0xFF41:
                    result = (byte) 129;
                    break;
                case 0xFF42:
                    result = (byte) 130;
                    break;
                case 0xFF43:
                    result = (byte) 131;
                    break;
                case 0xFF44:
                    result = (byte) 132;
                    break;
                case 0xFF45:
                    result = (byte) 133;
                    break;
                case 0xFF46:
                    result = (byte) 134;
                    break;
                case 0xFF47:
                    result = (byte) 135;
                    break;
                case 0xFF48:
                    result = (byte) 136;
                    break;
                case 0xFF49:
                    result = (byte) 137;
                    break;
                case 0xFF4A:
                    result = (byte) 145;
                    break;
                case 0xFF4B:
                    result = (byte) 146;
                    break;
                case 0xFF4C:
                    result = (byte) 147;
                    break;
                case 0xFF4D:
                    result = (byte) 148;
                    break;
                case 0xFF4E:
                    result = (byte) 149;
                    break;
                case 0xFF4F:
                    result = (byte) 150;
                    break;
                case 0xFF50:
                    result = (byte) 151;
                    break;
                case 0xFF51:
                    result = (byte) 152;
                    break;
                case 0xFF52:
                    result = (byte) 153;
                    break;
                case 0xFF53:
                    result = (byte) 162;
                    break;
                case 0xFF54:
                    result = (byte) 163;
                    break;
                case 0xFF55:
                    result = (byte) 164;
                    break;
                case 0xFF56:
                    result = (byte) 165;
                    break;
                case 0xFF57:
                    result = (byte) 166;
                    break;
                case 0xFF58:
                    result = (byte) 167;
                    break;
                case 0xFF59:
                    result = (byte) 168;
                    break;
                case 0xFF5A:
                    result = (byte) 169;
                    break;
                case 0x203E:
                    result = (byte) 188;
                    break;
                case 0xFF06:
                    result = (byte) 80;
                    break;
                case 0xFF3C:
                    result = (byte) 224;
                    break;
                case 0xFF10:
                    result = (byte) 240;
                    break;
                case 0xFF11:
                    result = (byte) 241;
                    break;
                case 0xFF12:
                    result = (byte) 242;
                    break;
                case 0xFF13:
                    result = (byte) 243;
                    break;
                case 0xFF14:
                    result = (byte) 244;
                    break;
                case 0xFF15:
                    result = (byte) 245;
                    break;
                case 0xFF16:
                    result = (byte) 246;
                    break;
                case 0xFF17:
                    result = (byte) 247;
                    break;
                case 0xFF18:
                    result = (byte) 248;
                    break;
                case 0xFF19:
                    result = (byte) 249;
                    break;
                case 0xFF0E:
                    result = (byte) 75;
                    break;
                case 0xFF20:
                    result = (byte) 124;
                    break;
                case 0xFF1E:
                    result = (byte) 110;
                    break;
                case 0xFF02:
                    result = (byte) 127;
                    break;
                case 0xFF01:
                    result = (byte) 90;
                    break;
                case 0xFF03:
                    result = (byte) 123;
                    break;
                // Any char with neither a table entry nor a case, including surrogate halves,
                // becomes byte 111, which byteToCharMap decodes as char 63. Encoding therefore
                // never fails, but it can silently lose information.
                default:
                    result = (byte) 111;
                    break;
            }
        }
        // Every path assigns result, so the method returns a byte for any char without throwing.
        return result;
    }

    /**
     * Maps one byte to its char. The 0xFF mask undoes sign extension, so byte -1 looks up key 255
     * rather than -1. Key -1 has no entry, and its null would make the Integer unboxing throw.
     */
    @Override
    public char decodeByte(byte b) {
        return (char) (int) byteToCharMap.get((0xFF & b));
    }


    static {
        // Fills byte values 0 to 255 in order. Every mapped char is below 256 except key 159,
        // which maps to 8364, the only decoded char outside that range.
        byteToCharMap.put(0, 0);
        byteToCharMap.put(1, 1);
        byteToCharMap.put(2, 2);
        byteToCharMap.put(3, 3);
        byteToCharMap.put(4, 156);
        byteToCharMap.put(5, 9);
        byteToCharMap.put(6, 134);
        byteToCharMap.put(7, 127);
        byteToCharMap.put(8, 151);
        byteToCharMap.put(9, 141);
        byteToCharMap.put(10, 142);
        byteToCharMap.put(11, 11);
        byteToCharMap.put(12, 12);
        byteToCharMap.put(13, 13);
        byteToCharMap.put(14, 14);
        byteToCharMap.put(15, 15);
        byteToCharMap.put(16, 16);
        byteToCharMap.put(17, 17);
        byteToCharMap.put(18, 18);
        byteToCharMap.put(19, 19);
        byteToCharMap.put(20, 157);
        byteToCharMap.put(21, 133);
        byteToCharMap.put(22, 8);
        byteToCharMap.put(23, 135);
        byteToCharMap.put(24, 24);
        byteToCharMap.put(25, 25);
        byteToCharMap.put(26, 146);
        byteToCharMap.put(27, 143);
        byteToCharMap.put(28, 28);
        byteToCharMap.put(29, 29);
        byteToCharMap.put(30, 30);
        byteToCharMap.put(31, 31);
        byteToCharMap.put(32, 128);
        byteToCharMap.put(33, 129);
        byteToCharMap.put(34, 130);
        byteToCharMap.put(35, 131);
        byteToCharMap.put(36, 132);
        byteToCharMap.put(37, 10);
        byteToCharMap.put(38, 23);
        byteToCharMap.put(39, 27);
        byteToCharMap.put(40, 136);
        byteToCharMap.put(41, 137);
        byteToCharMap.put(42, 138);
        byteToCharMap.put(43, 139);
        byteToCharMap.put(44, 140);
        byteToCharMap.put(45, 5);
        byteToCharMap.put(46, 6);
        byteToCharMap.put(47, 7);
        byteToCharMap.put(48, 144);
        byteToCharMap.put(49, 145);
        byteToCharMap.put(50, 22);
        byteToCharMap.put(51, 147);
        byteToCharMap.put(52, 148);
        byteToCharMap.put(53, 149);
        byteToCharMap.put(54, 150);
        byteToCharMap.put(55, 4);
        byteToCharMap.put(56, 152);
        byteToCharMap.put(57, 153);
        byteToCharMap.put(58, 154);
        byteToCharMap.put(59, 155);
        byteToCharMap.put(60, 20);
        byteToCharMap.put(61, 21);
        byteToCharMap.put(62, 158);
        byteToCharMap.put(63, 26);
        byteToCharMap.put(64, 32);
        byteToCharMap.put(65, 160);
        byteToCharMap.put(66, 226);
        byteToCharMap.put(67, 228);
        byteToCharMap.put(68, 224);
        byteToCharMap.put(69, 225);
        byteToCharMap.put(70, 227);
        byteToCharMap.put(71, 229);
        byteToCharMap.put(72, 231);
        byteToCharMap.put(73, 241);
        byteToCharMap.put(74, 162);
        byteToCharMap.put(75, 46);
        byteToCharMap.put(76, 60);
        byteToCharMap.put(77, 40);
        byteToCharMap.put(78, 43);
        byteToCharMap.put(79, 124);
        byteToCharMap.put(80, 38);
        byteToCharMap.put(81, 233);
        byteToCharMap.put(82, 234);
        byteToCharMap.put(83, 235);
        byteToCharMap.put(84, 232);
        byteToCharMap.put(85, 237);
        byteToCharMap.put(86, 238);
        byteToCharMap.put(87, 239);
        byteToCharMap.put(88, 236);
        byteToCharMap.put(89, 223);
        byteToCharMap.put(90, 33);
        byteToCharMap.put(91, 36);
        byteToCharMap.put(92, 42);
        byteToCharMap.put(93, 41);
        byteToCharMap.put(94, 59);
        byteToCharMap.put(95, 172);
        byteToCharMap.put(96, 45);
        byteToCharMap.put(97, 47);
        byteToCharMap.put(98, 194);
        byteToCharMap.put(99, 196);
        byteToCharMap.put(100, 192);
        byteToCharMap.put(101, 193);
        byteToCharMap.put(102, 195);
        byteToCharMap.put(103, 197);
        byteToCharMap.put(104, 199);
        byteToCharMap.put(105, 209);
        byteToCharMap.put(106, 166);
        byteToCharMap.put(107, 44);
        byteToCharMap.put(108, 37);
        byteToCharMap.put(109, 95);
        byteToCharMap.put(110, 62);
        byteToCharMap.put(111, 63);
        byteToCharMap.put(112, 248);
        byteToCharMap.put(113, 201);
        byteToCharMap.put(114, 202);
        byteToCharMap.put(115, 203);
        byteToCharMap.put(116, 200);
        byteToCharMap.put(117, 205);
        byteToCharMap.put(118, 206);
        byteToCharMap.put(119, 207);
        byteToCharMap.put(120, 204);
        byteToCharMap.put(121, 96);
        byteToCharMap.put(122, 58);
        byteToCharMap.put(123, 35);
        byteToCharMap.put(124, 64);
        byteToCharMap.put(125, 39);
        byteToCharMap.put(126, 61);
        byteToCharMap.put(127, 34);
        byteToCharMap.put(128, 216);
        byteToCharMap.put(129, 97);
        byteToCharMap.put(130, 98);
        byteToCharMap.put(131, 99);
        byteToCharMap.put(132, 100);
        byteToCharMap.put(133, 101);
        byteToCharMap.put(134, 102);
        byteToCharMap.put(135, 103);
        byteToCharMap.put(136, 104);
        byteToCharMap.put(137, 105);
        byteToCharMap.put(138, 171);
        byteToCharMap.put(139, 187);
        byteToCharMap.put(140, 240);
        byteToCharMap.put(141, 253);
        byteToCharMap.put(142, 254);
        byteToCharMap.put(143, 177);
        byteToCharMap.put(144, 176);
        byteToCharMap.put(145, 106);
        byteToCharMap.put(146, 107);
        byteToCharMap.put(147, 108);
        byteToCharMap.put(148, 109);
        byteToCharMap.put(149, 110);
        byteToCharMap.put(150, 111);
        byteToCharMap.put(151, 112);
        byteToCharMap.put(152, 113);
        byteToCharMap.put(153, 114);
        byteToCharMap.put(154, 170);
        byteToCharMap.put(155, 186);
        byteToCharMap.put(156, 230);
        byteToCharMap.put(157, 184);
        byteToCharMap.put(158, 198);
        byteToCharMap.put(159, 8364);
        byteToCharMap.put(160, 181);
        byteToCharMap.put(161, 126);
        byteToCharMap.put(162, 115);
        byteToCharMap.put(163, 116);
        byteToCharMap.put(164, 117);
        byteToCharMap.put(165, 118);
        byteToCharMap.put(166, 119);
        byteToCharMap.put(167, 120);
        byteToCharMap.put(168, 121);
        byteToCharMap.put(169, 122);
        byteToCharMap.put(170, 161);
        byteToCharMap.put(171, 191);
        byteToCharMap.put(172, 208);
        byteToCharMap.put(173, 221);
        byteToCharMap.put(174, 222);
        byteToCharMap.put(175, 174);
        byteToCharMap.put(176, 94);
        byteToCharMap.put(177, 163);
        byteToCharMap.put(178, 165);
        byteToCharMap.put(179, 183);
        byteToCharMap.put(180, 169);
        byteToCharMap.put(181, 167);
        byteToCharMap.put(182, 182);
        byteToCharMap.put(183, 188);
        byteToCharMap.put(184, 189);
        byteToCharMap.put(185, 190);
        byteToCharMap.put(186, 91);
        byteToCharMap.put(187, 93);
        byteToCharMap.put(188, 175);
        byteToCharMap.put(189, 168);
        byteToCharMap.put(190, 180);
        byteToCharMap.put(191, 215);
        byteToCharMap.put(192, 123);
        byteToCharMap.put(193, 65);
        byteToCharMap.put(194, 66);
        byteToCharMap.put(195, 67);
        byteToCharMap.put(196, 68);
        byteToCharMap.put(197, 69);
        byteToCharMap.put(198, 70);
        byteToCharMap.put(199, 71);
        byteToCharMap.put(200, 72);
        byteToCharMap.put(201, 73);
        byteToCharMap.put(202, 173);
        byteToCharMap.put(203, 244);
        byteToCharMap.put(204, 246);
        byteToCharMap.put(205, 242);
        byteToCharMap.put(206, 243);
        byteToCharMap.put(207, 245);
        byteToCharMap.put(208, 125);
        byteToCharMap.put(209, 74);
        byteToCharMap.put(210, 75);
        byteToCharMap.put(211, 76);
        byteToCharMap.put(212, 77);
        byteToCharMap.put(213, 78);
        byteToCharMap.put(214, 79);
        byteToCharMap.put(215, 80);
        byteToCharMap.put(216, 81);
        byteToCharMap.put(217, 82);
        byteToCharMap.put(218, 185);
        byteToCharMap.put(219, 251);
        byteToCharMap.put(220, 252);
        byteToCharMap.put(221, 249);
        byteToCharMap.put(222, 250);
        byteToCharMap.put(223, 255);
        byteToCharMap.put(224, 92);
        byteToCharMap.put(225, 247);
        byteToCharMap.put(226, 83);
        byteToCharMap.put(227, 84);
        byteToCharMap.put(228, 85);
        byteToCharMap.put(229, 86);
        byteToCharMap.put(230, 87);
        byteToCharMap.put(231, 88);
        byteToCharMap.put(232, 89);
        byteToCharMap.put(233, 90);
        byteToCharMap.put(234, 178);
        byteToCharMap.put(235, 212);
        byteToCharMap.put(236, 214);
        byteToCharMap.put(237, 210);
        byteToCharMap.put(238, 211);
        byteToCharMap.put(239, 213);
        byteToCharMap.put(240, 48);
        byteToCharMap.put(241, 49);
        byteToCharMap.put(242, 50);
        byteToCharMap.put(243, 51);
        byteToCharMap.put(244, 52);
        byteToCharMap.put(245, 53);
        byteToCharMap.put(246, 54);
        byteToCharMap.put(247, 55);
        byteToCharMap.put(248, 56);
        byteToCharMap.put(249, 57);
        byteToCharMap.put(250, 179);
        byteToCharMap.put(251, 219);
        byteToCharMap.put(252, 220);
        byteToCharMap.put(253, 217);
        byteToCharMap.put(254, 218);
        // With this last entry, the forward table covers the full 0–255 range that the mask in
        // decodeByte can produce.
        byteToCharMap.put(255, 159);

        // Builds the reverse table from the finished forward table. It must run after every put
        // above, or those chars would be missing from encodeChar's first lookup.
        for (Map.Entry<Integer, Integer> entry : byteToCharMap.entrySet()) {
            charToByteMap.put(entry.getValue(), entry.getKey());
        }
    }
}
