package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The children a style node names: the tokens they are written with, in order.
 */
public class ChildrenSetting extends Content {
    private final IGenericList<Token3> tokens;

    public ChildrenSetting(IGenericList<Token3> tokens) {
        super(tokens.size() == 0 ? Token3.getDefault() : tokens.get_Item(0));
        this.tokens = tokens;
    }

    /** The tokens, as a list of their own. */
    public IGenericList toList() {
        List<Token3> list = new List<Token3>();
        for (int i = 0; i < this.tokens.size(); i++) {
            list.addItem(this.tokens.get_Item(i));
        }
        return list;
    }
}
