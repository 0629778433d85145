/*
 * When neither side yields a node-set, evaluation is one number comparison. Otherwise the node-set
 * side is put first and a flag records the swap, so compare keeps the subclass's operator
 * direction for every pairing. resultTypeOf chooses the branch, evaluating an expression whose
 * type is only known at run time.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * An XPath relational expression (&lt;, &lt;=, &gt;, &gt;=): both sides compared as numbers, by the
 * comparison each operator gives. Where a side is a node-set, the expression is true when some
 * node's value (or, against a boolean, the set's truth) compares so; a node-set on the right is
 * compared with the sides swapped round.
 */
public abstract class ComparisonOperator extends BinaryXPathExpr {
    /**
     * Type codes as getContextType reports them; NAVIGATOR is handled as a string.
     */
    private static final int NUMBER = 0;
    private static final int STRING = 1;
    private static final int BOOLEAN = 2;
    private static final int NODE_SET = 3;
    private static final int NAVIGATOR = 4;
    private static final int ANY = 5;

    public ComparisonOperator(XPathExpr left, XPathExpr right) {
        super(left, right);
    }

    /** Whether the left number compares with the right one as this operator asks. */
    public abstract boolean compareValues(double left, double right);

    /** The operator as XPath writes it. */
    public abstract String symbol();

    @Override
    public int getResultType() {
        return BOOLEAN;
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        return Boolean.valueOf(evaluateBoolean(context));
    }

    @Override
    public boolean hasValue() {
        // Both sides are fixed, so booleanValue can give the result without a context.
        return left.hasValue() && right.hasValue();
    }

    @Override
    public boolean booleanValue() {
        return compareValues(left.numberValue(), right.numberValue());
    }

    @Override
    public boolean evaluateBoolean(AbstractNodeIterator context) {
        int leftType = resultTypeOf(left, context);
        int rightType = resultTypeOf(right, context);
        if (leftType != NODE_SET && rightType != NODE_SET) {
            // Each side goes through evaluateNumber, so a string side is compared by its numeric
            // value.
            return compareValues(left.evaluateNumber(context), right.evaluateNumber(context));
        }
        XPathExpr nodes = left;
        XPathExpr other = right;
        int otherType = rightType;
        boolean reversed = false;
        if (leftType != NODE_SET) {
            nodes = right;
            other = left;
            otherType = leftType;
            // The flag keeps the operator's direction: for 5 < //a, nodes is //a and compare is
            // called as (node, 5, true), which tests 5 < node.
            reversed = true;
        }
        if (otherType == BOOLEAN) {
            // The node-set counts as its truth: true() > an empty set compares 1 with 0 and is
            // true.
            double n = nodes.evaluateBoolean(context) ? 1 : 0;
            double o = other.evaluateBoolean(context) ? 1 : 0;
            return compare(n, o, reversed);
        }
        AbstractNodeIterator set = nodes.evaluateNodes(context);
        if (otherType == NUMBER || otherType == STRING) {
            // The other side becomes a number once, and the result is true as soon as one node's
            // numeric value compares so.
            double o = other.evaluateNumber(context);
            while (set.moveNext()) {
                if (compare(XPathConverter.numberFromString(set.getCurrent().getValue()), o, reversed)) {
                    return true;
                }
            }
        } else if (otherType == NODE_SET) {
            AbstractNodeIterator otherSet = other.evaluateNodes(context);
            // The first set's values are cached because each iterator is walked forward once. Each
            // node of the other set is then tested against all of them, and an empty first set
            // ends at false without reading the other set.
            ArrayList values = new ArrayList();
            while (set.moveNext()) {
                values.addItem(Double.valueOf(XPathConverter.numberFromString(set.getCurrent().getValue())));
            }
            while (values.size() > 0 && otherSet.moveNext()) {
                double o = XPathConverter.numberFromString(otherSet.getCurrent().getValue());
                for (int i = 0; i < values.size(); i++) {
                    if (compare(((Double) values.get_Item(i)).doubleValue(), o, reversed)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return left + " " + symbol() + " " + right;
    }

    private boolean compare(double nodeValue, double otherValue, boolean reversed) {
        return reversed ? compareValues(otherValue, nodeValue) : compareValues(nodeValue, otherValue);
    }

    private static int resultTypeOf(XPathExpr expr, AbstractNodeIterator context) {
        int type = expr.getContextType(context);
        if (type == ANY) {
            type = typeOf(expr.evaluate(context));
        }
        // A navigator result is compared like a string, by its numeric value.
        return type == NAVIGATOR ? STRING : type;
    }
}
