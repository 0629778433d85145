package com.spire.pdf.packages;

public class ObjectTypeFactory extends ObjectResolverBase {

    public ObjectTypeFactory(PropertyNode propertyNode) {
        super(propertyNode);
    }

    public CssLength getBaseType() {
        return new ObjectResolverBase().getEntryOrDefault(ListKind.BASE_TYPE, BaseTypeValue.createDefault()).getValue().getValue();
    }

    public CssLength getTextType() {
        return new ObjectResolverBase().getEntryOrDefault(ListKind.TEXT_TYPE, PdfSequenceList.createDefault()).getValue().getValue();
    }


    public FontType getFontType() {
        return FontType.of(new ObjectResolverBase().getEntryOrDefault(ListKind.FONT_TYPE, FontTypeValue.createDefault()).getValue().getValue().getValue());
    }

    public RectType getRectType() {
        return RectType.of(new ObjectResolverBase().getEntryOrDefault(ListKind.RECT_TYPE, RectTypeValue.createDefault()).getValue().getValue().getValue());
    }

    public ArrayType getArrayType() {
        return new ArrayType(getContext());
    }
    public FilterSpecifier getStreamType() {
        return new ObjectResolverBase().getEntryOrDefault(ListKind.STREAM_TYPE, StreamTypeValue.createDefault()).getValue();
    }

}
