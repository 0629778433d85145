package com.spire.pdf.packages;

import java.util.Map;

public class CompositeGlyphRemapper 
{
    // A glyph whose data is not empty and starts with a negative
    // contour count is a composite glyph.
    private static boolean isComposite(AnnotationSettings data)
    {
    return (data.size() > 0)
        && (data.readShort(0) < 0);
    }


    private static int componentArgSize(int flags)
    {
    // Determine the size of the current component, for
    // advancing to the next component.
    int argSize;
        
    if ((flags & (1 << 0)) != 0)// Bit 0 controls Arg1Arg2Size
    {
        argSize = 8;    // 4 argument bytes + 4 component header
    }
    else
    {
        argSize = 6;    // 2 argument bytes + 4 component header
    }
        
    // Now, determine if there's more transform data, and base
    // the return value on the size of that data.
    if ((flags & (1 << 3)) != 0) argSize += 2;       // Bit 3 means we have a single scale value
    else if ((flags & (1 << 6)) != 0) argSize += 4;  // Bit 6 means we have an x/y scale
    else if ((flags & (1 << 7)) != 0) argSize += 8;  // Bit 7 means we have a 2x2 transform
        
    return argSize;
    }


    public static String unscramble(Object s1)
    {
        String rtn = ((String)s1);
        char[] a = new char[rtn.length()];
        int p = a.length-1;
        for(;p>=0;)
            {
                a[p] = (char)(rtn.charAt(p) ^ (char)35);
                if (--p<0) break;
                a[p] = (char)(rtn.charAt(p) ^ (char)74);
                --p;
            }
        return new String(a);
    }


    // If the given glyph data describes a composite glyph, return a copy
    // in which each component's glyph id is replaced through the given map;
    // otherwise return the data unchanged.
    public static AnnotationSettings remapIfComposite(AnnotationSettings data, Map<Integer,Integer> remappedGlyphNumbers)
    {
        if (isComposite(data))
            {   
                // Copy the data.
                ByteBuffer3 output =
                    ByteBuffer3.allocate(data.size());
                data.copyTo(output);
                
                // Bit 5 of the component flags means more components follow.
                int flags = 0x20;
                int componentOffset = 10; // Start after glyph composite header
                while ((flags & 0x20) != 0)
                    {
                        // Pull component flags
                        flags = data.readUShort(componentOffset+0);
                        
                        // Remap glyph id in component.
                        output.putShort(componentOffset+2,
                                        remappedGlyphNumbers.get(data.readUShort(componentOffset+2)));
                        
                        componentOffset = componentOffset + componentArgSize(flags);
                    }
                 return output;
            }
        else
            {
                return data;
            }
    }
}
