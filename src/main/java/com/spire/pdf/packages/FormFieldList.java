/*
 * Holds a header, a footer and a list of items for the annotation model. The header and each item
 * become child nodes, and the footer is reported as the only attribute. Items start as an empty
 * list, which setItems replaces.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class FormFieldList implements AnnotationSource {
    private Key3 footer;
    private Key3 header;
    private ArrayList items;

    public FormFieldList() {
        items = new ArrayList();
    }

    /**
     * The header node always comes first, even when header is null, followed by one node per item
     * in list order. Every element must be an EntryTable3, or the loop's cast throws
     * ClassCastException.
     */
    @Override
    public Attribute2[] getNodes() {
        java.util.ArrayList list = new java.util.ArrayList<>();
        msArrayList.add(list, new Attribute2(HeaderNames.decode(""), header));

        for (EntryTable3 item : (Iterable<EntryTable3>) items) {
            msArrayList.add(list, new Attribute2(ModeNames.unscramble(""), item));
        }

        return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
    }

    public void setItems(ArrayList value) {
        items = value;
    }

    public Key3 getHeader() {
        return header;
    }

    public void setFooter(Key3 value) {
        footer = value;
    }

    @Override
    public Attribute3[] getAttributes() {
        java.util.ArrayList list = new java.util.ArrayList<>();
        msArrayList.add(list, new Attribute3(ModeNames.unscramble(""), footer));
        return (Attribute3[]) msArrayList.toArray(list, Attribute3.class);
    }

    public Key3 getFooter() {
        return footer;
    }

    public void setHeader(Key3 value) {
        header = value;
    }

    public ArrayList getItems() {
        return items;
    }
}
