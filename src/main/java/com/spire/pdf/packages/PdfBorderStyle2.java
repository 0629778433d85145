/*
 * Holds four border sides, which parse fills from a tagged binary record and which can also be set
 * directly. getNodes exposes them as named nodes, writeTo emits one XslFoElement per set side, and
 * isPresent reports whether parse has ever handled a record.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class PdfBorderStyle2
    implements PdfBorderAware, AnnotationSource
{

    private PdfBorderSide top;
    private PdfBorderSide left;
    private PdfBorderSide bottom;
    private PdfBorderSide right;
    /**
     * Becomes true on the first handled record and is never cleared; the setters leave it
     * unchanged.
     */
    private boolean hasBorders;

    @Override
    public Attribute3[] getAttributes()
    {
        return new Attribute3[0];
    }

    @Override
    public Attribute2[] getNodes()
    {
        // Always four entries in the order top, left, bottom, right, with unset sides passed as
        // null values.
        ArrayList entries = new ArrayList<>();
        msArrayList.add(entries, new Attribute2("top", this.top));
        msArrayList.add(entries, new Attribute2("left", this.left));
        msArrayList.add(entries, new Attribute2("bottom", this.bottom));
        msArrayList.add(entries, new Attribute2("right", this.right));
        return (Attribute2[]) msArrayList.toArray(entries, Attribute2.class);
    }

    public void setBottom(PdfBorderSide bottom)
    {
        this.bottom = bottom;
    }

    public void setRight(PdfBorderSide right)
    {
        this.right = right;
    }

    public boolean parse(TaggedValue info)
    {
        // Only BORDER_STYLE and BORDER_STYLE_ALT records are handled; any other opcode returns
        // false and leaves the sides as they were.
        boolean handled = false;
        byte flags = 0;
        switch (OpcodeKind.fromValue(info.getHeader().getValue()))
        {
            case BORDER_STYLE_ALT:
            case BORDER_STYLE:
                handled = true;
                // Content byte 3 is a side mask: bit 1 top, 2 left, 4 bottom, 8 right. Every
                // selected side gets the same style from byte 4 and the same width from the int at
                // offset 5; with a mask of 0x05 only top and bottom are replaced, while left and
                // right keep earlier values.
                flags = info.getContent()[3];

                if ((flags & 0xFF & 1) == 1)
                {
                    // The style code is read unsigned, and the short cast keeps the width's low 16
                    // bits.
                    this.top = new PdfBorderSide(PdfByteCodec.fromCode(info.getContent()[4] & 0xFF), (short) ByteConverter2.bytesToIntAt(info.getContent(), 5));
                }

                if ((flags & 0xFF & 2) == 2)
                {
                    this.left = new PdfBorderSide(PdfByteCodec.fromCode(info.getContent()[4] & 0xFF), (short) ByteConverter2.bytesToIntAt(info.getContent(), 5));
                }

                if ((flags & 0xFF & 4) == 4)
                {
                    this.bottom = new PdfBorderSide(PdfByteCodec.fromCode(info.getContent()[4] & 0xFF), (short) ByteConverter2.bytesToIntAt(info.getContent(), 5));
                }

                if ((flags & 0xFF & 8) == 8)
                {
                    this.right = new PdfBorderSide(PdfByteCodec.fromCode(info.getContent()[4] & 0xFF), (short) ByteConverter2.bytesToIntAt(info.getContent(), 5));
                }
                break;

        }

        if (handled && this.hasBorders == false)
        {
            this.hasBorders = true;
        }

        return handled;
    }

    public void writeTo(BlockElement info)
    {

        // Sides are written in the order top, left, bottom, right and unset ones are skipped; each
        // value is the side's width and style code formatted by PdfNumberFormat.
        if (this.top != null)
        {
            info.addElement(new XslFoElement(NameCodec.decodeString(""), PdfNumberFormat.format(this.top.getWidth(), this.top.getStyle().getCode())));
        }

        if (this.left != null)
        {
            info.addElement(new XslFoElement(TextCodec4.decodeText(""), PdfNumberFormat.format(this.left.getWidth(), this.left.getStyle().getCode())));
        }

        if (this.bottom != null)
        {
            info.addElement(new XslFoElement(NameCodec.decodeString(""), PdfNumberFormat.format(this.bottom.getWidth(), this.bottom.getStyle().getCode())));
        }

        if (this.right != null)
        {
            info.addElement(new XslFoElement(TextCodec4.decodeText(""), PdfNumberFormat.format(this.right.getWidth(), this.right.getStyle().getCode())));
        }

    }

    /**
     * @return the bottom border
     */
    public PdfBorderSide getBottom()
    {
        return bottom;
    }

    public void setTop(PdfBorderSide top)
    {
        this.top = top;
    }

    public PdfBorderSide getRight()
    {
        return right;
    }

    public PdfBorderSide getTop()
    {
        return top;
    }

    public void setLeft(PdfBorderSide left)
    {
        this.left = left;
    }

    public PdfBorderSide getLeft()
    {
        return left;
    }

    /**
     * Whether the border style has been set.
     */
    @Override
    public boolean isPresent()
    {
        return hasBorders;
    }
}
