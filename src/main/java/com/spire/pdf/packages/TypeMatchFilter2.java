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
}
