/*
 * Evaluates a named value by resolving the name, taken from the second token, in the context and
 * returning it after the transform.
 */
package com.spire.pdf.packages;

public class FunctionEvaluator implements NumericExpression{
	
	private String name;
	private ValueTransform transform;
	
	public String getName() {
		return name;
	}
	
	@Override
	public double evaluate(EvaluationContext context){
		double number = VariableResolver.resolve(getName(),context);
		
		number = transform.apply(number);
		
		return number;
	}
	
	public FunctionEvaluator(String[] tokenStream, ValueTransform transform) {
		// Index 1 must exist to hold the name.
		if (tokenStream.length < 2)
		{
		    throw new IllegalArgumentException(MessageDecoder.decodeString(""));
		}
		name = tokenStream[1];
		this.transform = transform;
	}
}
