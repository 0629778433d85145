/*
 * Maps the three element types from FontCatalog, compared by identity, to new handlers: a text
 * element, a font record reader for the image type, and a table element.
 */
package com.spire.pdf.packages;

public class ElementFactory2 implements ElementFactoryInterface {
    @Override
    public TypefaceHandler createElement(ElementType4 type) {
        if (type == FontCatalog.getTextType()) {
            return new TextElement();
        }
        if (type == FontCatalog.getImageType()) {
            return new FontRecordReader();
        }
        if (type == FontCatalog.getTableType()) {
            return new TableElement();
        }
        // Any type other than those three is refused.
        throw new UnsupportedOperationException();
    }
}
