/*
 * Exception whose getCode returns the error code held by its FormattedException parent.
 */
package com.spire.pdf.packages;

@Marker
public class NumericValue extends FormattedException {

	public NumericValue() {
		super();
	}

	public NumericValue(int errorCode) {
		super(errorCode);
	}

	@Override
	public int getCode() {
		return getErrorCode();
	}

}
