package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfFontWrapper extends SegmentContainer<EncodingSpec>
{
    private PdfFontWrapper() {
    }
    
    public PdfFontWrapper(final EncodingSpec encodingSpec) {
        super(PropertyKinds.KIND_124, encodingSpec);
    }
    
    public PdfFontWrapper(final Token3 token3, final IGenericList<Token3> list) {
        super(PropertyKinds.KIND_124, token3, list);
    }
    
    public PdfFontWrapper(final Token3 token3, final Token3[] array) {
        super(PropertyKinds.KIND_124, token3, array);
    }
    
    public static PdfFontWrapper createDefault() {
        return new PdfFontWrapper(EncodingSpec.createDefault());
    }
    
    @Override
    public SegmentContainer<EncodingSpec> createEmpty() {
        return new PdfFontWrapper();
    }
    
    @Override
    public EncodingSpec buildContent(final IGenericList<Token3> list) {
        final Token3 first = new SequenceValidator(this.getKind(), list).getFirst();
        boolean b = false;
        EncodingSpec encodingSpec;
        if (first.getType() == 70) {
            encodingSpec = EncodingSpec.createDefault();
        }
        else {
            if (first.getType() != 69) {
                try {
                    throw new ColorTokenException(this.getKind());
                }
                catch (ColorTokenException ex) {
                    ex.printStackTrace();
                }
            }
            final String[] array = { null };
            b = (true & !new NumberParser2().tryParse(first, array));
            final String s = array[0];
            if (b) {
                try {
                    throw new ColorTokenException(first);
                }
                catch (ColorTokenException ex2) {
                    ex2.printStackTrace();
                }
            }
            encodingSpec = new EncodingSpec(first, s);
        }
        return encodingSpec;
    }
}
