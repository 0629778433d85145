package com.spire.pdf.packages;

public final class ShortValueRecord2 extends ShortRecord {

    public ShortValueRecord2() {
    }

    public ShortValueRecord2(short unit_type) {
        super();
        this.shortValue = unit_type;
    }

    @Override
    public int getTypeCode() {
        return 259;
    }


    @Override
    public void writeBody(PdfContentProcessor context, ContentContext page, int passing) throws PdfException9 {
        context.setUnitType(shortValue);
        super.writeBody(context, page, passing);
    }


}
