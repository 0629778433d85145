package com.spire.pdf.packages;

/**
 * One item of a transfer setting's list: it applies itself to the store of scoped entries that
 * the setting is applied to, and writes itself as the text of the setting.
 */
public interface TransferItem {

    void apply(ScopedEntryStore store);
}
