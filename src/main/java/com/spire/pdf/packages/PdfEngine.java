/*
 * Sets up Base with a CbcMac built over an AesEngine and a TwofishEngine.
 */
package com.spire.pdf.packages;

public class PdfEngine extends Base {
	
	public PdfEngine() {
		super(new CbcMac(new AesEngine(), new TwofishEngine()));
	}
	
}
