/*
 * Mutable counters tied to the PageLayout given at construction, with toString building a
 * multi-line summary.
 */
package com.spire.pdf.packages;

public class TextMetrics {

    private PageLayout owner;

    public int lineCount;

    public int totalCount;

    public int flags;

    public int trailer;

    public TextMetrics(PageLayout owner) {
        setOwner(owner);
    }

    private void setOwner(PageLayout value) {
        owner = value;
    }

    public PageLayout getOwner() { 
        return owner;
    }

    @Override
    public String toString() {
        String s = StringUtils2.concat2(ListExtremes.decode("") 
                + lineCount + StringDecoder6.decode(""),
                ListExtremes.decode("") 
                + totalCount + "\n");
        // flags only chooses between two fixed texts by whether it is zero; its numeric value is
        // never printed.
        if (flags == 0) {
            s = StringUtils2.concat2(s, StringDecoder6.decode(""));
        } else {
            s = StringUtils2.concat2(s, ListExtremes.decode(""));
        }
        s = StringUtils2.concat2(s, StringDecoder6.decode("") 
                + trailer + "\n");
        // This extra newline follows the one after trailer, leaving a blank line at the end of the
        // summary.
        s = StringUtils2.concat2(s, "\n");
        return s;
    }
}
