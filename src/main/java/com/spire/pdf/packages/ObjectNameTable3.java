/*
 * Registers six name entries with the base type map under the consecutive values 0 through 5, in
 * ascending order.
 */
package com.spire.pdf.packages;

public final class ObjectNameTable3 extends TypeMapBase {

	public ObjectNameTable3(Class fullyAnnotationType,
			Class valueType) {
		super(fullyAnnotationType, valueType);
		addEntry("", 0);
		addEntry(PdfIoException.decodeString(""), 1);
		addEntry(CurveMessages.decodeString(""), 2);
		addEntry(PdfIoException.decodeString(""), 3);
		addEntry(CurveMessages.decodeString(""), 4);
		addEntry(PdfIoException.decodeString(""), 5);
	}
}
