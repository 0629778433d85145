package com.spire.pdf.packages;

/**
 * The value of a CSS display property, in the order of CssDisplayConverter's keywords,
 * followed by the kinds of node that NameParser's filters select by.
 */
public enum DisplayType {
    Inline, Block, ListItem, InlineBlock, RunIn, Compact, Table, InlineTable, TableRowGroup, TableHeaderGroup, TableFooterGroup, TableRow, TableColumnGroup, TableColumn, TableCell, TableCaption, Ruby, RubyBase, RubyText, RubyBaseGroup, RubyTextGroup, Grid, InlineGrid, None,
    ___10, ___11, ___12, ___28, ___29, ___30, ___32, ___33, ___7, ___8, ___9, ₲, ⱬ, ︴;

    /** The value with the given number, its position in this order. */
    public static DisplayType fromType(int type) {
        DisplayType[] all = values();
        if (type < 0 || type >= all.length) {
            throw new IllegalArgumentException(String.valueOf(type));
        }
        return all[type];
    }
}
