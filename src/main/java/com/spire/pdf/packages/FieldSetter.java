/*
 * Binding whose apply writes a value into the wrapped field of a target through
 * EncryptedWrapper.invokeWrite; any exception is printed and swallowed, so callers see no error.
 */
package com.spire.pdf.packages;

/**
 * Binding that sets a field
 */
public class FieldSetter extends ObservableBinding {

	public FieldSetter(EncryptedWrapper field) {
		this.target = field;
	}
	
	public final EncryptedWrapper target;
	
	@Override
	public void apply(Object target, PdfObjectHolder value) {
		try {
			EncryptedWrapper.invokeWrite(this.target, target, value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
