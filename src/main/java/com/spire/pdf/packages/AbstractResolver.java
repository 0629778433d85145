package com.spire.pdf.packages;

public abstract class AbstractResolver<T> {
	
	public static String decodeString(Object obj) {
		String istr = (String) obj;
		int strlen = istr.length();
		char[] ret = new char[strlen];
		// Characters are XOR-ed with two alternating keys, starting from the end.
		for (int i = strlen - 1; i >= 0; i -= 2) {
			ret[i] = (char) (istr.charAt(i) ^ '\u0007');
			if (i - 1 < 0) {
				break;
			}
			ret[i - 1] = (char) (istr.charAt(i - 1) ^ '\u0026');
		}

		return new String(ret);
	}

	public abstract boolean containsAll(Token3 token3,
			T[] ts);

	public abstract T convert(Token3 token3);
}
