package com.spire.pdf.packages;

/**
 * The path a laid-out run of text follows: given as an attribute of the text, or a new empty path.
 */
public class PathHolder {

    public final PdfPath2 path;

    public PathHolder(PdfPath2 path) {
        this.path = path;
    }
}
