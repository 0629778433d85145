/*
 * Mutable holder for result items, extra items and a completion flag.
 */
package com.spire.pdf.packages;

public class ResultHolder {
        public ResultItem[] items;
        public ExtraItem[] extraItems;
        public boolean complete;
}
