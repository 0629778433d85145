/*
 * Evaluates an equality test between two sub-expressions, either live against a node iterator or
 * from values the operands already hold. Both routes choose one comparison from the operands' type
 * codes and match its outcome against negated. A single pair of values gives true exactly when
 * "equal" equals negated. A node-set gives true when any member or pair does.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public abstract class AbstractFilterCondition  extends BinaryXPathExpr {

	public AbstractFilterCondition(XPathExpr left, XPathExpr right,boolean negated){
		super(left, right);
		this.negated = negated;
	}

	@Override
	public boolean evaluateBoolean(AbstractNodeIterator ati){
		boolean result = true;

		// Type codes as used here are 0 number, 1 string, 2 boolean and 3 node-set; 5 is resolved
		// by evaluating the operand, and 4 is then read as 1.
		int rt1 = left.getContextType(ati);
		int rt2 = right.getContextType(ati);
		if (rt1 == 5) {
			rt1 = typeOf(left.evaluate(ati));
		}
		if (rt2 == 5) {
			rt2 = typeOf(right.evaluate(ati));
		}
		if (rt1 == 4) {
			rt1 = 1;
		}
		if (rt2 == 4) {
			rt2 = 1;
		}
		// A node-set on either side wins, then boolean, then number, else string, so a number
		// against a boolean compares booleans.
		if ((rt1 == 3) || (rt2 == 3)) {
			// left is the node-set operand, right the operand it is compared against
			XPathExpr left, right;
			int rightType;
			// The locals shadow the fields and are swapped so that left is always the node-set
			// side.
			if (rt1 != 3) {
				left = this.right;
				right = this.left;
				rightType = rt1;
			}
			else {
				left = this.left;
				right = this.right;
				rightType = rt2;
			}
			if (rightType == 2) {
				result = left.evaluateBoolean(ati) == right.evaluateBoolean(ati) !=  negated ? false : true;
			}
			else {
				AbstractNodeIterator ati2 = left.evaluateNodes(ati);
				if (rightType == 0) {
					double rnv = right.evaluateNumber(ati);
					// Stops at the first node whose numeric test matches negated, leaving result
					// true; running out of nodes, including on an empty set, returns false.
					do {
						if (!ati2.moveNext())
							return false;
					} while (XPathConverter.numberFromString(ati2.getCurrent().getValue()) == rnv !=  negated);
				}
				else if (rightType == 1) {
					String rsv = right.evaluateString(ati);
					do {
						if (!ati2.moveNext())
							return false;
					} while ( XPathStrings.areEqual(ati2.getCurrent().getValue(), rsv) !=  negated);
				}
				else if (rightType == 3) {
					// Collects the left strings once, then tries each right node against every one
					// of them, for up to n*m comparisons.
					AbstractNodeIterator lati = ati2;
					ati2 = right.evaluateNodes(ati);
					ArrayList array = new ArrayList();
					while (lati.moveNext()) {
						array.addItem(XPathConverter.stringValue(lati.getCurrent().getValue()));
					}
					while (ati2.moveNext()) {
						String rsv = XPathConverter.stringValue(ati2.getCurrent().getValue());
						for (int i = 0, mNext = 0; i < array.size(); i = mNext) {
							if ( XPathStrings.areEqual(rsv, (String) array.get_Item(mNext++)) ==  negated) {
								return true;
							}
						}
					}
					return false;
				}
				else {
					return false;
				}
			}
		} else if ((rt1 == 2) || (rt2 == 2)) {
					result = left.evaluateBoolean(ati) == right.evaluateBoolean(ati) !=  negated ? false : true;
		}
		else if ((rt1 == 0) || (rt2 == 0)) {
			result = left.evaluateNumber(ati) == right.evaluateNumber(ati) !=  negated ? false : true;
		}
		else {
				result = XPathStrings.areEqual(left.evaluateString(ati), right.evaluateString(ati)) != negated ? false : true;
		}

		return result;
	}

	@Override
	public boolean booleanValue(){
		// Stays false whenever hasValue() is false, whatever negated says.
		boolean result = false;

		if (hasValue())
		{
			// Typed comparison runs unless both operands have type 4; those are compared by
			// navigator position instead.
			if (((this.left.getResultType() != 4) && (this.right.getResultType() != 4)) || (this.left.getResultType() != this.right.getResultType()))
			{
				if ((this.left.getResultType() == 2) || (this.right.getResultType() == 2))
				{
					if (this.left.booleanValue() == this.right.booleanValue())
					{
						result = negated;
					}
					else
					{
						result = !(negated);
					}
				}
				else if ((this.left.getResultType() == 0) || (this.right.getResultType() == 0))
				{
					if (this.left.numberValue() == this.right.numberValue())
					{
						result = negated;
					}
					else
					{
						result = !(negated);
					}
				}
				else if ((this.left.getResultType() == 1) || (this.right.getResultType() == 1))
				{
					if ( XPathStrings.areEqual(this.left.stringValue(),this.right.stringValue()))
					{
						result = negated;
					}
					else
					{
						result = !(negated);
					}
				}
				else if (this.left.rawValue() == this.right.rawValue())
				{
					result = negated;
				}
				else
				{
					result = !(negated);
				}
			}
			else if (this.left.navigatorValue().isSamePosition(this.right.navigatorValue()))
			{
				result = negated;
			} else
				result=!(negated);
		}
		return result;
		
	}

	/**
	 * The equality outcome that counts as success: with true, 2 vs 2 gives true; with false, 2 vs
	 * 3 does.
	 */
	private boolean negated;


}
