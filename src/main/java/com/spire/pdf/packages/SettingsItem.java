package com.spire.pdf.packages;

/**
 * A table that an entry of an OpenType layout offset list (ItemFactory2) leads to, read from the
 * list's data at the entry's offset and kept as it is.
 */
public class SettingsItem extends AbstractRangeSource {
    public SettingsItem(AnnotationSettings data, boolean lazy) {
        super(data);
    }
}
