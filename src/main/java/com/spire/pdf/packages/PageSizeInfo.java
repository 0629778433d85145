package com.spire.pdf.packages;

/**
 * The context of the client side of a handshake, as its state keeps it.
 */
public class PageSizeInfo {
}
