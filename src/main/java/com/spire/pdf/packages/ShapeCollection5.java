/*
 * A NESTING-kind SegmentContainer of ShapeValue entries, built from a single default value or from
 * a kind and token list. createEmpty supplies a fresh empty instance, and buildContent wraps the
 * first result a SequenceValidator derives from the child tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeCollection5 extends SegmentContainer<ShapeValue> {
    private ShapeCollection5()
    {

    }

    private ShapeCollection5(ShapeValue content)
    {
        super(ListKind.NESTING, content);
    }

    public ShapeCollection5(Token3 kind, IGenericList<Token3> tokens)
    {
        super(ListKind.NESTING, kind, tokens);
    }

    public static ShapeCollection5 createDefault()
    {
        return new ShapeCollection5(ShapeValue.createDefault());
    }

    @Override
    public SegmentContainer<ShapeValue> createEmpty()
    {
        return new ShapeCollection5();
    }

    @Override
    public ShapeValue buildContent(IGenericList<Token3> childTokens)
    {
        SequenceValidator builder = new SequenceValidator(this.getKind(), childTokens);
        return new ShapeValue(builder.getFirst());
    }
}
