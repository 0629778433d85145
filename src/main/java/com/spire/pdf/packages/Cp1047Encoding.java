/*
 * Encodes chars to single bytes and decodes bytes to chars for code page 1047, using two shared
 * static maps. byteToChar is filled once in the static initializer, with one entry per byte value
 * 0 to 255. charToByte is then built from it by swapping each pair, so both maps are ready before
 * any instance exists. encodeChar looks a char up in charToByte and, failing that, in a switch of
 * fixed byte values. decodeByte masks the byte to 0–255 and reads byteToChar. The constructor only
 * passes the code page number to CodePageBase.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class Cp1047Encoding extends CodePageBase {
   /**
    * Keyed by unsigned byte value 0 to 255. The values put into it below also all fall in 0 to
    * 255, so a char above U+00FF never has an entry in the inverse map. It is public, static and
    * mutable, and every instance shares it.
    */
   public static HashMap<Integer, Integer> byteToChar = new HashMap<>();
   /**
    * Inverse of byteToChar, from char code to byte value 0 to 255. It gets its contents only in
    * the loop at the end of the static block, so it is empty until class initialization has run
    * that loop.
    */
   public static HashMap<Integer, Integer> charToByte = new HashMap<>();

   static {
      // The puts run from key 0 through key 255 in order, one per byte value, so decodeByte finds
      // an entry for each of the 256 possible masked bytes.
      byteToChar.put(0, 0);
      byteToChar.put(1, 1);
      byteToChar.put(2, 2);
      byteToChar.put(3, 3);
      byteToChar.put(4, 156);
      byteToChar.put(5, 9);
      byteToChar.put(6, 134);
      byteToChar.put(7, 127);
      byteToChar.put(8, 151);
      byteToChar.put(9, 141);
      byteToChar.put(10, 142);
      byteToChar.put(11, 11);
      byteToChar.put(12, 12);
      byteToChar.put(13, 13);
      byteToChar.put(14, 14);
      byteToChar.put(15, 15);
      byteToChar.put(16, 16);
      byteToChar.put(17, 17);
      byteToChar.put(18, 18);
      byteToChar.put(19, 19);
      byteToChar.put(20, 157);
      byteToChar.put(21, 10);
      byteToChar.put(22, 8);
      byteToChar.put(23, 135);
      byteToChar.put(24, 24);
      byteToChar.put(25, 25);
      byteToChar.put(26, 146);
      byteToChar.put(27, 143);
      byteToChar.put(28, 28);
      byteToChar.put(29, 29);
      byteToChar.put(30, 30);
      byteToChar.put(31, 31);
      byteToChar.put(32, 128);
      byteToChar.put(33, 129);
      byteToChar.put(34, 130);
      byteToChar.put(35, 131);
      byteToChar.put(36, 132);
      byteToChar.put(37, 133);
      byteToChar.put(38, 23);
      byteToChar.put(39, 27);
      byteToChar.put(40, 136);
      byteToChar.put(41, 137);
      byteToChar.put(42, 138);
      byteToChar.put(43, 139);
      byteToChar.put(44, 140);
      byteToChar.put(45, 5);
      byteToChar.put(46, 6);
      byteToChar.put(47, 7);
      byteToChar.put(48, 144);
      byteToChar.put(49, 145);
      byteToChar.put(50, 22);
      byteToChar.put(51, 147);
      byteToChar.put(52, 148);
      byteToChar.put(53, 149);
      byteToChar.put(54, 150);
      byteToChar.put(55, 4);
      byteToChar.put(56, 152);
      byteToChar.put(57, 153);
      byteToChar.put(58, 154);
      byteToChar.put(59, 155);
      byteToChar.put(60, 20);
      byteToChar.put(61, 21);
      byteToChar.put(62, 158);
      byteToChar.put(63, 26);
      byteToChar.put(64, 32);
      byteToChar.put(65, 160);
      byteToChar.put(66, 226);
      byteToChar.put(67, 228);
      byteToChar.put(68, 224);
      byteToChar.put(69, 225);
      byteToChar.put(70, 227);
      byteToChar.put(71, 229);
      byteToChar.put(72, 231);
      byteToChar.put(73, 241);
      byteToChar.put(74, 162);
      byteToChar.put(75, 46);
      byteToChar.put(76, 60);
      byteToChar.put(77, 40);
      byteToChar.put(78, 43);
      byteToChar.put(79, 124);
      byteToChar.put(80, 38);
      byteToChar.put(81, 233);
      byteToChar.put(82, 234);
      byteToChar.put(83, 235);
      byteToChar.put(84, 232);
      byteToChar.put(85, 237);
      byteToChar.put(86, 238);
      byteToChar.put(87, 239);
      byteToChar.put(88, 236);
      byteToChar.put(89, 223);
      byteToChar.put(90, 33);
      byteToChar.put(91, 36);
      byteToChar.put(92, 42);
      byteToChar.put(93, 41);
      byteToChar.put(94, 59);
      byteToChar.put(95, 94);
      byteToChar.put(96, 45);
      byteToChar.put(97, 47);
      byteToChar.put(98, 194);
      byteToChar.put(99, 196);
      byteToChar.put(100, 192);
      byteToChar.put(101, 193);
      byteToChar.put(102, 195);
      byteToChar.put(103, 197);
      byteToChar.put(104, 199);
      byteToChar.put(105, 209);
      byteToChar.put(106, 166);
      byteToChar.put(107, 44);
      byteToChar.put(108, 37);
      byteToChar.put(109, 95);
      byteToChar.put(110, 62);
      byteToChar.put(111, 63);
      byteToChar.put(112, 248);
      byteToChar.put(113, 201);
      byteToChar.put(114, 202);
      byteToChar.put(115, 203);
      byteToChar.put(116, 200);
      byteToChar.put(117, 205);
      byteToChar.put(118, 206);
      byteToChar.put(119, 207);
      byteToChar.put(120, 204);
      byteToChar.put(121, 96);
      byteToChar.put(122, 58);
      byteToChar.put(123, 35);
      byteToChar.put(124, 64);
      byteToChar.put(125, 39);
      byteToChar.put(126, 61);
      byteToChar.put(127, 34);
      // From key 128 on, each key is a byte that Java stores as a negative value: key 128 is byte
      // -128 and key 255 is byte -1, which is why decodeByte masks with 255 before the lookup.
      byteToChar.put(128, 216);
      byteToChar.put(129, 97);
      byteToChar.put(130, 98);
      byteToChar.put(131, 99);
      byteToChar.put(132, 100);
      byteToChar.put(133, 101);
      byteToChar.put(134, 102);
      byteToChar.put(135, 103);
      byteToChar.put(136, 104);
      byteToChar.put(137, 105);
      byteToChar.put(138, 171);
      byteToChar.put(139, 187);
      byteToChar.put(140, 240);
      byteToChar.put(141, 253);
      byteToChar.put(142, 254);
      byteToChar.put(143, 177);
      byteToChar.put(144, 176);
      byteToChar.put(145, 106);
      byteToChar.put(146, 107);
      byteToChar.put(147, 108);
      byteToChar.put(148, 109);
      byteToChar.put(149, 110);
      byteToChar.put(150, 111);
      byteToChar.put(151, 112);
      byteToChar.put(152, 113);
      byteToChar.put(153, 114);
      byteToChar.put(154, 170);
      byteToChar.put(155, 186);
      byteToChar.put(156, 230);
      byteToChar.put(157, 184);
      byteToChar.put(158, 198);
      byteToChar.put(159, 164);
      byteToChar.put(160, 181);
      byteToChar.put(161, 126);
      byteToChar.put(162, 115);
      byteToChar.put(163, 116);
      byteToChar.put(164, 117);
      byteToChar.put(165, 118);
      byteToChar.put(166, 119);
      byteToChar.put(167, 120);
      byteToChar.put(168, 121);
      byteToChar.put(169, 122);
      byteToChar.put(170, 161);
      byteToChar.put(171, 191);
      byteToChar.put(172, 208);
      byteToChar.put(173, 91);
      byteToChar.put(174, 222);
      byteToChar.put(175, 174);
      byteToChar.put(176, 172);
      byteToChar.put(177, 163);
      byteToChar.put(178, 165);
      byteToChar.put(179, 183);
      byteToChar.put(180, 169);
      byteToChar.put(181, 167);
      byteToChar.put(182, 182);
      byteToChar.put(183, 188);
      byteToChar.put(184, 189);
      byteToChar.put(185, 190);
      byteToChar.put(186, 221);
      byteToChar.put(187, 168);
      byteToChar.put(188, 175);
      byteToChar.put(189, 93);
      byteToChar.put(190, 180);
      byteToChar.put(191, 215);
      byteToChar.put(192, 123);
      byteToChar.put(193, 65);
      byteToChar.put(194, 66);
      byteToChar.put(195, 67);
      byteToChar.put(196, 68);
      byteToChar.put(197, 69);
      byteToChar.put(198, 70);
      byteToChar.put(199, 71);
      byteToChar.put(200, 72);
      byteToChar.put(201, 73);
      byteToChar.put(202, 173);
      byteToChar.put(203, 244);
      byteToChar.put(204, 246);
      byteToChar.put(205, 242);
      byteToChar.put(206, 243);
      byteToChar.put(207, 245);
      byteToChar.put(208, 125);
      byteToChar.put(209, 74);
      byteToChar.put(210, 75);
      byteToChar.put(211, 76);
      byteToChar.put(212, 77);
      byteToChar.put(213, 78);
      byteToChar.put(214, 79);
      byteToChar.put(215, 80);
      byteToChar.put(216, 81);
      byteToChar.put(217, 82);
      byteToChar.put(218, 185);
      byteToChar.put(219, 251);
      byteToChar.put(220, 252);
      byteToChar.put(221, 249);
      byteToChar.put(222, 250);
      byteToChar.put(223, 255);
      byteToChar.put(224, 92);
      byteToChar.put(225, 247);
      byteToChar.put(226, 83);
      byteToChar.put(227, 84);
      byteToChar.put(228, 85);
      byteToChar.put(229, 86);
      byteToChar.put(230, 87);
      byteToChar.put(231, 88);
      byteToChar.put(232, 89);
      byteToChar.put(233, 90);
      byteToChar.put(234, 178);
      byteToChar.put(235, 212);
      byteToChar.put(236, 214);
      byteToChar.put(237, 210);
      byteToChar.put(238, 211);
      byteToChar.put(239, 213);
      byteToChar.put(240, 48);
      byteToChar.put(241, 49);
      byteToChar.put(242, 50);
      byteToChar.put(243, 51);
      byteToChar.put(244, 52);
      byteToChar.put(245, 53);
      byteToChar.put(246, 54);
      byteToChar.put(247, 55);
      byteToChar.put(248, 56);
      byteToChar.put(249, 57);
      byteToChar.put(250, 179);
      byteToChar.put(251, 219);
      byteToChar.put(252, 220);
      byteToChar.put(253, 217);
      byteToChar.put(254, 218);
      // Last entry. The table must be complete before the inversion loop below reads it, because
      // that loop runs only once and later puts into byteToChar would never reach charToByte.
      byteToChar.put(255, 159);

      // Builds charToByte by swapping each pair. If two bytes shared one value, the byte seen
      // later in HashMap iteration order would overwrite the earlier one, and that order is not
      // the key order.
      for (Map.Entry<Integer, Integer> entry : byteToChar.entrySet()) {
         charToByte.put(entry.getValue(), entry.getKey());
      }

   }

   /**
    * Every instance shares the static maps, so construction does no table work; 1047 is only
    * handed to CodePageBase.
    */
   public Cp1047Encoding() {
      super(1047);
   }

   /**
    * Two-stage lookup: the map first, then the switch for chars the map lacks. It never throws for
    * any char and gives each char exactly one byte, though several chars can end up sharing a
    * byte.
    */
   @Override
   public byte encodeChar(char ch) {
      byte b;
      // The cast turns the char into its UTF-16 code unit as an int, matching the Integer keys. A
      // surrogate half is just a code unit above U+00FF, so it always falls through to the switch.
      if (charToByte.containsKey((int) ch)) {
         // byteValue narrows the stored 0 to 255 value to a signed byte: 200 becomes -56 and 255
         // becomes -1, while 0 to 127 pass unchanged.
         b = charToByte.get((int) ch).byteValue();
      } else {
         // characters without a direct mapping fall back to a similar one, else '?'
         switch(ch) {
         // Every case label here is a char above U+00FF, and none of those is a key of charToByte,
         // so each case can be reached.
         case '‾':
            // Negative literals are unsigned bytes minus 256, so -68 is byte 188; positive
            // literals up to 127 are the byte value itself.
            b = -68;
            break;
         case '！':
            b = 90;
            break;
         case '＂':
            b = 127;
            break;
         case '＃':
            b = 123;
            break;
         case '＄':
            b = 91;
            break;
         case '％':
            b = 108;
            break;
         case '＆':
            b = 80;
            break;
         case '＇':
            b = 125;
            break;
         case '（':
            b = 77;
            break;
         case '）':
            b = 93;
            break;
         case '＊':
            b = 92;
            break;
         case '＋':
            b = 78;
            break;
         case '，':
            b = 107;
            break;
         case '－':
            b = 96;
            break;
         case '．':
            b = 75;
            break;
         case '／':
            b = 97;
            break;
         // The ten cases from here step the byte by one per char, from -16 through -7, which is
         // 240 through 249 unsigned.
         case '０':
            b = -16;
            break;
         case '１':
            b = -15;
            break;
         case '２':
            b = -14;
            break;
         case '３':
            b = -13;
            break;
         case '４':
            b = -12;
            break;
         case '５':
            b = -11;
            break;
         case '６':
            b = -10;
            break;
         case '７':
            b = -9;
            break;
         case '８':
            b = -8;
            break;
         case '９':
            b = -7;
            break;
         case '：':
            b = 122;
            break;
         case '；':
            b = 94;
            break;
         case '＜':
            b = 76;
            break;
         case '＝':
            b = 126;
            break;
         case '＞':
            b = 110;
            break;
         case '＠':
            b = 124;
            break;
         // The uppercase cases come in three runs with gaps: -63 to -55, then -47 to -39, then -30
         // to -23. The byte values are therefore not one contiguous range, so a new entry cannot
         // be placed by simple offset from its neighbours.
         case 'Ａ':
            b = -63;
            break;
         case 'Ｂ':
            b = -62;
            break;
         case 'Ｃ':
            b = -61;
            break;
         case 'Ｄ':
            b = -60;
            break;
         case 'Ｅ':
            b = -59;
            break;
         case 'Ｆ':
            b = -58;
            break;
         case 'Ｇ':
            b = -57;
            break;
         case 'Ｈ':
            b = -56;
            break;
         case 'Ｉ':
            b = -55;
            break;
         case 'Ｊ':
            b = -47;
            break;
         case 'Ｋ':
            b = -46;
            break;
         case 'Ｌ':
            b = -45;
            break;
         case 'Ｍ':
            b = -44;
            break;
         case 'Ｎ':
            b = -43;
            break;
         case 'Ｏ':
            b = -42;
            break;
         case 'Ｐ':
            b = -41;
            break;
         case 'Ｑ':
            b = -40;
            break;
         case 'Ｒ':
            b = -39;
            break;
         case 'Ｓ':
            b = -30;
            break;
         case 'Ｔ':
            b = -29;
            break;
         case 'Ｕ':
            b = -28;
            break;
         case 'Ｖ':
            b = -27;
            break;
         case 'Ｗ':
            b = -26;
            break;
         case 'Ｘ':
            b = -25;
            break;
         // Two labels share -24, so encoding either gives the same byte. decodeByte can return at
         // most one of them, and the other does not survive a round trip.
         case 'Ｙ':
         case 'Ÿ':
            b = -24;
            break;
         case 'Ｚ':
            b = -23;
            break;
         case '［':
            b = -83;
            break;
         case '＼':
            b = -32;
            break;
         case '］':
            b = -67;
            break;
         case '＾':
            b = 95;
            break;
         case '＿':
            b = 109;
            break;
         case '｀':
            b = 121;
            break;
         // The lowercase cases follow the same three-run layout: -127 to -119, -111 to -103, then
         // -94 to -87, which is 129 to 137, 145 to 153 and 162 to 169 unsigned.
         case 'ａ':
            b = -127;
            break;
         case 'ｂ':
            b = -126;
            break;
         case 'ｃ':
            b = -125;
            break;
         case 'ｄ':
            b = -124;
            break;
         case 'ｅ':
            b = -123;
            break;
         case 'ｆ':
            b = -122;
            break;
         case 'ｇ':
            b = -121;
            break;
         case 'ｈ':
            b = -120;
            break;
         case 'ｉ':
            b = -119;
            break;
         case 'ｊ':
            b = -111;
            break;
         case 'ｋ':
            b = -110;
            break;
         case 'ｌ':
            b = -109;
            break;
         case 'ｍ':
            b = -108;
            break;
         case 'ｎ':
            b = -107;
            break;
         case 'ｏ':
            b = -106;
            break;
         case 'ｐ':
            b = -105;
            break;
         case 'ｑ':
            b = -104;
            break;
         case 'ｒ':
            b = -103;
            break;
         case 'ｓ':
            b = -94;
            break;
         case 'ｔ':
            b = -93;
            break;
         case 'ｕ':
            b = -92;
            break;
         case 'ｖ':
            b = -91;
            break;
         case 'ｗ':
            b = -90;
            break;
         case 'ｘ':
            b = -89;
            break;
         case 'ｙ':
            b = -88;
            break;
         case 'ｚ':
            b = -87;
            break;
         case '｛':
            b = -64;
            break;
         case '｜':
            b = 79;
            break;
         case '｝':
            b = -48;
            break;
         case '～':
            b = -95;
            break;
         // Any other char with no map entry and no case, such as a surrogate half, becomes byte
         // 111. Distinct unmapped chars therefore all encode alike and cannot be told apart after
         // decoding.
         default:
            b = 111;
         }
      }

      return b;
   }

   /**
    * Single-byte inverse of encodeChar; it relies on byteToChar holding all 256 keys.
    */
   @Override
   public char decodeByte(byte b) {
      // The mask turns the signed byte into 0 to 255 before the lookup, so byte -16 becomes key
      // 240. Without it a negative byte would find no key, get would return null, and unboxing it
      // with intValue would throw.
      return (char) byteToChar.get(b & 255).intValue();
   }
}
