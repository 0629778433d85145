/*
 * Binding that forwards each apply call, with its value and page, to
 * Pdf3DActivation.invokeOnChange for the activation fixed at construction.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.Pdf3DActivation;

public class ActivationCallback extends ObservableBinding {
	public final Pdf3DActivation activation;

	public ActivationCallback(final Pdf3DActivation activation) {
		this.activation = activation;
	}

	@Override
	public void apply(final Object value, final PdfObjectHolder page) {
		Pdf3DActivation.invokeOnChange(this.activation, value, page);
	}
}
