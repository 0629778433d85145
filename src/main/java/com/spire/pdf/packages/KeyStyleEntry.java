package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The key property of a style node, kept under its kind: the value its token writes (a keyword
 * or a length); the default value where a node gives none. (KeyEntry stays the cache entry found
 * by its key.)
 */
public class KeyStyleEntry extends SegmentContainer<PdfValue2> {
    private KeyStyleEntry() {
    }

    public KeyStyleEntry(PdfValue2 content) {
        super(ListKind.Key, content);
    }

    public static KeyStyleEntry createDefault() {
        return new KeyStyleEntry(PdfValue2.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new KeyStyleEntry();
    }

    @Override
    public PdfValue2 buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getKind(), tokens);
        validator.validate();
        return new PdfValue2(validator.getFirst());
    }
}
