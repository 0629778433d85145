package com.spire.pdf.packages;

public interface NumericFunction extends FunctionBase
{

	/**
	 * Verify whether the given double value is in the function domain.
	 * 
	 * @param value
	 *            the value to verify.
	 * 
	 * @return the verification result.
	 */
	boolean isInRange(double value);

	/**
	 * Evaluate the function via given value.
	 * 
	 * @param value
	 *            the value used to evaluate the function.
	 * 
	 * @return the function evaluation result.
	 */
	double evaluate(double value);

}
