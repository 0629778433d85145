/*
 * Converts single bytes to chars and back for code page 874, using two static HashMaps filled once
 * when the class loads. The static block puts one entry for every byte value 0 to 255 into
 * decodeTable, then inverts it into encodeTable, so every char that decode returns encodes back to
 * the same byte. decode masks the byte to an unsigned key and looks it up. encode first tries
 * encodeTable and, for chars not found there, uses a switch that picks a substitute byte or 63.
 * Neither method keeps state beyond the shared tables.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class Cp874Codec extends CodePageBase {
    /**
     * Keyed by unsigned byte value 0 to 255, with code points as values. Every value fits in a
     * char, the largest being 0xF8C8. The table is filled only in the static block and shared by
     * all instances.
     */
    public static HashMap<Integer, Integer> decodeTable = new HashMap();
    /**
     * Inverse of decodeTable, keyed by code point, with the byte value 0 to 255 as the value. No
     * two bytes share a value in decodeTable, so this table also has 256 entries.
     */
    public static HashMap<Integer, Integer> encodeTable = new HashMap();

    /**
     * Passes 874 to CodePageBase; the tables are static and not per instance.
     */
    public Cp874Codec() {
        super(874);
    }

    /**
     * Looks the byte up in decodeTable; the cast to char cannot truncate, since every value is at
     * most 0xF8C8.
     */
    @Override
    public char decode(byte element) {
        // element & 255 turns the signed byte into 0 to 255: (byte)0xA1 is -95 and becomes key
        // 161, which maps to 0xe01. Without the mask, a negative byte would miss the table, get
        // would return null, and unboxing would fail. Every key 0 to 255 is present, so the lookup
        // always finds a value.
        return (char)((int)
                decodeTable.get(element & 255));
    }

    /**
     * Every char gets exactly one byte. It comes from encodeTable, from a switch case, or from the
     * default, so no input char is rejected.
     */
    @Override
    public byte encode(char character) {
        byte value;
        // The int cast boxes the char as an Integer, matching the table's key type; a Character
        // key would never equal an Integer key.
        if (encodeTable.containsKey((int)character))
        {
            // Byte values above 127 wrap on the cast. 0x20AC is stored as 128 and returned as
            // (byte)-128, which decode masks back to 128.
            value =  (byte)((int)encodeTable.get((int)character));
        }
        else
        {
            // Symbols and full-width forms fall back to their single-byte look-alikes, anything else to '?'
            int k = 0;
            // Reached only for chars absent from encodeTable, such as 0x80, whose byte 128 decodes
            // to 0x20AC instead. Substitutes are one-way: the byte chosen here decodes to its own
            // table entry, not to the char given.
            switch (character)
            {
                // The cases from 0x263a to 0x25bc pick bytes 1 to 31. Those bytes decode to
                // themselves, so decode(encode(0x263a)) gives 1, not 0x263a.
                case 0x263a:
                    k = 1;
                    break;
                case 0x263b:
                    k = 2;
                    break;
                case 0x2665:
                    k = 3;
                    break;
                case 0x2666:
                    k = 4;
                    break;
                case 0x2663:
                    k = 5;
                    break;
                case 0x2660:
                    k = 6;
                    break;
                // Case order does not follow byte order: 0x25cb takes 9, and the next case,
                // 0x25d8, takes 8.
                case 0x25cb:
                    k = 9;
                    break;
                case 0x25d8:
                    k = 8;
                    break;
                // 0x00a7 and 0x00b6 reach this switch because bytes 167 and 182 decode to 0xe07
                // and 0xe16, so neither char is in encodeTable. They take bytes 21 and 20.
                case 0x00a7:
                    k = 21;
                    break;
                case 0x25d9:
                    k = 10;
                    break;
                case 0x2642:
                    k= 11;
                    break;
                case 0x2640:
                    k= 12;
                    break;
                case 0x00b6:
                    k= 20;
                    break;
                case 0x266a:
                    k= 13;
                    break;
                case 0x266b:
                    k= 14;
                    break;
                case 0x263c:
                    k= 15;
                    break;
                case 0x25ba:
                    k= 16;
                    break;
                case 0x25c4:
                    k= 17;
                    break;
                // Arrow-range chars here, 0x2190 to 0x2195 and 0x21a8, take bytes 18 and 23 to 29,
                // interleaved with 0x203c, 0x25ac and 0x221f.
                case 0x2195:
                    k= 18;
                    break;
                case 0x203c:
                    k= 19;
                    break;
                case 0x25ac:
                    k= 22;
                    break;
                case 0x21a8:
                    k= 23;
                    break;
                case 0x2191:
                    k= 24;
                    break;
                case 0x2193:
                    k= 25;
                    break;
                case 0x2192:
                    k= 26;
                    break;
                case 0x2190:
                    k= 27;
                    break;
                case 0x221f:
                    k= 28;
                    break;
                case 0x2194:
                    k= 29;
                    break;
                case 0x25b2:
                    k= 30;
                    break;
                case 0x25bc:
                    k= 31;
                    break;
                // 0x2302 takes 0x7f, and 0x7f decodes to 127 rather than to 0x2302.
                case 0x2302:
                    k= 0x7f;
                    break;
                // From here to 0x2584, the substitute bytes are 0xb3 and above, which decode to
                // other entries. For example, 0x2502 encodes to 0xb3 = 179, and 179 decodes to
                // 0xe13.
                case 0x2502:
                    k= 0xb3;
                    break;
                case 0x2551:
                    k= 0xba;
                    break;
                case 0x2557:
                    k= 0xbb;
                    break;
                case 0x255d:
                    k= 0xbc;
                    break;
                case 0x2510:
                    // 0b10111111 is 191 (0xbf), written in binary but used like its neighbours;
                    // 191 decodes to 0xe1f.
                    k= 0b10111111;
                    break;
                case 0x2514:
                    k= 192;
                    break;
                case 0x2500:
                    k= 196;
                    break;
                case 0x255a:
                    k= 200;
                    break;
                case 0x2554:
                    k= 201;
                    break;
                case 0x2550:
                    k= 205;
                    break;
                case 0x2518:
                    k= 217;
                    break;
                case 0x250c:
                    k= 218;
                    break;
                // 220 is the largest substitute byte; it wraps to -36 on the byte cast and decodes
                // to 0xF8C2.
                case 0x2584:
                    k= 220;
                    break;
                // The cases from 0xff01 to 0xff5e give the char minus 0xfee0: 0xff21 gives 0x41,
                // and 0xff5e gives 0x7e. All these bytes are below 128 and decode to themselves.
                case 0xff01:
                    k= 0x21;
                    break;
                case 0xff02:
                    k= 0x22;
                    break;
                case 0xff03:
                    k= 0x23;
                    break;
                case 0xff04:
                    k= 0x24;
                    break;
                case 0xff05:
                    k= 0x25;
                    break;
                case 0xff06:
                    k= 0x26;
                    break;
                case 0xff07:
                    k= 0x27;
                    break;
                case 0xff08:
                    k= 0x28;
                    break;
                case 0xff09:
                    k= 0x29;
                    break;
                case 0xff0a:
                    k= 0x2a;
                    break;
                case 0xff0b:
                    k= 0x2b;
                    break;
                case 0xff0c:
                    k= 0x2c;
                    break;
                case 0xff0d:
                    k= 0x2d;
                    break;
                case 0xff0e:
                    k= 0x2e;
                    break;
                case 0xff0f:
                    k= 0x2f;
                    break;
                case 0xff10:
                    k= 0x30;
                    break;
                case 0xff11:
                    k= 0x31;
                    break;
                case 0xff12:
                    k= 0x32;
                    break;
                case 0xff13:
                    k= 0x33;
                    break;
                case 0xff14:
                    k= 0x34;
                    break;
                case 0xff15:
                    k= 0x35;
                    break;
                case 0xff16:
                    k= 0x36;
                    break;
                case 0xff17:
                    k= 0x37;
                    break;
                case 0xff18:
                    k= 0x38;
                    break;
                case 0xff19:
                    k= 0x39;
                    break;
                case 0xff1a:
                    k= 0x3a;
                    break;
                case 0xff1b:
                    k= 0x3b;
                    break;
                case 0xff1c:
                    k= 0x3c;
                    break;
                case 0xff1d:
                    k= 0x3d;
                    break;
                case 0xff1e:
                    k= 0x3e;
                    break;
                // The char just before this case, 0xff1f, has no case and falls to the default.
                // The default's 63 equals 0xff1f minus 0xfee0, so the minus-0xfee0 pattern still
                // holds for it.
                case 0xff20:
                    k= 0x40;
                    break;
                case 0xff21:
                    k= 0x41;
                    break;
                case 0xff22:
                    k= 0x42;
                    break;
                case 0xff23:
                    k= 0x43;
                    break;
                case 0xff24:
                    k= 0x44;
                    break;
                case 0xff25:
                    k= 0x45;
                    break;
                case 0xff26:
                    k= 0x46;
                    break;
                case 0xff27:
                    k= 0x47;
                    break;
                case 0xff28:
                    k= 0x48;
                    break;
                case 0xff29:
                    k= 0x49;
                    break;
                case 0xff2a:
                    k= 0x4a;
                    break;
                case 0xff2b:
                    k= 0x4b;
                    break;
                case 0xff2c:
                    k= 0x4c;
                    break;
                case 0xff2d:
                    k= 0x4d;
                    break;
                case 0xff2e:
                    k= 0x4e;
                    break;
                case 0xff2f:
                    k= 0x4f;
                    break;
                case 0xff30:
                    k= 0x50;
                    break;
                case 0xff31:
                    k= 0x51;
                    break;
                case 0xff32:
                    k= 0x52;
                    break;
                case 0xff33:
                    k= 0x53;
                    break;
                case 0xff34:
                    k= 0x54;
                    break;
                case 0xff35:
                    k= 0x55;
                    break;
                case 0xff36:
                    k= 0x56;
                    break;
                case 0xff37:
                    k= 0x57;
                    break;
                case 0xff38:
                    k= 0x58;
                    break;
                case 0xff39:
                    k= 0x59;
                    break;
                case 0xff3a:
                    k= 0x5a;
                    break;
                case 0xff3b:
                    k= 0x5b;
                    break;
                case 0xff3c:
                    k= 0x5c;
                    break;
                case 0xff3d:
                    k= 0x5d;
                    break;
                case 0xff3e:
                    k= 0x5e;
                    break;
                case 0xff3f:
                    k= 0x5f;
                    break;
                case 0xff40:
                    k= 0x60;
                    break;
                case 0xff41:
                    k= 0x61;
                    break;
                case 0xff42:
                    k= 0x62;
                    break;
                case 0xff43:
                    k= 0x63;
                    break;
                case 0xff44:
                    k= 0x64;
                    break;
                case 0xff45:
                    k= 0x65;
                    break;
                case 0xff46:
                    k= 0x66;
                    break;
                case 0xff47:
                    k= 0x67;
                    break;
                case 0xff48:
                    k= 0x68;
                    break;
                case 0xff49:
                    k= 0x69;
                    break;
                case 0xff4a:
                    k= 0x6a;
                    break;
                case 0xff4b:
                    k= 0x6b;
                    break;
                case 0xff4c:
                    k= 0x6c;
                    break;
                case 0xff4d:
                    k= 0x6d;
                    break;
                case 0xff4e:
                    k= 0x6e;
                    break;
                case 0xff4f:
                    k= 0x6f;
                    break;
                case 0xff50:
                    k= 0x70;
                    break;
                case 0xff51:
                    k= 0x71;
                    break;
                case 0xff52:
                    k= 0x72;
                    break;
                case 0xff53:
                    k= 0x73;
                    break;
                case 0xff54:
                    k= 0x74;
                    break;
                case 0xff55:
                    k= 0x75;
                    break;
                case 0xff56:
                    k= 0x76;
                    break;
                case 0xff57:
                    k= 0x77;
                    break;
                case 0xff58:
                    k= 0x78;
                    break;
                case 0xff59:
                    k= 0x79;
                    break;
                case 0xff5a:
                    k= 0x7a;
                    break;
                case 0xff5b:
                    k= 0x7b;
                    break;
                case 0xff5c:
                    k= 0x7c;
                    break;
                case 0xff5d:
                    k= 0x7d;
                    break;
                // The last full-width case; 0xff5f and above are not listed and take the default.
                case 0xff5e:
                    k= 0x7e;
                    break;
                // Any other char becomes 63. Examples are 0x80, 0x85 and 0x91 to 0x97, whose bytes
                // decode to other code points, 0xe3b to 0xe3e, which no byte decodes to, and each
                // half of a surrogate pair on its own.
                default:
                    k= 63;
                    break;
            }
            // k lies in 1 to 220, and values above 127 wrap to negative bytes.
            value = (byte)k;
        }
        return value;
    }
    static {
        // Bytes 0 to 127 map to the same code point. No key may be skipped in this block, because
        // decode relies on every key 0 to 255 being present.
        decodeTable.put(0, 0);
        decodeTable.put(1, 1);
        decodeTable.put(2, 2);
        decodeTable.put(3, 3);
        decodeTable.put(4, 4);
        decodeTable.put(5, 5);
        decodeTable.put(6, 6);
        decodeTable.put(7, 7);
        decodeTable.put(8, 8);
        decodeTable.put(9, 9);
        decodeTable.put(10, 10);
        decodeTable.put(11, 11);
        decodeTable.put(12, 12);
        decodeTable.put(13, 13);
        decodeTable.put(14, 14);
        decodeTable.put(15, 15);
        decodeTable.put(16, 16);
        decodeTable.put(17, 17);
        decodeTable.put(18, 18);
        decodeTable.put(19, 19);
        decodeTable.put(20, 20);
        decodeTable.put(21, 21);
        decodeTable.put(22, 22);
        decodeTable.put(23, 23);
        decodeTable.put(24, 24);
        decodeTable.put(25, 25);
        decodeTable.put(26, 26);
        decodeTable.put(27, 27);
        decodeTable.put(28, 28);
        decodeTable.put(29, 29);
        decodeTable.put(30, 30);
        decodeTable.put(31, 31);
        decodeTable.put(32, 32);
        decodeTable.put(33, 33);
        decodeTable.put(34, 34);
        decodeTable.put(35, 35);
        decodeTable.put(36, 36);
        decodeTable.put(37, 37);
        decodeTable.put(38, 38);
        decodeTable.put(39, 39);
        decodeTable.put(40, 40);
        decodeTable.put(41, 41);
        decodeTable.put(42, 42);
        decodeTable.put(43, 43);
        decodeTable.put(44, 44);
        decodeTable.put(45, 45);
        decodeTable.put(46, 46);
        decodeTable.put(47, 47);
        decodeTable.put(48, 48);
        decodeTable.put(49, 49);
        decodeTable.put(50, 50);
        decodeTable.put(51, 51);
        decodeTable.put(52, 52);
        decodeTable.put(53, 53);
        decodeTable.put(54, 54);
        decodeTable.put(55, 55);
        decodeTable.put(56, 56);
        decodeTable.put(57, 57);
        decodeTable.put(58, 58);
        decodeTable.put(59, 59);
        decodeTable.put(60, 60);
        decodeTable.put(61, 61);
        decodeTable.put(62, 62);
        decodeTable.put(63, 63);
        decodeTable.put(64, 64);
        decodeTable.put(65, 65);
        decodeTable.put(66, 66);
        decodeTable.put(67, 67);
        decodeTable.put(68, 68);
        decodeTable.put(69, 69);
        decodeTable.put(70, 70);
        decodeTable.put(71, 71);
        decodeTable.put(72, 72);
        decodeTable.put(73, 73);
        decodeTable.put(74, 74);
        decodeTable.put(75, 75);
        decodeTable.put(76, 76);
        decodeTable.put(77, 77);
        decodeTable.put(78, 78);
        decodeTable.put(79, 79);
        decodeTable.put(80, 80);
        decodeTable.put(81, 81);
        decodeTable.put(82, 82);
        decodeTable.put(83, 83);
        decodeTable.put(84, 84);
        decodeTable.put(85, 85);
        decodeTable.put(86, 86);
        decodeTable.put(87, 87);
        decodeTable.put(88, 88);
        decodeTable.put(89, 89);
        decodeTable.put(90, 90);
        decodeTable.put(91, 91);
        decodeTable.put(92, 92);
        decodeTable.put(93, 93);
        decodeTable.put(94, 94);
        decodeTable.put(95, 95);
        decodeTable.put(96, 96);
        decodeTable.put(97, 97);
        decodeTable.put(98, 98);
        decodeTable.put(99, 99);
        decodeTable.put(100, 100);
        decodeTable.put(101, 101);
        decodeTable.put(102, 102);
        decodeTable.put(103, 103);
        decodeTable.put(104, 104);
        decodeTable.put(105, 105);
        decodeTable.put(106, 106);
        decodeTable.put(107, 107);
        decodeTable.put(108, 108);
        decodeTable.put(109, 109);
        decodeTable.put(110, 110);
        decodeTable.put(111, 111);
        decodeTable.put(112, 112);
        decodeTable.put(113, 113);
        decodeTable.put(114, 114);
        decodeTable.put(115, 115);
        decodeTable.put(116, 116);
        decodeTable.put(117, 117);
        decodeTable.put(118, 118);
        decodeTable.put(119, 119);
        decodeTable.put(120, 120);
        decodeTable.put(121, 121);
        decodeTable.put(122, 122);
        decodeTable.put(123, 123);
        decodeTable.put(124, 124);
        decodeTable.put(125, 125);
        decodeTable.put(126, 126);
        decodeTable.put(127, 127);
        // From 128 on, identity entries (129 to 132, 134 to 144 and 152 to 160) mix with remapped
        // ones (128, 133, and 145 to 151).
        decodeTable.put(128, 0x20AC);
        decodeTable.put(129, 129);
        decodeTable.put(130, 130);
        decodeTable.put(131, 131);
        decodeTable.put(132, 132);
        decodeTable.put(133, 0x2026);
        decodeTable.put(134, 134);
        decodeTable.put(135, 135);
        decodeTable.put(136, 136);
        decodeTable.put(137, 137);
        decodeTable.put(138, 138);
        decodeTable.put(139, 139);
        decodeTable.put(140, 140);
        decodeTable.put(141, 141);
        decodeTable.put(142, 142);
        decodeTable.put(143, 143);
        decodeTable.put(144, 144);
        decodeTable.put(145, 0x2018);
        decodeTable.put(146, 0x2019);
        decodeTable.put(147, 0x201c);
        decodeTable.put(148, 0x201d);
        decodeTable.put(149, 0x2022);
        decodeTable.put(150, 0x2013);
        decodeTable.put(151, 0x2014);
        decodeTable.put(152, 152);
        decodeTable.put(153, 153);
        decodeTable.put(154, 154);
        decodeTable.put(155, 155);
        decodeTable.put(156, 156);
        decodeTable.put(157, 157);
        decodeTable.put(158, 158);
        decodeTable.put(159, 159);
        decodeTable.put(160, 160);
        // Bytes 161 to 218 map to consecutive code points from 0xe01 to 0xe3A, each equal to byte
        // + 0xd60: 161 + 0xd60 = 0xe01.
        decodeTable.put(161, 0xe01);
        decodeTable.put(162, 0xe02);
        decodeTable.put(163, 0xe03);
        decodeTable.put(164, 0xe04);
        decodeTable.put(165, 0xe05);
        decodeTable.put(166, 0xe06);
        decodeTable.put(167, 0xe07);
        decodeTable.put(168, 0xe08);
        decodeTable.put(169, 0xe09);
        decodeTable.put(170, 0xe0a);
        decodeTable.put(171, 0xe0b);
        decodeTable.put(172, 0xe0c);
        decodeTable.put(173, 0xe0d);
        decodeTable.put(174, 0xe0e);
        decodeTable.put(175, 0xe0f);
        decodeTable.put(176, 0xe10);
        decodeTable.put(177, 0xe11);
        decodeTable.put(178, 0xe12);
        decodeTable.put(179, 0xe13);
        decodeTable.put(180, 0xe14);
        decodeTable.put(181, 0xe15);
        decodeTable.put(182, 0xe16);
        decodeTable.put(183, 0xe17);
        decodeTable.put(184, 0xe18);
        decodeTable.put(185, 0xe19);
        decodeTable.put(186, 0xe1a);
        decodeTable.put(187, 0xe1b);
        decodeTable.put(188, 0xe1c);
        decodeTable.put(189, 0xe1d);
        decodeTable.put(190, 0xe1e);
        decodeTable.put(191, 0xe1f);
        decodeTable.put(192, 0xe20);
        decodeTable.put(193, 0xe21);
        decodeTable.put(194, 0xe22);
        decodeTable.put(195, 0xe23);
        decodeTable.put(196, 0xe24);
        decodeTable.put(197, 0xe25);
        decodeTable.put(198, 0xe26);
        decodeTable.put(199, 0xe27);
        decodeTable.put(200, 0xe28);
        decodeTable.put(201, 0xe29);
        decodeTable.put(202, 0xe2a);
        decodeTable.put(203, 0xe2b);
        decodeTable.put(204, 0xe2c);
        decodeTable.put(205, 0xe2d);
        decodeTable.put(206, 0xe2e);
        decodeTable.put(207, 0xe2f);
        decodeTable.put(208, 0xe30);
        decodeTable.put(209, 0xe31);
        decodeTable.put(210, 0xe32);
        decodeTable.put(211, 0xe33);
        decodeTable.put(212, 0xe34);
        decodeTable.put(213, 0xe35);
        decodeTable.put(214, 0xe36);
        decodeTable.put(215, 0xe37);
        decodeTable.put(216, 0xe38);
        decodeTable.put(217, 0xe39);
        decodeTable.put(218, 0xe3A);
        // Bytes 219 to 222 break the run with 0xF8C1 to 0xF8C4. As a result, 0xe3b to 0xe3e never
        // appear as values and reach the default when encoded.
        decodeTable.put(219, 0xF8C1);
        decodeTable.put(220, 0xF8C2);
        decodeTable.put(221, 0xF8C3);
        decodeTable.put(222, 0xF8C4);
        // Bytes 223 to 251 again follow byte + 0xd60: 223 gives 0xe3f, and 251 gives 0xe5b.
        decodeTable.put(223, 0xe3f);
        decodeTable.put(224, 0xe40);
        decodeTable.put(225, 0xe41);
        decodeTable.put(226, 0xe42);
        decodeTable.put(227, 0xe43);
        decodeTable.put(228, 0xe44);
        decodeTable.put(229, 0xe45);
        decodeTable.put(230, 0xe46);
        decodeTable.put(231, 0xe47);
        decodeTable.put(232, 0xe48);
        decodeTable.put(233, 0xe49);
        decodeTable.put(234, 0xe4a);
        decodeTable.put(235, 0xe4b);
        decodeTable.put(236, 0xe4c);
        decodeTable.put(237, 0xe4d);
        decodeTable.put(238, 0xe4e);
        decodeTable.put(239, 0xe4f);
        decodeTable.put(240, 0xe50);
        decodeTable.put(241, 0xe51);
        decodeTable.put(242, 0xe52);
        decodeTable.put(243, 0xe53);
        decodeTable.put(244, 0xe54);
        decodeTable.put(245, 0xe55);
        decodeTable.put(246, 0xe56);
        decodeTable.put(247, 0xe57);
        decodeTable.put(248, 0xe58);
        decodeTable.put(249, 0xe59);
        decodeTable.put(250, 0xe5a);
        decodeTable.put(251, 0xe5b);
        // The last four bytes, 252 to 255, take 0xF8C5 to 0xF8C8.
        decodeTable.put(252, 0xF8C5);
        decodeTable.put(253, 0xF8C6);
        decodeTable.put(254, 0xF8C7);
        decodeTable.put(255, 0xF8C8);
        // This loop runs after every put, so encodeTable sees all 256 entries. The values are
        // distinct, so no entry overwrites another, and HashMap iteration order cannot change the
        // result. The raw Map.Entry is why the casts are needed.
        for (Map.Entry entry : decodeTable.entrySet())
        {
            // Each entry is swapped: 161 mapped to 0xe01 becomes 0xe01 mapped to 161.
            encodeTable.put((Integer)entry.getValue(), (Integer)entry.getKey());
        }
    }
}
