/*
 * A binding that forwards each apply call, with its value and holder, to
 * PdfAnnotation.applyBinding for the annotation it was created with.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfAnnotation;

public class ValueBinder2 extends ObservableBinding
{
	public final PdfAnnotation owner;

	public ValueBinder2(PdfAnnotation var1)
	{
		super();
		owner = var1;
	}

	@Override
	public void apply(Object var1, PdfObjectHolder var2)
	{
		PdfAnnotation.applyBinding(owner, var1, var2);
	}
}
