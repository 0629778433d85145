package com.spire.pdf.packages;

/**
 * Thrown when a send is asked for while another is still in progress.
 */
public class SendBusyException extends RuntimeException {
}
