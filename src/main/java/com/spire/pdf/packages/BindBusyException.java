package com.spire.pdf.packages;

/**
 * Thrown when a socket cannot be bound or accept while another such call is pending.
 */
public class BindBusyException extends RuntimeException {
}
