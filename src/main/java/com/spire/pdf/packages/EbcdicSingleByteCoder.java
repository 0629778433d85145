/*
 * Converts between single bytes and chars through two static tables: decodeTable maps every
 * unsigned byte value from 0 to 255 to a char code, and encodeTable is its inverse, built from it
 * once when the class loads. decodeByte is a plain lookup in decodeTable after masking the signed
 * byte. encodeChar first tries encodeTable and, when the char is absent, falls through a switch of
 * extra chars and then a fixed fallback byte, so it returns a byte for any input. The tables are
 * static, so every instance shares them.
 */
package com.spire.pdf.packages;

public class EbcdicSingleByteCoder extends ByteCodec
{
  /**
   * Keyed by the unsigned byte value, with exactly one entry for each key from 0 to 255, so
   * decodeByte finds an entry for every possible byte; every stored value also lies between 0 and
   * 255.
   */
  public static java.util.HashMap<Integer, Integer> decodeTable = new java.util.HashMap<Integer, Integer>();

  /**
   * Filled by the loop at the end of the static block; its keys are decodeTable's values, so it
   * only holds chars from 0 to 255, and any char above 255 always misses it.
   */
  public static java.util.HashMap<Integer, Integer> encodeTable = new java.util.HashMap<Integer, Integer>();

  /**
   * Runs once, when the class is first initialised and before any instance can call encodeChar or
   * decodeByte. All decode entries must be in place before the inversion loop below, because that
   * loop copies only what decodeTable holds at that moment.
   */
  static
  {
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
    decodeTable.put(67, 228);
    decodeTable.put(68, 224);
    decodeTable.put(69, 225);
    decodeTable.put(70, 227);
    decodeTable.put(71, 229);
    decodeTable.put(72, 231);
    decodeTable.put(73, 166);
    decodeTable.put(74, 91);
    decodeTable.put(75, 46);
    decodeTable.put(76, 60);
    decodeTable.put(77, 40);
    decodeTable.put(78, 43);
    decodeTable.put(79, 124);
    decodeTable.put(80, 38);
    decodeTable.put(81, 233);
    decodeTable.put(82, 234);
    decodeTable.put(83, 235);
    decodeTable.put(84, 232);
    decodeTable.put(85, 237);
    decodeTable.put(86, 238);
    decodeTable.put(87, 239);
    decodeTable.put(88, 236);
    decodeTable.put(89, 223);
    decodeTable.put(90, 93);
    decodeTable.put(91, 36);
    decodeTable.put(92, 42);
    decodeTable.put(93, 41);
    decodeTable.put(94, 59);
    decodeTable.put(95, 172);
    decodeTable.put(96, 45);
    decodeTable.put(97, 47);
    decodeTable.put(98, 194);
    decodeTable.put(99, 196);
    decodeTable.put(100, 192);
    decodeTable.put(101, 193);
    decodeTable.put(102, 195);
    decodeTable.put(103, 197);
    decodeTable.put(104, 199);
    decodeTable.put(105, 35);
    decodeTable.put(106, 241);
    decodeTable.put(107, 44);
    decodeTable.put(108, 37);
    decodeTable.put(109, 95);
    decodeTable.put(110, 62);
    decodeTable.put(111, 63);
    decodeTable.put(112, 248);
    decodeTable.put(113, 201);
    decodeTable.put(114, 202);
    decodeTable.put(115, 203);
    decodeTable.put(116, 200);
    decodeTable.put(117, 205);
    decodeTable.put(118, 206);
    decodeTable.put(119, 207);
    decodeTable.put(120, 204);
    decodeTable.put(121, 96);
    decodeTable.put(122, 58);
    decodeTable.put(123, 209);
    decodeTable.put(124, 64);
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
    decodeTable.put(159, 164);
    decodeTable.put(160, 181);
    decodeTable.put(161, 168);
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
    decodeTable.put(181, 167);
    decodeTable.put(182, 182);
    decodeTable.put(183, 188);
    decodeTable.put(184, 189);
    decodeTable.put(185, 190);
    decodeTable.put(186, 94);
    decodeTable.put(187, 33);
    decodeTable.put(188, 175);
    decodeTable.put(189, 126);
    decodeTable.put(190, 180);
    decodeTable.put(191, 215);
    decodeTable.put(192, 123);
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
    decodeTable.put(204, 246);
    decodeTable.put(205, 242);
    decodeTable.put(206, 243);
    decodeTable.put(207, 245);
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
    decodeTable.put(218, 185);
    decodeTable.put(219, 251);
    decodeTable.put(220, 252);
    decodeTable.put(221, 249);
    decodeTable.put(222, 250);
    decodeTable.put(223, 255);
    decodeTable.put(224, 92);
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
    decodeTable.put(236, 214);
    decodeTable.put(237, 210);
    decodeTable.put(238, 211);
    decodeTable.put(239, 213);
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

    // Builds encodeTable by swapping the key and value of each decodeTable entry. If two bytes
    // carried the same char value, only one could remain as encodeTable's key, and which one would
    // depend on HashMap iteration order.
    for (java.util.Map.Entry<Integer, Integer> kp : decodeTable.entrySet())
    {
      encodeTable.put(kp.getValue(), kp.getKey());
    }
  }

  /**
   * Holds no state of its own; every instance converts through the same static tables.
   */
  public EbcdicSingleByteCoder()
  {
    super(20284);
  }

  /**
   * Returns a byte for every char and never throws: first a table hit, then the switch of extra
   * chars, then the fallback byte. Several chars can yield the same byte, so encoding followed by
   * decoding does not always give back the input.
   */
  @Override
  public byte encodeChar(char ch)
  {
    // Start value only; every branch below assigns result, so 0 is never returned just because no
    // branch matched.
    byte result = 0;

    // The char is widened to its int code to match the Integer keys. Because those keys are 0 to
    // 255, a char such as 0xff39 (65337) always misses here and goes to the switch.
    if (encodeTable.containsKey((int) ch))
    {
      // byteValue keeps the low 8 bits, so table values from 128 to 255 come out as negative
      // bytes; for example 232 becomes -24, and decodeByte masks it back to 232.
      result = encodeTable.get((int) ch).byteValue();
    }
    else
    {
      // Characters outside the table (mostly fullwidth forms) map to the byte of their narrow equivalent
      switch (ch)
      {
        // Reached only when the table lookup missed. Cases are matched by value, so their order
        // does not matter. Apart from 0x0178 and 0x203e, all cases lie in 0xff01 to 0xff5e, but
        // not every code in that block is listed; 0xff1f, for example, has no case and reaches the
        // default.
        case 0x0178:
          result = (byte) 232;
          break;
        case 0xff0f:
          result = (byte) 97;
          break;
        case 0xff3f:
          result = (byte) 109;
          break;
        case 0xff5c:
          result = (byte) 79;
          break;
        case 0xff03:
          result = (byte) 105;
          break;
        case 0xff02:
          result = (byte) 127;
          break;
        case 0xff45:
          result = (byte) 133;
          break;
        case 0xff46:
          result = (byte) 134;
          break;
        case 0xff47:
          result = (byte) 135;
          break;
        case 0xff43:
          result = (byte) 131;
          break;
        case 0xff5d:
          result = (byte) 208;
          break;
        case 0xff15:
          result = (byte) 245;
          break;
        case 0xff10:
          result = (byte) 240;
          break;
        case 0xff12:
          result = (byte) 242;
          break;
        case 0xff16:
          result = (byte) 246;
          break;
        case 0xff59:
          result = (byte) 168;
          break;
        case 0xff52:
          result = (byte) 153;
          break;
        case 0xff5b:
          result = (byte) 192;
          break;
        case 0xff08:
          result = (byte) 77;
          break;
        case 0xff0c:
          result = (byte) 107;
          break;
        case 0xff09:
          result = (byte) 93;
          break;
        case 0xff24:
          result = (byte) 196;
          break;
        case 0xff22:
          result = (byte) 194;
          break;
        case 0xff34:
          result = (byte) 227;
          break;
        case 0xff23:
          result = (byte) 195;
          break;
        case 0xff2d:
          result = (byte) 212;
          break;
        case 0xff2e:
          result = (byte) 213;
          break;
        case 0xff2f:
          result = (byte) 214;
          break;
        case 0xff33:
          result = (byte) 226;
          break;
        case 0xff36:
          result = (byte) 229;
          break;
        case 0xff37:
          result = (byte) 230;
          break;
        case 0xff31:
          result = (byte) 216;
          break;
        // Gives the same byte, 232, as 0x0178 above. Since decodeTable values never exceed 255,
        // decoding byte 232 cannot return either of these two chars.
        case 0xff39:
          result = (byte) 232;
          break;
        case 0xff42:
          result = (byte) 130;
          break;
        case 0xff41:
          result = (byte) 129;
          break;
        case 0xff4c:
          result = (byte) 147;
          break;
        case 0xff25:
          result = (byte) 197;
          break;
        case 0xff27:
          result = (byte) 199;
          break;
        case 0xff4f:
          result = (byte) 150;
          break;
        case 0xff20:
          result = (byte) 124;
          break;
        case 0xff3b:
          result = (byte) 74;
          break;
        case 0xff5e:
          result = (byte) 189;
          break;
        case 0xff4e:
          result = (byte) 149;
          break;
        case 0xff28:
          result = (byte) 200;
          break;
        case 0xff29:
          result = (byte) 201;
          break;
        case 0xff4d:
          result = (byte) 148;
          break;
        case 0xff0e:
          result = (byte) 75;
          break;
        case 0xff40:
          result = (byte) 121;
          break;
        case 0xff07:
          result = (byte) 125;
          break;
        case 0xff3a:
          result = (byte) 233;
          break;
        case 0xff06:
          result = (byte) 80;
          break;
        case 0xff48:
          result = (byte) 136;
          break;
        case 0xff49:
          result = (byte) 137;
          break;
        case 0xff05:
          result = (byte) 108;
          break;
        case 0xff58:
          result = (byte) 167;
          break;
        case 0xff53:
          result = (byte) 162;
          break;
        case 0xff55:
          result = (byte) 164;
          break;
        case 0xff54:
          result = (byte) 163;
          break;
        case 0xff51:
          result = (byte) 152;
          break;
        case 0xff4a:
          result = (byte) 145;
          break;
        case 0xff4b:
          result = (byte) 146;
          break;
        case 0xff30:
          result = (byte) 215;
          break;
        case 0xff18:
          result = (byte) 248;
          break;
        case 0xff1c:
          result = (byte) 76;
          break;
        case 0xff1b:
          result = (byte) 94;
          break;
        case 0xff1a:
          result = (byte) 122;
          break;
        case 0xff26:
          result = (byte) 198;
          break;
        case 0xff17:
          result = (byte) 247;
          break;
        case 0xff01:
          result = (byte) 187;
          break;
        case 0xff21:
          result = (byte) 193;
          break;
        case 0xff35:
          result = (byte) 228;
          break;
        case 0xff19:
          result = (byte) 249;
          break;
        case 0xff32:
          result = (byte) 217;
          break;
        case 0x203e:
          result = (byte) 188;
          break;
        case 0xff13:
          result = (byte) 243;
          break;
        case 0xff2c:
          result = (byte) 211;
          break;
        case 0xff0d:
          result = (byte) 96;
          break;
        case 0xff3e:
          result = (byte) 186;
          break;
        case 0xff2b:
          result = (byte) 210;
          break;
        case 0xff44:
          result = (byte) 132;
          break;
        case 0xff38:
          result = (byte) 231;
          break;
        case 0xff04:
          result = (byte) 91;
          break;
        case 0xff2a:
          result = (byte) 209;
          break;
        case 0xff50:
          result = (byte) 151;
          break;
        case 0xff11:
          result = (byte) 241;
          break;
        case 0xff14:
          result = (byte) 244;
          break;
        case 0xff3c:
          result = (byte) 224;
          break;
        case 0xff3d:
          result = (byte) 90;
          break;
        case 0xff57:
          result = (byte) 166;
          break;
        case 0xff56:
          result = (byte) 165;
          break;
        case 0xff0b:
          result = (byte) 78;
          break;
        case 0xff5a:
          result = (byte) 169;
          break;
        case 0xff1d:
          result = (byte) 126;
          break;
        case 0xff0a:
          result = (byte) 92;
          break;
        case 0xff1e:
          result = (byte) 110;
          break;
        // Every char that is neither in encodeTable nor listed above ends here as byte 111, with
        // no error. The loss is silent: decodeByte(111) returns decodeTable's entry for 111, which
        // is a key of encodeTable and so differs from any char that reached this branch.
        default:
          result = (byte) 111;
          break;
      }
    }

    return result;
  }

  /**
   * Defined for all 256 byte values: masking maps the signed range -128 to 127 onto keys 0 to 255,
   * every one of which is present, so the lookup never yields null. For example, (byte) 0xC1 is
   * -63, and -63 & 255 is 193.
   */
  @Override
  public char decodeByte(byte data)
  {
    // The Integer from the map is unboxed to int and then narrowed to char; because every value
    // fits in 0 to 255, the char code equals the stored value.
    return (char) ((int) decodeTable.get(data & 255));
  }

}
