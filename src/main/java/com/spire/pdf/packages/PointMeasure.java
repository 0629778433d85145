package com.spire.pdf.packages;

/**
 * One measure of a list of measures in twips (such as the columns of a grid): its value, written
 * onto a block as a numbered attribute in points.
 */
public class PointMeasure implements AnnotationSource {
    private LongValue2 value;

    public PointMeasure() {
    }

    public void setValue(LongValue2 value) {
        this.value = value;
    }

    @Override
    public Attribute2[] getAttributes() {
        return this.value == null ? new Attribute2[0] : this.value.getNodes();
    }

    /** Writes the measure as the block's attribute of the given number (from 1), in points. */
    public void applyTo(BlockElement block, int index) {
        if (this.value != null) {
            block.addAttribute(new Attribute3(HtmlConvertOptions.decodeString("") + index,
                    NumberFactory.create(this.value.getPoints()) + "pt"));
        }
    }
}
