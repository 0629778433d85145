package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Abstract numeric expression whose subclasses compute a double from an ArgumentListHolder. The
 * static factories wrap identifiers, constants and pairs of subexpressions in node classes, so a
 * tree can be built and then evaluated.
 */
public abstract class Expression{    
    
	public abstract double evaluate(ArgumentListHolder context);
	
	public double value() {
		return evaluate(new ArgumentListHolder());
	}	
	
	public double evaluateWith(Argument... context) {
		// Copies the arguments into a list in their given order; with no arguments the list is
		// empty.
		IGenericList<Argument> ctxt = new List<Argument>();
		for (int i = 0; i < context.length; i++)
			ctxt.addItem(context[i]);
		return evaluate(new ArgumentListHolder(ctxt));
	}
	
	public static Expression variable(String identifier) {
		return new NamedFieldEvaluator(identifier);
	}
	
	public static Expression constant(int value) {
		return new ConstantTerm(value);
	}
	
	public static Expression sum(Expression left, Expression right) {
		return new DifferenceFunction(left, right);
	}
	
	public static Expression product(Expression left, Expression right) {
		return new ProductTerm(left, right);
	}
	
	public static Expression difference(Expression left, Expression right) {
		return new Quotient(left, right);
	}
	
	public static Expression quotient(Expression left, Expression right) {
		return new DivisionTerm(left, right);
	}
}
