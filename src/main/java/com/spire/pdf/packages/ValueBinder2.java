package com.spire.pdf.packages;

public class ValueBinder2 extends ObservableBinding
{
	public final ValueBindingHost owner;

	public ValueBinder2(ValueBindingHost var1)
	{
		super();
		owner = var1;
	}

	@Override
	public void apply(Object var1, PdfObjectHolder var2)
	{
		ValueBindingHost.applyBinding(owner, var1, var2);
	}
}
