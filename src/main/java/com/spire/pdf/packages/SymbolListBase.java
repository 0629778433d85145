package com.spire.pdf.packages;

/**
 * A class member that the XML serializer writes as a run of elements rather than one (a flat
 * list, or the elements no other member maps): its place among the class's such members.
 */
public class SymbolListBase extends ArgumentMapping {
    private int flatListIndex;

    public void setFlatListIndex(int flatListIndex) {
        this.flatListIndex = flatListIndex;
    }
}
