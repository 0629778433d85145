package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class DoubleByteEncoding extends ByteCodec {
    public DoubleByteEncoding() {
        super(37);
    }

    public static HashMap<Integer, Integer> byteToChar;
    public static HashMap<Integer, Integer> charToByte;

    static {
        byteToChar = new HashMap<Integer, Integer>();
        byteToChar.put(0x00, 0x0000); //NULL
        byteToChar.put(0x01, 0x0001); //START OF HEADING
        byteToChar.put(0x02, 0x0002); //START OF TEXT
        byteToChar.put(0x03, 0x0003); //END OF TEXT
        byteToChar.put(0x04, 0x009C); //Control Sequence: ST (String Terminator)
        byteToChar.put(0x05, 0x0009); //HORIZONTAL TAB
        byteToChar.put(0x06, 0x0086); //Control Sequence: SSA (Start of Selected Area)
        byteToChar.put(0x07, 0x007F); //DELETE
        byteToChar.put(0x08, 0x0097); //Control Sequence: EPA (End of Protected Area)
        byteToChar.put(0x09, 0x008D); //Control Sequence: RI (Reverse Index)
        byteToChar.put(0x0A, 0x008E); //Control Sequence: SS2 (Single Shift Two)
        byteToChar.put(0x0B, 0x000B); //VERTICAL TAB
        byteToChar.put(0x0C, 0x000C); //FORM FEED
        byteToChar.put(0x0D, 0x000D); //CARRIAGE RETURN
        byteToChar.put(0x0E, 0x000E); //SHIFT OUT
        byteToChar.put(0x0F, 0x000F); //SHIFT IN
        byteToChar.put(0x10, 0x0010); //DATA LINK ESCAPE
        byteToChar.put(0x11, 0x0011); //DEVICE CONTROL ONE
        byteToChar.put(0x12, 0x0012); //DEVICE CONTROL TWO
        byteToChar.put(0x13, 0x0013); //DEVICE CONTROL THREE
        byteToChar.put(0x14, 0x009D); //Control Sequence: OSC (Operating System Command)
        byteToChar.put(0x15, 0x0085); //Control Sequence: NEL (New Line)
        byteToChar.put(0x16, 0x0008); //BACKSPACE
        byteToChar.put(0x17, 0x0087); //Control Sequence: ESA (End of Selected Area)
        byteToChar.put(0x18, 0x0018); //CANCEL
        byteToChar.put(0x19, 0x0019); //END OF MEDIUM
        byteToChar.put(0x1A, 0x0092); //Control Sequence: PU2 (Private Use Two)
        byteToChar.put(0x1B, 0x008F); //Control Sequence: SS3 (Single Shift Three)
        byteToChar.put(0x1C, 0x001C); //FILE SEPARATOR
        byteToChar.put(0x1D, 0x001D); //GROUP SEPARATOR
        byteToChar.put(0x1E, 0x001E); //RECORD SEPARATOR
        byteToChar.put(0x1F, 0x001F); //UNIT SEPARATOR
        byteToChar.put(0x20, 0x0080); //Control Sequence: PAD (Padding Character)
        byteToChar.put(0x21, 0x0081); //Control Sequence: HOP (High Octet Preset)
        byteToChar.put(0x22, 0x0082); //Control Sequence: BPH (Break Permitted Here)
        byteToChar.put(0x23, 0x0083); //Control Sequence: NBH (No Break Here)
        byteToChar.put(0x24, 0x0084); //Control Sequence: IND (Index)
        byteToChar.put(0x25, 0x000A); //LINE FEED
        byteToChar.put(0x26, 0x0017); //END OF TRANSMISSION BLOCK
        byteToChar.put(0x27, 0x001B); //ESCAPE
        byteToChar.put(0x28, 0x0088); //Control Sequence: HTS (Character Tabulation Set)
        byteToChar.put(0x29, 0x0089); //Control Sequence: HTJ (Character Tabulation with Justification)
        byteToChar.put(0x2A, 0x008A); //Control Sequence: VTS (Line Tabulation Set)
        byteToChar.put(0x2B, 0x008B); //Control Sequence: PLD (Partial Line Down)
        byteToChar.put(0x2C, 0x008C); //Control Sequence: PLU (Partial Line Up)
        byteToChar.put(0x2D, 0x0005); //ENQUIRY
        byteToChar.put(0x2E, 0x0006); //ACKNOWLEDGE
        byteToChar.put(0x2F, 0x0007); //BELL
        byteToChar.put(0x30, 0x0090); //Control Sequence: DCS (Device Control String)
        byteToChar.put(0x31, 0x0091); //Control Sequence: PU1 (Private Use One)
        byteToChar.put(0x32, 0x0016); //SYNCHRONOUS IDLE
        byteToChar.put(0x33, 0x0093); //Control Sequence: STS (Set Transmit State)
        byteToChar.put(0x34, 0x0094); //Control Sequence: CCH (Cancel character)
        byteToChar.put(0x35, 0x0095); //Control Sequence: MW (Message Waiting)
        byteToChar.put(0x36, 0x0096); //Control Sequence: SPA (Start of Protected Area)
        byteToChar.put(0x37, 0x0004); //END OF TRANSMISSION
        byteToChar.put(0x38, 0x0098); //Control Sequence: SOS (Start of String)
        byteToChar.put(0x39, 0x0099); //Control Sequence: SGCI (Single Graphic Character Introducer)
        byteToChar.put(0x3A, 0x009A); //Control Sequence: SCI (Single Character Introducer)
        byteToChar.put(0x3B, 0x009B); //Control Sequence: CSI (Control Sequence Introducer)
        byteToChar.put(0x3C, 0x0014); //DEVICE CONTROL FOUR
        byteToChar.put(0x3D, 0x0015); //NEGATIVE ACKNOWLEDGE
        byteToChar.put(0x3E, 0x009E); //Control Sequence: PM (Privacy Message)
        byteToChar.put(0x3F, 0x001A); //SUBSTITUTE
        byteToChar.put(0x40, 0x0020); //SPACE
        byteToChar.put(0x41, 0x00A0); //NO-BREAK SPACE
        byteToChar.put(0x42, 0x00E2); //LATIN SMALL LETTER A WITH CIRCUMFLEX
        byteToChar.put(0x43, 0x00E4); //LATIN SMALL LETTER A WITH DIAERESIS
        byteToChar.put(0x44, 0x00E0); //LATIN SMALL LETTER A WITH GRAVE
        byteToChar.put(0x45, 0x00E1); //LATIN SMALL LETTER A WITH ACUTE
        byteToChar.put(0x46, 0x00E3); //LATIN SMALL LETTER A WITH TILDE
        byteToChar.put(0x47, 0x00E5); //LATIN SMALL LETTER A WITH RING ABOVE
        byteToChar.put(0x48, 0x00E7); //LATIN SMALL LETTER C WITH CEDILLA
        byteToChar.put(0x49, 0x00F1); //LATIN SMALL LETTER N WITH TILDE
        byteToChar.put(0x4A, 0x00A2); //CENT SIGN
        byteToChar.put(0x4B, 0x002E); //FULL STOP
        byteToChar.put(0x4C, 0x003C); //LESS-THAN SIGN
        byteToChar.put(0x4D, 0x0028); //LEFT PARENTHESIS
        byteToChar.put(0x4E, 0x002B); //PLUS SIGN
        byteToChar.put(0x4F, 0x007C); //VERTICAL LINE
        byteToChar.put(0x50, 0x0026); //AMPERSAND
        byteToChar.put(0x51, 0x00E9); //LATIN SMALL LETTER E WITH ACUTE
        byteToChar.put(0x52, 0x00EA); //LATIN SMALL LETTER E WITH CIRCUMFLEX
        byteToChar.put(0x53, 0x00EB); //LATIN SMALL LETTER E WITH DIAERESIS
        byteToChar.put(0x54, 0x00E8); //LATIN SMALL LETTER E WITH GRAVE
        byteToChar.put(0x55, 0x00ED); //LATIN SMALL LETTER I WITH ACUTE
        byteToChar.put(0x56, 0x00EE); //LATIN SMALL LETTER I WITH CIRCUMFLEX
        byteToChar.put(0x57, 0x00EF); //LATIN SMALL LETTER I WITH DIAERESIS
        byteToChar.put(0x58, 0x00EC); //LATIN SMALL LETTER I WITH GRAVE
        byteToChar.put(0x59, 0x00DF); //LATIN SMALL LETTER SHARP S
        byteToChar.put(0x5A, 0x0021); //EXCLAMATION MARK
        byteToChar.put(0x5B, 0x0024); //DOLLAR SIGN
        byteToChar.put(0x5C, 0x002A); //ASTERISK
        byteToChar.put(0x5D, 0x0029); //RIGHT PARENTHESIS
        byteToChar.put(0x5E, 0x003B); //SEMICOLON
        byteToChar.put(0x5F, 0x00AC); //NOT SIGN
        byteToChar.put(0x60, 0x002D); //HYPHEN-MINUS
        byteToChar.put(0x61, 0x002F); //SOLIDUS
        byteToChar.put(0x62, 0x00C2); //LATIN CAPITAL LETTER A WITH CIRCUMFLEX
        byteToChar.put(0x63, 0x00C4); //LATIN CAPITAL LETTER A WITH DIAERESIS
        byteToChar.put(0x64, 0x00C0); //LATIN CAPITAL LETTER A WITH GRAVE
        byteToChar.put(0x65, 0x00C1); //LATIN CAPITAL LETTER A WITH ACUTE
        byteToChar.put(0x66, 0x00C3); //LATIN CAPITAL LETTER A WITH TILDE
        byteToChar.put(0x67, 0x00C5); //LATIN CAPITAL LETTER A WITH RING ABOVE
        byteToChar.put(0x68, 0x00C7); //LATIN CAPITAL LETTER C WITH CEDILLA
        byteToChar.put(0x69, 0x00D1); //LATIN CAPITAL LETTER N WITH TILDE
        byteToChar.put(0x6A, 0x00A6); //BROKEN BAR
        byteToChar.put(0x6B, 0x002C); //COMMA
        byteToChar.put(0x6C, 0x0025); //PERCENT SIGN
        byteToChar.put(0x6D, 0x005F); //LOW LINE
        byteToChar.put(0x6E, 0x003E); //GREATER-THAN SIGN
        byteToChar.put(0x6F, 0x003F); //QUESTION MARK
        byteToChar.put(0x70, 0x00F8); //LATIN SMALL LETTER O WITH STROKE
        byteToChar.put(0x71, 0x00C9); //LATIN CAPITAL LETTER E WITH ACUTE
        byteToChar.put(0x72, 0x00CA); //LATIN CAPITAL LETTER E WITH CIRCUMFLEX
        byteToChar.put(0x73, 0x00CB); //LATIN CAPITAL LETTER E WITH DIAERESIS
        byteToChar.put(0x74, 0x00C8); //LATIN CAPITAL LETTER E WITH GRAVE
        byteToChar.put(0x75, 0x00CD); //LATIN CAPITAL LETTER I WITH ACUTE
        byteToChar.put(0x76, 0x00CE); //LATIN CAPITAL LETTER I WITH CIRCUMFLEX
        byteToChar.put(0x77, 0x00CF); //LATIN CAPITAL LETTER I WITH DIAERESIS
        byteToChar.put(0x78, 0x00CC); //LATIN CAPITAL LETTER I WITH GRAVE
        byteToChar.put(0x79, 0x0060); //GRAVE ACCENT
        byteToChar.put(0x7A, 0x003A); //COLON
        byteToChar.put(0x7B, 0x0023); //NUMBER SIGN
        byteToChar.put(0x7C, 0x0040); //COMMERCIAL AT
        byteToChar.put(0x7D, 0x0027); //APOSTROPHE
        byteToChar.put(0x7E, 0x003D); //EQUALS SIGN
        byteToChar.put(0x7F, 0x0022); //QUOTATION MARK
        byteToChar.put(0x80, 0x00D8); //LATIN CAPITAL LETTER O WITH STROKE
        byteToChar.put(0x81, 0x0061); //LATIN SMALL LETTER A
        byteToChar.put(0x82, 0x0062); //LATIN SMALL LETTER B
        byteToChar.put(0x83, 0x0063); //LATIN SMALL LETTER C
        byteToChar.put(0x84, 0x0064); //LATIN SMALL LETTER D
        byteToChar.put(0x85, 0x0065); //LATIN SMALL LETTER E
        byteToChar.put(0x86, 0x0066); //LATIN SMALL LETTER F
        byteToChar.put(0x87, 0x0067); //LATIN SMALL LETTER G
        byteToChar.put(0x88, 0x0068); //LATIN SMALL LETTER H
        byteToChar.put(0x89, 0x0069); //LATIN SMALL LETTER I
        byteToChar.put(0x8A, 0x00AB); //LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
        byteToChar.put(0x8B, 0x00BB); //RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
        byteToChar.put(0x8C, 0x00F0); //LATIN SMALL LETTER ETH
        byteToChar.put(0x8D, 0x00FD); //LATIN SMALL LETTER Y WITH ACUTE
        byteToChar.put(0x8E, 0x00FE); //LATIN SMALL LETTER THORN
        byteToChar.put(0x8F, 0x00B1); //PLUS-MINUS SIGN
        byteToChar.put(0x90, 0x00B0); //DEGREE SIGN
        byteToChar.put(0x91, 0x006A); //LATIN SMALL LETTER J
        byteToChar.put(0x92, 0x006B); //LATIN SMALL LETTER K
        byteToChar.put(0x93, 0x006C); //LATIN SMALL LETTER L
        byteToChar.put(0x94, 0x006D); //LATIN SMALL LETTER M
        byteToChar.put(0x95, 0x006E); //LATIN SMALL LETTER N
        byteToChar.put(0x96, 0x006F); //LATIN SMALL LETTER O
        byteToChar.put(0x97, 0x0070); //LATIN SMALL LETTER P
        byteToChar.put(0x98, 0x0071); //LATIN SMALL LETTER Q
        byteToChar.put(0x99, 0x0072); //LATIN SMALL LETTER R
        byteToChar.put(0x9A, 0x00AA); //FEMININE ORDINAL INDICATOR
        byteToChar.put(0x9B, 0x00BA); //MASCULINE ORDINAL INDICATOR
        byteToChar.put(0x9C, 0x00E6); //LATIN SMALL LETTER LIGATURE AE
        byteToChar.put(0x9D, 0x00B8); //CEDILLA
        byteToChar.put(0x9E, 0x00C6); //LATIN CAPITAL LIGATURE AE
        byteToChar.put(0x9F, 0x00A4); //CURRENCY SIGN
        byteToChar.put(0xA0, 0x00B5); //MICRO SIGN
        byteToChar.put(0xA1, 0x007E); //TILDE
        byteToChar.put(0xA2, 0x0073); //LATIN SMALL LETTER S
        byteToChar.put(0xA3, 0x0074); //LATIN SMALL LETTER T
        byteToChar.put(0xA4, 0x0075); //LATIN SMALL LETTER U
        byteToChar.put(0xA5, 0x0076); //LATIN SMALL LETTER V
        byteToChar.put(0xA6, 0x0077); //LATIN SMALL LETTER W
        byteToChar.put(0xA7, 0x0078); //LATIN SMALL LETTER X
        byteToChar.put(0xA8, 0x0079); //LATIN SMALL LETTER Y
        byteToChar.put(0xA9, 0x007A); //LATIN SMALL LETTER Z
        byteToChar.put(0xAA, 0x00A1); //INVERTED EXCLAMATION MARK
        byteToChar.put(0xAB, 0x00BF); //INVERTED QUESTION MARK
        byteToChar.put(0xAC, 0x00D0); //LATIN CAPITAL LETTER ETH
        byteToChar.put(0xAD, 0x00DD); //LATIN CAPITAL LETTER Y WITH ACUTE
        byteToChar.put(0xAE, 0x00DE); //LATIN CAPITAL LETTER THORN
        byteToChar.put(0xAF, 0x00AE);//REGISTERED SIGN
        byteToChar.put(0xB0, 0x005E); //CIRCUMFLEX ACCENT
        byteToChar.put(0xB1, 0x00A3); //POUND SIGN
        byteToChar.put(0xB2, 0x00A5); //YEN SIGN
        byteToChar.put(0xB3, 0x00B7); //MIDDLE DOT
        byteToChar.put(0xB4, 0x00A9); //COPYRIGHT SIGN
        byteToChar.put(0xB5, 0x00A7); //SECTION SIGN
        byteToChar.put(0xB6, 0x00B6); //PILCROW SIGN
        byteToChar.put(0xB7, 0x00BC); //VULGAR FRACTION ONE QUARTER
        byteToChar.put(0xB8, 0x00BD); //VULGAR FRACTION ONE HALF
        byteToChar.put(0xB9, 0x00BE); //VULGAR FRACTION THREE QUARTERS
        byteToChar.put(0xBA, 0x005B); //LEFT SQUARE BRACKET
        byteToChar.put(0xBB, 0x005D); //RIGHT SQUARE BRACKET
        byteToChar.put(0xBC, 0x00AF); //MACRON
        byteToChar.put(0xBD, 0x00A8); //DIAERESIS
        byteToChar.put(0xBE, 0x00B4); //ACUTE ACCENT
        byteToChar.put(0xBF, 0x00D7); //MULTIPLICATION SIGN
        byteToChar.put(0xC0, 0x007B); //LEFT CURLY BRACKET
        byteToChar.put(0xC1, 0x0041); //LATIN CAPITAL LETTER A
        byteToChar.put(0xC2, 0x0042); //LATIN CAPITAL LETTER B
        byteToChar.put(0xC3, 0x0043); //LATIN CAPITAL LETTER C
        byteToChar.put(0xC4, 0x0044); //LATIN CAPITAL LETTER D
        byteToChar.put(0xC5, 0x0045); //LATIN CAPITAL LETTER E
        byteToChar.put(0xC6, 0x0046); //LATIN CAPITAL LETTER F
        byteToChar.put(0xC7, 0x0047); //LATIN CAPITAL LETTER G
        byteToChar.put(0xC8, 0x0048); //LATIN CAPITAL LETTER H
        byteToChar.put(0xC9, 0x0049); //LATIN CAPITAL LETTER I
        byteToChar.put(0xCA, 0x00AD); //SOFT HYPHEN
        byteToChar.put(0xCB, 0x00F4); //LATIN SMALL LETTER O WITH CIRCUMFLEX
        byteToChar.put(0xCC, 0x00F6); //LATIN SMALL LETTER O WITH DIAERESIS
        byteToChar.put(0xCD, 0x00F2); //LATIN SMALL LETTER O WITH GRAVE
        byteToChar.put(0xCE, 0x00F3); //LATIN SMALL LETTER O WITH ACUTE
        byteToChar.put(0xCF, 0x00F5); //LATIN SMALL LETTER O WITH TILDE
        byteToChar.put(0xD0, 0x007D); //RIGHT CURLY BRACKET
        byteToChar.put(0xD1, 0x004A); //LATIN CAPITAL LETTER J
        byteToChar.put(0xD2, 0x004B); //LATIN CAPITAL LETTER K
        byteToChar.put(0xD3, 0x004C); //LATIN CAPITAL LETTER L
        byteToChar.put(0xD4, 0x004D); //LATIN CAPITAL LETTER M
        byteToChar.put(0xD5, 0x004E); //LATIN CAPITAL LETTER N
        byteToChar.put(0xD6, 0x004F); //LATIN CAPITAL LETTER O
        byteToChar.put(0xD7, 0x0050); //LATIN CAPITAL LETTER P
        byteToChar.put(0xD8, 0x0051); //LATIN CAPITAL LETTER Q
        byteToChar.put(0xD9, 0x0052); //LATIN CAPITAL LETTER R
        byteToChar.put(0xDA, 0x00B9); //SUPERSCRIPT ONE
        byteToChar.put(0xDB, 0x00FB); //LATIN SMALL LETTER U WITH CIRCUMFLEX
        byteToChar.put(0xDC, 0x00FC); //LATIN SMALL LETTER U WITH DIAERESIS
        byteToChar.put(0xDD, 0x00F9); //LATIN SMALL LETTER U WITH GRAVE
        byteToChar.put(0xDE, 0x00FA); //LATIN SMALL LETTER U WITH ACUTE
        byteToChar.put(0xDF, 0x00FF); //LATIN SMALL LETTER Y WITH DIAERESIS
        byteToChar.put(0xE0, 0x005C); //REVERSE SOLIDUS
        byteToChar.put(0xE1, 0x00F7); //DIVISION SIGN
        byteToChar.put(0xE2, 0x0053); //LATIN CAPITAL LETTER S
        byteToChar.put(0xE3, 0x0054); //LATIN CAPITAL LETTER T
        byteToChar.put(0xE4, 0x0055); //LATIN CAPITAL LETTER U
        byteToChar.put(0xE5, 0x0056); //LATIN CAPITAL LETTER V
        byteToChar.put(0xE6, 0x0057); //LATIN CAPITAL LETTER W
        byteToChar.put(0xE7, 0x0058); //LATIN CAPITAL LETTER X
        byteToChar.put(0xE8, 0x0059); //LATIN CAPITAL LETTER Y
        byteToChar.put(0xE9, 0x005A); //LATIN CAPITAL LETTER Z
        byteToChar.put(0xEA, 0x00B2); //SUPERSCRIPT TWO
        byteToChar.put(0xEB, 0x00D4); //LATIN CAPITAL LETTER O WITH CIRCUMFLEX
        byteToChar.put(0xEC, 0x00D6); //LATIN CAPITAL LETTER O WITH DIAERESIS
        byteToChar.put(0xED, 0x00D2); //LATIN CAPITAL LETTER O WITH GRAVE
        byteToChar.put(0xEE, 0x00D3); //LATIN CAPITAL LETTER O WITH ACUTE
        byteToChar.put(0xEF, 0x00D5); //LATIN CAPITAL LETTER O WITH TILDE
        byteToChar.put(0xF0, 0x0030); //DIGIT ZERO
        byteToChar.put(0xF1, 0x0031); //DIGIT ONE
        byteToChar.put(0xF2, 0x0032); //DIGIT TWO
        byteToChar.put(0xF3, 0x0033); //DIGIT THREE
        byteToChar.put(0xF4, 0x0034); //DIGIT FOUR
        byteToChar.put(0xF5, 0x0035); //DIGIT FIVE
        byteToChar.put(0xF6, 0x0036); //DIGIT SIX
        byteToChar.put(0xF7, 0x0037); //DIGIT SEVEN
        byteToChar.put(0xF8, 0x0038); //DIGIT EIGHT
        byteToChar.put(0xF9, 0x0039); //DIGIT NINE
        byteToChar.put(0xFA, 0x00B3); //SUPERSCRIPT THREE
        byteToChar.put(0xFB, 0x00DB); //LATIN CAPITAL LETTER U WITH CIRCUMFLEX
        byteToChar.put(0xFC, 0x00DC); //LATIN CAPITAL LETTER U WITH DIAERESIS
        byteToChar.put(0xFD, 0x00D9); //LATIN CAPITAL LETTER U WITH GRAVE
        byteToChar.put(0xFE, 0x00DA); //LATIN CAPITAL LETTER U WITH ACUTE
        byteToChar.put(0xFF, 0x009F); //Control Sequence


        charToByte = new HashMap<Integer, Integer>();
        for (Map.Entry<Integer, Integer> entry : byteToChar.entrySet()) {
            charToByte.put(entry.getValue(), entry.getValue() == 0x003f ? 0x6f : entry.getKey());
        }
    }

    @Override
    public byte toByte(char c) {
        byte b = 0;
        if (charToByte.containsKey((int) c)) {
            b = charToByte.get((int) c).byteValue();
        } else {
            // characters without a mapping fall back to 0x6F, the question mark
            char answer = 0x6f;
            switch (c) {
                case (char) 0xff01:
                    answer = 0x5a;
                    break;
                case (char) 0xff02:
                    answer = 0x7f;
                    break;
                case (char) 0xff03:
                    answer = 0x7b;
                    break;
                case (char) 0xff04:
                    answer = 0x5b;
                    break;
                case (char) 0xff05:
                    answer = 0x6c;
                    break;
                case (char) 0xff06:
                    answer = 0x50;
                    break;
                case (char) 0xff07:
                    answer = 0x7d;
                    break;
                case (char) 0xff08:
                    answer = 0x4d;
                    break;
                case (char) 0xff09:
                    answer = 0x5d;
                    break;
                case (char) 0xff0a:
                    answer = 0x5c;
                    break;
                case (char) 0xff0b:
                    answer = 0x4e;
                    break;
                case (char) 0xff0c:
                    answer = 0x6b;
                    break;
                case (char) 0xff0d:
                    answer = 0x60;
                    break;
                case (char) 0xff0e:
                    answer = 0x4b;
                    break;
                case (char) 0xff0f:
                    answer = 0x61;
                    break;
                case (char) 0xff10:
                case (char) 0xff11:
                case (char) 0xff12:
                case (char) 0xff13:
                case (char) 0xff14:
                case (char) 0xff15:
                case (char) 0xff16:
                case (char) 0xff17:
                case (char) 0xff18:
                case (char) 0xff19:
                    answer = (char) (c - 0xff10 + 0xf0);
                    break;
                case (char) 0xff1a:
                    answer = 0x7a;
                    break;
                case (char) 0xff1b:
                    answer = 0x5e;
                    break;
                case (char) 0xff1c:
                    answer = 0x4c;
                    break;
                case (char) 0xff1d:
                    answer = 0x7e;
                    break;
                case (char) 0xff1e:
                    answer = 0x6e;
                    break;
                case (char) 0xff20:
                    answer = 0x7c;
                    break;
                case (char) 0xff21:
                case (char) 0xff22:
                case (char) 0xff23:
                case (char) 0xff24:
                case (char) 0xff25:
                case (char) 0xff26:
                case (char) 0xff27:
                case (char) 0xff28:
                case (char) 0xff29:
                    answer = (char) (c - 0xff21 + 0xc1);
                    break;


                case (char) 0xff2a:
                case (char) 0xff2b:
                case (char) 0xff2c:
                case (char) 0xff2d:
                case (char) 0xff2e:
                case (char) 0xff2f:
                case (char) 0xff30:
                case (char) 0xff31:
                case (char) 0xff32:
                    answer = (char) (c - 0xff2a + 0xd1);
                    break;
                case (char) 0xff33:
                case (char) 0xff34:
                case (char) 0xff35:
                case (char) 0xff36:
                case (char) 0xff37:
                case (char) 0xff38:
                case (char) 0xff39:
                case (char) 0xff3a:
                    answer = (char) (c - 0xff33 + 0xe2);
                    break;


                case (char) 0xff3b:
                    answer = 0xBA;
                    break;
                case (char) 0xff3c:
                    answer = 0xE0;
                    break;
                case (char) 0xff3d:
                    answer = 0xBB;
                    break;
                case (char) 0xff3e:
                    answer = 0xB0;
                    break;
                case (char) 0xff3f:
                    answer = 0x6D;
                    break;
                case (char) 0xff40:
                    answer = 0x79;
                    break;
                case (char) 0xff41:
                case (char) 0xff42:
                case (char) 0xff43:
                case (char) 0xff44:
                case (char) 0xff45:
                case (char) 0xff46:
                case (char) 0xff47:
                case (char) 0xff48:
                case (char) 0xff49:
                    answer = (char) (c - 0xff41 + 0x81);
                    break;
                case (char) 0xff4a:
                case (char) 0xff4b:
                case (char) 0xff4c:
                case (char) 0xff4d:
                case (char) 0xff4e:
                case (char) 0xff4f:
                case (char) 0xff50:
                case (char) 0xff51:
                case (char) 0xff52:
                    answer = (char) (c - 0xff4a + 0x91);
                    break;
                case (char) 0xff53:
                case (char) 0xff54:
                case (char) 0xff55:
                case (char) 0xff56:
                case (char) 0xff57:
                case (char) 0xff58:
                case (char) 0xff59:
                case (char) 0xff5a:
                    answer = (char) (c - 0xff53 + 0xa2);
                    break;
                case (char) 0xff5b:
                    answer = 0xC0;
                    break;
                case (char) 0xff5c:
                    answer = 0x4F;
                    break;
                case (char) 0xff5d:
                    answer = 0xD0;
                    break;
                case (char) 0xff5e:
                    answer = 0xA1;
                    break;
                case (char) 0x203e:
                    answer = 0xbc;
                    break;
                case (char) 0x178:
                    answer = 0xe8;
                    break;


            }
            b = (byte) answer;


        }
        return b;
    }


    @Override
    public char toChar(byte b) {
        return (char) byteToChar.get(b & 0xff).intValue();
    }
}
