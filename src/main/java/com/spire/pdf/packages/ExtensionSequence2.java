/*
 * Specializes SegmentContainer for the extension-sequence list kind, with FirstSecondValueSpec as
 * its content. Callers build it from a direction token and a token list, or through createAuto;
 * the two overrides let the base class make a blank instance and turn a token list into
 * FirstSecondValueSpec content.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ExtensionSequence2 extends SegmentContainer<FirstSecondValueSpec> {

    private ExtensionSequence2() {
    }

    private ExtensionSequence2(FirstSecondValueSpec contentNode) {
        super(ListKind.EXTENSION_SEQUENCE, contentNode);
    }

    public ExtensionSequence2(Token3 direction, IGenericList<Token3> value) {
        super(ListKind.EXTENSION_SEQUENCE, direction, value);
    }

    public static ExtensionSequence2 createAuto() {
        return new ExtensionSequence2(FirstSecondValueSpec.createAuto());
    }

    @Override
    public SegmentContainer<FirstSecondValueSpec> createEmpty() {
        return new ExtensionSequence2();
    }

    @Override
    public FirstSecondValueSpec buildContent(IGenericList<Token3> value) {
        return new FirstSecondValueSpec(value);
    }
}
