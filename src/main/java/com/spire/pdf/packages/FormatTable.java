package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * The image formats an image loader keeps codec settings for, each under the name its codec is
 * described by and holding the format's key in {@link ImageLoader}.
 */
public class FormatTable extends Dictionary<String, ByteSource2> {
    public FormatTable() {
        addItem("BMP", ImageLoader.BMP_KEY);
        addItem("JPEG", ImageLoader.JPEG_KEY);
        addItem("GIF", ImageLoader.GIF_KEY);
        addItem("TIFF", ImageLoader.TIFF_ALT_KEY);
        addItem("PNG", ImageLoader.PNG_KEY);
        addItem("PNM", ImageLoader.PNM_KEY);
    }
}
