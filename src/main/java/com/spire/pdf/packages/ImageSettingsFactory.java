package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The ruby stacking of an operator group (CSS line-stacking-ruby): whether the line box takes the
 * ruby annotations of its inline boxes into account, kept under the image settings kind; the
 * default, as CSS gives it, excludes them.
 */
public class ImageSettingsFactory extends ListBase<PdfImageSettings> {
    private ImageSettingsFactory() {
    }

    public ImageSettingsFactory(PdfImageSettings value) {
        super(ListKind.IMAGE_SETTINGS, value);
    }

    public ImageSettingsFactory(Token3 type, IGenericList<Token3> value) {
        super(ListKind.IMAGE_SETTINGS, type, value);
    }

    public ImageSettingsFactory(Token3 type, Token3[] value) {
        super(ListKind.IMAGE_SETTINGS, type, value);
    }

    public static ImageSettingsFactory createDefault() {
        return new ImageSettingsFactory(PdfImageSettings.ExcludeRuby);
    }

    @Override
    public SegmentContainer<ItemWrapper<PdfImageSettings>> createEmpty() {
        return new ImageSettingsFactory();
    }
}
