/*
 * A SegmentContainer of ColorSpecifier values in ListKind.ELEMENT form: containers are built from
 * a source token and its tokens, and buildContent turns a token list into one ColorSpecifier.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ColorSpaceArray extends SegmentContainer<ColorSpecifier> {
    
    private ColorSpaceArray() {
    }
    
    private ColorSpaceArray(final ColorSpecifier content) {
        super(ListKind.ELEMENT, content);
    }
    
    public ColorSpaceArray(final Token3 source, final IGenericList<Token3> content) {
        super(ListKind.ELEMENT, source, content);
    }
    
    public ColorSpaceArray(final Token3 source, final Token3[] content) {
        super(ListKind.ELEMENT, source, content);
    }
    
    /**
     * Holds ColorSpecifier.empty() instead of parsed content.
     */
    public static ColorSpaceArray createDefault() {
        return new ColorSpaceArray(ColorSpecifier.empty());
    }
    
    @Override
    public SegmentContainer<ColorSpecifier> createEmpty() {
        return new ColorSpaceArray();
    }
    
    @Override
    public ColorSpecifier buildContent(final IGenericList<Token3> content) {
        // SequenceValidator pairs this container's source with the given tokens; only its first
        // result becomes the specifier.
        final SequenceValidator validator = new SequenceValidator(this.getSource(), content);
        return new ColorSpecifier(validator.getFirst());
    }
}
