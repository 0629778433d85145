package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;

/**
 * An abstract base class for readers of a named format with a file extension
 * and an input type.
 */
public abstract class AbstractFileReader extends FormatInfo implements FormatReader
{

    public Class<?> type;

    public AbstractFileReader()
    {
    }

    /**
     * Creates a new reader with the specified name, file extension and input type.
     *
     * @param name						the format name
     * @param defaultExtension	the file extension for this format
     * @param input						the content type this reader expects as input
     */
    public AbstractFileReader(final String name,
                                         final String defaultExtension,
                                         final Class<?> input)
    {
        super(name, defaultExtension);
        this.type = input;
    }

    /**
     * Returns {@code false}.
     *
     * @return {@code false}
     */
    public boolean supportsStreaming()
    {
        return false;
    }

    public boolean supportsWriting()
    {
        return false;
    }

    /**
     * Returns the content type passed to the constructor
     * {@link #AbstractFileReader(String, String, Class)}.
     *
     * @return the content type that this reader expects as input
     */
    public Class<?> getType()
    {
        return type;
    }

    /**
     * Reads the given input by calling {@link #readFrom(Object, boolean, File)}
     * with {@code true} and no file.
     *
     * @param input the input to read
     */
    public DataInput read(final Object input) throws IOException
    {
        return readFrom(input, true, null);
    }

    /**
     * Subclasses implement this method to perform the actual reading.
     *
     * @throws IOException if an error occurs during reading.
     */
    public abstract DataInput readFrom(Object input, boolean buffered, File file) throws IOException;

}
