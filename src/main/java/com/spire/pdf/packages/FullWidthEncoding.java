package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts between chars and single bytes with a fixed 256-entry table. decodeByte looks a byte up
 * in byteToCode. encodeChar looks a char up in the reverse map codeToByte, and falls back to a
 * switch of explicit cases, mostly full-width forms, for chars the table lacks. Both maps are
 * static and are filled by the constructor, so all instances share them and each construction puts
 * the same entries again. A char found in neither place encodes to one default byte.
 */
public class FullWidthEncoding extends ByteCodec {

   /**
    * The constructor puts each key from 0 to 255 exactly once. decodeByte relies on this: it calls
    * intValue on the lookup result, so a missing key would return null and throw a
    * NullPointerException.
    */
   public FullWidthEncoding() {
      super(500);
      // The values are Java octal literals because of the leading zero, so 0011 is 9 and 0234 is
      // 156, not decimal 11 and 234. An entry added without the leading zero would be read as
      // decimal and map to a different code.
      byteToCode.put(0, 0000);
      byteToCode.put(1, 0001);
      byteToCode.put(2, 0002);
      byteToCode.put(3, 0003);
      byteToCode.put(4, 0234);
      byteToCode.put(5, 0011);
      byteToCode.put(6, 0206);
      byteToCode.put(7, 0177);
      byteToCode.put(8, 0227);
      byteToCode.put(9, 0215);
      byteToCode.put(10, 0216);
      byteToCode.put(11, 0013);
      byteToCode.put(12, 0014);
      byteToCode.put(13, 0015);
      byteToCode.put(14, 0016);
      byteToCode.put(15, 0017);
      byteToCode.put(16, 0020);
      byteToCode.put(17, 0021);
      byteToCode.put(18, 0022);
      byteToCode.put(19, 0023);
      byteToCode.put(20, 0235);
      byteToCode.put(21, 0205);
      byteToCode.put(22, 0010);
      byteToCode.put(23, 0207);
      byteToCode.put(24, 0030);
      byteToCode.put(25, 0031);
      byteToCode.put(26, 0222);
      byteToCode.put(27, 0217);
      byteToCode.put(28, 0034);
      byteToCode.put(29, 0035);
      byteToCode.put(30, 0036);
      // Keys 129 to 137, 145 to 153 and 162 to 169 hold codes 97 to 105, 106 to 114 and 115 to 122
      // (octal 0141 to 0172). The lowercase full-width cases in encodeChar subtract offsets that
      // land on exactly these keys.
      byteToCode.put(31, 0037);
      byteToCode.put(32, 0200);
      byteToCode.put(33, 0201);
      byteToCode.put(34, 0202);
      byteToCode.put(35, 0203);
      byteToCode.put(36, 0204);
      byteToCode.put(37, 0012);
      byteToCode.put(38, 0027);
      byteToCode.put(39, 0033);
      byteToCode.put(40, 0210);
      byteToCode.put(41, 0211);
      byteToCode.put(42, 0212);
      byteToCode.put(43, 0213);
      byteToCode.put(44, 0214);
      byteToCode.put(45, 0005);
      byteToCode.put(46, 0006);
      byteToCode.put(47, 0007);
      byteToCode.put(48, 0220);
      byteToCode.put(49, 0221);
      byteToCode.put(50, 0026);
      byteToCode.put(51, 0223);
      byteToCode.put(52, 0224);
      byteToCode.put(53, 0225);
      byteToCode.put(54, 0226);
      byteToCode.put(55, 0004);
      byteToCode.put(56, 0230);
      byteToCode.put(57, 0231);
      byteToCode.put(58, 0232);
      byteToCode.put(59, 0233);
      byteToCode.put(60, 0024);
      byteToCode.put(61, 0025);
      byteToCode.put(62, 0236);
      byteToCode.put(63, 0032);
      byteToCode.put(64, 0040);
      byteToCode.put(65, 0240);
      byteToCode.put(66, 0342);
      byteToCode.put(67, 0344);
      byteToCode.put(68, 0340);
      byteToCode.put(69, 0341);
      byteToCode.put(70, 0343);
      byteToCode.put(71, 0345);
      byteToCode.put(72, 0347);
      byteToCode.put(73, 0361);
      byteToCode.put(74, 0133);
      byteToCode.put(75, 0056);
      byteToCode.put(76, 0074);
      byteToCode.put(77, 0050);
      byteToCode.put(78, 0053);
      byteToCode.put(79, 0041);
      byteToCode.put(80, 0046);
      byteToCode.put(81, 0351);
      byteToCode.put(82, 0352);
      byteToCode.put(83, 0353);
      byteToCode.put(84, 0350);
      byteToCode.put(85, 0355);
      byteToCode.put(86, 0356);
      byteToCode.put(87, 0357);
      byteToCode.put(88, 0354);
      byteToCode.put(89, 0337);
      byteToCode.put(90, 0135);
      byteToCode.put(91, 0044);
      byteToCode.put(92, 0052);
      byteToCode.put(93, 0051);
      byteToCode.put(94, 0073);
      byteToCode.put(95, 0136);
      byteToCode.put(96, 0055);
      byteToCode.put(97, 0057);
      byteToCode.put(98, 0302);
      byteToCode.put(99, 0304);
      byteToCode.put(100, 0300);
      byteToCode.put(101, 0301);
      byteToCode.put(102, 0303);
      byteToCode.put(103, 0305);
      byteToCode.put(104, 0307);
      byteToCode.put(105, 0321);
      byteToCode.put(106, 0246);
      byteToCode.put(107, 0054);
      byteToCode.put(108, 0045);
      byteToCode.put(109, 0137);
      byteToCode.put(110, 0076);
      byteToCode.put(111, 0077);
      byteToCode.put(112, 0370);
      byteToCode.put(113, 0311);
      byteToCode.put(114, 0312);
      byteToCode.put(115, 0313);
      byteToCode.put(116, 0310);
      byteToCode.put(117, 0315);
      byteToCode.put(118, 0316);
      byteToCode.put(119, 0317);
      byteToCode.put(120, 0314);
      byteToCode.put(121, 0140);
      byteToCode.put(122, 0072);
      byteToCode.put(123, 0043);
      byteToCode.put(124, 0100);
      byteToCode.put(125, 0047);
      byteToCode.put(126, 0075);
      byteToCode.put(127, 0042);
      byteToCode.put(128, 0330);
      byteToCode.put(129, 0141);
      byteToCode.put(130, 0142);
      byteToCode.put(131, 0143);
      byteToCode.put(132, 0144);
      byteToCode.put(133, 0145);
      byteToCode.put(134, 0146);
      byteToCode.put(135, 0147);
      byteToCode.put(136, 0150);
      byteToCode.put(137, 0151);
      byteToCode.put(138, 0253);
      byteToCode.put(139, 0273);
      byteToCode.put(140, 0360);
      byteToCode.put(141, 0375);
      byteToCode.put(142, 0376);
      byteToCode.put(143, 0261);
      byteToCode.put(144, 0260);
      byteToCode.put(145, 0152);
      byteToCode.put(146, 0153);
      byteToCode.put(147, 0154);
      byteToCode.put(148, 0155);
      byteToCode.put(149, 0156);
      byteToCode.put(150, 0157);
      byteToCode.put(151, 0160);
      byteToCode.put(152, 0161);
      byteToCode.put(153, 0162);
      byteToCode.put(154, 0252);
      byteToCode.put(155, 0272);
      byteToCode.put(156, 0346);
      byteToCode.put(157, 0270);
      byteToCode.put(158, 0306);
      byteToCode.put(159, 0244);
      byteToCode.put(160, 0265);
      byteToCode.put(161, 0176);
      byteToCode.put(162, 0163);
      byteToCode.put(163, 0164);
      byteToCode.put(164, 0165);
      byteToCode.put(165, 0166);
      byteToCode.put(166, 0167);
      byteToCode.put(167, 0170);
      byteToCode.put(168, 0171);
      byteToCode.put(169, 0172);
      byteToCode.put(170, 0241);
      byteToCode.put(171, 0277);
      byteToCode.put(172, 0320);
      byteToCode.put(173, 0335);
      byteToCode.put(174, 0336);
      byteToCode.put(175, 0256);
      byteToCode.put(176, 0242);
      byteToCode.put(177, 0243);
      byteToCode.put(178, 0245);
      byteToCode.put(179, 0267);
      byteToCode.put(180, 0251);
      byteToCode.put(181, 0247);
      byteToCode.put(182, 0266);
      byteToCode.put(183, 0274);
      byteToCode.put(184, 0275);
      byteToCode.put(185, 0276);
      byteToCode.put(186, 0254);
      byteToCode.put(187, 0174);
      byteToCode.put(188, 0257);
      byteToCode.put(189, 0250);
      byteToCode.put(190, 0264);
      byteToCode.put(191, 0327);
      byteToCode.put(192, 0173);
      // Keys 193 to 201, 209 to 217 and 226 to 233 hold codes 65 to 73, 74 to 82 and 83 to 90. The
      // runs break at 202 and 218, which is why encodeChar needs a separate offset for each group
      // of full-width capitals.
      byteToCode.put(193, 0101);
      byteToCode.put(194, 0102);
      byteToCode.put(195, 0103);
      byteToCode.put(196, 0104);
      byteToCode.put(197, 0105);
      byteToCode.put(198, 0106);
      byteToCode.put(199, 0107);
      byteToCode.put(200, 0110);
      byteToCode.put(201, 0111);
      byteToCode.put(202, 0255);
      byteToCode.put(203, 0364);
      byteToCode.put(204, 0366);
      byteToCode.put(205, 0362);
      byteToCode.put(206, 0363);
      byteToCode.put(207, 0365);
      byteToCode.put(208, 0175);
      byteToCode.put(209, 0112);
      byteToCode.put(210, 0113);
      byteToCode.put(211, 0114);
      byteToCode.put(212, 0115);
      byteToCode.put(213, 0116);
      byteToCode.put(214, 0117);
      byteToCode.put(215, 0120);
      byteToCode.put(216, 0121);
      byteToCode.put(217, 0122);
      byteToCode.put(218, 0271);
      byteToCode.put(219, 0373);
      byteToCode.put(220, 0374);
      byteToCode.put(221, 0371);
      byteToCode.put(222, 0372);
      byteToCode.put(223, 0377);
      byteToCode.put(224, 0134);
      byteToCode.put(225, 0367);
      byteToCode.put(226, 0123);
      byteToCode.put(227, 0124);
      byteToCode.put(228, 0125);
      byteToCode.put(229, 0126);
      byteToCode.put(230, 0127);
      byteToCode.put(231, 0130);
      byteToCode.put(232, 0131);
      byteToCode.put(233, 0132);
      byteToCode.put(234, 0262);
      byteToCode.put(235, 0324);
      byteToCode.put(236, 0326);
      byteToCode.put(237, 0322);
      byteToCode.put(238, 0323);
      byteToCode.put(239, 0325);
      // Keys 240 to 249 hold codes 48 to 57 (octal 060 to 071). The full-width digit case in
      // encodeChar maps onto this run with a single subtraction.
      byteToCode.put(240, 0060);
      byteToCode.put(241, 0061);
      byteToCode.put(242, 0062);
      byteToCode.put(243, 0063);
      byteToCode.put(244, 0064);
      byteToCode.put(245, 0065);
      byteToCode.put(246, 0066);
      byteToCode.put(247, 0067);
      byteToCode.put(248, 0070);
      byteToCode.put(249, 0071);
      byteToCode.put(250, 0263);
      byteToCode.put(251, 0333);
      byteToCode.put(252, 0334);
      byteToCode.put(253, 0331);
      byteToCode.put(254, 0332);
      byteToCode.put(255, 0237);

      // Builds the reverse lookup by swapping each key and value. If a code appeared under two
      // keys, only the pair the HashMap iterates last would survive, and encodeChar could never
      // produce the other byte.
      for (Map.Entry<Integer, Integer> entry : byteToCode.entrySet()) {
         codeToByte.put(entry.getValue(), entry.getKey());
      }
   }

   @Override
   public byte encodeChar(char c) {
      // Table hit: the char is widened to its int code and mapped back to its byte value. The byte
      // cast keeps the low eight bits, so values 128 to 255 come back negative; for example 240
      // becomes -16.
      if (codeToByte.containsKey((int) c)) {
         return (byte) codeToByte.get((int) c).intValue();
      } else {
         // Fallback for chars with no table entry. Each case returns a byte whose table entry is a
         // related plain character; for example 65281 returns octal char 117, byte 79, which the
         // table maps to code 33 (octal 041). Char constants up to 127 narrow to byte without a
         // cast, while larger ones such as octal 350 (232) need the explicit (byte).
         switch (c) {
            case 376:        //Ÿ
               return (byte) '\350';
            case 8254:       //‾
               return (byte) '\274';
            case 65281:      //！
               return '\117';
            case 65282:      //＂
               return '\177';
            case 65283:      //＃
               return '\173';
            case 65284:      //＄
               return '\133';
            case 65285:      //％
               return '\154';
            case 65286:      //＆
               return '\120';
            case 65287:      //＇
               return '\175';
            case 65288:      //（
               return '\115';
            case 65289:      //）
               return '\135';
            case 65290:      //＊
               return '\134';
            case 65291:      //＋
               return '\116';
            case 65292:      //，
               return '\153';
            case 65293:      //－
               return '\140';
            case 65294:      //．
               return '\113';
            case 65295:      //／
               return '\141';
            case 65296:      //０
            case 65297:      //１
            case 65298:      //２
            case 65299:      //３
            case 65300:      //４
            case 65301:      //５
            case 65302:      //６
            case 65303:      //７
            case 65304:      //８
            case 65305:      //９
               // 65296 − 65056 = 240 and 65305 − 65056 = 249, so the ten full-width digits land on
               // keys 240 to 249. Those keys hold codes 48 to 57, and the cast turns 240 into -16.
               return (byte) (c - 65056);
            case 65306:      //：
               return '\172';
            case 65307:      //；
               return '\136';
            case 65308:      //＜
               return '\114';
            case 65309:      //＝
               return '\176';
            case 65310:      //＞
               return '\156';
            case 65312:      //＠
               return '\174';
            case 65313:      //Ａ
            case 65314:      //Ｂ
            case 65315:      //Ｃ
            case 65316:      //Ｄ
            case 65317:      //Ｅ
            case 65318:      //Ｆ
            case 65319:      //Ｇ
            case 65320:      //Ｈ
            case 65321:      //Ｉ
               // 65313 − 65120 = 193 and 65321 − 65120 = 201, which are the keys holding codes 65
               // to 73.
               return (byte) (c - 65120);
            case 65322:      //Ｊ
            case 65323:      //Ｋ
            case 65324:      //Ｌ
            case 65325:      //Ｍ
            case 65326:      //Ｎ
            case 65327:      //Ｏ
            case 65328:      //Ｐ
            case 65329:      //Ｑ
            case 65330:      //Ｒ
               // 65322 − 65113 = 209 and 65330 − 65113 = 217, the keys holding codes 74 to 82.
               return (byte) (c - 65113);
            case 65331:  //Ｓ
            case 65332:  //Ｔ
            case 65333:  //Ｕ
            case 65334:  //Ｖ
            case 65335:  //Ｗ
            case 65336:  //Ｘ
            case 65337:  //Ｙ
            case 65338:  //Ｚ
               // 65331 − 65105 = 226 and 65338 − 65105 = 233, the keys holding codes 83 to 90.
               return (byte) (c - 65105);
            case 65339:  //［
               return '\112';
            case 65340:  //＼
               return (byte) '\340';
            case 65341:  //］
               return '\132';
            case 65342:  //＾
               return '\137';
            case 65343:  //＿
               return '\155';
            case 65344:  //｀
               return '\171';
            case 65345:  //ａ
            case 65346:  //ｂ
            case 65347:  //ｃ
            case 65348:  //ｄ
            case 65349:  //ｅ
            case 65350:  //ｆ
            case 65351:  //ｇ
            case 65352:  //ｈ
            case 65353:  //ｉ
               // 65345 − 65216 = 129 and 65353 − 65216 = 137, the keys holding codes 97 to 105.
               return (byte) (c - 65216);
            case 65354:  //ｊ
            case 65355:  //ｋ
            case 65356:  //ｌ
            case 65357:  //ｍ
            case 65358:  //ｎ
            case 65359:  //ｏ
            case 65360:  //ｐ
            case 65361:  //ｑ
            case 65362:  //ｒ
               // 65354 − 65209 = 145 and 65362 − 65209 = 153, the keys holding codes 106 to 114.
               return (byte) (c - 65209);
            case 65363:  //ｓ
            case 65364:  //ｔ
            case 65365:  //ｕ
            case 65366:  //ｖ
            case 65367:  //ｗ
            case 65368:  //ｘ
            case 65369:  //ｙ
            case 65370:  //ｚ
               // 65363 − 65201 = 162 and 65370 − 65201 = 169, the keys holding codes 115 to 122.
               return (byte) (c - 65201);
            case 65371:  //｛
               return (byte) '\300';
            case 65372:  //｜
               return (byte) '\273';
            case 65373:  //｝
               return (byte) '\320';
            case 65374:  //～
               return (byte) '\241';
            default:
               // Any other char encodes to byte 111 (octal 157), whose table entry is code 63
               // (octal 077). Unmappable input therefore never throws; it turns into that one
               // byte.
               return '\157';
         }

      }
   }



   @Override
   public char decodeByte(byte b) {
      // Masking with 0xFF turns the signed byte into 0 to 255, so a negative byte finds its key;
      // for example -16 looks up 240. Every key in that range is present, so the lookup always
      // returns a value.
      return (char) byteToCode.get(b & 0xFF).intValue();
   }

   /**
    * Byte value (0 to 255) to char code. The map is public and static, shared by all instances,
    * and written by every constructor call.
    */
   public static HashMap<Integer, Integer> byteToCode = new HashMap<Integer, Integer>();
   /**
    * Char code to byte value. It is the inverse of byteToCode and is rebuilt from it in each
    * constructor.
    */
   public static HashMap<Integer, Integer> codeToByte = new HashMap<Integer, Integer>();
}
