package com.spire.pdf.packages;

/**
 * The modes a list-item value of a style sheet can be given; the default is the normal one.
 */
public enum ItemMode {
    Normal
}
