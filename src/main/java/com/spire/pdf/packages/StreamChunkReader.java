package com.spire.pdf.packages;

public class StreamChunkReader {
    private final InputSource source;
    private final long end;
    private final byte[] buffer;
    private long position;
    private int bytesRead;

    public StreamChunkReader(InputSource source, long offset, long length) {
        //
        // Validate input
        //
        if (source == null) {
            throw new NullValueException("");
        }

        //
        // Make sure the length is valid
        //
        if (length < 0) {
            throw new CalendarException(ErrorMessages.decode(""), Matrix.decode(""));
        }

        //
        // Initialize
        //
        this.source = source;
        this.position = offset;

        if (length == 0) {
            this.buffer = new byte[0];
        }
        else {
            this.buffer = ByteArrays.allocate((int) length);
        }

        this.end = this.position + length;
    }

    public ReadResult readChunk() {
        // default to null
        String message = null;

        int status = 0;

        // by default we've read no data from the stream for the current read request
        this.bytesRead = 0;

        //
        // Limit the read to the end of the stream
        //
        int length = (int) MathHelper.minLong(ArrayBase2.asVector(this.buffer).getTotalLength(), this.end - this.position);

        if (length > 0) {
            this.source.readFrom(this.position, 0);

            int count = this.source.read(this.buffer, 0, length);

            if (count > 0) {
                // advance the position by the number of bytes read
                this.position += count;

                //
                // Record the number of bytes read
                //
                this.bytesRead = count;
            }
            else {
                // indicate there was an error with the read
                message = StringUtils2.concatAll(ErrorMessages.decode(""), IntegerHelper.toDecimalString(length), Matrix.decode(""));
                status = 2;
            }
        }
        else {
            if (length == 0) {
                // indicate we've reached the end of stream
                message = ErrorMessages.decode("");
                status = 1;
            }
        }

        ReadResult result = new ReadResult();
        result.message = message;
        result.status = status;
        result.buffer = this.buffer;
        result.bytesRead = this.bytesRead;
        return result;
    }
}
