package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ContentFilter3 extends NamedNodeList
{

    public ContentFilter3(Token3 type, IGenericList<Token3> nested)
    {
        super(type, nested);
    }

    @Override
    public boolean matchesImpl(RenderContext2 context)
    {
        return matchesType(context.getNode(), TypeHolder.ANY, TypeFlags.DEFAULT);

    }

    /** Whether the element's place among the siblings the kind counts is one the argument names. */
    private boolean matchesType(DocumentNode2 node, TypeHolder siblings, int flags) {
        return TypeHolder.matches(node, siblings, flags, getNames());
    }

}
