package com.spire.pdf.packages;

/**
 * What a socket hands over for another process to take the connection on with; the library never
 * duplicates its sockets, so nothing is asked of it.
 */
public class CipherStatus {
}
