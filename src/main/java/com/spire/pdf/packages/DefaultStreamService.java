package com.spire.pdf.packages;

/**
 * The stream service the registry starts with: for each kind of font program a new reader of
 * that kind (a Type 1 font, a TrueType record, a compact font table), as the element factory
 * makes it.
 */
public class DefaultStreamService implements StreamService {

    private final ElementFactoryInterface factory = new ElementFactory2();

    @Override
    public TypefaceHandler getHandler(ElementType4 type) {
        return factory.createElement(type);
    }
}
