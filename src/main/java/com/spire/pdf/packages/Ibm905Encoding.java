/*
 * Converts between single bytes and chars through two static hash maps. byteToChar is filled once
 * at class load, with one entry for every byte from 0 to 255. charToByte is built from it by
 * reversing every entry whose char is not 63. decodeByte masks the signed byte and looks it up
 * directly. encodeChar tries the reverse map first, then a switch over fullwidth punctuation,
 * digits and letters, and finally falls back to byte 111. Both maps are shared by all instances.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-instance mapping data, so every instance encodes and decodes identically through
 * the static maps.
 */
public class Ibm905Encoding extends ByteCodec
{

	/**
	 * Takes no arguments and only hands the fixed value 20905 to ByteCodec.
	 */
	public Ibm905Encoding()
	{
		super(20905);
	}

	/**
	 * Finds the byte in three steps: the reverse map, then the fullwidth switch, then the default
	 * 111. The result is a signed Java byte, so codes 128 to 255 come back negative; for example
	 * 193 becomes -63. Callers that need the code as a number must mask it with 0xff, as
	 * decodeByte does.
	 */
	@Override
	public byte encodeChar(char c)
	{
		byte code;
		// (int)c boxes to an Integer, so it matches the map keys, and a hit is narrowed with
		// byteValue. Every key in charToByte is a byteToChar value, and all of those are below
		// 0xFF01, so fullwidth chars never hit here and always reach the switch.
		if (charToByte.containsKey((int)c))
			code = charToByte.get((int)c).byteValue();
		else
		{
			// fullwidth forms are written with the code of their narrow counterpart
			switch (c)
			{
				// Each fullwidth case casts an int literal to byte. Values up to 127, such as 79,
				// stay positive, while values such as 252 wrap to negatives, the same form that
				// byteValue gives on the map path.
				case '！':
					code = (byte) 79;
					break;
				case '＂':
					code = (byte) 252;
					break;
				case '＃':
					code = (byte) 236;
					break;
				case '＄':
					code = (byte) 185;
					break;
				case '％':
					code = (byte) 108;
					break;
				case '＆':
					code = (byte) 80;
					break;
				case '＇':
					code = (byte) 125;
					break;
				case '（':
					code = (byte) 77;
					break;
				case '）':
					code = (byte) 93;
					break;
				case '＊':
					code = (byte) 92;
					break;
				case '＋':
					code = (byte) 78;
					break;
				case '，':
					code = (byte) 107;
					break;
				case '－':
					code = (byte) 96;
					break;
				case '．':
					code = (byte) 75;
					break;
				case '／':
					code = (byte) 97;
					break;
				// Fullwidth digits take the contiguous codes 240 to 249, in order.
				case '０':
					code = (byte) 240;
					break;
				case '１':
					code = (byte) 241;
					break;
				case '２':
					code = (byte) 242;
					break;
				case '３':
					code = (byte) 243;
					break;
				case '４':
					code = (byte) 244;
					break;
				case '５':
					code = (byte) 245;
					break;
				case '６':
					code = (byte) 246;
					break;
				case '７':
					code = (byte) 247;
					break;
				case '８':
					code = (byte) 248;
					break;
				case '９':
					code = (byte) 249;
					break;
				case '：':
					code = (byte) 122;
					break;
				case '；':
					code = (byte) 94;
					break;
				case '＜':
					code = (byte) 76;
					break;
				case '＝':
					code = (byte) 126;
					break;
				case '＞':
					code = (byte) 110;
					break;
				case '＠':
					code = (byte) 175;
					break;
				// Fullwidth capitals are not contiguous: Ａ to Ｉ use 193 to 201, Ｊ to Ｒ use 209 to
				// 217, and Ｓ to Ｚ use 226 to 233. That is why each letter is listed on its own
				// rather than computed from one offset.
				case 'Ａ':
					code = (byte) 193;
					break;
				case 'Ｂ':
					code = (byte) 194;
					break;
				case 'Ｃ':
					code = (byte) 195;
					break;
				case 'Ｄ':
					code = (byte) 196;
					break;
				case 'Ｅ':
					code = (byte) 197;
					break;
				case 'Ｆ':
					code = (byte) 198;
					break;
				case 'Ｇ':
					code = (byte) 199;
					break;
				case 'Ｈ':
					code = (byte) 200;
					break;
				case 'Ｉ':
					code = (byte) 201;
					break;
				case 'Ｊ':
					code = (byte) 209;
					break;
				case 'Ｋ':
					code = (byte) 210;
					break;
				case 'Ｌ':
					code = (byte) 211;
					break;
				case 'Ｍ':
					code = (byte) 212;
					break;
				case 'Ｎ':
					code = (byte) 213;
					break;
				case 'Ｏ':
					code = (byte) 214;
					break;
				case 'Ｐ':
					code = (byte) 215;
					break;
				case 'Ｑ':
					code = (byte) 216;
					break;
				case 'Ｒ':
					code = (byte) 217;
					break;
				case 'Ｓ':
					code = (byte) 226;
					break;
				case 'Ｔ':
					code = (byte) 227;
					break;
				case 'Ｕ':
					code = (byte) 228;
					break;
				case 'Ｖ':
					code = (byte) 229;
					break;
				case 'Ｗ':
					code = (byte) 230;
					break;
				case 'Ｘ':
					code = (byte) 231;
					break;
				case 'Ｙ':
					code = (byte) 232;
					break;
				case 'Ｚ':
					code = (byte) 233;
					break;
				case '［':
					code = (byte) 104;
					break;
				case '＼':
					code = (byte) 220;
					break;
				case '］':
					code = (byte) 182;
					break;
				case '＾':
					code = (byte) 95;
					break;
				case '＿':
					code = (byte) 109;
					break;
				case '｀':
					code = (byte) 218;
					break;
				// Small letters follow the same three runs, 129 to 137, 145 to 153 and 162 to 169,
				// each exactly 64 below its capital.
				case 'ａ':
					code = (byte) 129;
					break;
				case 'ｂ':
					code = (byte) 130;
					break;
				case 'ｃ':
					code = (byte) 131;
					break;
				case 'ｄ':
					code = (byte) 132;
					break;
				case 'ｅ':
					code = (byte) 133;
					break;
				case 'ｆ':
					code = (byte) 134;
					break;
				case 'ｇ':
					code = (byte) 135;
					break;
				case 'ｈ':
					code = (byte) 136;
					break;
				case 'ｉ':
					code = (byte) 137;
					break;
				case 'ｊ':
					code = (byte) 145;
					break;
				case 'ｋ':
					code = (byte) 146;
					break;
				case 'ｌ':
					code = (byte) 147;
					break;
				case 'ｍ':
					code = (byte) 148;
					break;
				case 'ｎ':
					code = (byte) 149;
					break;
				case 'ｏ':
					code = (byte) 150;
					break;
				case 'ｐ':
					code = (byte) 151;
					break;
				case 'ｑ':
					code = (byte) 152;
					break;
				case 'ｒ':
					code = (byte) 153;
					break;
				case 'ｓ':
					code = (byte) 162;
					break;
				case 'ｔ':
					code = (byte) 163;
					break;
				case 'ｕ':
					code = (byte) 164;
					break;
				case 'ｖ':
					code = (byte) 165;
					break;
				case 'ｗ':
					code = (byte) 166;
					break;
				case 'ｘ':
					code = (byte) 167;
					break;
				case 'ｙ':
					code = (byte) 168;
					break;
				case 'ｚ':
					code = (byte) 169;
					break;
				case '｛':
					code = (byte) 72;
					break;
				case '｜':
					code = (byte) 143;
					break;
				case '｝':
					code = (byte) 179;
					break;
				case '～':
					code = (byte) 204;
					break;
				// A char that is in neither charToByte nor the cases above becomes 111. This
				// includes fullwidth forms with no case, such as '？'. byteToChar maps 111 to 63,
				// so such chars decode as 63 rather than failing.
				default:
					code = (byte) 111;
					break;
			}
		}
		return code;
	}


	/**
	 * Masking with 0xff maps a negative byte such as -63 to key 193. Keys 0 to 255 are all present
	 * in byteToChar, so the lookup always finds an entry, and its Integer is narrowed to a char.
	 */
	@Override
	public char decodeByte(byte b)
	{
		return (char) byteToChar.get(b & 0xff).intValue();
	}


	/**
	 * Maps a byte code from 0 to 255 to a UTF-16 code unit. It is public, static and shared by all
	 * instances. charToByte is derived from it only once, in the static block, so later changes to
	 * this map do not reach charToByte.
	 */
	public static HashMap<Integer,Integer> byteToChar;
	/**
	 * Maps a char code to a byte code. It is the inverse of byteToChar minus the entries whose
	 * char is 63, and encodeChar consults it first.
	 */
	public static HashMap<Integer,Integer> charToByte;
	
	/**
	 * Runs once at class initialization. byteToChar must be complete before the loop below reads
	 * it to build charToByte.
	 */
	static
	{
		byteToChar = new HashMap<Integer,Integer>();
		byteToChar.put(0,0);
		byteToChar.put(1,1);
		byteToChar.put(2,2);
		byteToChar.put(3,3);
		byteToChar.put(4,156);
		byteToChar.put(5,9);
		byteToChar.put(6,134);
		byteToChar.put(7,127);
		byteToChar.put(8,151);
		byteToChar.put(9,141);
		byteToChar.put(10,142);
		byteToChar.put(11,11);
		byteToChar.put(12,12);
		byteToChar.put(13,13);
		byteToChar.put(14,14);
		byteToChar.put(15,15);
		byteToChar.put(16,16);
		byteToChar.put(17,17);
		byteToChar.put(18,18);
		byteToChar.put(19,19);
		byteToChar.put(20,157);
		byteToChar.put(21,133);
		byteToChar.put(22,8);
		byteToChar.put(23,135);
		byteToChar.put(24,24);
		byteToChar.put(25,25);
		byteToChar.put(26,146);
		byteToChar.put(27,143);
		byteToChar.put(28,28);
		byteToChar.put(29,29);
		byteToChar.put(30,30);
		byteToChar.put(31,31);
		byteToChar.put(32,128);
		byteToChar.put(33,129);
		byteToChar.put(34,130);
		byteToChar.put(35,131);
		byteToChar.put(36,132);
		byteToChar.put(37,10);
		byteToChar.put(38,23);
		byteToChar.put(39,27);
		byteToChar.put(40,136);
		byteToChar.put(41,137);
		byteToChar.put(42,138);
		byteToChar.put(43,139);
		byteToChar.put(44,140);
		byteToChar.put(45,5);
		byteToChar.put(46,6);
		byteToChar.put(47,7);
		byteToChar.put(48,144);
		byteToChar.put(49,145);
		byteToChar.put(50,22);
		byteToChar.put(51,147);
		byteToChar.put(52,148);
		byteToChar.put(53,149);
		byteToChar.put(54,150);
		byteToChar.put(55,4);
		byteToChar.put(56,152);
		byteToChar.put(57,153);
		byteToChar.put(58,154);
		byteToChar.put(59,155);
		byteToChar.put(60,20);
		byteToChar.put(61,21);
		byteToChar.put(62,158);
		byteToChar.put(63,26);
		byteToChar.put(64,32);
		byteToChar.put(65,160);
		byteToChar.put(66,226);
		byteToChar.put(67,228);
		byteToChar.put(68,224);
		byteToChar.put(69,225);
		byteToChar.put(70,63);
		// Values can exceed 255, such as 267 here, so a decoded char is not limited to the
		// single-byte range.
		byteToChar.put(71,267);
		byteToChar.put(72,123);
		byteToChar.put(73,241);
		byteToChar.put(74,199);
		byteToChar.put(75,46);
		byteToChar.put(76,60);
		byteToChar.put(77,40);
		byteToChar.put(78,43);
		byteToChar.put(79,33);
		byteToChar.put(80,38);
		byteToChar.put(81,233);
		byteToChar.put(82,234);
		byteToChar.put(83,235);
		byteToChar.put(84,232);
		byteToChar.put(85,237);
		byteToChar.put(86,238);
		byteToChar.put(87,239);
		byteToChar.put(88,236);
		byteToChar.put(89,223);
		byteToChar.put(90,286);
		byteToChar.put(91,304);
		byteToChar.put(92,42);
		byteToChar.put(93,41);
		byteToChar.put(94,59);
		byteToChar.put(95,94);
		byteToChar.put(96,45);
		byteToChar.put(97,47);
		byteToChar.put(98,194);
		byteToChar.put(99,196);
		byteToChar.put(100,192);
		byteToChar.put(101,193);
		byteToChar.put(102,63);
		byteToChar.put(103,266);
		byteToChar.put(104,91);
		byteToChar.put(105,209);
		byteToChar.put(106,351);
		byteToChar.put(107,44);
		byteToChar.put(108,37);
		byteToChar.put(109,95);
		byteToChar.put(110,62);
		byteToChar.put(111,63);
		byteToChar.put(112,63);
		byteToChar.put(113,201);
		byteToChar.put(114,202);
		byteToChar.put(115,203);
		byteToChar.put(116,200);
		byteToChar.put(117,205);
		byteToChar.put(118,206);
		byteToChar.put(119,207);
		byteToChar.put(120,204);
		byteToChar.put(121,305);
		byteToChar.put(122,58);
		byteToChar.put(123,214);
		byteToChar.put(124,350);
		byteToChar.put(125,39);
		byteToChar.put(126,61);
		byteToChar.put(127,220);
		byteToChar.put(128,728);
		byteToChar.put(129,97);
		byteToChar.put(130,98);
		byteToChar.put(131,99);
		byteToChar.put(132,100);
		byteToChar.put(133,101);
		byteToChar.put(134,102);
		byteToChar.put(135,103);
		byteToChar.put(136,104);
		byteToChar.put(137,105);
		byteToChar.put(138,295);
		byteToChar.put(139,265);
		byteToChar.put(140,349);
		byteToChar.put(141,365);
		byteToChar.put(142,63);
		byteToChar.put(143,124);
		byteToChar.put(144,176);
		byteToChar.put(145,106);
		byteToChar.put(146,107);
		byteToChar.put(147,108);
		byteToChar.put(148,109);
		byteToChar.put(149,110);
		byteToChar.put(150,111);
		byteToChar.put(151,112);
		byteToChar.put(152,113);
		byteToChar.put(153,114);
		byteToChar.put(154,293);
		byteToChar.put(155,285);
		byteToChar.put(156,309);
		byteToChar.put(157,184);
		byteToChar.put(158,63);
		byteToChar.put(159,164);
		byteToChar.put(160,181);
		byteToChar.put(161,246);
		byteToChar.put(162,115);
		byteToChar.put(163,116);
		byteToChar.put(164,117);
		byteToChar.put(165,118);
		byteToChar.put(166,119);
		byteToChar.put(167,120);
		byteToChar.put(168,121);
		byteToChar.put(169,122);
		byteToChar.put(170,294);
		byteToChar.put(171,264);
		byteToChar.put(172,348);
		byteToChar.put(173,364);
		byteToChar.put(174,63);
		byteToChar.put(175,64);
		byteToChar.put(176,729);
		byteToChar.put(177,163);
		byteToChar.put(178,380);
		byteToChar.put(179,125);
		byteToChar.put(180,379);
		byteToChar.put(181,167);
		byteToChar.put(182,93);
		byteToChar.put(183,183);
		byteToChar.put(184,189);
		byteToChar.put(185,36);
		byteToChar.put(186,292);
		byteToChar.put(187,284);
		byteToChar.put(188,308);
		byteToChar.put(189,168);
		byteToChar.put(190,180);
		byteToChar.put(191,215);
		byteToChar.put(192,231);
		byteToChar.put(193,65);
		byteToChar.put(194,66);
		byteToChar.put(195,67);
		byteToChar.put(196,68);
		byteToChar.put(197,69);
		byteToChar.put(198,70);
		byteToChar.put(199,71);
		byteToChar.put(200,72);
		byteToChar.put(201,73);
		byteToChar.put(202,173);
		byteToChar.put(203,244);
		byteToChar.put(204,126);
		byteToChar.put(205,242);
		byteToChar.put(206,243);
		byteToChar.put(207,289);
		byteToChar.put(208,287);
		byteToChar.put(209,74);
		byteToChar.put(210,75);
		byteToChar.put(211,76);
		byteToChar.put(212,77);
		byteToChar.put(213,78);
		byteToChar.put(214,79);
		byteToChar.put(215,80);
		byteToChar.put(216,81);
		byteToChar.put(217,82);
		byteToChar.put(218,96);
		byteToChar.put(219,251);
		byteToChar.put(220,92);
		byteToChar.put(221,249);
		byteToChar.put(222,250);
		byteToChar.put(223,63);
		byteToChar.put(224,252);
		byteToChar.put(225,247);
		byteToChar.put(226,83);
		byteToChar.put(227,84);
		byteToChar.put(228,85);
		byteToChar.put(229,86);
		byteToChar.put(230,87);
		byteToChar.put(231,88);
		byteToChar.put(232,89);
		byteToChar.put(233,90);
		byteToChar.put(234,178);
		byteToChar.put(235,212);
		byteToChar.put(236,35);
		byteToChar.put(237,210);
		byteToChar.put(238,211);
		byteToChar.put(239,288);
		byteToChar.put(240,48);
		byteToChar.put(241,49);
		byteToChar.put(242,50);
		byteToChar.put(243,51);
		byteToChar.put(244,52);
		byteToChar.put(245,53);
		byteToChar.put(246,54);
		byteToChar.put(247,55);
		byteToChar.put(248,56);
		byteToChar.put(249,57);
		byteToChar.put(250,179);
		byteToChar.put(251,219);
		byteToChar.put(252,34);
		byteToChar.put(253,217);
		byteToChar.put(254,218);
		byteToChar.put(255,159);

		// reverse lookup; bytes that decode to '?' are left out
		charToByte = new HashMap<Integer,Integer>();
		// HashMap iteration order is unspecified, so if several bytes shared one char, which byte
		// got kept would depend on that order. Eight bytes share 63 (70, 102, 111, 112, 142, 158,
		// 174 and 223), and the filter below drops that case.
		for (Map.Entry<Integer, Integer> kv:byteToChar.entrySet())
		{
			// Because char 63 is left out, encodeChar('?') misses the map and takes the default
			// 111, which still decodes back to 63. The Integer is unboxed here, so values are
			// compared, not references.
			if (kv.getValue() != 63)
				charToByte.put(kv.getValue(),kv.getKey());
		}
	}
}
