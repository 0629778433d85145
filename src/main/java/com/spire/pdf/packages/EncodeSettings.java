package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * What a JPEG image is written with: its colour type (0 grey, 1 YCbCr, 2 CMYK, 3 YCCK through
 * the two ICC profiles, 4 RGB), the compression (0 baseline, else progressive), the quality, the
 * JFIF and Exif headers it carries, and the tags to keep. A picture is
 * written in YCbCr unless told otherwise. Callers read the colour type under
 * several names.
 */
public class EncodeSettings {
    private int colorType = 1;
    private int compressionType;
    private int quality = 75;
    private TransformWrapper sourceProfile;
    private TransformWrapper destinationProfile;
    private ImageSettings imageAttributes;
    private TiffImage sourceData;
    private String title;
    private AbstractBitmapSurface surface;
    private final List<Integer> entries = new ArrayList<Integer>();
    private long progress;

    public int getColorType() {
        return colorType;
    }

    public int getMode() {
        return colorType;
    }

    public byte getComponents() {
        return (byte) colorType;
    }

    public int getPredictorType() {
        return colorType;
    }

    public void setMode(int value) {
        colorType = value;
    }

    public void setColorSpace(int value) {
        colorType = value;
    }

    public int getCompressionType() {
        return compressionType;
    }

    public int getQuality() {
        return quality;
    }

    /** The profile the pixels are given in (the embedded thumbnail's slot). */
    public TransformWrapper getSourceProfile() {
        return sourceProfile;
    }

    public void setSourceProfile(TransformWrapper value) {
        sourceProfile = value;
    }

    public TransformWrapper getThumbnail() {
        return sourceProfile;
    }

    public void setThumbnail(TransformWrapper value) {
        sourceProfile = value;
    }

    /** The profile the pixels are written in. */
    public TransformWrapper getDestinationProfile() {
        return destinationProfile;
    }

    public void setDestinationProfile(TransformWrapper value) {
        destinationProfile = value;
    }

    public TransformWrapper getTargetProfile() {
        return destinationProfile;
    }

    public TransformWrapper getImageRef() {
        return destinationProfile;
    }

    public void setImageRef(TransformWrapper value) {
        destinationProfile = value;
    }

    public ImageSettings getColorInfo() {
        return imageAttributes;
    }

    public void setImageAttributes(ImageSettings value) {
        imageAttributes = value;
    }

    public TiffImage getSourceData() {
        return sourceData;
    }

    public void setSourceData(TiffImage value) {
        sourceData = value;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getTag() {
        return title;
    }

    /** The surface whose resolution the headers take, if one is set. */
    public AbstractBitmapSurface getSurface() {
        return surface;
    }

    /** Keeps one more tag to write. */
    public void addEntry(Integer tag) {
        entries.add(tag);
    }

    /** Counts the work done on the image (the CMYK reader counts two steps a pixel it converts). */
    public void advance(int steps) {
        progress += steps;
    }
}
