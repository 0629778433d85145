package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.SortedList;

import java.util.Hashtable;

public class SortedSampleList extends SortedList<Double, TextElementBase>{
    private Hashtable<Double, TextElementBase> table;

    public SortedSampleList(){
        super();
        table = new Hashtable<Double, TextElementBase>();
    }

    // An entry equal to the one already stored under the key is skipped; otherwise the key
    // is raised by 0.001 until it is free.
    public void addEntry(double key, TextElementBase value){
        TextElementBase p = table.get(key);
        if (p != null && p.getOffsetAt(0) == value.getOffsetAt(0)
                && StringUtils2.equalsNullSafe(p.getTextBuffer().getText(), value.getTextBuffer().getText()))
            return;
        while (table.containsKey(key)){
            key += 0.001;
        }

        table.put(key, value);
        super.addItem(key, value);
    }

    public TextElementBase getValueAt(int index){
        return getValues().get_Item(index);
    }

    public TextElementBase getEntry(double index){
        return table.get(index);
    }
}
