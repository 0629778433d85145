package com.spire.pdf.packages;

public class BufferedCodec extends BufferedBase {
	public BufferedCodec() {
		super(new TwoPassCipher(new AesEngine()), 8);
	}
}
