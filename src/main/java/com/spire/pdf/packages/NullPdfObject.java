/*
 * A constant value node that takes no operand, always evaluates to false, reports itself constant
 * and non-positional, and says it has a value; a non-null operand is refused at construction.
 */
package com.spire.pdf.packages;

public class NullPdfObject extends AbstractPdfValue {


    /**
     * The operand is handed to the superclass first and only then checked, so a non-null reference
     * ends construction with PdfRuntimeException4.
     */
    public NullPdfObject(ExpressionNode ref) {
        super(ref);
        // A null value takes no operand.
        if (ref != null) {
            throw new PdfRuntimeException4(ValueMessages.decode(""));
        }
    }


    @Override
    public boolean isConstant() {
        return true;
    }


    @Override
    public boolean isPositional() {
        return false;
    }


    @Override
    public Object evaluate(AbstractNodeIterator node) {
        return false;
    }


    @Override
    public boolean booleanValue3() {
        return false;
    }


    @Override
    public String toString() {
        return ErrorResources.decode("");
    }


    @Override
    public boolean hasValue() {
        return true;
    }
}
