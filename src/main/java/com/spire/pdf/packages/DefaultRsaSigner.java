package com.spire.pdf.packages;

public class DefaultRsaSigner extends CodecBase {
	public DefaultRsaSigner() {
		super(new DefaultNamespaceResolver(), new RsaBlindingEngine());
	}
}
