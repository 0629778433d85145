/*
 * Five int codes, 0 to 4, and a final SaveStateOperation field; the constructor is private, so
 * only code in this class can create an instance.
 */
package com.spire.pdf.packages;

public final class ValueHolder7 {

	public static final int Code0 = 0;
	public static final int Code1 = 1;
	public static final int Code2 = 2;
	public static final int Code3 = 3;
	public static final int Code4 = 4;

	public final SaveStateOperation inner;

	private ValueHolder7(SaveStateOperation inner) {
		this.inner = inner;
	}

}
