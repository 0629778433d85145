package com.spire.pdf.packages;

public final class TypedRecord2 extends BaseRecord
{

    @Override
    public int getTypeCode()
    {
        //返回实际类型代码
        return 74;
    }

    @Override
    public void writeContent(PdfContentProcessor cp, ContentContext context, int level) throws PdfException9
    {
        cp.fillShape(shape);
        super.writeContent(cp, context, level);
    }
}
