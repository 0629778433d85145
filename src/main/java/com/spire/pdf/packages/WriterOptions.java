package com.spire.pdf.packages;

/**
 * The options of an XPS document writer: the quality images are written at, the text written in
 * each page's header comment, the outline level named destinations are listed at (0 lists none)
 * and the depth of the document's structure that goes into its outline.
 */
public class WriterOptions {
    private int imageQuality = 90;
    private String headerText;
    private int namedDestinationLevel;
    private int maxOutlineDepth;

    public int getConversionSettings() {
        return imageQuality;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getNamedDestinationLevel() {
        return namedDestinationLevel;
    }

    public int getMaxOutlineDepth() {
        return maxOutlineDepth;
    }
}
