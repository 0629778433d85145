package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The fourth length of an object's style (ObjectResolver's quaternary item), kept under that
 * key: the length its token writes, 'auto' by default; twin of TypedList and BaseTypeValue.
 */
public class ItemFactoryD extends SegmentContainer<AutoLength> {
    private ItemFactoryD() {
    }

    public ItemFactoryD(AutoLength content) {
        super(ListKind.QUATERNARY, content);
    }

    public ItemFactoryD(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.QUATERNARY, token, tokens);
    }

    public static ItemFactoryD create() {
        return new ItemFactoryD(AutoLength.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength> createEmpty() {
        return new ItemFactoryD();
    }

    @Override
    public AutoLength buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getListKind(), tokens);
        parser.validate();
        return new AutoLength(parser.getFirst());
    }
}
