package com.spire.pdf.packages;

/**
 * The locale property of a style node, kept under its kind; the default is visible.
 */
public class LocaleEntry extends ListBase<LocaleKind> {
    private LocaleEntry() {
    }

    public LocaleEntry(LocaleKind value) {
        super(ListKind.Locale, value);
    }

    public static LocaleEntry createVisible() {
        return new LocaleEntry(LocaleKind.Visible);
    }

    @Override
    public SegmentContainer<ItemWrapper<LocaleKind>> createEmpty() {
        return new LocaleEntry();
    }
}
