/*
 * Tells whether the HTML to load is given as a URL or as its source code.
 */
package com.spire.pdf.htmlconverter;

public enum LoadHtmlType {
    URL,
    Source_Code
}
