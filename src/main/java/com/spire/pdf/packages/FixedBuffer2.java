package com.spire.pdf.packages;

public class FixedBuffer2 extends Lu {

	public FixedBuffer2() {
		super(256);
	}
}
