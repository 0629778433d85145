/*
 * Converts between bytes and chars one for one, and every byte value has a char of the same
 * unsigned value, so decoding cannot fail. Encoding is lossy above U+00FF: a fixed switch folds
 * accented letters, modifier and combining marks, typographic spaces, dashes, quotes and fullwidth
 * forms to a single plain ASCII byte. Any other character at 256 or more becomes 63, '?'. Because
 * each char yields exactly one byte, decodeByte(encodeChar(c)) returns c only for c below 256.
 */
package com.spire.pdf.packages;

public class Latin1AsciiCodec extends ByteCodec {
    /**
     * Passed unchanged to the ByteCodec constructor; decodeByte and encodeChar here never read it.
     */
    public static final int CODE_PAGE = 28591;

    public Latin1AsciiCodec() {
        super(CODE_PAGE);
    }

    /**
     * Masking with 0xff undoes Java's sign extension of byte. Byte 0xE9, which is -23 when signed,
     * becomes char 233 rather than U+FFE9; without the mask every byte from 0x80 upward would turn
     * into a char near the top of the range.
     */
    @Override
    public char decodeByte(byte b) {
        return (char) (b & 0xff);
    }

    // Characters above U+00FF become ASCII look-alikes, or '?' when there is none.
    @Override
    public byte encodeChar(char sourceChar) {
        // resultChar starts as the input so the default branch can test the original value. Listed
        // cases only overwrite it with their ASCII replacement before the shared cast at the end.
        char resultChar = sourceChar;
        // Each listed case sets one ASCII code below 128 and breaks to the final cast, which
        // yields that exact byte. Chars below 256 match no case and reach the default, where the
        // range test lets them through unchanged. For example 'A' (65) and 233 both pass straight
        // to the cast, giving bytes 65 and -23.
        switch (sourceChar) {
            // From U+0100 to U+0137 the capital sits at the even code point and the small letter
            // at the odd one. Here 256, 258 and 260 give 'A' (65) and 257, 259 and 261 give 'a'
            // (97); the next group maps 262 to 'C' and 263 to 'c' the same way.
            case 256: {
                resultChar = 65;
                break;
            }
            case 257: {
                resultChar = 97;
                break;
            }
            case 258: {
                resultChar = 65;
                break;
            }
            case 259: {
                resultChar = 97;
                break;
            }
            case 260: {
                resultChar = 65;
                break;
            }
            case 261: {
                resultChar = 97;
                break;
            }
            case 262: {
                resultChar = 67;
                break;
            }
            case 263: {
                resultChar = 99;
                break;
            }
            case 264: {
                resultChar = 67;
                break;
            }
            case 265: {
                resultChar = 99;
                break;
            }
            case 266: {
                resultChar = 67;
                break;
            }
            case 267: {
                resultChar = 99;
                break;
            }
            case 268: {
                resultChar = 67;
                break;
            }
            case 269: {
                resultChar = 99;
                break;
            }
            case 270: {
                resultChar = 68;
                break;
            }
            case 271: {
                resultChar = 100;
                break;
            }
            case 272: {
                resultChar = 68;
                break;
            }
            case 273: {
                resultChar = 100;
                break;
            }
            case 274: {
                resultChar = 69;
                break;
            }
            case 275: {
                resultChar = 101;
                break;
            }
            case 276: {
                resultChar = 69;
                break;
            }
            case 277: {
                resultChar = 101;
                break;
            }
            case 278: {
                resultChar = 69;
                break;
            }
            case 279: {
                resultChar = 101;
                break;
            }
            case 280: {
                resultChar = 69;
                break;
            }
            case 281: {
                resultChar = 101;
                break;
            }
            case 282: {
                resultChar = 69;
                break;
            }
            case 283: {
                resultChar = 101;
                break;
            }
            case 284: {
                resultChar = 71;
                break;
            }
            case 285: {
                resultChar = 103;
                break;
            }
            case 286: {
                resultChar = 71;
                break;
            }
            case 287: {
                resultChar = 103;
                break;
            }
            case 288: {
                resultChar = 71;
                break;
            }
            case 289: {
                resultChar = 103;
                break;
            }
            case 290: {
                resultChar = 71;
                break;
            }
            case 291: {
                resultChar = 103;
                break;
            }
            case 292: {
                resultChar = 72;
                break;
            }
            case 293: {
                resultChar = 104;
                break;
            }
            case 294: {
                resultChar = 72;
                break;
            }
            case 295: {
                resultChar = 104;
                break;
            }
            case 296: {
                resultChar = 73;
                break;
            }
            case 297: {
                resultChar = 105;
                break;
            }
            case 298: {
                resultChar = 73;
                break;
            }
            case 299: {
                resultChar = 105;
                break;
            }
            case 300: {
                resultChar = 73;
                break;
            }
            case 301: {
                resultChar = 105;
                break;
            }
            case 302: {
                resultChar = 73;
                break;
            }
            case 303: {
                resultChar = 105;
                break;
            }
            case 304: {
                resultChar = 73;
                break;
            }
            case 305: {
                resultChar = 105;
                break;
            }
            // 306 and 307 have no case between 305 and 308, so they drop to the default and come
            // out as '?' (63). So do 312, 319, 320 and 329 to 331 further on.
            case 308: {
                resultChar = 74;
                break;
            }
            case 309: {
                resultChar = 106;
                break;
            }
            case 310: {
                resultChar = 75;
                break;
            }
            case 311: {
                resultChar = 107;
                break;
            }
            // From 313 the pairing flips: odd code points now give the capital, so 313 gives 'L'
            // and 314 gives 'l', and this holds up to 327 'N' and 328 'n'.
            case 313: {
                resultChar = 76;
                break;
            }
            case 314: {
                resultChar = 108;
                break;
            }
            case 315: {
                resultChar = 76;
                break;
            }
            case 316: {
                resultChar = 108;
                break;
            }
            case 317: {
                resultChar = 76;
                break;
            }
            case 318: {
                resultChar = 108;
                break;
            }
            case 321: {
                resultChar = 76;
                break;
            }
            case 322: {
                resultChar = 108;
                break;
            }
            case 323: {
                resultChar = 78;
                break;
            }
            case 324: {
                resultChar = 110;
                break;
            }
            case 325: {
                resultChar = 78;
                break;
            }
            case 326: {
                resultChar = 110;
                break;
            }
            case 327: {
                resultChar = 78;
                break;
            }
            case 328: {
                resultChar = 110;
                break;
            }
            // From 332 the capital returns to the even code point: 332 gives 'O' and 333 gives
            // 'o', and the pattern runs through 374 'Y' and 375 'y'.
            case 332: {
                resultChar = 79;
                break;
            }
            case 333: {
                resultChar = 111;
                break;
            }
            case 334: {
                resultChar = 79;
                break;
            }
            case 335: {
                resultChar = 111;
                break;
            }
            case 336: {
                resultChar = 79;
                break;
            }
            case 337: {
                resultChar = 111;
                break;
            }
            // Only one byte comes out per char, so a two-letter ligature keeps just its first
            // letter: 338 gives 'O' and 339 gives 'o', not "OE" or "oe".
            case 338: {
                resultChar = 79;
                break;
            }
            case 339: {
                resultChar = 111;
                break;
            }
            case 340: {
                resultChar = 82;
                break;
            }
            case 341: {
                resultChar = 114;
                break;
            }
            case 342: {
                resultChar = 82;
                break;
            }
            case 343: {
                resultChar = 114;
                break;
            }
            case 344: {
                resultChar = 82;
                break;
            }
            case 345: {
                resultChar = 114;
                break;
            }
            case 346: {
                resultChar = 83;
                break;
            }
            case 347: {
                resultChar = 115;
                break;
            }
            case 348: {
                resultChar = 83;
                break;
            }
            case 349: {
                resultChar = 115;
                break;
            }
            case 350: {
                resultChar = 83;
                break;
            }
            case 351: {
                resultChar = 115;
                break;
            }
            case 352: {
                resultChar = 83;
                break;
            }
            case 353: {
                resultChar = 115;
                break;
            }
            case 354: {
                resultChar = 84;
                break;
            }
            case 355: {
                resultChar = 116;
                break;
            }
            case 356: {
                resultChar = 84;
                break;
            }
            case 357: {
                resultChar = 116;
                break;
            }
            case 358: {
                resultChar = 84;
                break;
            }
            case 359: {
                resultChar = 116;
                break;
            }
            case 360: {
                resultChar = 85;
                break;
            }
            case 361: {
                resultChar = 117;
                break;
            }
            case 362: {
                resultChar = 85;
                break;
            }
            case 363: {
                resultChar = 117;
                break;
            }
            case 364: {
                resultChar = 85;
                break;
            }
            case 365: {
                resultChar = 117;
                break;
            }
            case 366: {
                resultChar = 85;
                break;
            }
            case 367: {
                resultChar = 117;
                break;
            }
            case 368: {
                resultChar = 85;
                break;
            }
            case 369: {
                resultChar = 117;
                break;
            }
            case 370: {
                resultChar = 85;
                break;
            }
            case 371: {
                resultChar = 117;
                break;
            }
            case 372: {
                resultChar = 87;
                break;
            }
            case 373: {
                resultChar = 119;
                break;
            }
            case 374: {
                resultChar = 89;
                break;
            }
            case 375: {
                resultChar = 121;
                break;
            }
            // 376 stands alone as 'Y', which shifts the parity once more. As a result 377, 379 and
            // 381 give 'Z', while 378, 380 and 382 give 'z'.
            case 376: {
                resultChar = 89;
                break;
            }
            case 377: {
                resultChar = 90;
                break;
            }
            case 378: {
                resultChar = 122;
                break;
            }
            case 379: {
                resultChar = 90;
                break;
            }
            case 380: {
                resultChar = 122;
                break;
            }
            case 381: {
                resultChar = 90;
                break;
            }
            case 382: {
                resultChar = 122;
                break;
            }
            // Past 382 only scattered code points are listed, each mapped to a base letter: 384
            // 'b', 393 'D', 401 'F', 402 'f', 407 'I', 410 'l', 415 and 416 'O', 417 'o', 427 't',
            // 430 'T', 431 'U', 432 'u' and 438 'z'. Unlisted neighbours such as 383 or 385 fall
            // back to '?'.
            case 384: {
                resultChar = 98;
                break;
            }
            case 393: {
                resultChar = 68;
                break;
            }
            case 401: {
                resultChar = 70;
                break;
            }
            case 402: {
                resultChar = 102;
                break;
            }
            case 407: {
                resultChar = 73;
                break;
            }
            case 410: {
                resultChar = 108;
                break;
            }
            case 415: {
                resultChar = 79;
                break;
            }
            case 416: {
                resultChar = 79;
                break;
            }
            case 417: {
                resultChar = 111;
                break;
            }
            case 427: {
                resultChar = 116;
                break;
            }
            case 430: {
                resultChar = 84;
                break;
            }
            case 431: {
                resultChar = 85;
                break;
            }
            case 432: {
                resultChar = 117;
                break;
            }
            case 438: {
                resultChar = 122;
                break;
            }
            // From 461 to 476 the capital sits at the odd code point. 461 gives 'A', 462 'a', 463
            // 'I', 464 'i', 465 'O' and 466 'o', and then 467 to 476 alternate 'U' and 'u'.
            case 461: {
                resultChar = 65;
                break;
            }
            case 462: {
                resultChar = 97;
                break;
            }
            case 463: {
                resultChar = 73;
                break;
            }
            case 464: {
                resultChar = 105;
                break;
            }
            case 465: {
                resultChar = 79;
                break;
            }
            case 466: {
                resultChar = 111;
                break;
            }
            case 467: {
                resultChar = 85;
                break;
            }
            case 468: {
                resultChar = 117;
                break;
            }
            case 469: {
                resultChar = 85;
                break;
            }
            case 470: {
                resultChar = 117;
                break;
            }
            case 471: {
                resultChar = 85;
                break;
            }
            case 472: {
                resultChar = 117;
                break;
            }
            case 473: {
                resultChar = 85;
                break;
            }
            case 474: {
                resultChar = 117;
                break;
            }
            case 475: {
                resultChar = 85;
                break;
            }
            case 476: {
                resultChar = 117;
                break;
            }
            // 478 and 479 give 'A' and 'a'; 477 and 480 to 483 have no case and encode as '?'.
            case 478: {
                resultChar = 65;
                break;
            }
            case 479: {
                resultChar = 97;
                break;
            }
            // 484 to 489 give G, g, G, g, K, k and 490 to 493 give O, o, O, o, with capitals at
            // even code points. 494 and 495 fall through to '?', and 496 gives 'j'.
            case 484: {
                resultChar = 71;
                break;
            }
            case 485: {
                resultChar = 103;
                break;
            }
            case 486: {
                resultChar = 71;
                break;
            }
            case 487: {
                resultChar = 103;
                break;
            }
            case 488: {
                resultChar = 75;
                break;
            }
            case 489: {
                resultChar = 107;
                break;
            }
            case 490: {
                resultChar = 79;
                break;
            }
            case 491: {
                resultChar = 111;
                break;
            }
            case 492: {
                resultChar = 79;
                break;
            }
            case 493: {
                resultChar = 111;
                break;
            }
            case 496: {
                resultChar = 106;
                break;
            }
            // 609 is the only case between 497 and 696 and gives 'g'; every other code point in
            // that span becomes '?'.
            case 609: {
                resultChar = 103;
                break;
            }
            // Modifier letters become ASCII punctuation. 697, 700 and 712 give an apostrophe (39)
            // and 698 a double quote (34). 708 and 710 give '^' (94), 715 a backquote (96), 717
            // '_' (95) and 732 '~' (126).
            case 697: {
                resultChar = 39;
                break;
            }
            case 698: {
                resultChar = 34;
                break;
            }
            case 700: {
                resultChar = 39;
                break;
            }
            case 708: {
                resultChar = 94;
                break;
            }
            case 710: {
                resultChar = 94;
                break;
            }
            case 712: {
                resultChar = 39;
                break;
            }
            case 715: {
                resultChar = 96;
                break;
            }
            case 717: {
                resultChar = 95;
                break;
            }
            case 732: {
                resultChar = 126;
                break;
            }
            // Combining marks are replaced by a standalone ASCII sign, not dropped: 768 gives a
            // backquote, 770 '^', 771 '~', 782 a double quote, and 817 and 818 '_'. So 'e'
            // followed by 768 encodes to two bytes, 101 then 96.
            case 768: {
                resultChar = 96;
                break;
            }
            case 770: {
                resultChar = 94;
                break;
            }
            case 771: {
                resultChar = 126;
                break;
            }
            case 782: {
                resultChar = 34;
                break;
            }
            case 817: {
                resultChar = 95;
                break;
            }
            case 818: {
                resultChar = 95;
                break;
            }
            // 8192 to 8198 all collapse to a plain space (32), so spaces of different widths lose
            // their width. 8199 to 8207 have no case and turn into '?'.
            case 8192: {
                resultChar = 32;
                break;
            }
            case 8193: {
                resultChar = 32;
                break;
            }
            case 8194: {
                resultChar = 32;
                break;
            }
            case 8195: {
                resultChar = 32;
                break;
            }
            case 8196: {
                resultChar = 32;
                break;
            }
            case 8197: {
                resultChar = 32;
                break;
            }
            case 8198: {
                resultChar = 32;
                break;
            }
            // 8208, 8209, 8211 and 8212 all become '-' (45); 8210 has no case and encodes as '?'.
            case 8208: {
                resultChar = 45;
                break;
            }
            case 8209: {
                resultChar = 45;
                break;
            }
            case 8211: {
                resultChar = 45;
                break;
            }
            case 8212: {
                resultChar = 45;
                break;
            }
            // 8216 and 8217 give an apostrophe (39) and 8218 gives a comma (44). 8219 has no case,
            // so it yields '?'.
            case 8216: {
                resultChar = 39;
                break;
            }
            case 8217: {
                resultChar = 39;
                break;
            }
            case 8218: {
                resultChar = 44;
                break;
            }
            // 8220, 8221 and 8222 all become a double quote (34), so the three forms can no longer
            // be told apart; 8223 encodes as '?'.
            case 8220: {
                resultChar = 34;
                break;
            }
            case 8221: {
                resultChar = 34;
                break;
            }
            case 8222: {
                resultChar = 34;
                break;
            }
            // 8226 becomes a single '.'. 8230 does too, so with one byte per char a horizontal
            // ellipsis shrinks to one '.' rather than three.
            case 8226: {
                resultChar = 46;
                break;
            }
            case 8230: {
                resultChar = 46;
                break;
            }
            // 8242 gives an apostrophe and 8245 a backquote. 8249 and 8250 become '<' and '>', so
            // these single angle quotation marks read as comparison signs in the output.
            case 8242: {
                resultChar = 39;
                break;
            }
            case 8245: {
                resultChar = 96;
                break;
            }
            case 8249: {
                resultChar = 60;
                break;
            }
            case 8250: {
                resultChar = 62;
                break;
            }
            // The trade mark sign 8482 becomes just 'T' (84), not "TM", because encodeChar returns
            // a single byte.
            case 8482: {
                resultChar = 84;
                break;
            }
            // From 65281 to 65374 the fullwidth forms map to the code point minus 65248. So 65281
            // gives 33 '!', 65296 gives 48 '0', 65313 gives 65 'A' and 65374 gives 126 '~'.
            case 65281: {
                resultChar = 33;
                break;
            }
            case 65282: {
                resultChar = 34;
                break;
            }
            case 65283: {
                resultChar = 35;
                break;
            }
            case 65284: {
                resultChar = 36;
                break;
            }
            case 65285: {
                resultChar = 37;
                break;
            }
            case 65286: {
                resultChar = 38;
                break;
            }
            case 65287: {
                resultChar = 39;
                break;
            }
            case 65288: {
                resultChar = 40;
                break;
            }
            case 65289: {
                resultChar = 41;
                break;
            }
            case 65290: {
                resultChar = 42;
                break;
            }
            case 65291: {
                resultChar = 43;
                break;
            }
            case 65292: {
                resultChar = 44;
                break;
            }
            case 65293: {
                resultChar = 45;
                break;
            }
            case 65294: {
                resultChar = 46;
                break;
            }
            case 65295: {
                resultChar = 47;
                break;
            }
            case 65296: {
                resultChar = 48;
                break;
            }
            case 65297: {
                resultChar = 49;
                break;
            }
            case 65298: {
                resultChar = 50;
                break;
            }
            case 65299: {
                resultChar = 51;
                break;
            }
            case 65300: {
                resultChar = 52;
                break;
            }
            case 65301: {
                resultChar = 53;
                break;
            }
            case 65302: {
                resultChar = 54;
                break;
            }
            case 65303: {
                resultChar = 55;
                break;
            }
            case 65304: {
                resultChar = 56;
                break;
            }
            case 65305: {
                resultChar = 57;
                break;
            }
            case 65306: {
                resultChar = 58;
                break;
            }
            case 65307: {
                resultChar = 59;
                break;
            }
            case 65308: {
                resultChar = 60;
                break;
            }
            case 65309: {
                resultChar = 61;
                break;
            }
            case 65310: {
                resultChar = 62;
                break;
            }
            // 65311 sits between 65310 and 65312 without a case. The default turns it into 63,
            // which is the same '?' the minus-65248 rule would give, so the run stays consistent.
            case 65312: {
                resultChar = 64;
                break;
            }
            case 65313: {
                resultChar = 65;
                break;
            }
            case 65314: {
                resultChar = 66;
                break;
            }
            case 65315: {
                resultChar = 67;
                break;
            }
            case 65316: {
                resultChar = 68;
                break;
            }
            case 65317: {
                resultChar = 69;
                break;
            }
            case 65318: {
                resultChar = 70;
                break;
            }
            case 65319: {
                resultChar = 71;
                break;
            }
            case 65320: {
                resultChar = 72;
                break;
            }
            case 65321: {
                resultChar = 73;
                break;
            }
            case 65322: {
                resultChar = 74;
                break;
            }
            case 65323: {
                resultChar = 75;
                break;
            }
            case 65324: {
                resultChar = 76;
                break;
            }
            case 65325: {
                resultChar = 77;
                break;
            }
            case 65326: {
                resultChar = 78;
                break;
            }
            case 65327: {
                resultChar = 79;
                break;
            }
            case 65328: {
                resultChar = 80;
                break;
            }
            case 65329: {
                resultChar = 81;
                break;
            }
            case 65330: {
                resultChar = 82;
                break;
            }
            case 65331: {
                resultChar = 83;
                break;
            }
            case 65332: {
                resultChar = 84;
                break;
            }
            case 65333: {
                resultChar = 85;
                break;
            }
            case 65334: {
                resultChar = 86;
                break;
            }
            case 65335: {
                resultChar = 87;
                break;
            }
            case 65336: {
                resultChar = 88;
                break;
            }
            case 65337: {
                resultChar = 89;
                break;
            }
            case 65338: {
                resultChar = 90;
                break;
            }
            case 65339: {
                resultChar = 91;
                break;
            }
            case 65340: {
                resultChar = 92;
                break;
            }
            case 65341: {
                resultChar = 93;
                break;
            }
            case 65342: {
                resultChar = 94;
                break;
            }
            case 65343: {
                resultChar = 95;
                break;
            }
            case 65344: {
                resultChar = 96;
                break;
            }
            case 65345: {
                resultChar = 97;
                break;
            }
            case 65346: {
                resultChar = 98;
                break;
            }
            case 65347: {
                resultChar = 99;
                break;
            }
            case 65348: {
                resultChar = 100;
                break;
            }
            case 65349: {
                resultChar = 101;
                break;
            }
            case 65350: {
                resultChar = 102;
                break;
            }
            case 65351: {
                resultChar = 103;
                break;
            }
            case 65352: {
                resultChar = 104;
                break;
            }
            case 65353: {
                resultChar = 105;
                break;
            }
            case 65354: {
                resultChar = 106;
                break;
            }
            case 65355: {
                resultChar = 107;
                break;
            }
            case 65356: {
                resultChar = 108;
                break;
            }
            case 65357: {
                resultChar = 109;
                break;
            }
            case 65358: {
                resultChar = 110;
                break;
            }
            case 65359: {
                resultChar = 111;
                break;
            }
            case 65360: {
                resultChar = 112;
                break;
            }
            case 65361: {
                resultChar = 113;
                break;
            }
            case 65362: {
                resultChar = 114;
                break;
            }
            case 65363: {
                resultChar = 115;
                break;
            }
            case 65364: {
                resultChar = 116;
                break;
            }
            case 65365: {
                resultChar = 117;
                break;
            }
            case 65366: {
                resultChar = 118;
                break;
            }
            case 65367: {
                resultChar = 119;
                break;
            }
            case 65368: {
                resultChar = 120;
                break;
            }
            case 65369: {
                resultChar = 121;
                break;
            }
            case 65370: {
                resultChar = 122;
                break;
            }
            case 65371: {
                resultChar = 123;
                break;
            }
            case 65372: {
                resultChar = 124;
                break;
            }
            case 65373: {
                resultChar = 125;
                break;
            }
            case 65374: {
                resultChar = 126;
                break;
            }
            // Reached by every char with no case. Those below 256 fall out of the switch to the
            // cast unchanged, which keeps decodeByte's byte-to-char mapping reversible over that
            // range.
            default: {
                // Any remaining char of 256 or more returns 63 at once, and that includes each
                // half of a surrogate pair. So a character above U+FFFF, held as two chars,
                // encodes as two '?' bytes when both halves are passed in.
                if (resultChar >= 256) {
                    return 63;
                }
            }
        }
        // The narrowing cast is exact for every value that reaches it, because listed cases set
        // codes below 128 and unlisted ones are below 256. Values 128 to 255 wrap to negative
        // bytes; for example 255 becomes -1.
        return (byte) resultChar;
    }
}
