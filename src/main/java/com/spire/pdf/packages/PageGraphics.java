package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * A blank page that drawing fills: its bounds, its type code (1 to 65535), and the optional
 * charset and configuration it was created with.
 */
public class PageGraphics {
    private final short type;
    private final Charset charset;

    public PageGraphics(IntRect bounds, short type, Charset charset, GraphicsConfig config) {
        this.type = type;
        this.charset = charset;
    }
}
