package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NamedDigest {
	
	// can't be null or empty, length can't exceed 64kb
	public String name;
	public byte[] digest;
	
	/**
	 * Creates new <code>NamedDigest</code>.
	 * 
	 * @param name
	 *            the name of the feature, can't be null or empty, length can't 
	 *            exceed 64kb.
	 * @param digest
	 *            the digest associated with the feature, may 
	 *            be null.  If it is non-null then the length must be 20 bytes.
	 */
	public NamedDigest(String name, byte[] digest) {
		if (name == null || name.length() < 1 || name.length() >= 65536) {
			throw new IllegalArgumentException(StreamException.decodeString(""));
		}
		if (digest != null && digest.length != 20) {
			throw new IllegalArgumentException(DigestStrings.decodeString(""));
		}
		this.name = name;
		this.digest = digest;
	}

	// Decodes an obfuscated string, XOR-ing the characters from the end with two alternating keys.
	public static String decodeString(final Object value) {
		final String text = (String) value;
		final int length = text.length();
		final char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (text.charAt(i) ^ 0x7b);
			final int next = i - 1;
			if (next < 0) {
				break;
			}
			i = next - 1;
			chars[next] = (char) (text.charAt(next) ^ 8);
		}
		return new String(chars);
	}

	/**
	 * Gets the name of this code.
	 * 
	 * @return the name of this compiled code.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the digest associated with this code or null.
	 * 
	 * @return the digest associated with this code or null. 
	 */
	public byte[] getDigest() {
		return digest;
	}

    /**
     * Reads a named digest from a stream.
     */
	public static NamedDigest read(DataBlock2 block, InputStream in) 
			throws IOException {
		byte[] nameBytes = CryptoFactory.readBytes(in);
		if (nameBytes.length < 1) 
			throw new CodedIoException((short) 47);
		String name = ByteStrings.fromLatin1(nameBytes);
		byte[] content = null;
		switch (CryptoFactory.readFlag(in)) {
		case 0x00:
			if (CryptoFactory.isValidBlock(block))
				throw new CodedIoException((short) 47);
			break;
		case 0x01:
			content = CryptoFactory.readFixedBytes(20, in);
			break;
		default:
			throw new CodedIoException((short) 47);
		}
		return new NamedDigest(name, content);
	}

	/**
	 * Writes this named code description to a stream.
	 * 
	 * @param out
	 *            the stream to write to.
	 * @throws IOException
	 *             if there was an problem writing data to the stream.
	 */
	public void write(OutputStream out) throws IOException {
		CryptoFactory.writeBytes(ByteStrings.toLatin1Bytes(name), out);
		if (digest == null) {
			CryptoFactory.writeFlag(0x00, out);
		} else {
			CryptoFactory.writeFlag(0x01, out);
			out.write(digest);
		}
	}

}
