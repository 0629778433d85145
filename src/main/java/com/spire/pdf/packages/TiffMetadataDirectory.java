package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One image file directory of an image's TIFF (EXIF) metadata: its entries as metadata items,
 * and the image data, thumbnail and embedded JPEG data that it locates.
 */
public class TiffMetadataDirectory {
    private final CrossReferenceSection directory;

    public TiffMetadataDirectory(CrossReferenceSection directory) {
        this.directory = directory;
    }

    /** The strips or tiles of the directory's image, or null. */
    public AbstractNode getStream() {
        return directory.getTable();
    }

    /** The directory's image (the thumbnail), or null where it holds no image data. */
    public Image getTrailer() throws CodecException, IOException {
        return directory.serialize();
    }

    /** The JPEG data the directory holds, or null. */
    public SizedByteBlock getContent() {
        return directory.getCache();
    }

    /** The directory's entries, one metadata item each. */
    public ArrayList getEntries() {
        ArrayList items = new ArrayList();
        for (int i = 0; i < directory.entries.size(); i++) {
            items.add(new SubsetFont((CodecState) directory.entries.get(i)));
        }
        return items;
    }

    /** The directory's kind, then its entries, each on a line after the prefix. */
    public String lookup(String prefix) {
        String lineSeparator = System.getProperty("line.separator");
        StringBuilder text = new StringBuilder();
        text.append(prefix == null ? "" : prefix).append(directory.getTypeName());
        ArrayList items = getEntries();
        for (int i = 0; i < items.size(); i++) {
            text.append(lineSeparator).append(((SubsetFont) items.get(i)).describe(prefix));
        }
        return text.toString();
    }
}
