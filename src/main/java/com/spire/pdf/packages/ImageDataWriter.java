package com.spire.pdf.packages;

/**
 * Writes a picture as the XPS ImageBrush that fills a path (XPS 1.0, 13.2.5): the picture's file
 * goes into the package as an image part that the current page requires (JPEG, PNG and TIFF as
 * they are, other formats as PNG), and the brush shows the pixels the picture's data covers in the
 * given rectangle, tiled as the tile mode says (0 None, 1 FlipX, 2 FlipY, 3 FlipXY, 4 Tile), under
 * the transform where there is one.
 */
public final class ImageDataWriter {
    private static final String REQUIRED_RESOURCE = "http://schemas.microsoft.com/xps/2005/06/required-resource";
    private static final String[] TILE_MODES = {"None", "FlipX", "FlipY", "FlipXY", "Tile"};

    private ImageDataWriter() {
    }

    public static void writeImage(AttributeWriter writer, WriterContext document, byte[] data, ImageData2 pixels,
            RectF2 viewport, int tileMode, AffineMatrix8 transform) {
        String extension;
        String contentType;
        Rect3 format = ImageFormatReader.detectFormat(data);
        if (format == Rect3.Jpeg) {
            extension = ".jpg";
            contentType = "image/jpeg";
        } else if (format == Rect3.Tiff) {
            extension = ".tif";
            contentType = "image/tiff";
        } else {
            if (format != Rect3.Png) {
                data = Image2.fromStream(new ByteArrayStream(data)).encode("png");
            }
            extension = ".png";
            contentType = "image/png";
        }
        String uri = addImagePart(document, data, extension, contentType);
        document.getCurrentPagePart().getRelationships().addRelationship(REQUIRED_RESOURCE, uri, false);

        writer.startElement("ImageBrush");
        writer.writeAttribute("ImageSource", uri);
        writer.addRectAttribute("Viewbox", getViewbox(data, pixels));
        writer.writeAttribute("ViewboxUnits", "Absolute");
        writer.addRectAttribute("Viewport", viewport);
        writer.writeAttribute("ViewportUnits", "Absolute");
        writer.writeAttribute("TileMode", TILE_MODES[tileMode]);
        if (transform != null) {
            writer.addMatrixAttribute("Transform", transform);
        }
        writer.endElement();
    }

    /** Adds the picture as the next free image part of the package and gives its name. */
    private static String addImagePart(WriterContext document, byte[] data, String extension, String contentType) {
        XpsPackage.Parts parts = document.getPackage().getParts();
        int number = 1;
        String name = "/Resources/Images/" + number + extension;
        while (parts.getPart(name) != null) {
            number++;
            name = "/Resources/Images/" + number + extension;
        }
        FontPart part = new FontPart(name, contentType);
        part.getStream().write(data, 0, data.length);
        parts.addPart(part);
        return name;
    }

    /**
     * The part of the picture the brush shows, in 1/96 inch at the resolution the picture's header
     * gives (96 dpi where it gives none): its pixels, cut to those the picture's data covers.
     */
    private static PdfRectangle2 getViewbox(byte[] data, ImageData2 pixels) {
        KeyType info = ImageFormatReader.readImageInfo(data);
        PdfRectangle2 box = new PdfRectangle2(0f, 0f, info.getWidth(), info.getHeight());
        if (!ImageData2.isNone(pixels)) {
            box = pixels.transform(box);
        }
        double scaleX = info.getHorizontalResolution() > 0 ? 96.0 / info.getHorizontalResolution() : 1.0;
        double scaleY = info.getVerticalResolution() > 0 ? 96.0 / info.getVerticalResolution() : 1.0;
        return new PdfRectangle2((float) (box.getX() * scaleX), (float) (box.getY() * scaleY),
                (float) (box.getWidth() * scaleX), (float) (box.getHeight() * scaleY));
    }
}
