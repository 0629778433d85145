package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class CodePageMap2 extends ByteCodec
{

	public static HashMap<Integer, Integer> byteToCharMap;
	public static HashMap<Integer, Integer> charToByteMap;

	static
	{
		byteToCharMap = new HashMap<Integer, Integer>();
		charToByteMap = new HashMap<Integer, Integer>();
		byteToCharMap.put(0x00, 0x0000);
		byteToCharMap.put(0x01, 0x0001);
		byteToCharMap.put(0x02, 0x0002);
		byteToCharMap.put(0x03, 0x0003);
		byteToCharMap.put(0x04, 0x009C);
		byteToCharMap.put(0x05, 0x0009);
		byteToCharMap.put(0x06, 0x0086);
		byteToCharMap.put(0x07, 0x007F);
		byteToCharMap.put(0x08, 0x0097);
		byteToCharMap.put(0x09, 0x008D);
		byteToCharMap.put(0x0A, 0x008E);
		byteToCharMap.put(0x0B, 0x000B);
		byteToCharMap.put(0x0C, 0x000C);
		byteToCharMap.put(0x0D, 0x000D);
		byteToCharMap.put(0x0E, 0x000E);
		byteToCharMap.put(0x0F, 0x000F);
		byteToCharMap.put(0x10, 0x0010);
		byteToCharMap.put(0x11, 0x0011);
		byteToCharMap.put(0x12, 0x0012);
		byteToCharMap.put(0x13, 0x0013);
		byteToCharMap.put(0x14, 0x009D);
		byteToCharMap.put(0x15, 0x0085);
		byteToCharMap.put(0x16, 0x0008);
		byteToCharMap.put(0x17, 0x0087);
		byteToCharMap.put(0x18, 0x0018);
		byteToCharMap.put(0x19, 0x0019);
		byteToCharMap.put(0x1A, 0x0092);
		byteToCharMap.put(0x1B, 0x008F);
		byteToCharMap.put(0x1C, 0x001C);
		byteToCharMap.put(0x1D, 0x001D);
		byteToCharMap.put(0x1E, 0x001E);
		byteToCharMap.put(0x1F, 0x001F);
		byteToCharMap.put(0x20, 0x0080);
		byteToCharMap.put(0x21, 0x0081);
		byteToCharMap.put(0x22, 0x0082);
		byteToCharMap.put(0x23, 0x0083);
		byteToCharMap.put(0x24, 0x0084);
		byteToCharMap.put(0x25, 0x000A);
		byteToCharMap.put(0x26, 0x0017);
		byteToCharMap.put(0x27, 0x001B);
		byteToCharMap.put(0x28, 0x0088);
		byteToCharMap.put(0x29, 0x0089);
		byteToCharMap.put(0x2A, 0x008A);
		byteToCharMap.put(0x2B, 0x008B);
		byteToCharMap.put(0x2C, 0x008C);
		byteToCharMap.put(0x2D, 0x0005);
		byteToCharMap.put(0x2E, 0x0006);
		byteToCharMap.put(0x2F, 0x0007);
		byteToCharMap.put(0x30, 0x0090);
		byteToCharMap.put(0x31, 0x0091);
		byteToCharMap.put(0x32, 0x0016);
		byteToCharMap.put(0x33, 0x0093);
		byteToCharMap.put(0x34, 0x0094);
		byteToCharMap.put(0x35, 0x0095);
		byteToCharMap.put(0x36, 0x0096);
		byteToCharMap.put(0x37, 0x0004);
		byteToCharMap.put(0x38, 0x0098);
		byteToCharMap.put(0x39, 0x0099);
		byteToCharMap.put(0x3A, 0x009A);
		byteToCharMap.put(0x3B, 0x009B);
		byteToCharMap.put(0x3C, 0x0014);
		byteToCharMap.put(0x3D, 0x0015);
		byteToCharMap.put(0x3E, 0x009E);
		byteToCharMap.put(0x3F, 0x001A);
		byteToCharMap.put(0x40, 0x0020);
		byteToCharMap.put(0x41, 0x00A0);
		byteToCharMap.put(0x42, 0x00E2);
		byteToCharMap.put(0x43, 0x00E4);
		byteToCharMap.put(0x44, 0x00E0);
		byteToCharMap.put(0x45, 0x00E1);
		byteToCharMap.put(0x46, 0x00E3);
		byteToCharMap.put(0x47, 0x00E5);
		byteToCharMap.put(0x48, 0x00E7);
		byteToCharMap.put(0x49, 0x00F1);
		byteToCharMap.put(0x4A, 0x0024);
		byteToCharMap.put(0x4B, 0x002E);
		byteToCharMap.put(0x4C, 0x003C);
		byteToCharMap.put(0x4D, 0x0028);
		byteToCharMap.put(0x4E, 0x002B);
		byteToCharMap.put(0x4F, 0x007C);
		byteToCharMap.put(0x50, 0x0026);
		byteToCharMap.put(0x51, 0x00E9);
		byteToCharMap.put(0x52, 0x00EA);
		byteToCharMap.put(0x53, 0x00EB);
		byteToCharMap.put(0x54, 0x00E8);
		byteToCharMap.put(0x55, 0x00ED);
		byteToCharMap.put(0x56, 0x00EE);
		byteToCharMap.put(0x57, 0x00EF);
		byteToCharMap.put(0x58, 0x00EC);
		byteToCharMap.put(0x59, 0x00DF);
		byteToCharMap.put(0x5A, 0x0021);
		byteToCharMap.put(0x5B, 0x00A3);
		byteToCharMap.put(0x5C, 0x002A);
		byteToCharMap.put(0x5D, 0x0029);
		byteToCharMap.put(0x5E, 0x003B);
		byteToCharMap.put(0x5F, 0x00AC);
		byteToCharMap.put(0x60, 0x002D);
		byteToCharMap.put(0x61, 0x002F);
		byteToCharMap.put(0x62, 0x00C2);
		byteToCharMap.put(0x63, 0x00C4);
		byteToCharMap.put(0x64, 0x00C0);
		byteToCharMap.put(0x65, 0x00C1);
		byteToCharMap.put(0x66, 0x00C3);
		byteToCharMap.put(0x67, 0x00C5);
		byteToCharMap.put(0x68, 0x00C7);
		byteToCharMap.put(0x69, 0x00D1);
		byteToCharMap.put(0x6A, 0x00A6);
		byteToCharMap.put(0x6B, 0x002C);
		byteToCharMap.put(0x6C, 0x0025);
		byteToCharMap.put(0x6D, 0x005F);
		byteToCharMap.put(0x6E, 0x003E);
		byteToCharMap.put(0x6F, 0x003F);
		byteToCharMap.put(0x70, 0x00F8);
		byteToCharMap.put(0x71, 0x00C9);
		byteToCharMap.put(0x72, 0x00CA);
		byteToCharMap.put(0x73, 0x00CB);
		byteToCharMap.put(0x74, 0x00C8);
		byteToCharMap.put(0x75, 0x00CD);
		byteToCharMap.put(0x76, 0x00CE);
		byteToCharMap.put(0x77, 0x00CF);
		byteToCharMap.put(0x78, 0x00CC);
		byteToCharMap.put(0x79, 0x0060);
		byteToCharMap.put(0x7A, 0x003A);
		byteToCharMap.put(0x7B, 0x0023);
		byteToCharMap.put(0x7C, 0x0040);
		byteToCharMap.put(0x7D, 0x0027);
		byteToCharMap.put(0x7E, 0x003D);
		byteToCharMap.put(0x7F, 0x0022);
		byteToCharMap.put(0x80, 0x00D8);
		byteToCharMap.put(0x81, 0x0061);
		byteToCharMap.put(0x82, 0x0062);
		byteToCharMap.put(0x83, 0x0063);
		byteToCharMap.put(0x84, 0x0064);
		byteToCharMap.put(0x85, 0x0065);
		byteToCharMap.put(0x86, 0x0066);
		byteToCharMap.put(0x87, 0x0067);
		byteToCharMap.put(0x88, 0x0068);
		byteToCharMap.put(0x89, 0x0069);
		byteToCharMap.put(0x8A, 0x00AB);
		byteToCharMap.put(0x8B, 0x00BB);
		byteToCharMap.put(0x8C, 0x00F0);
		byteToCharMap.put(0x8D, 0x00FD);
		byteToCharMap.put(0x8E, 0x00FE);
		byteToCharMap.put(0x8F, 0x00B1);
		byteToCharMap.put(0x90, 0x00B0);
		byteToCharMap.put(0x91, 0x006A);
		byteToCharMap.put(0x92, 0x006B);
		byteToCharMap.put(0x93, 0x006C);
		byteToCharMap.put(0x94, 0x006D);
		byteToCharMap.put(0x95, 0x006E);
		byteToCharMap.put(0x96, 0x006F);
		byteToCharMap.put(0x97, 0x0070);
		byteToCharMap.put(0x98, 0x0071);
		byteToCharMap.put(0x99, 0x0072);
		byteToCharMap.put(0x9A, 0x00AA);
		byteToCharMap.put(0x9B, 0x00BA);
		byteToCharMap.put(0x9C, 0x00E6);
		byteToCharMap.put(0x9D, 0x00B8);
		byteToCharMap.put(0x9E, 0x00C6);
		byteToCharMap.put(0x9F, 0x20AC);
		byteToCharMap.put(0xA0, 0x00B5);
		byteToCharMap.put(0xA1, 0x00AF);
		byteToCharMap.put(0xA2, 0x0073);
		byteToCharMap.put(0xA3, 0x0074);
		byteToCharMap.put(0xA4, 0x0075);
		byteToCharMap.put(0xA5, 0x0076);
		byteToCharMap.put(0xA6, 0x0077);
		byteToCharMap.put(0xA7, 0x0078);
		byteToCharMap.put(0xA8, 0x0079);
		byteToCharMap.put(0xA9, 0x007A);
		byteToCharMap.put(0xAA, 0x00A1);
		byteToCharMap.put(0xAB, 0x00BF);
		byteToCharMap.put(0xAC, 0x00D0);
		byteToCharMap.put(0xAD, 0x00DD);
		byteToCharMap.put(0xAE, 0x00DE);
		byteToCharMap.put(0xAF, 0x00AE);
		byteToCharMap.put(0xB0, 0x00A2);
		byteToCharMap.put(0xB1, 0x005B);
		byteToCharMap.put(0xB2, 0x00A5);
		byteToCharMap.put(0xB3, 0x00B7);
		byteToCharMap.put(0xB4, 0x00A9);
		byteToCharMap.put(0xB5, 0x00A7);
		byteToCharMap.put(0xB6, 0x00B6);
		byteToCharMap.put(0xB7, 0x00BC);
		byteToCharMap.put(0xB8, 0x00BD);
		byteToCharMap.put(0xB9, 0x00BE);
		byteToCharMap.put(0xBA, 0x005E);
		byteToCharMap.put(0xBB, 0x005D);
		byteToCharMap.put(0xBC, 0x007E);
		byteToCharMap.put(0xBD, 0x00A8);
		byteToCharMap.put(0xBE, 0x00B4);
		byteToCharMap.put(0xBF, 0x00D7);
		byteToCharMap.put(0xC0, 0x007B);
		byteToCharMap.put(0xC1, 0x0041);
		byteToCharMap.put(0xC2, 0x0042);
		byteToCharMap.put(0xC3, 0x0043);
		byteToCharMap.put(0xC4, 0x0044);
		byteToCharMap.put(0xC5, 0x0045);
		byteToCharMap.put(0xC6, 0x0046);
		byteToCharMap.put(0xC7, 0x0047);
		byteToCharMap.put(0xC8, 0x0048);
		byteToCharMap.put(0xC9, 0x0049);
		byteToCharMap.put(0xCA, 0x00AD);
		byteToCharMap.put(0xCB, 0x00F4);
		byteToCharMap.put(0xCC, 0x00F6);
		byteToCharMap.put(0xCD, 0x00F2);
		byteToCharMap.put(0xCE, 0x00F3);
		byteToCharMap.put(0xCF, 0x00F5);
		byteToCharMap.put(0xD0, 0x007D);
		byteToCharMap.put(0xD1, 0x004A);
		byteToCharMap.put(0xD2, 0x004B);
		byteToCharMap.put(0xD3, 0x004C);
		byteToCharMap.put(0xD4, 0x004D);
		byteToCharMap.put(0xD5, 0x004E);
		byteToCharMap.put(0xD6, 0x004F);
		byteToCharMap.put(0xD7, 0x0050);
		byteToCharMap.put(0xD8, 0x0051);
		byteToCharMap.put(0xD9, 0x0052);
		byteToCharMap.put(0xDA, 0x00B9);
		byteToCharMap.put(0xDB, 0x00FB);
		byteToCharMap.put(0xDC, 0x00FC);
		byteToCharMap.put(0xDD, 0x00F9);
		byteToCharMap.put(0xDE, 0x00FA);
		byteToCharMap.put(0xDF, 0x00FF);
		byteToCharMap.put(0xE0, 0x005C);
		byteToCharMap.put(0xE1, 0x00F7);
		byteToCharMap.put(0xE2, 0x0053);
		byteToCharMap.put(0xE3, 0x0054);
		byteToCharMap.put(0xE4, 0x0055);
		byteToCharMap.put(0xE5, 0x0056);
		byteToCharMap.put(0xE6, 0x0057);
		byteToCharMap.put(0xE7, 0x0058);
		byteToCharMap.put(0xE8, 0x0059);
		byteToCharMap.put(0xE9, 0x005A);
		byteToCharMap.put(0xEA, 0x00B2);
		byteToCharMap.put(0xEB, 0x00D4);
		byteToCharMap.put(0xEC, 0x00D6);
		byteToCharMap.put(0xED, 0x00D2);
		byteToCharMap.put(0xEE, 0x00D3);
		byteToCharMap.put(0xEF, 0x00D5);
		byteToCharMap.put(0xF0, 0x0030);
		byteToCharMap.put(0xF1, 0x0031);
		byteToCharMap.put(0xF2, 0x0032);
		byteToCharMap.put(0xF3, 0x0033);
		byteToCharMap.put(0xF4, 0x0034);
		byteToCharMap.put(0xF5, 0x0035);
		byteToCharMap.put(0xF6, 0x0036);
		byteToCharMap.put(0xF7, 0x0037);
		byteToCharMap.put(0xF8, 0x0038);
		byteToCharMap.put(0xF9, 0x0039);
		byteToCharMap.put(0xFA, 0x00B3);
		byteToCharMap.put(0xFB, 0x00DB);
		byteToCharMap.put(0xFC, 0x00DC);
		byteToCharMap.put(0xFD, 0x00D9);
		byteToCharMap.put(0xFE, 0x00DA);
		byteToCharMap.put(0xFF, 0x009F);

		// reverse table used for encoding
		for (Map.Entry<Integer, Integer> entry : byteToCharMap.entrySet()) {
			charToByteMap.put(entry.getValue(), entry.getKey());
		}
	}

	public CodePageMap2()
	{
		super(1146);
	}

	@Override
	public byte charToByte(char c)
	{
		byte result;
		
		if (CodePageMap2.charToByteMap.containsKey((int)c))
		{
			result = CodePageMap2.charToByteMap.get((int)c).byteValue();
		}
		else
		{
			// characters outside the table are mapped to their nearest equivalent
			switch (c)
			{
			case (char)0x0178: /* Capital Y with umlaut */ result = (byte)0xE8/*Y*/; break;
			case (char)0xFF39: /* FULLWIDTH LATIN CAPITAL LETTER Y */ result = (byte)0xE8; break;
			case (char)0x203E: /* Overline */ result = (byte)0xA1; break;
			case (char)0xFF01: /* FULLWIDTH EXCLAMATION MARK */ result = (byte)0x5A; break;
			case (char)0xFF02: /* FULLWIDTH QUOTATION MARK */ result = (byte)0x7F; break;
			case (char)0xFF03: /* FULLWIDTH NUMBER SIGN */ result = (byte)0x7B; break;
			case (char)0xFF04: /* FULLWIDTH DOLLAR SIGN */ result = (byte)0x4A; break;
			case (char)0xFF05: /* FULLWIDTH PERCENT SIGN */ result = (byte)0x6C; break;
			case (char)0xFF06: /* FULLWIDTH AMPERSAND */ result = (byte)0x50; break;
			case (char)0xFF07: /* FULLWIDTH APOSTROPHE */ result = (byte)0x7D; break;
			case (char)0xFF08: /* FULLWIDTH LEFT PARENTHESIS */ result = (byte)0x4D; break;
			case (char)0xFF09: /* FULLWIDTH RIGHT PARENTHESIS */ result = (byte)0x5D; break;
			case (char)0xFF0A: /* FULLWIDTH ASTERISK */ result = (byte)0x5C; break;
			case (char)0xFF0B: /* FULLWIDTH PLUS SIGN */ result = (byte)0x4E; break;
			case (char)0xFF0C: /* FULLWIDTH COMMA */ result = (byte)0x6B; break;
			case (char)0xFF0D: /* FULLWIDTH HYPHEN-MINUS */ result = (byte)0x60; break;
			case (char)0xFF0E: /* FULLWIDTH FULL STOP */ result = (byte)0x4B; break;
			case (char)0xFF0F: /* FULLWIDTH SOLIDUS */ result = (byte)0x61; break;
			case (char)0xFF10: /* FULLWIDTH DIGIT ZERO */ result = (byte)0xF0; break;
			case (char)0xFF11: /* FULLWIDTH DIGIT ONE */ result = (byte)0xF1; break;
			case (char)0xFF12: /* FULLWIDTH DIGIT TWO */ result = (byte)0xF2; break;
			case (char)0xFF13: /* FULLWIDTH DIGIT THREE */ result = (byte)0xF3; break;
			case (char)0xFF14: /* FULLWIDTH DIGIT FOUR */ result = (byte)0xF4; break;
			case (char)0xFF15: /* FULLWIDTH DIGIT FIVE */ result = (byte)0xF5; break;
			case (char)0xFF16: /* FULLWIDTH DIGIT SIX */ result = (byte)0xF6; break;
			case (char)0xFF17: /* FULLWIDTH DIGIT SEVEN */ result = (byte)0xF7; break;
			case (char)0xFF18: /* FULLWIDTH DIGIT EIGHT */ result = (byte)0xF8; break;
			case (char)0xFF19: /* FULLWIDTH DIGIT NINE */ result = (byte)0xF9; break;
			case (char)0xFF1A: /* FULLWIDTH COLON */ result = (byte)0x7A; break;
			case (char)0xFF1B: /* FULLWIDTH SEMICOLON */ result = (byte)0x5E; break;
			case (char)0xFF1C: /* FULLWIDTH LESS-THAN SIGN */ result = (byte)0x4C; break;
			case (char)0xFF1D: /* FULLWIDTH EQUALS SIGN */ result = (byte)0x7E; break;
			case (char)0xFF1E: /* FULLWIDTH GREATER-THAN SIGN */ result = (byte)0x6E; break;
			case (char)0xFF20: /* FULLWIDTH COMMERCIAL AT */ result = (byte)0x7C; break;
			case (char)0xFF21: /* FULLWIDTH LATIN CAPITAL LETTER A */ result = (byte)0xC1; break;
			case (char)0xFF22: /* FULLWIDTH LATIN CAPITAL LETTER B */ result = (byte)0xC2; break;
			case (char)0xFF23: /* FULLWIDTH LATIN CAPITAL LETTER C */ result = (byte)0xC3; break;
			case (char)0xFF24: /* FULLWIDTH LATIN CAPITAL LETTER D */ result = (byte)0xC4; break;
			case (char)0xFF25: /* FULLWIDTH LATIN CAPITAL LETTER E */ result = (byte)0xC5; break;
			case (char)0xFF26: /* FULLWIDTH LATIN CAPITAL LETTER F */ result = (byte)0xC6; break;
			case (char)0xFF27: /* FULLWIDTH LATIN CAPITAL LETTER G */ result = (byte)0xC7; break;
			case (char)0xFF28: /* FULLWIDTH LATIN CAPITAL LETTER H */ result = (byte)0xC8; break;
			case (char)0xFF29: /* FULLWIDTH LATIN CAPITAL LETTER I */ result = (byte)0xC9; break;
			case (char)0xFF2A: /* FULLWIDTH LATIN CAPITAL LETTER J */ result = (byte)0xD1; break;
			case (char)0xFF2B: /* FULLWIDTH LATIN CAPITAL LETTER K */ result = (byte)0xD2; break;
			case (char)0xFF2C: /* FULLWIDTH LATIN CAPITAL LETTER L */ result = (byte)0xD3; break;
			case (char)0xFF2D: /* FULLWIDTH LATIN CAPITAL LETTER M */ result = (byte)0xD4; break;
			case (char)0xFF2E: /* FULLWIDTH LATIN CAPITAL LETTER N */ result = (byte)0xD5; break;
			case (char)0xFF2F: /* FULLWIDTH LATIN CAPITAL LETTER O */ result = (byte)0xD6; break;
			case (char)0xFF30: /* FULLWIDTH LATIN CAPITAL LETTER P */ result = (byte)0xD7; break;
			case (char)0xFF31: /* FULLWIDTH LATIN CAPITAL LETTER Q */ result = (byte)0xD8; break;
			case (char)0xFF32: /* FULLWIDTH LATIN CAPITAL LETTER R */ result = (byte)0xD9; break;
			case (char)0xFF33: /* FULLWIDTH LATIN CAPITAL LETTER S */ result = (byte)0xE2; break;
			case (char)0xFF34: /* FULLWIDTH LATIN CAPITAL LETTER T */ result = (byte)0xE3; break;
			case (char)0xFF35: /* FULLWIDTH LATIN CAPITAL LETTER U */ result = (byte)0xE4; break;
			case (char)0xFF36: /* FULLWIDTH LATIN CAPITAL LETTER V */ result = (byte)0xE5; break;
			case (char)0xFF37: /* FULLWIDTH LATIN CAPITAL LETTER W */ result = (byte)0xE6; break;
			case (char)0xFF38: /* FULLWIDTH LATIN CAPITAL LETTER X */ result = (byte)0xE7; break;
			case (char)0xFF3A: /* FULLWIDTH LATIN CAPITAL LETTER Z */ result = (byte)0xE9; break;
			case (char)0xFF3B: /* FULLWIDTH LEFT SQUARE BRACKET */ result = (byte)0xB1; break;
			case (char)0xFF3C: /* FULLWIDTH REVERSE SOLIDUS */ result = (byte)0xE0; break;
			case (char)0xFF3D: /* FULLWIDTH RIGHT SQUARE BRACKET */ result = (byte)0xBB; break;
			case (char)0xFF3E: /* FULLWIDTH CIRCUMFLEX ACCENT */ result = (byte)0xBA; break;
			case (char)0xFF3F: /* FULLWIDTH LOW LINE */ result = (byte)0x6D; break;
			case (char)0xFF40: /* FULLWIDTH GRAVE ACCENT */ result = (byte)0x79; break;
			case (char)0xFF41: /* FULLWIDTH LATIN SMALL LETTER A */ result = (byte)0x81; break;
			case (char)0xFF42: /* FULLWIDTH LATIN SMALL LETTER B */ result = (byte)0x82; break;
			case (char)0xFF43: /* FULLWIDTH LATIN SMALL LETTER C */ result = (byte)0x83; break;
			case (char)0xFF44: /* FULLWIDTH LATIN SMALL LETTER D */ result = (byte)0x84; break;
			case (char)0xFF45: /* FULLWIDTH LATIN SMALL LETTER E */ result = (byte)0x85; break;
			case (char)0xFF46: /* FULLWIDTH LATIN SMALL LETTER F */ result = (byte)0x86; break;
			case (char)0xFF47: /* FULLWIDTH LATIN SMALL LETTER G */ result = (byte)0x87; break;
			case (char)0xFF48: /* FULLWIDTH LATIN SMALL LETTER H */ result = (byte)0x88; break;
			case (char)0xFF49: /* FULLWIDTH LATIN SMALL LETTER I */ result = (byte)0x89; break;
			case (char)0xFF4A: /* FULLWIDTH LATIN SMALL LETTER J */ result = (byte)0x91; break;
			case (char)0xFF4B: /* FULLWIDTH LATIN SMALL LETTER K */ result = (byte)0x92; break;
			case (char)0xFF4C: /* FULLWIDTH LATIN SMALL LETTER L */ result = (byte)0x93; break;
			case (char)0xFF4D: /* FULLWIDTH LATIN SMALL LETTER M */ result = (byte)0x94; break;
			case (char)0xFF4E: /* FULLWIDTH LATIN SMALL LETTER N */ result = (byte)0x95; break;
			case (char)0xFF4F: /* FULLWIDTH LATIN SMALL LETTER O */ result = (byte)0x96; break;
			case (char)0xFF50: /* FULLWIDTH LATIN SMALL LETTER P */ result = (byte)0x97; break;
			case (char)0xFF51: /* FULLWIDTH LATIN SMALL LETTER Q */ result = (byte)0x98; break;
			case (char)0xFF52: /* FULLWIDTH LATIN SMALL LETTER R */ result = (byte)0x99; break;
			case (char)0xFF53: /* FULLWIDTH LATIN SMALL LETTER S */ result = (byte)0xA2; break;
			case (char)0xFF54: /* FULLWIDTH LATIN SMALL LETTER T */ result = (byte)0xA3; break;
			case (char)0xFF55: /* FULLWIDTH LATIN SMALL LETTER U */ result = (byte)0xA4; break;
			case (char)0xFF56: /* FULLWIDTH LATIN SMALL LETTER V */ result = (byte)0xA5; break;
			case (char)0xFF57: /* FULLWIDTH LATIN SMALL LETTER W */ result = (byte)0xA6; break;
			case (char)0xFF58: /* FULLWIDTH LATIN SMALL LETTER X */ result = (byte)0xA7; break;
			case (char)0xFF59: /* FULLWIDTH LATIN SMALL LETTER Y */ result = (byte)0xA8; break;
			case (char)0xFF5A: /* FULLWIDTH LATIN SMALL LETTER Z */ result = (byte)0xA9; break;
			case (char)0xFF5B: /* FULLWIDTH LEFT CURLY BRACKET */ result = (byte)0xC0; break;
			case (char)0xFF5C: /* FULLWIDTH VERTICAL LINE */ result = (byte)0x4F; break;
			case (char)0xFF5D: /* FULLWIDTH RIGHT CURLY BRACKET */ result = (byte)0xD0; break;
			case (char)0xFF5E: /* FULLWIDTH TILDE */ result = (byte)0xBC; break;
			default: result = (byte)0x6F; /*?*/ break;
			}
		}

		return result;
	}

	@Override
	public char byteToChar(byte s)
	{
		int c = s & 0xff;
		return (char)(int)CodePageMap2.byteToCharMap.get(c);
	}
}
