package com.spire.pdf.packages;

public final class DerClassifier {
	private DerClassifier() {
	}

	// Returns 0 when the first element of the outer SEQUENCE is an INTEGER, 1 when it is
	// a nested SEQUENCE, otherwise 2.
	public static int classifyDer(byte[] derData) {
		if (derData == null) {
			throw new NullValueException("data");
		} else {
			try {
				DerNode2 derReader = new DerNode2(derData);
				if (derReader.getTag() == 48 && derReader.getCount() > 0) {
					int firstTag = derReader.getElement(0).getTag();
					int kind;
					switch (firstTag) {
					case 2:
						kind = 0;
						break;
					case 48:
						kind = 1;
						break;
					default:
						kind = 2;
					}

					return kind;
				} else {
					return 2;
				}
			} catch (Exception e) {
				throw new CryptoException(SoapLiteral.decode(""));
			}
		}
	}

	// Decodes from the end, alternating the XOR keys 0x25 and 0x52.
	public static String xorDecode(Object encoded) {
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			char current = text.charAt(i);
			int previous = i - 1;
			chars[i] = (char) (current ^ 0x25);
			if (previous < 0) {
				break;
			}

			i = previous - 1;
			chars[previous] = (char) (text.charAt(previous) ^ 0x52);
		}

		return new String(chars);
	}
}
