package com.spire.pdf.packages;

/**
 * Holds the stream, font and image services that the library resolves its
 * resources through.
 */
public interface ServiceProvider {
    StreamService getStreamService();

    FontService getFontService();

    ImageService getImageService();

    void setStreamService(StreamService service);

    void setFontService(FontService service);

    void setImageService(ImageService service);
}
