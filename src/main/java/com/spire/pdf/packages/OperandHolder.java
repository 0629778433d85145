/*
 * Wraps a token as content that is either a single display kind or a composite value list. The
 * list constructor picks composite mode when the first child token has type TYPE_LIST; otherwise
 * it maps that type to a DisplayType. toText prints the list or the kind's registered name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OperandHolder extends Content {
    private DisplayType kind;
    private boolean composite;
    private ValueList2 compositeValue;

    /**
     * The default holds an empty token with the Inline kind and no list.
     */
    public OperandHolder() {
        super(Token3.empty());
        kind = DisplayType.Inline;
        composite = false;
    }

    public OperandHolder(IGenericList<Token3> children) {
        // children must hold at least one token, since both the base call and the type check read
        // item 0.
        super(children.get_Item(0));
        if (children.get_Item(0).getType() == PointTypes.TYPE_LIST) {
            // In composite mode kind is never set and stays null, so getKind and getValue return
            // null.
            compositeValue = new ValueList2(children);
            composite = true;
        } else {
            kind = DisplayType.fromType(children.get_Item(0).getType());
            composite = false;
        }
    }

    public static OperandHolder createDefault() {
        return new OperandHolder();
    }

    @Override
    public String toText() {
        // For a kind, the name comes from the handler that ServiceLocator registers for
        // DisplayType.
        return isComposite() ? compositeValue.toString() : ServiceLocator.getHandler(TypeUtil.getTypeInfo(DisplayType.class)).nameOf(getKind());
    }

    public ValueList2 getCompositeValue() {
        return compositeValue;
    }

    public DisplayType getKind() {
        return kind;
    }

    /** The display kind, as getKind gives it. */
    public DisplayType getValue() {
        return getKind();
    }

    public boolean isComposite() {
        return composite;
    }
}
