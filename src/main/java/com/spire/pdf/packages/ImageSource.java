/*
 * Names one image by file path or URL and loads its bytes once through a ResourceFetcher, caching
 * them until either location changes. loadImage hands those bytes to
 * ImageFormatReader.detectFormat, and a lazily created list holds related items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class ImageSource {
    private ArrayList items;
    private byte[] cachedBytes;
    private int index;
    private String filePath = "";
    private String url = "";

    public void setItems(ArrayList value) {
        this.items = value;
    }

    /**
     * A cached array wins, then a non-empty file path, then a non-empty URL; with none of these it
     * returns null. A fetcher exception is printed and yields null, leaving the cache unset.
     */
    public byte[] loadBytes(ResourceFetcher loader) {
        byte[] result;
        try {
            if (this.cachedBytes != null) {
                result = this.cachedBytes;
            } else if (ByteCodec3.isNonEmpty(getFilePath())) {
                this.cachedBytes = loader.readFile(getFilePath());
                result = this.cachedBytes;
            } else {
                if (ByteCodec3.isNonEmpty(getUrl())) {
                    this.cachedBytes = loader.readUrl(getUrl());
                }
                result = this.cachedBytes;
            }
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies index, path and URL only, so the copy starts with no cache and no items and fetches
     * bytes again on first use.
     */
    public ImageSource copy() {
        ImageSource newSrc = new ImageSource();
        newSrc.setIndex(this.getIndex());
        newSrc.setFilePath(this.getFilePath());
        newSrc.setUrl(this.getUrl());
        return newSrc;
    }

    public Rect3 loadImage(ResourceFetcher loader) {
        return ImageFormatReader.detectFormat(loadBytes(loader));
    }

    public void setUrl(String value) {
        this.url = value;
        // Clearing the cache makes the next loadBytes fetch again, even if the value is unchanged.
        this.cachedBytes = null;
    }

    public void setFilePath(String value) {
        this.filePath = value;
        this.cachedBytes = null;
    }

    public ArrayList getItems() {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        return this.items;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getFilePath() {
        // Null is replaced by the empty string, so loadBytes and copy always receive a string.
        if (this.filePath == null) {
            this.filePath = "";
        }
        return this.filePath;
    }

    public String getUrl() {
        if (this.url == null) {
            this.url = "";
        }
        return this.url;
    }

    /** The effects that go with the picture, as they are attached to the image drawn from it. */
    public ArrayList getResources() {
        return getItems();
    }
}
