/*
 * Creates arrays by reflection and reverses an alternating two-value character XOR over a string;
 * when the element type is a CloneableBase, the array comes back pre-filled with new instances.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Array;

public class ArrayUtils9
{
    public static <T> T[] newArray( Class<T> c, int size )
    {
        // Only CloneableBase types get their slots filled, one new no-argument instance per slot;
        // other types keep null slots. Any reflection failure is rethrown as an unchecked
        // RuntimeException.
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

    public static String decode(Object source) {
        
        char[] result = new char[((String)source).length()];
        int index = ((String)source).length() - 1;

        // Runs from the last character down: the last one is XORed with 0x65, the one before with
        // 0x16, and so on alternately.
        while (index >= 0) {
            
            result[index] = (char) (((String) source).charAt(index) ^ 0x65);
            index--;

            if (index >= 0)
                result[index] = (char) (((String) source).charAt(index) ^ 0x16);
            else
                break;

            index--;
        }

        return new String(result);
    }
}
