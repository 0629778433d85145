/*
 * Forwards each dispatched object and callback to PdfSignature.handleAppearanceEvent together with
 * the signature given at construction.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.PdfSignature;

public class SignatureListener extends PageRenderer {

	public final PdfSignature signature;

	public SignatureListener(PdfSignature signature) {
		this.signature = signature;
	}

	@Override
	public void dispatch(Object _object, Callback2 signatureMessage) {
		PdfSignature.handleAppearanceEvent(signature, _object, signatureMessage);
	}

}
