package com.spire.pdf.packages;

import java.lang.reflect.Array;

/**
 * The base of a colour blend: the positions (0 to 1) along the blend that its colours stand at.
 */
public abstract class ShadingBase {
    private float[] domain;

    protected ShadingBase() {
        this(1);
    }

    /** A blend of the given number of positions. */
    protected ShadingBase(int count) {
        this.domain = new float[count];
    }

    public float[] getDomain() {
        return domain;
    }

    public void setDomain(float[] domain) {
        this.domain = domain;
    }

    /** A copy of the array the vector holds, of the same element type. */
    protected static Object cloneArray(ArrayBase2 vector) {
        Object source = ArrayBase2.getRawArray(vector);
        int length = Array.getLength(source);
        Object copy = Array.newInstance(source.getClass().getComponentType(), length);
        System.arraycopy(source, 0, copy, 0, length);
        return copy;
    }
}
