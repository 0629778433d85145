/*
 * Defines a fixed table of five AES cipher entries and runs it through the CipherChain sample
 * harness. Each entry pairs a new AesEngine with a key built by encoding text to bytes, plus two
 * further strings. The constructor passes that table, another AesEngine and a 16-byte key to the
 * base class. main hands a fresh instance to runSample.
 */
package com.spire.pdf.packages;

public class CipherConfigSample extends CipherChain {

	@Override
	public String getLabel() {
		return NestedIllegalStateException.decodeText("");
	}

	/**
	 * This table is static and shared, and the constructor reads it, so a change here affects
	 * every instance.
	 */
	public static CipherConfig[] configs = {

	new CipherEntry(0, new AesEngine(), new KeyParameter(
			ByteCodec4.encodeStringToBytes(ImageLayout.decodeString(""))),
			"",
			NestedIllegalStateException.decodeText("")),

	new CipherEntry(0, new AesEngine(), new KeyParameter(
			ByteCodec4.encodeStringToBytes("")),
			ImageLayout.decodeString(""),
			NestedIllegalStateException.decodeText("")),

	new CipherEntry(0, new AesEngine(), new KeyParameter(
			ByteCodec4.encodeStringToBytes(ImageLayout.decodeString(""))),
			NestedIllegalStateException.decodeText(""),
			ImageLayout.decodeString("")),

	new CipherEntry(0, new AesEngine(), new KeyParameter(
			ByteCodec4.encodeStringToBytes(NestedIllegalStateException.decodeText(""))),
			ImageLayout.decodeString(""),
			NestedIllegalStateException.decodeText("")),

	new CipherEntry(0, new AesEngine(), new KeyParameter(
			ByteCodec4.encodeStringToBytes(ImageLayout.decodeString(""))),
			NestedIllegalStateException.decodeText(""),
			ImageLayout.decodeString(""))

	};

	public CipherConfigSample() {
		super(configs, new AesEngine(), new KeyParameter(
				new byte[16]));
	}

	public static void main(String[] args) {
		runSample(new CipherConfigSample());
	}

}
