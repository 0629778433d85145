/*
 * Holds an array of PointMeasure values and exposes them as Attribute2 nodes, one per element in
 * array order, while reporting no Attribute3 attributes. The no-argument constructor leaves
 * elements null, so setElements must run before getNodes or applyToAll.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class ArrayOfPoints implements AnnotationSource {

    private PointMeasure[] elements;

    public ArrayOfPoints() {
    }

    /**
     * Each short becomes its own PointMeasure holding a LongValue2 of that value.
     */
    public ArrayOfPoints(short[] imageSize) {
        elements = new PointMeasure[imageSize.length];
        int i=0;
        while (i<imageSize.length){
            elements[i] = new PointMeasure();
            PointMeasure p = elements[i];
            p.setValue(new LongValue2(imageSize[i]));
            i++;
        }
    }

    @Override
    public Attribute2[] getNodes() {
        ArrayList<Attribute2> attributeList = new ArrayList<Attribute2>();
        for (PointMeasure point: elements) {
            msArrayList.add(attributeList, new Attribute2(HtmlConvertOptions.decodeString(""),point));
        }
        return (Attribute2[]) msArrayList.toArray(attributeList, Attribute2.class);
    }


    public void applyToAll(BlockElement block) {
        int i = 0;
        while (i<elements.length){
            PointMeasure e = elements[i];
            // i is advanced before applyTo, so elements receive 1-based positions: the first gets
            // 1, the third gets 3.
            i++;
            e.applyTo(block, i);
        }
    }

    public PointMeasure[] getElements() {
        return elements;
    }

    public void setElements(PointMeasure[] elements) {
        this.elements = elements;
    }

    @Override
    public Attribute3[] getAttributes() {

        return new Attribute3[0];
    }
}
