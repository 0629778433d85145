/*
 * Applies a signature field's permissions to a container and an object holder through
 * PdfSignatureField.addPermissionsTo. Any Exception is printed and swallowed, so apply does not
 * pass it to its caller.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfSignatureField;

public class SignatureFieldAction extends ObservableBinding {

	public final PdfSignatureField signatureField;

	public SignatureFieldAction(PdfSignatureField signatureField) {
		super();
		this.signatureField = signatureField;
	}

	@Override
	public void apply(Object container, PdfObjectHolder obj) {
		try {
			PdfSignatureField.addPermissionsTo(this.signatureField, container, obj);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
