/*
 * Holds a CSS background-size value: either the cover or contain keyword, or a width and height
 * pair of AutoableLength values. toCssString writes it back out. Each constructor path sets either
 * one keyword flag or the lengths.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class BackgroundSize extends Content
{
    private boolean cover;
    private boolean contain;
    private AutoableLength width;
    private AutoableLength height;

    /**
     * The list must hold at least one token, because the base constructor reads item 0 first. One
     * token of type 323 sets cover, and one of type 324 sets contain. Any other single token
     * becomes the width, with an auto height. Two tokens give the width and then the height. Any
     * other count goes to the ChainException branch, which catches its own exception and prints
     * it, so no field is set there.
     */
    public BackgroundSize(IGenericList<Token3> from)
    {
        super(from.get_Item(0));

        if (from.size() == 1)
        {
            Token3 t = from.get_Item(0);
            if (t.getType() == 323)
            {
                cover = true;
            }
            else if (t.getType() == 324)
            {
                contain = true;
            }
            else
            {
                width = new AutoableLength(from.get_Item(0));
                height = AutoableLength.createAuto();
            }
        }
        else if (from.size() == 2)
        {
            width = new AutoableLength(from.get_Item(0));
            height = new AutoableLength(from.get_Item(1));
        }
        else
        {
            try
            {
                throw new ChainException(from.get_Item(3));
            } catch (ChainException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets neither keyword flag and uses an empty token as the source.
     */
    public BackgroundSize(AutoableLength width, AutoableLength height)
    {
        super(Token3.empty());
        this.width = width;
        this.height = height;
    }

    public static BackgroundSize createDefault()
    {
        return new BackgroundSize(AutoableLength.createAuto(), AutoableLength.createAuto());
    }

    public AutoableLength getWidth()
    {
        return width;
    }

    public AutoableLength getHeight()
    {
        return height;
    }

    public boolean isCover()
    {
        return cover;
    }

    public boolean isContain()
    {
        return contain;
    }

    @Override
    public String toCssString()
    {
        final StringBuilder sb = new StringBuilder();
        if (this.isCover())
        {
            TextAppender.appendIfNotNull(sb, "cover");
        }
        else if (this.isContain())
        {
            TextAppender.appendIfNotNull(sb, "contain");
        }
        else
        {
            //default
            TextAppender.appendFormatTo(sb, PdfValueBase.decodeString(""), this.getWidth(), this.getHeight());
        }
        return sb.toString();

    }
}
