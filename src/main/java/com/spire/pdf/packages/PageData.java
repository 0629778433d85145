package com.spire.pdf.packages;

/**
 * Data a page keeps aside; the page holds it in a field and reads no member of it.
 */
public class PageData {
}
