/*
 * Wraps a long that is shown as its decimal text, both as the label and as a single node, and can
 * be read as points.
 */
package com.spire.pdf.packages;

public class LongValue2 implements AnnotationSource, Labeled {
    private long value;

    public LongValue2(){

    }

    public LongValue2(long value){
        this.value = value;
    }

    @Override
    public Attribute2[] getNodes(){
        return new Attribute2[] { new Attribute2(Labels.decodeString(""), Long.toString(value))};
    }

    @Override
    public String getLabel(){
        return Long.toString(value);
    }

    public float getPoints(){
        // Takes the low 32 bits as unsigned and divides by 20, for example 240 gives 12.0 and -1
        // gives 4294967295/20.
        return (value & 0xffffffffL) / 20.0f;
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long value){
        this.value = value;
    }

    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[0];
    }

    public long getRawValue() {
        return getValue();
    }
}
