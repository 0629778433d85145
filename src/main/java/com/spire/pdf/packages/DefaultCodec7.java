package com.spire.pdf.packages;

public class DefaultCodec7 extends CodecBase {
	public DefaultCodec7() {
		super(new DefaultNamespaceResolver(), new RsaBlindingEngine());
	}
}
