/*
 * Two constants, Open then Closed, with ordinals 0 and 1.
 */
package com.spire.pdf.packages;

public enum OpenState {
    Open,
    Closed
}
