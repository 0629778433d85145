package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * What reading the markers of a JPEG stream found: the frames, the size and pixel format of the
 * image, the decoder of its scans, its colour transform and profile, and the JFIF, EXIF and
 * comment data that go with it.
 */
public class ImageDecodeResult {
    private final List<PartInfo> components = new ArrayList<PartInfo>();
    private int pixelFormat;
    private int height;
    private int width;
    private ScanDecoder scanDecoder;
    private TransformWrapper thumbnailTransform;
    private TransformWrapper colorProfile;
    private ImageSettings imageSettings;
    private TiffImage sourceData;
    private String title;

    /** Adds a frame header the stream gave. */
    public void addComponent(PartInfo frame) {
        this.components.add(frame);
    }

    public void setComponentCount(int pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    /** The pixel format the component count gave. */
    public int getPixelFormat() {
        return this.pixelFormat;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setScanDecoder(ScanDecoder scanDecoder) {
        this.scanDecoder = scanDecoder;
    }

    /** The decoder of the scans, which the image is attached to. */
    public ScanDecoder getOwner() {
        return this.scanDecoder;
    }

    public void setThumbnailTransform(TransformWrapper thumbnailTransform) {
        this.thumbnailTransform = thumbnailTransform;
    }

    /** The colour transform of the embedded profile. */
    public TransformWrapper getImageRef() {
        return this.thumbnailTransform;
    }

    public void setColorProfile(TransformWrapper colorProfile) {
        this.colorProfile = colorProfile;
    }

    /** The profile the colours are transformed to. */
    public TransformWrapper getThumbnailSource() {
        return this.colorProfile;
    }

    public void setImageSettings(ImageSettings imageSettings) {
        this.imageSettings = imageSettings;
    }

    /** The JFIF header, or null. */
    public ImageSettings getImageAttributes() {
        return this.imageSettings;
    }

    public void setSourceData(TiffImage sourceData) {
        this.sourceData = sourceData;
    }

    /** The EXIF data, or null. */
    public TiffImage getSourceData() {
        return this.sourceData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The comment of the stream. */
    public String getTag() {
        return this.title;
    }
}
