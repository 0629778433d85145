package com.spire.pdf.packages;

/**
 * Writes data to an output stream at a running position and records, for each chunk of
 * input, the stream position where the chunk starts and the number of bytes written for it.
 */
public class ChunkedOutputTracker implements DigestUpdater {
    private long scaledCount;
    private long chunkIndex;
    private long currentChunkBytes;
    private final long[] sizes;
    private final long[] startPositions;
    private long position;
    private final boolean checksumEnabled;
    private final PrimitiveStream output;
    private final long chunkSize;
    private final long totalLength;

    /**
     * Initializes a new tracker with the given configuration.
     * 
     * @param out The stream to write to
     * @param start The initial write position in the output
     * @param total The total length of the input
     * @param size The size of each chunk; 0 makes the whole input one chunk
     * @param checksum Whether written data is first passed through applyInverseTable
     */
    public ChunkedOutputTracker(PrimitiveStream out, long start,
                                final long total, long size, boolean checksum) {
        checksumEnabled = checksum;
        output = out;
        position = start;
        chunkSize = (TypeUtil.toLong(Long.valueOf(size), 10) == 0) ? total : size;
        // Initialize tracking arrays
        long totalChunks = TypeUtil.toLong(TypeUtil.toLong(total, 10) / TypeUtil.toLong(chunkSize, 10), 10);
        if (TypeUtil.toLong(Long.valueOf(TypeUtil.toLong(Long.valueOf(total), 10) % TypeUtil.toLong(Long.valueOf(chunkSize), 10)), 10) != 0)
            totalChunks++;
        startPositions = new long[(int) TypeUtil.toLong(totalChunks, 10)];
        sizes = new long[(int) TypeUtil.toLong(totalChunks, 10)];
        startPositions[0] = start;
        totalLength = total;
    }

    public long getChunkSize() {
        return this.chunkSize;
    }

    @Override
    public void advance(int avalibleInput) {
        scaledCount = TypeUtil.toLong(TypeUtil.toLong(scaledCount, 10) + TypeUtil.toLong(TypeUtil.toLong(avalibleInput, 9), 10), 10);
        if ((TypeUtil.toLong(Long.valueOf(TypeUtil.toLong(Long.valueOf(scaledCount), 10) % TypeUtil.toLong(Long.valueOf(chunkSize), 10)), 10) == 0) ||
                TypeUtil.toLong(Long.valueOf(scaledCount), 10) == TypeUtil.toLong(Long.valueOf(totalLength), 10)) {
            sizes[(int) (chunkIndex++)] = currentChunkBytes;
            if (TypeUtil.toLong(chunkIndex, 10) < startPositions.length) {
                startPositions[(int) chunkIndex] = position;
            }
            currentChunkBytes = 0;
        }
    }

    @Override
    public void increment() {
        scaledCount++;
        if ((TypeUtil.toLong(Long.valueOf(TypeUtil.toLong(Long.valueOf(scaledCount), 10) % TypeUtil.toLong(Long.valueOf(chunkSize), 10)), 10) == 0) || 
                TypeUtil.toLong(Long.valueOf(scaledCount), 10) == TypeUtil.toLong(Long.valueOf(totalLength), 10)) {

            // Save this chunk
            sizes[(int) (chunkIndex++)] = currentChunkBytes;
            if (TypeUtil.toLong(chunkIndex, 10) < startPositions.length) {
                startPositions[(int) chunkIndex] = position;
            }
            currentChunkBytes = 0;
        }
    }

    /**
     * Gets the array of chunk sizes.
     * 
     * @return Array of chunk sizes in bytes
     */
    public long[] getSizes() {
        return sizes;
    }

    /**
     * Gets the array of chunk start positions.
     * 
     * @return Array of chunk start positions in the output stream
     */
    public long[] getStartPositions() {
        return startPositions;
    }

    /**
     * Gets the current position in the output stream.
     * 
     * @return Current position
     */
    public long getPosition() {
        return position;
    }

    
    @Override
    public void write(byte[] buf, int len) {
        if (checksumEnabled) {
            ImageDecoderFactory.applyInverseTable(buf, 0, len);
        }
        
        // Write at the current position
        output.seek(TypeUtil.toInt64(position, 10), 0);
        output.write(buf, 0, len);
        
        // Update tracking
        position = TypeUtil.toLong(TypeUtil.toLong(position, 10) + TypeUtil.toLong(TypeUtil.toLong(len, 9), 10), 10);
        currentChunkBytes = TypeUtil.toLong(TypeUtil.toLong(currentChunkBytes, 10) + TypeUtil.toLong(TypeUtil.toLong(len, 9), 10), 10);                    
    }
}
