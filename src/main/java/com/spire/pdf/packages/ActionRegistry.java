/*
 * Declares two operations: resolving an element from page properties, and registering a script
 * string with two string arrays.
 */
package com.spire.pdf.packages;

public interface ActionRegistry {
    Element3 resolve(PdfPageProperties pdfPageProperties);

    void registerScript(String str, String[] strArr, String[] strArr2);
}
