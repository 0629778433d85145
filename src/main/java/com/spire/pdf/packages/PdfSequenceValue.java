/*
 * A SegmentContainer of kind DEFAULT holding a SelectableValue, made from given contents, from a
 * start token with its terms, or with no arguments through createEmpty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfSequenceValue
    extends SegmentContainer<SelectableValue>
{
    private PdfSequenceValue()
    {
    }

    public PdfSequenceValue(SelectableValue contents)
    {
        super(ListKind.DEFAULT, contents);
    }

    public PdfSequenceValue(Token3 start, IGenericList<Token3> terms)
    {
        super(ListKind.DEFAULT, start, terms);
    }

    @Override
    public SelectableValue buildContent(IGenericList<Token3> terms)
    {
        // Turns terms into content by running a SequenceValidator for this container's kind and
        // wrapping its first result.
        SequenceValidator vbuilder = new SequenceValidator(getKind(), terms);
        return new SelectableValue(vbuilder.getFirst());
    }

    @Override
    public SegmentContainer createEmpty()
    {
        return new PdfSequenceValue();
    }

    public static PdfSequenceValue createDefault()
    {
        // The default contents come from SelectableValue.create().
        return new PdfSequenceValue(SelectableValue.create());
    }

}
