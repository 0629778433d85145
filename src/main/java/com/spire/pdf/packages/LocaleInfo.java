package com.spire.pdf.packages;

/**
 * What a host's system information tells of its locale settings; each platform's information
 * gives its own, and no member of it is read in the library.
 */
public abstract class LocaleInfo {
}
