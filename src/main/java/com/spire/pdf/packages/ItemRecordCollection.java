/*
 * Exposes its records as child nodes: getNodes wraps each record in an Attribute2, in list order,
 * and no attributes are given.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ItemRecordCollection
        implements AnnotationSource {

    private ArrayList items = new ArrayList();

    @Override
    public Attribute2[] getNodes(){
        java.util.ArrayList data = new java.util.ArrayList<>();
        // The cast expects every element to be an ItemRecord; an element of another kind throws
        // while iterating.
        for (ItemRecord record : (Iterable<ItemRecord>) this.items){
            msArrayList.add(data, new Attribute2(EmptyStrings.decodeString(""),record));
        }
        return (Attribute2[])msArrayList.toArray(data,Attribute2.class);
    }

    @Override
    public Attribute3[] getAttributes(){
        return new Attribute3[0];
    }
}
