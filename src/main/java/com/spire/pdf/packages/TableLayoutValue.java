package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The table-layout property of a style sheet's declaration (between tab-size and target,
 * {@link SubtypeBlockBuilder}): auto or fixed, through {@link TableLayoutConverter}; auto by default.
 */
public class TableLayoutValue extends ListBase<TableLayoutKind> {
    private TableLayoutValue() {
    }

    public TableLayoutValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TableLayoutValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<TableLayoutKind>> createEmpty() {
        return new TableLayoutValue();
    }
}
