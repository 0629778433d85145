package com.spire.pdf.packages;

public class DefaultCodec extends CodecBase {
	public DefaultCodec() {
		super(new DefaultNamespaceResolver(), new RsaBlindingEngine());
	}
}
