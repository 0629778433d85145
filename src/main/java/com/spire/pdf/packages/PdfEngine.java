package com.spire.pdf.packages;

public class PdfEngine extends Base {
	
	public PdfEngine() {
		super(new BlockChain(new AesEngine(), new TwofishEngine()));
	}
	
}
