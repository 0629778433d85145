/*
 * Input reader that also carries one mutable object, set at construction and replaceable through
 * setValue.
 */
package com.spire.pdf.packages;

public class ValueHolder extends InputReader {

	private Object value;

	public ValueHolder(InputSource src, Object obj) {
		super(src);
		this.value = obj;
	}
	

	public Object getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = value;
	}

	
}
