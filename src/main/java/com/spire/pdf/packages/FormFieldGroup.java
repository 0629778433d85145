/*
 * Holds an owner key, a layout flag and a list of child elements, and exposes them as attribute
 * arrays. getOwnAttributes gives layout followed by owner, and getChildAttributes gives one
 * attribute per child.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class FormFieldGroup
        implements FieldSource {

    private Key3 owner;
    private FlagValue layout;
    private ArrayList children = new ArrayList();

    public Key3 getOwner() {
        return owner;
    }

    @Override
    public Attribute2[] getChildAttributes() {
        java.util.ArrayList list = new java.util.ArrayList();
        // Every child must be a ChildElement or the cast in this loop fails. Each child gets an
        // attribute under the same name, so three children give three Attribute2 entries in list
        // order.
        for (final ChildElement item : (Iterable<ChildElement>) getChildren()) {
            msArrayList.add(list, new Attribute2(FieldStrings.decodeString(""), item));
        }
        return (Attribute2[]) (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
    }

    public void setLayout(FlagValue layout) {
        this.layout = layout;
    }

    /**
     * Returns the live list, so children added through it show up in later getChildAttributes
     * calls.
     */
    public ArrayList getChildren() {
        return children;
    }

    public void setOwner(Key3 owner) {
        this.owner = owner;
    }

    @Override
    public Attribute3[] getOwnAttributes() {
        java.util.ArrayList list = new java.util.ArrayList();
        msArrayList.add(list, new Attribute3(FieldStrings.decodeString(""), layout));
        msArrayList.add(list, new Attribute3(OwnerStrings.decodeString(""), owner));
        return (Attribute3[]) (Attribute3[]) msArrayList.toArray(list, Attribute3.class);
    }

    public FlagValue getLayout() {
        return layout;
    }
}
