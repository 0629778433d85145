/*
 * Names the two categories a library log message can fall under.
 */
package com.spire.pdf.packages;

public enum LogCategory {
    fontMatrix,
    Image
}
