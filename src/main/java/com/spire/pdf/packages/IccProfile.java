/*
 * Reads an ICC profile from a stream, a file or a byte array, checks its header and records a
 * colour-space code for it. readChannel pulls the fixed 128-byte header, takes the total profile
 * length from its first four bytes, reads the rest in chunks of up to 8192 bytes and passes the
 * whole buffer on. parse checks the size and the four signature bytes at offsets 36 to 39. It then
 * looks up the four ASCII characters at offset 16 in signatureCodes and rejects a profile whose
 * code differs from the one the caller expects.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

public class IccProfile {
	public byte[] data;
	public int colorSpace;
	/**
	 * Maps a four-character colour-space signature to a code; a signature missing from the table
	 * gets code 0.
	 */
	private static Hashtable<String, Integer> signatureCodes = new Hashtable<String, Integer>();
	static {
		signatureCodes.put("", 3);
		signatureCodes.put(ErrorText.decryptString(""), 3);
		signatureCodes.put(MessageResolver.decryptString(""), 3);
		signatureCodes.put(ErrorText.decryptString(""), 3);
		signatureCodes.put(MessageResolver.decryptString(""), 3);
		signatureCodes.put("", 3);
		signatureCodes.put("", 1);
		signatureCodes.put(ErrorText.decryptString(""), 3);
		signatureCodes.put(MessageResolver.decryptString(""), 3);
		signatureCodes.put("", 4);
		signatureCodes.put(ErrorText.decryptString(""), 3);
		signatureCodes.put(MessageResolver.decryptString(""), 2);
		signatureCodes.put(ErrorText.decryptString(""), 3);
		signatureCodes.put(MessageResolver.decryptString(""), 4);
		signatureCodes.put(ErrorText.decryptString(""), 5);
		signatureCodes.put(MessageResolver.decryptString(""), 6);
		signatureCodes.put(ErrorText.decryptString(""), 7);
		signatureCodes.put(MessageResolver.decryptString(""), 8);
		signatureCodes.put(ErrorText.decryptString(""), 9);
		signatureCodes.put(MessageResolver.decryptString(""), 10);
		signatureCodes.put(ErrorText.decryptString(""), 11);
		signatureCodes.put(MessageResolver.decryptString(""), 12);
		signatureCodes.put(ErrorText.decryptString(""), 13);
		signatureCodes.put(MessageResolver.decryptString(""), 14);
		signatureCodes.put(ErrorText.decryptString(""), 15);
	}

	public static IccProfile load(InputStream s) throws Exception {
		return readChannel(InputSource.fromStream(s));
	}

	/**
	 * The expected code comes from the same signature that parse reads, so the code match there
	 * always succeeds and only the size and signature checks can fail.
	 */
	public static IccProfile fromBytes(byte[] b) {
		String colorSpaceSignature = CodePageEncoding.asciiEncoding()
				.decodeRangeToString(b, 16, 4);
		int expectedColorSpace = 0;

		if (signatureCodes.containsKey(colorSpaceSignature)) {
			expectedColorSpace = signatureCodes.get(colorSpaceSignature);
		}

		return parse(b, expectedColorSpace);
	}

	public static IccProfile readChannel(InputSource c) throws Exception {
		byte[] hdr = new byte[128];
		int startIndex = 0;
		int len = hdr.length;
		// read may return fewer bytes than asked, so the loop runs until the header is full; a
		// result of 0 or less means the input ended early.
		while (len > 0) {
			int r = c.read(hdr, startIndex, len);
			if (r <= 0) {
				throw new IllegalArgumentException(
						MessageResolver.decryptString(""));
			}

			len -= r;
			startIndex += r;
		}

		if (hdr[36] != 0x61 || hdr[37] != 0x63 || hdr[38] != 0x73
				|| hdr[39] != 0x70) {
			throw new IllegalArgumentException(ErrorText.decryptString(""));
		}

		// Big-endian total length: the bytes 00 00 0C 48 give 3144.
		int length = (hdr[0] & 0xff & 0xff) << 24
				| (hdr[1] & 0xff & 0xff) << 16
				| (hdr[2] & 0xff & 0xff) << 8
				| hdr[3] & 0xff & 0xff;
		// The length must cover at least the header; a value with the top bit set is negative as
		// an int and fails here too.
		if (length < hdr.length) {
			throw new IllegalArgumentException(ErrorText.decryptString(""));
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream(hdr.length);
		out.write(hdr, 0, hdr.length);
		byte[] chunk = new byte[8192];

		// For a length of 3144 this reads the remaining 3016 bytes, at most 8192 per call.
		len = length - hdr.length;
		while (len > 0) {
			int r = c.read(chunk, 0, Math.min(len, chunk.length));
			if (r <= 0) {
				throw new IllegalArgumentException(
						MessageResolver.decryptString(""));
			}

			out.write(chunk, 0, r);
			len -= r;
		}

		byte[] b = out.toByteArray();
		return fromBytes(b);
	}

	/** The profile held in the bytes, which must be one for the given count of colour components. */
	public static IccProfile create(byte[] b, int expectedColorSpace) {
		return parse(b, expectedColorSpace);
	}

	public static IccProfile parse(byte[] b, int expectedColorSpace) {
		if (b.length < 128 || b[36] != 0x61 || b[37] != 0x63 || b[38] != 0x73
				|| b[39] != 0x70) {
			throw new IllegalArgumentException(
					MessageResolver.decryptString(""));
		}

		IccProfile ip = new IccProfile();
		ip.data = b;
		String colorSpaceSignature = CodePageEncoding.asciiEncoding()
				.decodeRangeToString(b, 16, 4);

		if (signatureCodes.containsKey(colorSpaceSignature)) {
			ip.colorSpace = signatureCodes.get(colorSpaceSignature);
		} else {
			ip.colorSpace = 0;
		}

		// An unknown signature gives code 0, so it passes only when the caller expects 0.
		if (ip.colorSpace != expectedColorSpace) {
			throw new IllegalArgumentException(
					ErrorText.decryptString("")
							+ ip.colorSpace
							+ MessageResolver.decryptString("")
							+ expectedColorSpace
							+ ErrorText.decryptString(""));
		}

		return ip;
	}

	public static IccProfile fromFile(String fileName) throws Exception {
		IccProfile ip;
		FileStream fs = new FileStream(fileName, 3, 1, 1);
		ip = readChannel(fs);
		fs.close();
		return ip;
	}

	public int getColorSpace() {
		return colorSpace;
	}

	public byte[] getData() {
		return data;
	}
}
