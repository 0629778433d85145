/*
 * Keeps a list of CurveSampler copies, each tied to the HorizontalSpan it was made for, with open
 * and wasOpen flags per point. startTable must run first, because addTable and mergeTable both
 * copy currentTable and look up point indices in it. addTable closes each point an entry starts
 * over. mergeTable moves entries on still-open points into an earlier span whose matching point
 * was open; refreshAll then copies open into wasOpen for every table.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

public class SegmentTable {
    public final TextLayoutBuilder owner;
    private ArrayList<CurveSampler> tables;
    private CurveSampler currentTable;

    public SegmentTable(TextLayoutBuilder owner) {
        this.owner = owner;
        tables=new ArrayList<CurveSampler>();
    }

    public void mergeTable(HorizontalSpan horizontalSpan){
        CurveSampler clone = currentTable.copy();
        clone.source = horizontalSpan;
        SortedSampleList entries = horizontalSpan.getEntries();
        // Iterating from the end lets removeAt(i) drop an entry without shifting the entries not
        // yet visited.
        for (int i = entries.size() - 1; i >= 0; i--) {
            TextElementBase element = entries.getValueAt(i);
            double left = element.getStartOffset(0);
            int index = currentTable.findPointBelow(left);
            if (SamplePoint.isOpen(clone.points.get(index))){
                // The search runs before the clone is appended, so it sees only earlier tables and
                // the wasOpen flags left by the last refresh or addTable.
                CurveSampler previousTable = findPreviousTable(index);
                if(previousTable!=null){
                    SamplePoint.setOpen(previousTable.points.get(index), false);
                    previousTable.source.getEntries().addEntry(left,element);
                    entries.removeAt(i);
                }else{
                    SamplePoint.setOpen(clone.points.get(index),false);
                }
            }
        }
        tables.add(clone);
        refreshAll();
    }

    public void addTable(HorizontalSpan horizontalSpan){
        CurveSampler clone = currentTable.copy();
        SortedSampleList entries = horizontalSpan.getEntries();
        for(int i=0;i<entries.size();++i){
            double left = entries.getValueAt(i).getStartOffset(0);
            int index= currentTable.findPointBelow(left);
            // An entry for which findPointBelow returns a negative index leaves the clone
            // unchanged.
            if(index>=0){
                SamplePoint.setWasOpen(clone.points.get(index), false);
                SamplePoint.setOpen(clone.points.get(index), false);
            }
        }
        clone.source=horizontalSpan;
        tables.add(clone);
    }

    public void startTable(HorizontalSpan horizontalSpan){
        currentTable=new CurveSampler(owner,horizontalSpan);
    }


    private
    void refreshAll(){
        for(CurveSampler curveSampler : tables){
            for(SamplePoint item : curveSampler.points){
                SamplePoint.setWasOpen(item,SamplePoint.isOpen(item));
            }
        }
    }

    // Walks back from the last table while the column is still marked; returns the earliest such table.
    private CurveSampler findPreviousTable(int columnId) {
        // Returns null when the list is empty or when the last table's point is unmarked. With
        // marks [false, true, true] from first to last, the result is the table at position 1.
        CurveSampler result = null;
        int i = tables.size() - 1;
        while (i >= 0){
            CurveSampler currentTable = tables.get(i);
            if(SamplePoint.wasOpen(currentTable.points.get(columnId))){
                result=tables.get(i--);
            }else{
                 break;
            }

        }
        return result;
    }

}
