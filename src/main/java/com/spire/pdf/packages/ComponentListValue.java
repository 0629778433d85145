package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border-collapse property of a table: whether its cells' borders stand apart or are joined,
 * kept under the kind ComponentFactory builds it by; the default, as CSS gives it, is separate.
 */
public class ComponentListValue extends ListBase<SegmentKind> {
    private ComponentListValue() {
    }

    public ComponentListValue(SegmentKind value) {
        super(ListKind.ComponentListKind, value);
    }

    public ComponentListValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ComponentListKind, token, tokens);
    }

    public static ComponentListValue createDefault() {
        return new ComponentListValue(SegmentKind.Separate);
    }

    @Override
    public SegmentContainer<ItemWrapper<SegmentKind>> createEmpty() {
        return new ComponentListValue();
    }
}
