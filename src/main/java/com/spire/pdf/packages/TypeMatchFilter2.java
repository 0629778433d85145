package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypeMatchFilter2 extends NamedNodeList {

    public TypeMatchFilter2(Token3 token, IGenericList<Token3> genericList) {
        super(token, genericList);
    }

    @Override
    public boolean matchesImpl(RenderContext2 context) {
        return matchesNodeType(context.getNode(), TypeHolder.Type, TypeFlags.TYPE_FLAG);
    }

    /** Whether the element's place among the siblings the kind counts is one the argument names. */
    private boolean matchesNodeType(DocumentNode2 node, TypeHolder siblings, int flags) {
        return TypeHolder.matches(node, siblings, flags, getNames());
    }
}
