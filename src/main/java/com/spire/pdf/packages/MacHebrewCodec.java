/*
 * Converts between single bytes and chars using two static lookup tables built once when the class
 * loads. decodeMap has a key for every byte value 0–255, so decodeByte always finds an entry after
 * masking the byte into that range. encodeMap is the inverse of decodeMap, built by swapping each
 * key and value, and encodeChar falls back to '?' for any char it lacks. Both maps are static, so
 * every instance shares them, and the constructor only passes the code page number to ByteCodec.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * ByteCodec for Mac Hebrew data (code page 10005).
 * <p/>
 */
public class MacHebrewCodec extends ByteCodec {
    /**
     * Keyed by unsigned byte value 0–255; each value is the char code that byte decodes to.
     */
    public static HashMap<Integer, Integer> decodeMap;
    /**
     * Keyed by char code and valued by byte value 0–255; it ends up with 255 entries, one fewer
     * than decodeMap, because key 203 is skipped when inverting.
     */
    public static HashMap<Integer, Integer> encodeMap;
    static {
        // Filled once in this static block before any instance exists; no other code in the class
        // writes to either map.
        decodeMap = new HashMap<Integer, Integer>();
        encodeMap = new HashMap<Integer, Integer>();

        // Bytes 0–127 map to the same number in both directions, so byte 65 decodes to char 65 and
        // char 65 encodes back to byte 65.
        decodeMap.put(0, 0);
        decodeMap.put(1, 1);
        decodeMap.put(2, 2);
        decodeMap.put(3, 3);
        decodeMap.put(4, 4);
        decodeMap.put(5, 5);
        decodeMap.put(6, 6);
        decodeMap.put(7, 7);
        decodeMap.put(8, 8);
        decodeMap.put(9, 9);
        decodeMap.put(10, 10);
        decodeMap.put(11, 11);
        decodeMap.put(12, 12);
        decodeMap.put(13, 13);
        decodeMap.put(14, 14);
        decodeMap.put(15, 15);
        decodeMap.put(16, 16);
        decodeMap.put(17, 17);
        decodeMap.put(18, 18);
        decodeMap.put(19, 19);
        decodeMap.put(20, 20);
        decodeMap.put(21, 21);
        decodeMap.put(22, 22);
        decodeMap.put(23, 23);
        decodeMap.put(24, 24);
        decodeMap.put(25, 25);
        decodeMap.put(26, 26);
        decodeMap.put(27, 27);
        decodeMap.put(28, 28);
        decodeMap.put(29, 29);
        decodeMap.put(30, 30);
        decodeMap.put(31, 31);
        decodeMap.put(32, 32);
        decodeMap.put(33, 33);
        decodeMap.put(34, 34);
        decodeMap.put(35, 35);
        decodeMap.put(36, 36);
        decodeMap.put(37, 37);
        decodeMap.put(38, 38);
        decodeMap.put(39, 39);
        decodeMap.put(40, 40);
        decodeMap.put(41, 41);
        decodeMap.put(42, 42);
        decodeMap.put(43, 43);
        decodeMap.put(44, 44);
        decodeMap.put(45, 45);
        decodeMap.put(46, 46);
        decodeMap.put(47, 47);
        decodeMap.put(48, 48);
        decodeMap.put(49, 49);
        decodeMap.put(50, 50);
        decodeMap.put(51, 51);
        decodeMap.put(52, 52);
        decodeMap.put(53, 53);
        decodeMap.put(54, 54);
        decodeMap.put(55, 55);
        decodeMap.put(56, 56);
        decodeMap.put(57, 57);
        decodeMap.put(58, 58);
        decodeMap.put(59, 59);
        decodeMap.put(60, 60);
        decodeMap.put(61, 61);
        decodeMap.put(62, 62);
        decodeMap.put(63, 63);
        decodeMap.put(64, 64);
        decodeMap.put(65, 65);
        decodeMap.put(66, 66);
        decodeMap.put(67, 67);
        decodeMap.put(68, 68);
        decodeMap.put(69, 69);
        decodeMap.put(70, 70);
        decodeMap.put(71, 71);
        decodeMap.put(72, 72);
        decodeMap.put(73, 73);
        decodeMap.put(74, 74);
        decodeMap.put(75, 75);
        decodeMap.put(76, 76);
        decodeMap.put(77, 77);
        decodeMap.put(78, 78);
        decodeMap.put(79, 79);
        decodeMap.put(80, 80);
        decodeMap.put(81, 81);
        decodeMap.put(82, 82);
        decodeMap.put(83, 83);
        decodeMap.put(84, 84);
        decodeMap.put(85, 85);
        decodeMap.put(86, 86);
        decodeMap.put(87, 87);
        decodeMap.put(88, 88);
        decodeMap.put(89, 89);
        decodeMap.put(90, 90);
        decodeMap.put(91, 91);
        decodeMap.put(92, 92);
        decodeMap.put(93, 93);
        decodeMap.put(94, 94);
        decodeMap.put(95, 95);
        decodeMap.put(96, 96);
        decodeMap.put(97, 97);
        decodeMap.put(98, 98);
        decodeMap.put(99, 99);
        decodeMap.put(100, 100);
        decodeMap.put(101, 101);
        decodeMap.put(102, 102);
        decodeMap.put(103, 103);
        decodeMap.put(104, 104);
        decodeMap.put(105, 105);
        decodeMap.put(106, 106);
        decodeMap.put(107, 107);
        decodeMap.put(108, 108);
        decodeMap.put(109, 109);
        decodeMap.put(110, 110);
        decodeMap.put(111, 111);
        decodeMap.put(112, 112);
        decodeMap.put(113, 113);
        decodeMap.put(114, 114);
        decodeMap.put(115, 115);
        decodeMap.put(116, 116);
        decodeMap.put(117, 117);
        decodeMap.put(118, 118);
        decodeMap.put(119, 119);
        decodeMap.put(120, 120);
        decodeMap.put(121, 121);
        decodeMap.put(122, 122);
        decodeMap.put(123, 123);
        decodeMap.put(124, 124);
        decodeMap.put(125, 125);
        decodeMap.put(126, 126);
        decodeMap.put(127, 127);
        // From 128 up the values no longer equal the keys; keys 128–159 each map to a value
        // between 196 and 252 in no running order, so every entry has to stay explicit.
        decodeMap.put(128, 196);
        decodeMap.put(129, 197);
        decodeMap.put(130, 199);
        decodeMap.put(131, 201);
        decodeMap.put(132, 209);
        decodeMap.put(133, 214);
        decodeMap.put(134, 220);
        decodeMap.put(135, 225);
        decodeMap.put(136, 224);
        decodeMap.put(137, 226);
        decodeMap.put(138, 228);
        decodeMap.put(139, 227);
        decodeMap.put(140, 229);
        decodeMap.put(141, 231);
        decodeMap.put(142, 233);
        decodeMap.put(143, 232);
        decodeMap.put(144, 234);
        decodeMap.put(145, 235);
        decodeMap.put(146, 237);
        decodeMap.put(147, 236);
        decodeMap.put(148, 238);
        decodeMap.put(149, 239);
        decodeMap.put(150, 241);
        decodeMap.put(151, 243);
        decodeMap.put(152, 242);
        decodeMap.put(153, 244);
        decodeMap.put(154, 246);
        decodeMap.put(155, 245);
        decodeMap.put(156, 250);
        decodeMap.put(157, 249);
        decodeMap.put(158, 251);
        decodeMap.put(159, 252);
        // Keys 160–163, 165, 167–192, 194–196, 199–200, 214–215 and 251–255 together take one
        // ascending run of values from 63484 to 63526, broken only by the individually mapped keys
        // between them.
        decodeMap.put(160, 63484);
        decodeMap.put(161, 63485);
        decodeMap.put(162, 63486);
        decodeMap.put(163, 63487);
        // Key 164 is the only byte from 128 up that maps to its own number, so char 164 encodes
        // back to byte 164.
        decodeMap.put(164, 164);
        decodeMap.put(165, 63488);
        decodeMap.put(166, 8362);
        decodeMap.put(167, 63489);
        decodeMap.put(168, 63490);
        decodeMap.put(169, 63491);
        decodeMap.put(170, 63492);
        decodeMap.put(171, 63493);
        decodeMap.put(172, 63494);
        decodeMap.put(173, 63495);
        decodeMap.put(174, 63496);
        decodeMap.put(175, 63497);
        decodeMap.put(176, 63498);
        decodeMap.put(177, 63499);
        decodeMap.put(178, 63500);
        decodeMap.put(179, 63501);
        decodeMap.put(180, 63502);
        decodeMap.put(181, 63503);
        decodeMap.put(182, 63504);
        decodeMap.put(183, 63505);
        decodeMap.put(184, 63506);
        decodeMap.put(185, 63507);
        decodeMap.put(186, 63508);
        decodeMap.put(187, 63509);
        decodeMap.put(188, 63510);
        decodeMap.put(189, 63511);
        decodeMap.put(190, 63512);
        decodeMap.put(191, 63513);
        decodeMap.put(192, 63514);
        decodeMap.put(193, 8222);
        decodeMap.put(194, 63515);
        decodeMap.put(195, 63516);
        decodeMap.put(196, 63517);
        decodeMap.put(197, 1469);
        decodeMap.put(198, 1468);
        decodeMap.put(199, 63518);
        decodeMap.put(200, 63519);
        decodeMap.put(201, 8230);
        // Byte 202 decodes to char 160, so encoding char 160 yields byte 202 rather than byte 160,
        // which itself decodes to 63484.
        decodeMap.put(202, 160);
        decodeMap.put(203, 1464);
        decodeMap.put(204, 1463);
        decodeMap.put(205, 1461);
        decodeMap.put(206, 1462);
        decodeMap.put(207, 1460);
        decodeMap.put(208, 8211);
        decodeMap.put(209, 8212);
        decodeMap.put(210, 8220);
        decodeMap.put(211, 8221);
        decodeMap.put(212, 8216);
        decodeMap.put(213, 8217);
        decodeMap.put(214, 63520);
        decodeMap.put(215, 63521);
        decodeMap.put(216, 1470);
        decodeMap.put(217, 1456);
        decodeMap.put(218, 1458);
        decodeMap.put(219, 1457);
        decodeMap.put(220, 1467);
        decodeMap.put(221, 1473);
        decodeMap.put(222, 1464);
        decodeMap.put(223, 1459);
        // Keys 224–250 form a contiguous run where each value is the key plus 1264: byte 224
        // decodes to 1488 and byte 250 to 1514.
        decodeMap.put(224, 1488);
        decodeMap.put(225, 1489);
        decodeMap.put(226, 1490);
        decodeMap.put(227, 1491);
        decodeMap.put(228, 1492);
        decodeMap.put(229, 1493);
        decodeMap.put(230, 1494);
        decodeMap.put(231, 1495);
        decodeMap.put(232, 1496);
        decodeMap.put(233, 1497);
        decodeMap.put(234, 1498);
        decodeMap.put(235, 1499);
        decodeMap.put(236, 1500);
        decodeMap.put(237, 1501);
        decodeMap.put(238, 1502);
        decodeMap.put(239, 1503);
        decodeMap.put(240, 1504);
        decodeMap.put(241, 1505);
        decodeMap.put(242, 1506);
        decodeMap.put(243, 1507);
        decodeMap.put(244, 1508);
        decodeMap.put(245, 1509);
        decodeMap.put(246, 1510);
        decodeMap.put(247, 1511);
        decodeMap.put(248, 1512);
        decodeMap.put(249, 1513);
        decodeMap.put(250, 1514);
        decodeMap.put(251, 63522);
        decodeMap.put(252, 63523);
        decodeMap.put(253, 63524);
        decodeMap.put(254, 63525);
        decodeMap.put(255, 63526);
        
        // 203 and 222 both decode to 1464; only 222 is used for encoding
        for (Map.Entry<Integer, Integer> entry : decodeMap.entrySet()) {
            // HashMap iteration order is unspecified, so the explicit skip, not the order of the
            // put calls above, decides which byte char 1464 encodes to.
            int key = entry.getKey();
            // Without the skip, whichever of 203 and 222 was visited last would win; with it,
            // decoding byte 203 and encoding the result gives byte 222.
            if (key != 203)
                encodeMap.put(entry.getValue(), entry.getKey());
        }
    }

    public MacHebrewCodec()
    {
        // The maps are already filled by the static block, so construction only records the code
        // page number 10005 in ByteCodec.
        super(10005);
    }

    /**
     * Looks up the char's numeric code and narrows the stored 0–255 value with byteValue, so 224
     * becomes the signed byte -32, whose bits match the table key.
     */
    @Override
    public byte encodeChar(char c) {
        // containsKey is checked first because get returns null for a missing char, and unboxing
        // that null would throw.
        if (encodeMap.containsKey((int) c))
            return encodeMap.get((int) c).byteValue();

        // Any char outside encodeMap becomes '?' (63); since char 63 also encodes to 63, callers
        // cannot tell a substitute from a real question mark.
        return '?';
    }

    @Override
    public char decodeByte(byte b) {
        // Masking with 0xFF turns the signed byte into 0–255, so -32 becomes key 224 and decodes
        // to char 1488; every such key exists, so get never returns null here.
        char c = (char) decodeMap.get(b & 0xFF).intValue();
        return c;
    }
}
