/*
 * Supplies FactoryBase with SettingsItem objects built from the given element and flag, and
 * reports an initial size of 0.
 */
package com.spire.pdf.packages;

public class ItemFactory2 extends FactoryBase<SettingsItem> {

    public ItemFactory2(AnnotationSettings owner, boolean option) {
        super(owner, option);
    }

    @Override
    public int initialSize() {
        return 0;
    }

    @Override
    public SettingsItem createItem(AnnotationSettings element, boolean flag) {
        return new SettingsItem(element, flag);
    }
}
