/*
 * Final holder of five integer flag constants from 0 to 4 and a RenderState2 handle. Its private
 * constructor allows instances to be created only inside this class.
 */
package com.spire.pdf.packages;

public final class PathFlags
{
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_FOUR = 4;


    public final RenderState2 handle;

    private PathFlags(final RenderState2 handle)
    {
        this.handle = handle;
    }
}
