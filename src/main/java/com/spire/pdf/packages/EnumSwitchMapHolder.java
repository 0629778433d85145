/*
 * Maps each PdfImageType ordinal to a fixed case number from 1 to 5, forming a lookup table for
 * switching on the enum. Each entry is set in its own try block, so if a constant is missing at
 * run time only its slot stays at zero, and zero matches no case.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfImageType;

public class EnumSwitchMapHolder {

    public static final int[] holder;

    static{
        holder = new int[PdfImageType.values().length];
        try{
            holder[PdfImageType.Indexed.ordinal()]=1;
        }catch(NoSuchFieldError e){}

        try{
            holder[PdfImageType.Bitmap.ordinal()]=2;
        }catch(NoSuchFieldError e){}

        try{
            holder[PdfImageType.Metafile.ordinal()]=3;
        }catch(NoSuchFieldError e){}

        try{
            holder[PdfImageType.None.ordinal()]=4;
        }catch(NoSuchFieldError e){}

        try{
            holder[PdfImageType.Other.ordinal()]=5;
        }catch(NoSuchFieldError e){}
    }

}
