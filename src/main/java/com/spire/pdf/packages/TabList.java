/*
 * Exposes the tab stops as child nodes named "tab", one per stop in array order, and no
 * attributes; an empty array yields no nodes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class TabList implements AnnotationSource {
    private SymbolEntry[] tabs;

    public TabList(SymbolEntry[] tabStops) {
        this.tabs = tabStops;
    }

    @Override
    public Attribute2[] getNodes() {
        ArrayList arrayList = new ArrayList();
        for (SymbolEntry tabStop : this.tabs) {
            msArrayList.add(arrayList, new Attribute2("tab", tabStop));
        }
        return (Attribute2[]) msArrayList.toArray(arrayList, Attribute2.class);
    }

    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[0];
    }
}
