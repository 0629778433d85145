/*
 * Provides typed accessors over a PropertyNode-backed resolver. Each getter looks up one ListKind
 * entry through getEntryOrDefault, passing a freshly created default value, and unwraps the stored
 * value. Text and rect results are converted further through CssLength.fromLength and RectType.of.
 * getArrayType ignores the entries and builds a new ArrayType from the context on every call.
 */
package com.spire.pdf.packages;

public class ObjectTypeFactory extends ObjectResolverBase {

    public ObjectTypeFactory(PropertyNode propertyNode) {
        super(propertyNode);
    }

    public CssLength getBaseType() {
        return super.getEntryOrDefault(ListKind.BASE_TYPE, BaseTypeValue.createDefault()).getValue().getValue();
    }

    public CssLength getTextType() {
        return CssLength.fromLength(super.getEntryOrDefault(ListKind.TEXT_TYPE, PdfSequenceList.createDefault()).getValue().getValue());
    }


    public ColumnFillKind getFontType() {
        return super.getEntryOrDefault(ListKind.FONT_TYPE, FontTypeValue.createDefault()).getValue().getValue();
    }

    public RectType getRectType() {
        return RectType.of(super.getEntryOrDefault(ListKind.RECT_TYPE, RectTypeValue.createDefault()).getValue().getValue().getValue());
    }

    public ArrayType getArrayType() {
        return new ArrayType(getContext());
    }
    public FilterSpecifier getStreamType() {
        return super.getEntryOrDefault(ListKind.STREAM_TYPE, StreamTypeValue.createDefault()).getValue();
    }

}
