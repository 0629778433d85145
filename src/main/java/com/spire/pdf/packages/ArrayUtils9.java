package com.spire.pdf.packages;

import java.lang.reflect.Array;

public class ArrayUtils9
{
    public static <T> T[] newArray( Class<T> c, int size )
    {
        boolean clause = CloneableBase.class.isAssignableFrom( c );
        T[] newarray = (T[])Array.newInstance( c, size );
        if( clause )
        {
            try
            {
                for( int i = 0; i < newarray.length; ++i )
                    newarray[ i ] = c.newInstance();
            } 
            catch( Exception e )
            {
                throw new RuntimeException( e );
            }
        }
        return newarray;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(Object source) {
        return (String) source;
    }
}
