package com.spire.pdf.packages;

/**
 * What the save options ({@link Bookmarks}) say about encoding when a nested page is drawn: how
 * images are compressed and at what JPEG quality, the colour mode, and the filters and filter
 * level of content streams. {@link Bookmarks#saveState()} takes it and
 * {@link Bookmarks#restoreState(KxaKind)} puts it back once the nested page is written.
 */
public final class KxaKind {
    final ImageCompressionKind compression;
    final int jpegQuality;
    final ColorMode colorMode;
    final ContentFilterType contentFilterType;
    final ContentFilterType pageContentFilterType;
    final ImageCodecMode filterLevel;

    KxaKind(ImageCompressionKind compression, int jpegQuality, ColorMode colorMode,
            ContentFilterType contentFilterType, ContentFilterType pageContentFilterType, ImageCodecMode filterLevel) {
        this.compression = compression;
        this.jpegQuality = jpegQuality;
        this.colorMode = colorMode;
        this.contentFilterType = contentFilterType;
        this.pageContentFilterType = pageContentFilterType;
        this.filterLevel = filterLevel;
    }
}
