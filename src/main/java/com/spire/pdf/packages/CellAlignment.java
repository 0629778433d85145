package com.spire.pdf.packages;

/**
 * Whether the page borders stand in front of the page's text or behind it (zOrder of the
 * section's page borders): in front, unless set.
 */
public enum CellAlignment {
    DEFAULT
}
