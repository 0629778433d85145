package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a composite glyph record. The record describes how a glyph is
 * built from other component glyphs, each with its own arguments and
 * optional scale data, optionally followed by instructions.
 *
 */
public final class CompositeGlyph extends AbstractNodeRecord
{
    /** This bit indicates whether there are more components used in this
     *  composite glyph. */
    public static final int MORE_COMPONENTS_FLAG =
            0x0020;


    public static final int SCALED_COMPONENT_OFFSET_FLAG =
            0x0800;


    /** This bit indicates that a single 2-byte scale value is stored for
     *  this component. */
    public static final int WE_HAVE_A_SCALE_FLAG =
            0x0008;


    /** This bit indicates whether the arguments are word-long (as opposed to
     *  byte-long). */
    public static final int ARG_WORDS_FLAG =
            0x0001;


    public static final int ROUND_XY_FLAG =
            0x0004;


    public static final int UNSCALED_COMPONENT_OFFSET_FLAG =
            0x1000;


    public static final int RESERVED_FLAG =
            0x0010;


    /** For word-long arguments, this bit selects how the argument values
     *  are read. */
    public static final int ARGS_XY_FLAG =
            0x0002;



    /** This bit indicates whether instructions follow the last
     *  component. */
    public static final int WE_HAVE_INSTRUCTIONS_FLAG =
            0x0100;


    public static final int USE_MY_METRICS_FLAG =
            0x0200;


    public static final int OVERLAP_COMPOUND_FLAG =
            0x0400;


    /** This bit indicates that four scale values (8 bytes) are stored for
     *  this component. */
    public static final int TWO_BY_TWO_FLAG =
            0x0080;


    /** This bit indicates that separate x and y scale values (4 bytes) are
     *  stored for this component. */
    public static final int X_AND_Y_SCALE_FLAG =
            0x0040;


    /** Holds the offsets of each component glyph. */
    private final List<Integer> componentOffsets =
            new ArrayList<Integer>();


    /** The glyph's data, which the holder keeps as its sequence. */
    private final AnnotationSettings context = this.sequence;


    /** The offset of the instruction table. */
    private int instructionOffset;


    /** The length of the instruction table, or 0 if no instruction table is
     *  present. */
    private int instructionLength;



    /**
     * Creates a new instance of CompositeGlyph
     *
     * @param context The document context to hold the data for this node record.
     */
    public CompositeGlyph(AnnotationSettings context)
    {
        super(context, NodeKind.COMPOSITE);
        validate();
    }


    /**
     * Creates a new instance of CompositeGlyph
     *
     * @param context The document context to hold the data for this node record.
     * @param offset The offset of the node record within the buffer.
     * @param length The length of the node record.
     */
    public CompositeGlyph(AnnotationSettings context, final int offset,
                          final int length)
    {
        super(context, offset, length, NodeKind.COMPOSITE);
        validate();
    }


    /**
     * Returns the scale data of a component.
     *
     * @param index Index of the component.
     * @return Component scale data as an array of bytes.
     */
    public byte[] getComponentBytes(int index)
    {
        int componentFlags = getComponentFlags(index);
        int offset = componentOffsets.get(index) + 4;
        if ((componentFlags & ARG_WORDS_FLAG) != 0)
        {
            offset += 4;
        }
        else
        {
            offset += 2;
        }
        int size = getScaleSize(index);
        byte[] bytes = new byte[size];
        context.readBytes(offset, bytes, 0, size);
        return bytes;
    }


    /**
     * Gets the size in bytes of the composite glyph scale.
     */
    public int getScaleSize(int index)
    {
        int size = 0;
        int componentFlags = getComponentFlags(index);
        // multiple possibilities, using a long if conditions to sort this out.
        if ((componentFlags & WE_HAVE_A_SCALE_FLAG) != 0)
        {
            size = 2;
        }
        else if ((componentFlags & X_AND_Y_SCALE_FLAG) != 0)
        {
            size = 4;
        }
        else if ((componentFlags & TWO_BY_TWO_FLAG) != 0)
        {
            size = 8;
        }
        return size;
    }


    /**
     * Gets the y offset of the child glyph.
     *
     * @param index Index of the component to retrieve the argument 2 from.
     * @return The y offset of the child glyph.
     */
    public int getComponentArg2(int index)
    {
        int arg2;
        int componentOffset = componentOffsets.get(index) + 4;
        int componentFlags = getComponentFlags(index);
        // if bit 0 is set arg2 is a short 16 bit
        if ((componentFlags & ARG_WORDS_FLAG) != 0)
        {
            // if bit 1 is set arg2 is read as a signed short
            if ((componentFlags & ARGS_XY_FLAG) != 0)
            {
                arg2 = context.readShort(componentOffset + 2);
            }
            else
            {
                arg2 = context.readUnsignedShort(componentOffset + 2);
            }
        }
        else
        {
            arg2 = context.readSignedByte(componentOffset + 1);
        }
        return arg2;
    }


    /**
     * Gets the components flags.
     *
     * @param index Index of the component to read flags from.
     * @return Component flags.
     */
    public int getComponentFlags(int index)
    {
        int offset = componentOffsets.get(index);
        return context.readUnsignedShort(offset);
    }


    /**
     * Gets the x offset of the child glyph.
     *
     * @param index Index of the component to retrieve the argument 1 from.
     * @return The x offset of the child glyph.
     */
    public int getComponentArg1(int index)
    {
        int arg1;
        int componentOffset = componentOffsets.get(index) + 4;
        int componentFlags = getComponentFlags(index);
        // if bit 0 is set arg1 is a short 16 bit
        if ((componentFlags & ARG_WORDS_FLAG) != 0)
        {
            // if bit 1 is set arg1 is read as a signed short
            if ((componentFlags & ARGS_XY_FLAG) != 0)
            {
                arg1 = context.readShort(componentOffset);
            }
            else
            {
                arg1 = context.readUnsignedShort(componentOffset);
            }
        }
        else
        {
            arg1 = context.readSignedByte(componentOffset);
        }
        return arg1;
    }


    /**
     * Returns the number of components in this composite glyph.
     *
     * @return The number of components.
     */
    public int getComponentCount()
    {
        return componentOffsets.size();
    }


    /**
     * Returns the length of the instructions for this composite glyph.  This
     * will return 0 if no instructions are present.
     *
     * @return The length of the instructions for this composite glyph.
     */
    @Override
    public int getLength()
    {
        return instructionLength;
    }


    /**
     * Returns the index of the composite glyph component.
     *
     * @param index Index number to lookup in the component offsets.
     * @return The index number of the composite glyph component.
     */
    public int getComponentGlyphIndex(int index)
    {
        return context.readUnsignedShort(componentOffsets.get(index) + 2);
    }


    /**
     * Returns the instructions that make up this glyph.
     *
     * @return This glyph program.
     */
    @Override
    public AnnotationSettings getBuffer()
    {
        return context.slice(instructionOffset, getLength());
    }


    /**
     * Gets a string describing the composite glyph, its component offsets
     * and the arguments of each component, for debugging purposes.
     *
     * @return A string describing this composite glyph.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(String.format(EncodedText.decode(""), super.toString(),
                componentOffsets.size(), instructionLength));
        // dump the component offsets
        builder.append(EncodedResource.unscramble(""));
        for (int i = 0; i < componentOffsets.size(); i++)
        {
            if (i != 0)
            {
                builder.append(EncodedText.decode(""));
            }
            builder.append(componentOffsets.get(i));
        }
        builder.append(EncodedResource.unscramble(""));
        for (int i = 0; i < componentOffsets.size(); i++)
        {
            builder.append(String.format(EncodedText.decode(""), i,
                    getComponentGlyphIndex(i), getComponentArg1(i),
                    getComponentArg2(i)));
        }
        return builder.toString();
    }


    /**
     * Reads the component offsets and the instruction location, if this has
     * not been done yet.
     */
    @Override
    public void validate()
    {
        // validates that the composite glyph information has been pulled.
        if (!flushed)
        {
            // respect the lock
            synchronized (lock)
            {
                // double-check.
                if (!flushed)
                {
                    // pointer to where we are in the stream of bytes.
                    int pointer = 10;
                    int flags = MORE_COMPONENTS_FLAG;
                    while ((flags & MORE_COMPONENTS_FLAG) != 0)
                    {
                        componentOffsets.add(pointer);

                        flags = context.readUnsignedShort(pointer);
                        pointer += 4; // composite flags and glyph index.

                        // increase pointer depending on arg size of arg1 and arg2
                        if ((flags & ARG_WORDS_FLAG) != 0)
                        {
                            pointer += 4;
                        }
                        else
                        {
                            pointer += 2;
                        }

                        // scale booleans tend to be mutually exclusive, hence if tests.
                        if ((flags & WE_HAVE_A_SCALE_FLAG) != 0)
                        {
                            pointer += 2;
                        }
                        else if ((flags & X_AND_Y_SCALE_FLAG) != 0)
                        {
                            pointer += 4;
                        }
                        else if ((flags & TWO_BY_TWO_FLAG) != 0)
                        {
                            pointer += 8;
                        }
                    }

                    // check if there is any instructions.
                    if ((flags & WE_HAVE_INSTRUCTIONS_FLAG) != 0)
                    {
                        // instruction length
                        instructionLength = context.readUnsignedShort(pointer);
                        pointer += 2;
                        // pointer is now at the start of the instructions
                        instructionOffset = pointer;
                        // finally adjust pointer to the start of the next node.
                        pointer = pointer + 1 * instructionLength;
                    }

                    // finally set the offset from the bytes read.
                    setOffset(this.length() - pointer);
                }
            }
        }
    }

}
