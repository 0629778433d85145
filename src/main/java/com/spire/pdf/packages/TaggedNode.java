/*
 * Decides XPath "!=" between two operand expressions by finding each operand's result type, then
 * choosing one comparison. booleanValue works from the types the operands declare and their own
 * values, with no context. evaluateBoolean asks each operand for its type in the context through
 * resultTypeOf, and walks node-set operands with their iterators. It returns true at the first
 * differing value, and false when none differs; apart from the boolean case, an empty node-set
 * also yields false.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The XPath inequality "!=" (XPath 1.0, 3.4): two values that are not node-sets are compared as
 * booleans where either is one, else as numbers where either is one, else as strings. A node-set
 * differs from a number or a string where some node's value does, from a boolean where the set's
 * truth does, and from another node-set where some pair of their nodes have different string
 * values.
 */
public class TaggedNode extends BinaryXPathExpr {
    /**
     * Result type codes as getResultType, getContextType and typeOf give them; code 1 has no name
     * here and falls through to the string comparison.
     */
    private static final int NUMBER = 0;
    private static final int BOOLEAN = 2;
    private static final int NODE_SET = 3;
    private static final int NAVIGATOR = 4;
    private static final int ANY = 5;

    public TaggedNode(XPathExpr left, XPathExpr right) {
        super(left, right);
    }

    @Override
    public int getResultType() {
        // The result is boolean whatever the operand types are.
        return BOOLEAN;
    }

    @Override
    public Object evaluate(AbstractNodeIterator context) {
        return Boolean.valueOf(evaluateBoolean(context));
    }

    @Override
    public boolean hasValue() {
        // True only when both operands report a value of their own.
        return left.hasValue() && right.hasValue();
    }

    @Override
    public boolean booleanValue() {
        int leftType = left.getResultType();
        int rightType = right.getResultType();
        // Boolean is checked before number, so a boolean against a number compares as two
        // booleans.
        if (leftType == BOOLEAN || rightType == BOOLEAN) {
            return left.booleanValue() != right.booleanValue();
        }
        if (leftType == NUMBER || rightType == NUMBER) {
            return left.numberValue() != right.numberValue();
        }
        return !StringUtils2.equalsNullSafe(left.stringValue(), right.stringValue());
    }

    @Override
    public boolean evaluateBoolean(AbstractNodeIterator context) {
        int leftType = resultTypeOf(left, context);
        int rightType = resultTypeOf(right, context);
        // With no node-set on either side, the same precedence as booleanValue applies, but with
        // values evaluated in the context.
        if (leftType != NODE_SET && rightType != NODE_SET) {
            if (leftType == BOOLEAN || rightType == BOOLEAN) {
                return left.evaluateBoolean(context) != right.evaluateBoolean(context);
            }
            if (leftType == NUMBER || rightType == NUMBER) {
                return left.evaluateNumber(context) != right.evaluateNumber(context);
            }
            return !StringUtils2.equalsNullSafe(left.evaluateString(context), right.evaluateString(context));
        }
        XPathExpr nodes = leftType == NODE_SET ? left : right;
        XPathExpr other = leftType == NODE_SET ? right : left;
        int otherType = leftType == NODE_SET ? rightType : leftType;
        // The set is compared by its truth and is never walked.
        if (otherType == BOOLEAN) {
            return nodes.evaluateBoolean(context) != other.evaluateBoolean(context);
        }
        AbstractNodeIterator set = nodes.evaluateNodes(context);
        if (otherType == NUMBER) {
            double value = other.evaluateNumber(context);
            while (set.moveNext()) {
                if (XPathConverter.numberFromString(set.getCurrent().getValue()) != value) {
                    return true;
                }
            }
        } else if (otherType == NODE_SET) {
            // The first set's values are buffered because its iterator is walked only once, while
            // each node of the other set must meet all of them. For example, {"a"} against
            // {"a","b"} gives true when "b" meets "a", but {"a"} against {"a"} gives false. The
            // size test ends the walk at once when the first set is empty.
            AbstractNodeIterator otherSet = other.evaluateNodes(context);
            ArrayList values = new ArrayList();
            while (set.moveNext()) {
                values.addItem(set.getCurrent().getValue());
            }
            while (values.size() > 0 && otherSet.moveNext()) {
                String value = otherSet.getCurrent().getValue();
                for (int i = 0; i < values.size(); i++) {
                    if (!StringUtils2.equalsNullSafe((String) values.get_Item(i), value)) {
                        return true;
                    }
                }
            }
        } else {
            String value = other.evaluateString(context);
            while (set.moveNext()) {
                if (!StringUtils2.equalsNullSafe(set.getCurrent().getValue(), value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return left + " != " + right;
    }

    private static int resultTypeOf(XPathExpr expr, AbstractNodeIterator context) {
        int type = expr.getContextType(context);
        if (type == ANY) {
            type = typeOf(expr.evaluate(context));
        }
        // A NAVIGATOR result is reported as type 1, so evaluateBoolean compares it as a string.
        return type == NAVIGATOR ? 1 : type;
    }
}
