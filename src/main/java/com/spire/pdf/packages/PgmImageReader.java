/*
 * Reads an 8-bit binary greyscale image in the P5 netpbm layout from a FileStream. The constructor
 * consumes the header, storing the first number in upperBound and the second in lowerBound, and
 * leaves bytesRead at the first pixel byte. readTile then seeks to each row of the requested
 * rectangle and turns its bytes into ints centred on zero. Only level 0 is accepted, and other
 * levels throw.
 */
package com.spire.pdf.packages;

public class PgmImageReader extends AbstractRangeMapper {

    private FileStream source;
    private IntBitmap window;
    private byte[] rowBuffer;
    private int bytesRead;
    private int bitDepth;
    /**
     * Subtracted from each unsigned byte, mapping 0..255 onto -128..127.
     */
    public static int SIGN_OFFSET = 128;

    public PgmImageReader(FileStream fileStream) {
        this.source = fileStream;
        readMagic();
        skipWhitespace();
        this.upperBound = readInt();
        skipWhitespace();
        this.lowerBound = readInt();
        skipWhitespace();
        // Reading the maximum value also consumes the single blank after it, so bytesRead then
        // equals the header length.
        int maxVal = readInt();
        this.stride = 1;
        this.bitDepth = 8;
    }

    public PgmImageReader(LocalFile localFile) {
        this(OutputFactory.open(localFile, ""));
    }

    public PgmImageReader(String str) {
        this(OutputFactory.open(str, ""));
    }

    // reads decimal digits up to the next blank character
    private int readInt() {
        int num = 0;
        byte b = readByte();
        while (b != ' ' && b != '\n' && b != '\t' && b != '\r') {
            // Each byte adds its value minus 48 ('0'). For example, "12" followed by a blank gives
            // 1*10+2 = 12, and the blank is consumed.
            num = num * 10 + (b & 255) - 48;
            b = readByte();
        }
        return num;
    }

    // expects the magic number "P5"; "P2" gets its own error
    private void readMagic() {
        byte[] expected = {'P', '5'};
        int i = 0;
        int pointer = 0;
        while (i < 2) {
            byte b = readByte();
            if (b != expected[pointer]) {
                if (pointer == 1 && b == '2') {
                    throw new RuntimeException(ErrorMessages7.decode(""));
                }
                throw new RuntimeException(Messages6.decode(""));
            }
            pointer++;
            i = pointer;
        }
    }

    private byte readByte() {
        bytesRead++;
        // bytesRead follows the stream position, so skipWhitespace can seek back and readTile can
        // locate the pixel data.
        return (byte) source.readByte();
    }

    // skips blanks and '#' comment lines, then moves back to the first other byte
    private void skipWhitespace() {
        boolean notValid = false;
        while (!notValid) {
            byte b = readByte();
            // A comment runs to the end of its line, and the line-end byte is consumed with it.
            if (b == '#') {

                boolean flag = false;
                while (!flag) {
                    b = readByte();
                    flag = (b == '\n' || b == '\r');
                }
            } else {
                notValid = (b != '\t' && b != '\n' && b != '\r' && b != ' ');
            }
        }
        // The loop read one byte past the blanks. Stepping back and seeking to bytesRead leaves
        // that byte for the next readInt.
        bytesRead--;
        source.readFrom(bytesRead, 0);
    }

    @Override
    public void release() {
        // With source set to null, any later call that reads throws NullPointerException.
        source.close();
        source = null;
    }

    @Override
    public Block decodeTile(Block vector, int level) {
        return readTile(vector, level);
    }

    @Override
    public boolean isSupported(int level) {
        if (level != 0) {
            throw new RuntimeException();
        }
        return false;
    }

    @Override
    public int getLevelCount(int level) {
        if (level != 0) {
            throw new RuntimeException();
        }
        return 0;
    }

    @Override
    public int getBitDepth(int level) {
        if (level != 0) {
            throw new RuntimeException();
        }
        return bitDepth;
    }

    @Override
    public String toString() {
        String s1 = ErrorMessages7.decode("");
        s1 = new StringBuilder().insert(0, s1).append(upperBound).toString();
        s1 = new StringBuilder().insert(0, s1).append("").toString();
        s1 = new StringBuilder().insert(0, s1).append(lowerBound).toString();
        s1 = new StringBuilder().insert(0, s1).append(Messages6.decode("")).toString();
        s1 = new StringBuilder().insert(0, s1).append(source.toString()).toString();
        return s1;
    }

    @Override
    public Block readTile(Block block, int level) {
        if (level != 0) {
            throw new RuntimeException();
        }
        Block target;
        // Blocks of element size 3 are filled directly. Any other kind is filled into a reused int
        // bitmap, whose position and size are set to match the request.
        if (block.getElementSize() != 3) {
            if (window == null) {
                window = new IntBitmap(block.x, block.y, block.width, block.height);
            }
            else {
                window.x = block.x;
                window.y = block.y;
                window.width = block.width;
                window.height = block.height;
            }
            target = window;
        }
        else {
            target = block;
        }

        int[] buffer = (int[]) target.getRaw();
        // The buffer is replaced only when it is too small; a larger one is kept as it is.
        if (buffer == null || buffer.length < block.width * block.height) {
            buffer = new int[block.width * block.height];
            target.setRaw(buffer);
        }
        if (rowBuffer == null || rowBuffer.length < block.width) {
            rowBuffer = new byte[block.width];
        }
        int endRow = block.y + block.height;
        for (int row = block.y; row < endRow; row++) {
            // Each pixel is one byte, so a row starts at header length plus row times width plus
            // the block's x. For example, header 15, width 100, row 2 and x 5 give byte 220.
            this.source.readFrom(bytesRead + upperBound * row + block.x, 0);
            this.source.read(rowBuffer, 0, block.width);
            // The row is filled from its last pixel backwards, starting at the final slot of that
            // row in the buffer.
            int pixelPosition = (row - block.y) * block.width + block.width - 1;
            int column = block.width - 1;
            while (column >= 0) {
                byte unsignedByte = rowBuffer[column];
                unsignedByte = (byte) (unsignedByte & 0xFF);
                // For example, byte 200 becomes 72, and byte 0 becomes -128.
                int sample = (unsignedByte & 255) - SIGN_OFFSET;
                column--;
                buffer[pixelPosition--] = sample;
            }
        }
        // The result is a packed array, with offset 0 and stride equal to the block width.
        target.dirty = false;
        target.offset = 0;
        target.stride = block.width;
        return target;
    }

}
