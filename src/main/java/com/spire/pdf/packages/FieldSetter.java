package com.spire.pdf.packages;

/**
 * Binding that sets a field
 */
public class FieldSetter extends ObservableBinding {

	public FieldSetter(FieldAccessor field) {
		this.target = field;
	}
	
	public final FieldAccessor target;
	
	@Override
	public void apply(Object target, PdfObjectHolder value) {
		try {
			FieldAccessor.invokeWrite(this.target, target, value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
