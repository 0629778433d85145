package com.spire.pdf.packages;

/**
 * Thrown when a colour profile names a colour space that is not known.
 */
public class UnknownColorSpaceException extends com.spire.ms.System.Exception {
}
