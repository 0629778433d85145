/*
 * Pairs a public name with a public float array, both set by the constructor.
 */
package com.spire.pdf.packages;

public class NamedFloatArray{
    public String name="";
    public float[] values=new float[0];
    public NamedFloatArray(String name,float[] values){
        this.name=name;
        this.values=values;
    }
}
