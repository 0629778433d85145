package com.spire.pdf.packages;

/**
 * An object the font initializer's cache holds through a soft reference (CacheReference, under
 * its key), so the collector may clear it when memory runs short.
 */
public class CachedObject {
}
