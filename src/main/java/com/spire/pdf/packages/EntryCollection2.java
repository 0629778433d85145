/*
 * Annotation source holding a list of entries and an EntryKind. getNodes exposes each entry as a
 * named Attribute2, and getAttributes exposes the kind as a single "type" attribute.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class EntryCollection2 implements AnnotationSource
{
    private ArrayList entries = new ArrayList();
    private EntryKind kind = EntryKind.DEFAULT;

    @Override
    public Attribute2[] getNodes() {
        java.util.ArrayList toResult = new java.util.ArrayList<>();
        // Every element of the list must be a StyledBlock or the loop's cast fails; all nodes
        // share the same decoded name.
        for (StyledBlock entry : (Iterable<StyledBlock>) getEntries()) {
            msArrayList.add(toResult, new Attribute2(AttributeNameText.decodeString(""), entry));
        }

        return (Attribute2[])msArrayList.toArray(toResult, Attribute2.class);
    }

    public ArrayList getEntries() {
        return entries;
    }

    public void handleStyle(BlockElement me, Options3 ePtr)
    {
    }

    public void setKind(EntryKind kind)
    {
        this.kind = kind;
    }

    /**
     * The given list is stored as it is, so later changes the caller makes to it show up in
     * getNodes.
     */
    public void setEntries(ArrayList arrayList) {
        entries = arrayList;
    }

    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[] {
            new Attribute3("type", getKind())
        };
    }

    public EntryKind getKind() {
        return kind;
    }
}
