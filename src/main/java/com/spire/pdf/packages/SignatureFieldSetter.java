/*
 * A binding that applies each value it receives, along with the holder, to one signature field
 * through PdfSignatureField.applySecurityTo.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfSignatureField;

public class SignatureFieldSetter extends ObservableBinding {
	public final PdfSignatureField signatureField;

	public SignatureFieldSetter(PdfSignatureField field) {
		this.signatureField = field;
	}

	@Override
	public void apply(Object value, PdfObjectHolder holder) {
		PdfSignatureField.applySecurityTo(this.signatureField, value, holder);
	}
}
