package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Exposes four named values as attributes and no child nodes. getAttributes builds a new array on
 * each call, always in the order first, second, third value, then mode, so callers get a snapshot
 * rather than a live view.
 */
public class AttributeSet2 implements AnnotationSource {
    private Key3 firstValue;
    private Key3 secondValue;
    private LongValue2 thirdValue;
    private AttributeMode mode = AttributeMode.DEFAULT;

    @Override
    public Attribute2[] getNodes() {
        return new Attribute2[0];
    }

    @Override
    public Attribute3[] getAttributes() {
        ArrayList<Attribute3> list= new ArrayList<Attribute3>();
        msArrayList.add(list,new Attribute3(NameTable.decode(""), firstValue));
        msArrayList.add(list,new Attribute3("", secondValue));
        msArrayList.add(list,new Attribute3(KeyTable.decode(""), thirdValue));
        msArrayList.add(list,new Attribute3(NameTable.decode(""), mode));
        return (Attribute3[]) msArrayList.toArray(list, Attribute3.class);
    }
}
