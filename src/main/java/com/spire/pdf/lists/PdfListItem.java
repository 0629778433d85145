package com.spire.pdf.lists;

/**
 * An item of a PDF list, as the list's layout events name the item they are about.
 */
public class PdfListItem {
}
