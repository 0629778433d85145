package com.spire.pdf.packages;

/**
 * Represents a data source that holds a byte array.
 * This class is part of the `DataSource` abstraction, providing a way to use
 * in-memory byte arrays as a source for streams.
 */
public class ByteArrayStreamSource extends DataSource {


    /**
     * Private constructor to prevent initialization without data.
     */
    private ByteArrayStreamSource()
    {
    }

    /**
     * Constructs a new `ByteArrayStreamSource` with the specified byte array.
     *
     * @param bs the byte array to be used as the data source.
     */
    public ByteArrayStreamSource(byte[] bs)
    {
        data = bs;
    }

    /**
     * Creates a shallow copy of this data source, sharing the same underlying byte array.
     *
     * @return a new instance of `ByteArrayStreamSource` referencing the same byte array.
     */
    @Override
    public Object createCopy()
    {
        return new ByteArrayStreamSource(data);
    }

    /**
     * Converts this byte array source into a stream that can be read from.
     *
     * @return an `InputSource` representation of the byte array data.
     */
    @Override
    public InputSource openStream()
    {
        return new ByteArrayStream(data);
    }

    // The byte array that holds the data to be streamed.
    private byte[] data;
}
