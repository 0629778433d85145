package com.spire.pdf.packages;

public class XorStringDecoder4 {

	// decodes from the end, XOR-ing characters with alternating keys
	public static String decodeString(Object arg0) {
		String str = (String) arg0;
		int len = str.length();
		char[] buf = new char[len];
		len = len - 1;
		while (len >= 0) {
			char ch = str.charAt(len);
			buf[len--] = (char) (ch ^ 0x66);
			if (len < 0)
				break;
			ch = str.charAt(len);
			buf[len--] = (char) (ch ^ 0x60);
		}
		return new String(buf);
	}

}
