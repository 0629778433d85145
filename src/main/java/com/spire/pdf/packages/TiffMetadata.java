package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The TIFF (EXIF) part of an image's metadata: its image file directories, in the order the file
 * gives them, and the entries of all of them.
 */
public class TiffMetadata {
    private final ArrayList directories = new ArrayList();

    /** The metadata of the given directories (CrossReferenceSection each). */
    public TiffMetadata(ArrayList sections) {
        for (int i = 0; i < sections.size(); i++) {
            directories.add(new TiffMetadataDirectory((CrossReferenceSection) sections.get(i)));
        }
    }

    /** The directories, TiffMetadataDirectory each. */
    public ArrayList getObjectEntries() {
        return directories;
    }

    /** The entries of all directories, one metadata item each. */
    public ArrayList getEntries() {
        ArrayList items = new ArrayList();
        for (int i = 0; i < directories.size(); i++) {
            items.addAll(((TiffMetadataDirectory) directories.get(i)).getEntries());
        }
        return items;
    }

    /** Each directory with its entries, its lines after the prefix. */
    public String lookup(String prefix) {
        String lineSeparator = System.getProperty("line.separator");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < directories.size(); i++) {
            if (i > 0) {
                text.append(lineSeparator);
            }
            text.append(((TiffMetadataDirectory) directories.get(i)).lookup(prefix));
        }
        return text.toString();
    }
}
