package com.spire.pdf.packages;

// An entry of an LZW decoder's dictionary, a value copied rather than shared: the last symbol of
// its string, the string's length and first symbol, and how many entries back its prefix stands.
@Marker
public class LzwEntry {

    public byte symbol;
    public int length;
    public int prefix;
    public byte first;

    public LzwEntry Clone() {
        LzwEntry copy = new LzwEntry();
        CloneTo(copy);
        return copy;
    }

    public void CloneTo(LzwEntry target) {
        target.symbol = symbol;
        target.length = length;
        target.prefix = prefix;
        target.first = first;
    }
}
