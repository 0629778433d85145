/*
 * Operand with type code 259 that carries a short value.
 */
package com.spire.pdf.packages;

public final class ShortValueRecord2 extends OperandBase {

    public ShortValueRecord2() {
    }

    public ShortValueRecord2(short unit_type) {
        super();
        this.value = unit_type;
    }

    @Override
    public int getType() {
        return 259;
    }


    @Override
    public void writeValue(PdfContentProcessor context, ContentContext page, int passing) throws PdfException9 {
        // The context's unit type is set from value before the base writeValue runs.
        context.setUnitType(value);
        super.writeValue(context, page, passing);
    }


}
