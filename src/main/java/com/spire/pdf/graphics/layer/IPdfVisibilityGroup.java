package com.spire.pdf.graphics.layer;

/**
 * Something whose visibility follows a group of layers, such as an optional content membership
 * dictionary: it tells whether it is shown.
 */
public interface IPdfVisibilityGroup {

    /** The visibility the group gives to what it governs. */
    PdfVisibility getVisibility();
}
