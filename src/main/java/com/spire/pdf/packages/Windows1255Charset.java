/*
 * Maps single bytes to chars and back with two static tables shared by every instance, and hands
 * 1255 to ByteCodec. The static initializer fills byteToChar with all 256 byte values and then
 * inverts it into charToByte. No char code occurs twice as a value, so the inverse also ends up
 * with 256 entries. encodeChar looks a char up in charToByte; on a miss it folds fullwidth forms
 * and two other chars onto ASCII bytes and gives 63 for anything else. decodeByte masks the byte
 * to 0..255 and reads byteToChar, which has an entry for every such key.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class Windows1255Charset extends ByteCodec {
    /**
     * Keyed by the unsigned byte value, 0 to 255, with the char code each byte decodes to. It is
     * static, so one copy serves every instance, and it is filled once when the class initializes.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer, Integer>();
    /**
     * The inverse of byteToChar, keyed by char code and holding the byte value 0 to 255. It stays
     * empty until the loop at the end of the static initializer runs, and encodeChar checks it
     * before its fallback switch.
     */
    public static HashMap<Integer, Integer> charToByte = new HashMap<Integer, Integer>();

    /**
     * The tables need no per-instance setup, because class initialization has filled them before
     * any constructor can run.
     */
    public Windows1255Charset() {
        super(1255);
    }

    static {
        // Keys 0 through 127 map to themselves, so a byte in that range decodes to the char with
        // the same code; for example, byte 65 gives char 65.
        byteToChar.put(0, 0);
        byteToChar.put(1, 1);
        byteToChar.put(2, 2);
        byteToChar.put(3, 3);
        byteToChar.put(4, 4);
        byteToChar.put(5, 5);
        byteToChar.put(6, 6);
        byteToChar.put(7, 7);
        byteToChar.put(8, 8);
        byteToChar.put(9, 9);
        byteToChar.put(10, 10);
        byteToChar.put(11, 11);
        byteToChar.put(12, 12);
        byteToChar.put(13, 13);
        byteToChar.put(14, 14);
        byteToChar.put(15, 15);
        byteToChar.put(16, 16);
        byteToChar.put(17, 17);
        byteToChar.put(18, 18);
        byteToChar.put(19, 19);
        byteToChar.put(20, 20);
        byteToChar.put(21, 21);
        byteToChar.put(22, 22);
        byteToChar.put(23, 23);
        byteToChar.put(24, 24);
        byteToChar.put(25, 25);
        byteToChar.put(26, 26);
        byteToChar.put(27, 27);
        byteToChar.put(28, 28);
        byteToChar.put(29, 29);
        byteToChar.put(30, 30);
        byteToChar.put(31, 31);
        byteToChar.put(32, 32);
        byteToChar.put(33, 33);
        byteToChar.put(34, 34);
        byteToChar.put(35, 35);
        byteToChar.put(36, 36);
        byteToChar.put(37, 37);
        byteToChar.put(38, 38);
        byteToChar.put(39, 39);
        byteToChar.put(40, 40);
        byteToChar.put(41, 41);
        byteToChar.put(42, 42);
        byteToChar.put(43, 43);
        byteToChar.put(44, 44);
        byteToChar.put(45, 45);
        byteToChar.put(46, 46);
        byteToChar.put(47, 47);
        byteToChar.put(48, 48);
        byteToChar.put(49, 49);
        byteToChar.put(50, 50);
        byteToChar.put(51, 51);
        byteToChar.put(52, 52);
        byteToChar.put(53, 53);
        byteToChar.put(54, 54);
        byteToChar.put(55, 55);
        byteToChar.put(56, 56);
        byteToChar.put(57, 57);
        byteToChar.put(58, 58);
        byteToChar.put(59, 59);
        byteToChar.put(60, 60);
        byteToChar.put(61, 61);
        byteToChar.put(62, 62);
        byteToChar.put(63, 63);
        byteToChar.put(64, 64);
        byteToChar.put(65, 65);
        byteToChar.put(66, 66);
        byteToChar.put(67, 67);
        byteToChar.put(68, 68);
        byteToChar.put(69, 69);
        byteToChar.put(70, 70);
        byteToChar.put(71, 71);
        byteToChar.put(72, 72);
        byteToChar.put(73, 73);
        byteToChar.put(74, 74);
        byteToChar.put(75, 75);
        byteToChar.put(76, 76);
        byteToChar.put(77, 77);
        byteToChar.put(78, 78);
        byteToChar.put(79, 79);
        byteToChar.put(80, 80);
        byteToChar.put(81, 81);
        byteToChar.put(82, 82);
        byteToChar.put(83, 83);
        byteToChar.put(84, 84);
        byteToChar.put(85, 85);
        byteToChar.put(86, 86);
        byteToChar.put(87, 87);
        byteToChar.put(88, 88);
        byteToChar.put(89, 89);
        byteToChar.put(90, 90);
        byteToChar.put(91, 91);
        byteToChar.put(92, 92);
        byteToChar.put(93, 93);
        byteToChar.put(94, 94);
        byteToChar.put(95, 95);
        byteToChar.put(96, 96);
        byteToChar.put(97, 97);
        byteToChar.put(98, 98);
        byteToChar.put(99, 99);
        byteToChar.put(100, 100);
        byteToChar.put(101, 101);
        byteToChar.put(102, 102);
        byteToChar.put(103, 103);
        byteToChar.put(104, 104);
        byteToChar.put(105, 105);
        byteToChar.put(106, 106);
        byteToChar.put(107, 107);
        byteToChar.put(108, 108);
        byteToChar.put(109, 109);
        byteToChar.put(110, 110);
        byteToChar.put(111, 111);
        byteToChar.put(112, 112);
        byteToChar.put(113, 113);
        byteToChar.put(114, 114);
        byteToChar.put(115, 115);
        byteToChar.put(116, 116);
        byteToChar.put(117, 117);
        byteToChar.put(118, 118);
        byteToChar.put(119, 119);
        byteToChar.put(120, 120);
        byteToChar.put(121, 121);
        byteToChar.put(122, 122);
        byteToChar.put(123, 123);
        byteToChar.put(124, 124);
        byteToChar.put(125, 125);
        byteToChar.put(126, 126);
        byteToChar.put(127, 127);
        // From 128 on, an entry either keeps the identity or jumps to a larger code. Byte 128
        // gives 8364, so encodeChar of char 8364 finds 128, which byteValue then turns into -128.
        byteToChar.put(128, 8364);
        // Within 128 to 159, only 129, 138, 140 to 144, 154 and 156 to 159 map to themselves;
        // every other key in that block is remapped.
        byteToChar.put(129, 129);
        byteToChar.put(130, 8218);
        byteToChar.put(131, 402);
        byteToChar.put(132, 8222);
        byteToChar.put(133, 8230);
        byteToChar.put(134, 8224);
        byteToChar.put(135, 8225);
        byteToChar.put(136, 710);
        byteToChar.put(137, 8240);
        byteToChar.put(138, 138);
        byteToChar.put(139, 8249);
        byteToChar.put(140, 140);
        byteToChar.put(141, 141);
        byteToChar.put(142, 142);
        byteToChar.put(143, 143);
        byteToChar.put(144, 144);
        byteToChar.put(145, 8216);
        byteToChar.put(146, 8217);
        byteToChar.put(147, 8220);
        byteToChar.put(148, 8221);
        byteToChar.put(149, 8226);
        byteToChar.put(150, 8211);
        byteToChar.put(151, 8212);
        byteToChar.put(152, 732);
        byteToChar.put(153, 8482);
        byteToChar.put(154, 154);
        byteToChar.put(155, 8250);
        byteToChar.put(156, 156);
        byteToChar.put(157, 157);
        byteToChar.put(158, 158);
        byteToChar.put(159, 159);
        // Keys 160 to 191 stay identity except 164, 170 and 186, which is why encodeChar needs its
        // own case for char 164 further down.
        byteToChar.put(160, 160);
        byteToChar.put(161, 161);
        byteToChar.put(162, 162);
        byteToChar.put(163, 163);
        // No entry has 164 as its value, so charToByte lacks char 164. encodeChar's switch sends
        // that char to byte 164 as well, so chars 164 and 8362 both encode to byte 164, while byte
        // 164 decodes only to 8362.
        byteToChar.put(164, 8362);
        byteToChar.put(165, 165);
        byteToChar.put(166, 166);
        byteToChar.put(167, 167);
        byteToChar.put(168, 168);
        byteToChar.put(169, 169);
        // Keys 170 and 186 take the values 215 and 247, while keys 215 and 247 themselves map to
        // 1523 and 1511. As a result, chars 215 and 247 encode to bytes 170 and 186, not to their
        // own codes.
        byteToChar.put(170, 215);
        byteToChar.put(171, 171);
        byteToChar.put(172, 172);
        byteToChar.put(173, 173);
        byteToChar.put(174, 174);
        byteToChar.put(175, 175);
        byteToChar.put(176, 176);
        byteToChar.put(177, 177);
        byteToChar.put(178, 178);
        byteToChar.put(179, 179);
        byteToChar.put(180, 180);
        byteToChar.put(181, 181);
        byteToChar.put(182, 182);
        byteToChar.put(183, 183);
        byteToChar.put(184, 184);
        byteToChar.put(185, 185);
        byteToChar.put(186, 247);
        byteToChar.put(187, 187);
        byteToChar.put(188, 188);
        byteToChar.put(189, 189);
        byteToChar.put(190, 190);
        byteToChar.put(191, 191);
        // Keys 192 to 211 form a run in which each char code is the key plus 1264, for example 192
        // + 1264 = 1456 and 211 + 1264 = 1475.
        byteToChar.put(192, 1456);
        byteToChar.put(193, 1457);
        byteToChar.put(194, 1458);
        byteToChar.put(195, 1459);
        byteToChar.put(196, 1460);
        byteToChar.put(197, 1461);
        byteToChar.put(198, 1462);
        byteToChar.put(199, 1463);
        byteToChar.put(200, 1464);
        byteToChar.put(201, 1465);
        byteToChar.put(202, 1466);
        byteToChar.put(203, 1467);
        byteToChar.put(204, 1468);
        byteToChar.put(205, 1469);
        byteToChar.put(206, 1470);
        byteToChar.put(207, 1471);
        byteToChar.put(208, 1472);
        byteToChar.put(209, 1473);
        byteToChar.put(210, 1474);
        byteToChar.put(211, 1475);
        // Keys 212 to 216 form a second run at the key plus 1308, so 212 gives 1520 and 216 gives
        // 1524.
        byteToChar.put(212, 1520);
        byteToChar.put(213, 1521);
        byteToChar.put(214, 1522);
        byteToChar.put(215, 1523);
        byteToChar.put(216, 1524);
        // Keys 217 to 223 map to 63629 through 63635, which is the key plus 63412. The same
        // ascending sequence continues at keys 251, 252 and 255 with 63636, 63637 and 63638.
        byteToChar.put(217, 63629);
        byteToChar.put(218, 63630);
        byteToChar.put(219, 63631);
        byteToChar.put(220, 63632);
        byteToChar.put(221, 63633);
        byteToChar.put(222, 63634);
        byteToChar.put(223, 63635);
        // Keys 224 to 250 reuse the key-plus-1264 offset of the 192 run, so 224 gives 1488 and 250
        // gives 1514. The two runs leave 1476 to 1487 without an entry, so those chars fall
        // through encodeChar's switch to 63.
        byteToChar.put(224, 1488);
        byteToChar.put(225, 1489);
        byteToChar.put(226, 1490);
        byteToChar.put(227, 1491);
        byteToChar.put(228, 1492);
        byteToChar.put(229, 1493);
        byteToChar.put(230, 1494);
        byteToChar.put(231, 1495);
        byteToChar.put(232, 1496);
        byteToChar.put(233, 1497);
        byteToChar.put(234, 1498);
        byteToChar.put(235, 1499);
        byteToChar.put(236, 1500);
        byteToChar.put(237, 1501);
        byteToChar.put(238, 1502);
        byteToChar.put(239, 1503);
        byteToChar.put(240, 1504);
        byteToChar.put(241, 1505);
        byteToChar.put(242, 1506);
        byteToChar.put(243, 1507);
        byteToChar.put(244, 1508);
        byteToChar.put(245, 1509);
        byteToChar.put(246, 1510);
        byteToChar.put(247, 1511);
        byteToChar.put(248, 1512);
        byteToChar.put(249, 1513);
        byteToChar.put(250, 1514);
        byteToChar.put(251, 63636);
        byteToChar.put(252, 63637);
        // Bytes 253 and 254 decode to 8206 and 8207. They sit between 251-252 and 255, which carry
        // on the 63636 sequence.
        byteToChar.put(253, 8206);
        byteToChar.put(254, 8207);
        // This last entry completes all 256 keys, which decodeByte depends on: every masked byte
        // finds an entry, so its get never returns null.
        byteToChar.put(255, 63638);

        // 保存 charToByte
        for (Map.Entry<Integer, Integer> entry : byteToChar.entrySet()) {
            // This loop runs after every byteToChar put, so the inverse sees the whole table. No
            // char code appears twice as a value, so each of the 256 pairs lands under its own key
            // and none is overwritten, whatever order the HashMap iterates in.
            charToByte.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Encodes one char. A charToByte hit returns that byte narrowed to a signed byte, so char 1488
     * finds 224 and comes back as -32. A miss falls to the switch, and any char the switch does
     * not list becomes 63.
     */
    @Override
    public byte encodeChar(char ch) {
        byte byteResult;
        // The cast to int makes the lookup box to Integer and match the keys; an unconverted char
        // would box to Character and never equal an Integer key.
        if (charToByte.containsKey((int) ch)) {
            // byteValue keeps only the low eight bits, mapping 128..255 to -128..-1; the 0xFF mask
            // in decodeByte reverses this.
            byteResult = charToByte.get((int) ch).byteValue();
        } else {
            // This is the fallback for chars with no table entry. Most cases fold a fullwidth form
            // onto the ASCII byte at its code minus 65248, for example 65281 - 65248 = 33.
            switch ((int) ch) {
                // Char 164 reaches this point because byte 164 decodes to 8362, which leaves char
                // 164 out of the inverse table.
                case 164 /*¤*/:
                    byteResult = (byte) 164;
                    break;
                case 65281 /*！*/:
                    byteResult = (byte) 33;
                    break;
                case 65282 /*＂*/:
                    byteResult = (byte) 34;
                    break;
                case 65283 /*＃*/:
                    byteResult = (byte) 35;
                    break;
                case 65284 /*＄*/:
                    byteResult = (byte) 36;
                    break;
                case 65285 /*％*/:
                    byteResult = (byte) 37;
                    break;
                case 65286 /*＆*/:
                    byteResult = (byte) 38;
                    break;
                case 65287 /*＇*/:
                    byteResult = (byte) 39;
                    break;
                case 65288 /*（*/:
                    byteResult = (byte) 40;
                    break;
                case 65289 /*）*/:
                    byteResult = (byte) 41;
                    break;
                case 65290 /*＊*/:
                    byteResult = (byte) 42;
                    break;
                case 65291 /*＋*/:
                    byteResult = (byte) 43;
                    break;
                case 65292 /*，*/:
                    byteResult = (byte) 44;
                    break;
                case 65293 /*－*/:
                    byteResult = (byte) 45;
                    break;
                case 65294 /*．*/:
                    byteResult = (byte) 46;
                    break;
                case 65295 /*／*/:
                    byteResult = (byte) 47;
                    break;
                // Fullwidth digits 65296 to 65305 land on bytes 48 to 57 with the same 65248
                // offset.
                case 65296 /*０*/:
                    byteResult = (byte) 48;
                    break;
                case 65297 /*１*/:
                    byteResult = (byte) 49;
                    break;
                case 65298 /*２*/:
                    byteResult = (byte) 50;
                    break;
                case 65299 /*３*/:
                    byteResult = (byte) 51;
                    break;
                case 65300 /*４*/:
                    byteResult = (byte) 52;
                    break;
                case 65301 /*５*/:
                    byteResult = (byte) 53;
                    break;
                case 65302 /*６*/:
                    byteResult = (byte) 54;
                    break;
                case 65303 /*７*/:
                    byteResult = (byte) 55;
                    break;
                case 65304 /*８*/:
                    byteResult = (byte) 56;
                    break;
                case 65305 /*９*/:
                    byteResult = (byte) 57;
                    break;
                case 65306 /*：*/:
                    byteResult = (byte) 58;
                    break;
                case 65307 /*；*/:
                    byteResult = (byte) 59;
                    break;
                case 65308 /*＜*/:
                    byteResult = (byte) 60;
                    break;
                case 65309 /*＝*/:
                    byteResult = (byte) 61;
                    break;
                case 65310 /*＞*/:
                    byteResult = (byte) 62;
                    break;
                // 65311 has no case, so it reaches default and gets 63, which matches what the
                // offset rule would give (65311 - 65248).
                case 65312 /*＠*/:
                    byteResult = (byte) 64;
                    break;
                case 65313 /*Ａ*/:
                    byteResult = (byte) 65;
                    break;
                case 65314 /*Ｂ*/:
                    byteResult = (byte) 66;
                    break;
                case 65315 /*Ｃ*/:
                    byteResult = (byte) 67;
                    break;
                case 65316 /*Ｄ*/:
                    byteResult = (byte) 68;
                    break;
                case 65317 /*Ｅ*/:
                    byteResult = (byte) 69;
                    break;
                // Two chars share this result: 65318 by the offset rule, and 401, which lies
                // outside the fullwidth range; both encode to 70.
                case 65318 /*Ｆ*/:
                case 401 /*Ƒ*/:
                    byteResult = (byte) 70;
                    break;
                case 65319 /*Ｇ*/:
                    byteResult = (byte) 71;
                    break;
                case 65320 /*Ｈ*/:
                    byteResult = (byte) 72;
                    break;
                case 65321 /*Ｉ*/:
                    byteResult = (byte) 73;
                    break;
                case 65322 /*Ｊ*/:
                    byteResult = (byte) 74;
                    break;
                case 65323 /*Ｋ*/:
                    byteResult = (byte) 75;
                    break;
                case 65324 /*Ｌ*/:
                    byteResult = (byte) 76;
                    break;
                case 65325 /*Ｍ*/:
                    byteResult = (byte) 77;
                    break;
                case 65326 /*Ｎ*/:
                    byteResult = (byte) 78;
                    break;
                case 65327 /*Ｏ*/:
                    byteResult = (byte) 79;
                    break;
                case 65328 /*Ｐ*/:
                    byteResult = (byte) 80;
                    break;
                case 65329 /*Ｑ*/:
                    byteResult = (byte) 81;
                    break;
                case 65330 /*Ｒ*/:
                    byteResult = (byte) 82;
                    break;
                case 65331 /*Ｓ*/:
                    byteResult = (byte) 83;
                    break;
                case 65332 /*Ｔ*/:
                    byteResult = (byte) 84;
                    break;
                case 65333 /*Ｕ*/:
                    byteResult = (byte) 85;
                    break;
                case 65334 /*Ｖ*/:
                    byteResult = (byte) 86;
                    break;
                case 65335 /*Ｗ*/:
                    byteResult = (byte) 87;
                    break;
                case 65336 /*Ｘ*/:
                    byteResult = (byte) 88;
                    break;
                case 65337 /*Ｙ*/:
                    byteResult = (byte) 89;
                    break;
                case 65338 /*Ｚ*/:
                    byteResult = (byte) 90;
                    break;
                // The offset rule continues from 65339 to 65343, giving bytes 91 to 95.
                case 65339 /*［*/:
                    byteResult = (byte) 91;
                    break;
                case 65340 /*＼*/:
                    byteResult = (byte) 92;
                    break;
                case 65341 /*］*/:
                    byteResult = (byte) 93;
                    break;
                case 65342 /*＾*/:
                    byteResult = (byte) 94;
                    break;
                case 65343 /*＿*/:
                    byteResult = (byte) 95;
                    break;
                case 65344 /*｀*/:
                    byteResult = (byte) 96;
                    break;
                // Lowercase fullwidth letters 65345 to 65370 give bytes 97 to 122.
                case 65345 /*ａ*/:
                    byteResult = (byte) 97;
                    break;
                case 65346 /*ｂ*/:
                    byteResult = (byte) 98;
                    break;
                case 65347 /*ｃ*/:
                    byteResult = (byte) 99;
                    break;
                case 65348 /*ｄ*/:
                    byteResult = (byte) 100;
                    break;
                case 65349 /*ｅ*/:
                    byteResult = (byte) 101;
                    break;
                case 65350 /*ｆ*/:
                    byteResult = (byte) 102;
                    break;
                case 65351 /*ｇ*/:
                    byteResult = (byte) 103;
                    break;
                case 65352 /*ｈ*/:
                    byteResult = (byte) 104;
                    break;
                case 65353 /*ｉ*/:
                    byteResult = (byte) 105;
                    break;
                case 65354 /*ｊ*/:
                    byteResult = (byte) 106;
                    break;
                case 65355 /*ｋ*/:
                    byteResult = (byte) 107;
                    break;
                case 65356 /*ｌ*/:
                    byteResult = (byte) 108;
                    break;
                case 65357 /*ｍ*/:
                    byteResult = (byte) 109;
                    break;
                case 65358 /*ｎ*/:
                    byteResult = (byte) 110;
                    break;
                case 65359 /*ｏ*/:
                    byteResult = (byte) 111;
                    break;
                case 65360 /*ｐ*/:
                    byteResult = (byte) 112;
                    break;
                case 65361 /*ｑ*/:
                    byteResult = (byte) 113;
                    break;
                case 65362 /*ｒ*/:
                    byteResult = (byte) 114;
                    break;
                case 65363 /*ｓ*/:
                    byteResult = (byte) 115;
                    break;
                case 65364 /*ｔ*/:
                    byteResult = (byte) 116;
                    break;
                case 65365 /*ｕ*/:
                    byteResult = (byte) 117;
                    break;
                case 65366 /*ｖ*/:
                    byteResult = (byte) 118;
                    break;
                case 65367 /*ｗ*/:
                    byteResult = (byte) 119;
                    break;
                case 65368 /*ｘ*/:
                    byteResult = (byte) 120;
                    break;
                case 65369 /*ｙ*/:
                    byteResult = (byte) 121;
                    break;
                case 65370 /*ｚ*/:
                    byteResult = (byte) 122;
                    break;
                case 65371 /*｛*/:
                    byteResult = (byte) 123;
                    break;
                case 65372 /*｜*/:
                    byteResult = (byte) 124;
                    break;
                case 65373 /*｝*/:
                    byteResult = (byte) 125;
                    break;
                // 65374 is the last fullwidth char handled here; 65375 and above go to default.
                case 65374 /*～*/:
                    byteResult = (byte) 126;
                    break;
                // Any char that is neither in charToByte nor listed above encodes to 63, for
                // example 1480, which falls between the two 1264 runs. An unmapped char and a real
                // char 63 therefore produce the same byte.
                default:
                    byteResult = (byte) 63;
                    break;
            }
        }
        return byteResult;
    }


    /**
     * Masks with 0xFF so a negative byte reads as 128 to 255; byte -32 becomes key 224 and decodes
     * to char 1488. The cast to char loses nothing, because the largest table value, 63638, fits
     * in 16 bits.
     */
    @Override
    public char decodeByte(byte b) {
        return (char) byteToChar.get(0xFF & (int) b).intValue();
    }


}
