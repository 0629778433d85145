package com.spire.pdf.packages;

/** The array helpers of the fax codec: joining arrays and finding the settings of a code. */
public interface ArrayOperations {
}
