/*
 * A static registry of image readers. Five readers are registered when the class loads, and more
 * can be added or removed at run time. findFor probes an input with each reader, newest first,
 * through a rewound ExifSerializer. read then resolves an ImageItem with the reader that findFor
 * picks. The handler list is a single list shared by all callers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.io.IOException;

public class TypeRegistry
{
    private static final List<PropertyResolver> handlers = new List();

    static
    {
        handlers.addItem(new GifImageReader());
        handlers.addItem(new ImageBlockReader());
        handlers.addItem(new ImageDataReader());
        handlers.addItem(new GifControlBlockReader());
        handlers.addItem(new HeaderReader());
    }

    public static PropertyResolver findByName(String name)
    {
        PropertyResolver f1 = null;

        // Scanning runs from the end but keeps overwriting f1, so among readers with the given
        // class name the earliest registered wins. With no match the result is null.
        for (int count = handlers.size(), i = count - 1; i >= 0; i--)
        {
            PropertyResolver f = handlers.get_Item(i);

            if (StringUtils2.equalsNullSafe(ObjectUtils.getType(f).getName(), name))
            {
                f1 = f;
            }
        }

        return f1;
    }

    public static void register(PropertyResolver f)
    {
        if (f == null)
            throw new NullValueException(StringDecoderC6.decodeString(""));

        handlers.addItem(f);
    }

    public static PropertyResolver[] getAll()
    {
        return handlers.toArray(new PropertyResolver[0]);
    }

    public static ImageItem read(InputSource input, ColorPalette holder)
            throws IOException
    {
        ImageItem od = null;
        PropertyResolver f = findFor(input);

        if (f != null)
        {
            // A second serializer is opened because findFor disposes its own. It is disposed even
            // when resolve throws, and when no reader supports the input the result is null.
            ExifSerializer b = new ExifSerializer(input);
            try {
                od = f.resolve(b, holder);
            } finally {
                if (b != null) {
                    b.dispose();
                }
            }

        }

        return od;
    }

    public static PropertyResolver findFor(InputSource input)
    {
        ExifSerializer b = null;
        PropertyResolver f;

        try
        {
            b = new ExifSerializer(input);
            int count = handlers.size();
            int i = count - 1;

            while (true)
            {
                if (i < 0)
                {
                    f = null;

                    break;
                }

                f = handlers.get_Item(i);
                // Rewinding before each probe means no reader sees bytes consumed by an earlier
                // probe.
                b.rewind();

                if (f.supports(b))
                {
                    break;
                }
                i--;
            }

            b.rewind();
        } finally {
            if (b != null) {
                b.dispose();
            }
        }

        return f;
    }

    public static void unregister(PropertyResolver f)
    {
        if (f == null)
            throw new NullValueException(PdfEmbeddedEntry.decodeString(""));

        handlers.removeItem(f);
    }
}
