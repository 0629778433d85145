/*
 * Converts between single bytes and Unicode characters through two static tables filled once when
 * the class loads. TO_UNICODE maps every byte value from 0 to 255 to a code point: the identity
 * below 128 and a fixed table above. FROM_UNICODE is its inverse, built by walking TO_UNICODE.
 * decode masks the byte to 0..255 and looks it up. encode looks up the character's code point and
 * falls back to '?' when there is no entry.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class MacRomanEncoding extends ByteCodec
{
    /**
     * Keyed by unsigned byte value and holding exactly the keys 0 through 255, so the masked
     * lookup in decode always finds an entry.
     */
    public static HashMap<Integer, Integer> TO_UNICODE = new HashMap<>();
    /**
     * Keyed by code point and filled only by the loop at the end of the static block; like
     * TO_UNICODE it is shared by every instance.
     */
    public static HashMap<Integer, Integer> FROM_UNICODE = new HashMap<>();

    /**
     * Runs once at class initialization, before any instance exists, so both tables are complete
     * by the first encode or decode.
     */
    static
    {
        TO_UNICODE.put(0, 0);
        TO_UNICODE.put(1, 1);
        TO_UNICODE.put(2, 2);
        TO_UNICODE.put(3, 3);
        TO_UNICODE.put(4, 4);
        TO_UNICODE.put(5, 5);
        TO_UNICODE.put(6, 6);
        TO_UNICODE.put(7, 7);
        TO_UNICODE.put(8, 8);
        TO_UNICODE.put(9, 9);
        TO_UNICODE.put(10, 10);
        TO_UNICODE.put(11, 11);
        TO_UNICODE.put(12, 12);
        TO_UNICODE.put(13, 13);
        TO_UNICODE.put(14, 14);
        TO_UNICODE.put(15, 15);
        TO_UNICODE.put(16, 16);
        TO_UNICODE.put(17, 17);
        TO_UNICODE.put(18, 18);
        TO_UNICODE.put(19, 19);
        TO_UNICODE.put(20, 20);
        TO_UNICODE.put(21, 21);
        TO_UNICODE.put(22, 22);
        TO_UNICODE.put(23, 23);
        TO_UNICODE.put(24, 24);
        TO_UNICODE.put(25, 25);
        TO_UNICODE.put(26, 26);
        TO_UNICODE.put(27, 27);
        TO_UNICODE.put(28, 28);
        TO_UNICODE.put(29, 29);
        TO_UNICODE.put(30, 30);
        TO_UNICODE.put(31, 31);
        TO_UNICODE.put(32, 32);
        TO_UNICODE.put(33, 33);
        TO_UNICODE.put(34, 34);
        TO_UNICODE.put(35, 35);
        TO_UNICODE.put(36, 36);
        TO_UNICODE.put(37, 37);
        TO_UNICODE.put(38, 38);
        TO_UNICODE.put(39, 39);
        TO_UNICODE.put(40, 40);
        TO_UNICODE.put(41, 41);
        TO_UNICODE.put(42, 42);
        TO_UNICODE.put(43, 43);
        TO_UNICODE.put(44, 44);
        TO_UNICODE.put(45, 45);
        TO_UNICODE.put(46, 46);
        TO_UNICODE.put(47, 47);
        TO_UNICODE.put(48, 48);
        TO_UNICODE.put(49, 49);
        TO_UNICODE.put(50, 50);
        TO_UNICODE.put(51, 51);
        TO_UNICODE.put(52, 52);
        TO_UNICODE.put(53, 53);
        TO_UNICODE.put(54, 54);
        TO_UNICODE.put(55, 55);
        TO_UNICODE.put(56, 56);
        TO_UNICODE.put(57, 57);
        TO_UNICODE.put(58, 58);
        TO_UNICODE.put(59, 59);
        TO_UNICODE.put(60, 60);
        TO_UNICODE.put(61, 61);
        TO_UNICODE.put(62, 62);
        TO_UNICODE.put(63, 63);
        TO_UNICODE.put(64, 64);
        TO_UNICODE.put(65, 65);
        TO_UNICODE.put(66, 66);
        TO_UNICODE.put(67, 67);
        TO_UNICODE.put(68, 68);
        TO_UNICODE.put(69, 69);
        TO_UNICODE.put(70, 70);
        TO_UNICODE.put(71, 71);
        TO_UNICODE.put(72, 72);
        TO_UNICODE.put(73, 73);
        TO_UNICODE.put(74, 74);
        TO_UNICODE.put(75, 75);
        TO_UNICODE.put(76, 76);
        TO_UNICODE.put(77, 77);
        TO_UNICODE.put(78, 78);
        TO_UNICODE.put(79, 79);
        TO_UNICODE.put(80, 80);
        TO_UNICODE.put(81, 81);
        TO_UNICODE.put(82, 82);
        TO_UNICODE.put(83, 83);
        TO_UNICODE.put(84, 84);
        TO_UNICODE.put(85, 85);
        TO_UNICODE.put(86, 86);
        TO_UNICODE.put(87, 87);
        TO_UNICODE.put(88, 88);
        TO_UNICODE.put(89, 89);
        TO_UNICODE.put(90, 90);
        TO_UNICODE.put(91, 91);
        TO_UNICODE.put(92, 92);
        TO_UNICODE.put(93, 93);
        TO_UNICODE.put(94, 94);
        TO_UNICODE.put(95, 95);
        TO_UNICODE.put(96, 96);
        TO_UNICODE.put(97, 97);
        TO_UNICODE.put(98, 98);
        TO_UNICODE.put(99, 99);
        TO_UNICODE.put(100, 100);
        TO_UNICODE.put(101, 101);
        TO_UNICODE.put(102, 102);
        TO_UNICODE.put(103, 103);
        TO_UNICODE.put(104, 104);
        TO_UNICODE.put(105, 105);
        TO_UNICODE.put(106, 106);
        TO_UNICODE.put(107, 107);
        TO_UNICODE.put(108, 108);
        TO_UNICODE.put(109, 109);
        TO_UNICODE.put(110, 110);
        TO_UNICODE.put(111, 111);
        TO_UNICODE.put(112, 112);
        TO_UNICODE.put(113, 113);
        TO_UNICODE.put(114, 114);
        TO_UNICODE.put(115, 115);
        TO_UNICODE.put(116, 116);
        TO_UNICODE.put(117, 117);
        TO_UNICODE.put(118, 118);
        TO_UNICODE.put(119, 119);
        TO_UNICODE.put(120, 120);
        TO_UNICODE.put(121, 121);
        TO_UNICODE.put(122, 122);
        TO_UNICODE.put(123, 123);
        TO_UNICODE.put(124, 124);
        TO_UNICODE.put(125, 125);
        TO_UNICODE.put(126, 126);
        TO_UNICODE.put(127, 127);
        // From 128 on the mapping stops being the identity: byte 128 decodes to code point 196,
        // and encoding char 196 gives back (byte) 128, which Java holds as -128.
        TO_UNICODE.put(128, 196);
        TO_UNICODE.put(129, 197);
        TO_UNICODE.put(130, 199);
        TO_UNICODE.put(131, 201);
        TO_UNICODE.put(132, 209);
        TO_UNICODE.put(133, 214);
        TO_UNICODE.put(134, 220);
        TO_UNICODE.put(135, 225);
        TO_UNICODE.put(136, 224);
        TO_UNICODE.put(137, 226);
        TO_UNICODE.put(138, 228);
        TO_UNICODE.put(139, 227);
        TO_UNICODE.put(140, 229);
        TO_UNICODE.put(141, 231);
        TO_UNICODE.put(142, 233);
        TO_UNICODE.put(143, 232);
        TO_UNICODE.put(144, 234);
        TO_UNICODE.put(145, 235);
        TO_UNICODE.put(146, 237);
        TO_UNICODE.put(147, 236);
        TO_UNICODE.put(148, 238);
        TO_UNICODE.put(149, 239);
        TO_UNICODE.put(150, 241);
        TO_UNICODE.put(151, 243);
        TO_UNICODE.put(152, 242);
        TO_UNICODE.put(153, 244);
        TO_UNICODE.put(154, 246);
        TO_UNICODE.put(155, 245);
        TO_UNICODE.put(156, 250);
        TO_UNICODE.put(157, 249);
        TO_UNICODE.put(158, 251);
        TO_UNICODE.put(159, 252);
        // Targets above 127 are not limited to 0..255: 8224 here and 63743 at key 240 are far
        // outside it, so FROM_UNICODE's keys span much more than a byte.
        TO_UNICODE.put(160, 8224);
        TO_UNICODE.put(161, 176);
        TO_UNICODE.put(162, 162);
        TO_UNICODE.put(163, 163);
        TO_UNICODE.put(164, 167);
        TO_UNICODE.put(165, 8226);
        TO_UNICODE.put(166, 182);
        TO_UNICODE.put(167, 223);
        TO_UNICODE.put(168, 174);
        TO_UNICODE.put(169, 169);
        TO_UNICODE.put(170, 8482);
        TO_UNICODE.put(171, 180);
        TO_UNICODE.put(172, 168);
        TO_UNICODE.put(173, 8800);
        TO_UNICODE.put(174, 258);
        TO_UNICODE.put(175, 350);
        TO_UNICODE.put(176, 8734);
        TO_UNICODE.put(177, 177);
        TO_UNICODE.put(178, 8804);
        TO_UNICODE.put(179, 8805);
        TO_UNICODE.put(180, 165);
        TO_UNICODE.put(181, 181);
        TO_UNICODE.put(182, 8706);
        TO_UNICODE.put(183, 8721);
        TO_UNICODE.put(184, 8719);
        TO_UNICODE.put(185, 960);
        TO_UNICODE.put(186, 8747);
        TO_UNICODE.put(187, 170);
        TO_UNICODE.put(188, 186);
        TO_UNICODE.put(189, 8486);
        TO_UNICODE.put(190, 259);
        TO_UNICODE.put(191, 351);
        TO_UNICODE.put(192, 191);
        TO_UNICODE.put(193, 161);
        TO_UNICODE.put(194, 172);
        TO_UNICODE.put(195, 8730);
        TO_UNICODE.put(196, 402);
        TO_UNICODE.put(197, 8776);
        TO_UNICODE.put(198, 8710);
        TO_UNICODE.put(199, 171);
        TO_UNICODE.put(200, 187);
        TO_UNICODE.put(201, 8230);
        TO_UNICODE.put(202, 160);
        TO_UNICODE.put(203, 192);
        TO_UNICODE.put(204, 195);
        TO_UNICODE.put(205, 213);
        TO_UNICODE.put(206, 338);
        TO_UNICODE.put(207, 339);
        TO_UNICODE.put(208, 8211);
        TO_UNICODE.put(209, 8212);
        TO_UNICODE.put(210, 8220);
        TO_UNICODE.put(211, 8221);
        TO_UNICODE.put(212, 8216);
        TO_UNICODE.put(213, 8217);
        TO_UNICODE.put(214, 247);
        TO_UNICODE.put(215, 9674);
        TO_UNICODE.put(216, 255);
        TO_UNICODE.put(217, 376);
        TO_UNICODE.put(218, 8260);
        TO_UNICODE.put(219, 164);
        TO_UNICODE.put(220, 8249);
        TO_UNICODE.put(221, 8250);
        TO_UNICODE.put(222, 354);
        TO_UNICODE.put(223, 355);
        TO_UNICODE.put(224, 8225);
        TO_UNICODE.put(225, 183);
        TO_UNICODE.put(226, 8218);
        TO_UNICODE.put(227, 8222);
        TO_UNICODE.put(228, 8240);
        TO_UNICODE.put(229, 194);
        TO_UNICODE.put(230, 202);
        TO_UNICODE.put(231, 193);
        TO_UNICODE.put(232, 203);
        TO_UNICODE.put(233, 200);
        TO_UNICODE.put(234, 205);
        TO_UNICODE.put(235, 206);
        TO_UNICODE.put(236, 207);
        TO_UNICODE.put(237, 204);
        TO_UNICODE.put(238, 211);
        TO_UNICODE.put(239, 212);
        TO_UNICODE.put(240, 63743);
        TO_UNICODE.put(241, 210);
        TO_UNICODE.put(242, 218);
        TO_UNICODE.put(243, 219);
        TO_UNICODE.put(244, 217);
        TO_UNICODE.put(245, 305);
        TO_UNICODE.put(246, 710);
        TO_UNICODE.put(247, 732);
        TO_UNICODE.put(248, 175);
        TO_UNICODE.put(249, 728);
        TO_UNICODE.put(250, 729);
        TO_UNICODE.put(251, 730);
        TO_UNICODE.put(252, 184);
        TO_UNICODE.put(253, 733);
        TO_UNICODE.put(254, 731);
        TO_UNICODE.put(255, 711);

        // A code point enters FROM_UNICODE only if some byte decodes to it. HashMap iteration
        // order is unspecified, so if two bytes ever shared a code point, which byte encode
        // returns would not be fixed.
        for (Map.Entry<Integer, Integer> entry : TO_UNICODE.entrySet())
        {
            FROM_UNICODE.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Holds no per-instance state; every instance reads the same static tables.
     */
    public MacRomanEncoding()
    {
        super(10010);
    }

    /**
     * Widens the char to its int code point and looks it up. The stored values are 0 to 255, so
     * byteValue turns 128..255 into negative bytes. For example, char 200 maps to 233, which comes
     * back as byte -23.
     */
    @Override
    public byte encode(char character)
    {
        // Checking containsKey first avoids unboxing a null for characters that have no byte, such
        // as any code point above 127 missing from the table.
        if (FROM_UNICODE.containsKey((int) character))
        {
            return FROM_UNICODE.get((int) character).byteValue();
        }
        else
        {
            // Unmapped characters become '?' (byte 63). '?' itself also encodes to 63, so the
            // result cannot tell a substitution from a real question mark.
            return '?';
        }
    }

    /**
     * Masking the signed byte first lets byte -128 find key 128 and yield char 196. Without the
     * mask, negative bytes would miss every key, and unboxing the null would throw a
     * NullPointerException.
     */
    @Override
    public char decode(byte b)
    {
        // Unboxes the Integer and narrows it to char. Every value in the table is below 65536, so
        // no code point is truncated.
        return (char) (int) TO_UNICODE.get(b & 0xff);
    }
}
