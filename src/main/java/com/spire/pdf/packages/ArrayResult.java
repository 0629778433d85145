package com.spire.pdf.packages;

/**
 * The items of a list datatype (such as NMTOKENS or IDREFS) parsed from their whitespace-separated
 * text: a value type, copied rather than shared.
 */
public class ArrayResult extends CloneableBase<ArrayResult> {
    private String[] items;

    public ArrayResult(String[] items) {
        this.items = items;
    }

    @Override
    public ArrayResult Clone() {
        return new ArrayResult(items == null ? null : items.clone());
    }

    @Override
    public void CloneTo(ArrayResult target) {
        target.items = items == null ? null : items.clone();
    }

    /** The items, separated by single spaces. */
    @Override
    public String toString() {
        if (items == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                text.append(' ');
            }
            text.append(items[i]);
        }
        return text.toString();
    }
}
