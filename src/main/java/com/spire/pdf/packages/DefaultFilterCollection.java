package com.spire.pdf.packages;

/**
 * The filters a layout renders with until others are given: none at first.
 */
public class DefaultFilterCollection extends FilterCollection {
}
