/*
 * Public fields holding a header, text segments and a depth.
 */
package com.spire.pdf.packages;

public class ContextData {
    public NameHolder2 header;
    public TextElementBase[] segments;
    public int depth;
}
