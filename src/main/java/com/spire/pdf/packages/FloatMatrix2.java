package com.spire.pdf.packages;

/**
 * A block of image samples kept as floats: the block's position and size in
 * the component, and its data, row after row from {@code offset}, each row
 * {@code stride} samples apart.
 */
public class FloatMatrix2 extends Block
{
    /** The element size code of float blocks (int blocks are 3). */
    public static final int TYPE_FLOAT = 4;

    public float[] data;

    public FloatMatrix2()
    {
    }

    /** A block of the given place and size, with a new array of its own. */
    public FloatMatrix2(int x, int y, int w, int h)
    {
        this.x = x;
        this.y = y;
        width = w;
        height = h;
        offset = 0;
        stride = w;
        data = new float[w * h];
    }

    @Override
    public int getElementSize()
    {
        return TYPE_FLOAT;
    }

    @Override
    public void setRaw(Object o)
    {
        data = (float[]) o;
    }

    @Override
    public Object getRaw()
    {
        return data;
    }

    public float[] getData()
    {
        return data;
    }

    public void setData(float[] data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        String s = super.toString();
        return data == null ? s : s + " (" + data.length + " floats)";
    }
}
