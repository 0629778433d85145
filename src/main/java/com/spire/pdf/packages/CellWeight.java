package com.spire.pdf.packages;

/**
 * Which pages of the section the page borders are shown on (display of the section's page
 * borders): all of them, unless set.
 */
public enum CellWeight {
    DEFAULT
}
