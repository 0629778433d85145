package com.spire.pdf.packages;

/**
 * Thrown when a receive is asked for while another is still in progress.
 */
public class ReceiveBusyException extends RuntimeException {
}
