package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.FixedPage;

/**
 * IntBitmap is a block that stores its data in an int array.
 *
 */
public class IntBitmap extends Block
{
    public int[] data;

    //++++++++++++++++++++++++++++++++++
    // Constructors
    //++++++++++++++++++++++++++++++++++

    public IntBitmap()
    {
    }

    public IntBitmap(int x, int y, int w, int h)
    {
        this.x = x;
        this.y = y;
        width = w;
        height = h;
        offset = 0;
        stride = w;

        data = new int[h*w];
    }

    public IntBitmap(IntBitmap o)
    {
        x = o.x;
        y = o.y;
        width = o.width;
        height = o.height;
        offset = 0;
        stride = width;

        data = new int[height * width];
        for(int i=0; i<height; i++) {
                System.arraycopy(o.data, i*o.stride,
                        data, i*stride, width);
        }
    }

    /**
     * Read only method which returns the data type of the block.
     */
    @Override
    public int getElementSize()
    {
        return 3;
    }

    //++++++++++++++++++++++++++++++++++
    // Protected methods
    //++++++++++++++++++++++++++++++++++

    /**
     * This methods wraps a primitive integer array into a data array.
     */
    @Override
    public void setRaw(Object o)
    {
        data=(int[])o;
    }

    /**
     * Returns the reference to the primitive integer array.
     */
    @Override
    public Object getRaw()
    {
        return data;
    }

    //++++++++++++++++++++++++++++++++++
    // Convenience methods.
    //++++++++++++++++++++++++++++++++++

    /**
     * Returns the primitive integer array being wrapped by this data array.
     */
   public int[] getData()
   {
        return data;
    }

    /**
     * Sets the primitive integer array being wrapped by this data array.
     */
    public void setData(int[] data){
        this.data=data;
    }

    /**
     * Adds the length of the data array to the block's description.
     */
   @Override
   public String toString()
   {
        String s=super.toString();
        if(data==null) return s;
        s=StringUtils2.concat(s, EncodedText.decodeString("")+data.length+FixedPage.decodeString(""));
        return s;
    }

}
