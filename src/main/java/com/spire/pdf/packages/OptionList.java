/*
 * Registers two flag names with the converter: "None" for 0 and another name for 1.
 */
package com.spire.pdf.packages;

public final class OptionList extends FlagEnumConverter {

	public OptionList(java.lang.Class cls1, java.lang.Class cls2) {
		super(cls1, cls2);
		addValue("None", 0L);
		addValue(CertificateRecipient.decodeString(""), 1L);
	}

}
