package com.spire.pdf.packages;

public final class TextDecoderC {
    public int mode;

    public int flags;
    public int style;
    public int scale;

    public int charCode;
    public long bitBuffer;
    public int bitCount;

    public AffineMatrix4 transform;
    public PdfRectangle3 bounds;

    public int lineLength;
    public int columnIndex;

    public int checksum;
    public int readPos;

    public long lastTimestamp;
    public int pendingBytes;

public static String decodeString(Object param) {
		// Cast parameter to string
		String encoded = (String) param;

		// Get length of encoded string
		int len = encoded.length();

		// Create character array for decoded characters
		char[] fandata = new char[len];

		// Process the string backwards
		for (int i = len - 1; i >= 0;) {
			// Get current character
			char c = encoded.charAt(i--);

			// Apply XOR deobfuscation with 0x41 and store
			fandata[i + 1] = (char) (c ^ 65);

			// Stop if we've reached the start
			if (i < 0) {
				break;
			}

			// Get next character
			c = encoded.charAt(i--);

			// Apply XOR deobfuscation with 0x72 and store
			fandata[i + 1] = (char) (c ^ 114);
		}

		// Return the decoded string
		return new String(fandata);
	}

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
