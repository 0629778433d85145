/*
 * Three void callbacks without arguments, begin, flush and close, with no call order fixed.
 */
package com.spire.pdf.packages;

public interface PageVisitor2 {

    void flush();

    void close();

    void begin();
}
