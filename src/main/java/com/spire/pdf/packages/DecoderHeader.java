package com.spire.pdf.packages;

/**
 * The state of a JPEG compression (ITU T.81) run in stages, as its pass controller
 * ({@link DecodeStateMachine}) and its row buffer controller ({@link ScanlineBitReader}) share
 * it: the image's frame (size, components, maximum sampling), the scans it is coded in, the scan
 * being set up (its components, spectral band and successive-approximation bits, its MCU layout
 * and restart interval), and the stages a pass starts and runs (colour conversion, row
 * preparation, forward DCT, coefficient buffer, entropy coder, marker writer and the progress
 * monitor). Errors stop the compression.
 *
 * {@link EncoderContext} is the compressor the library runs itself; this is the state of the
 * staged form.
 */
public class DecoderHeader {

    /** A stage that is made ready at the start of each pass. */
    public interface StartStage {
        void reset();
    }

    /** A stage that runs each pass in a buffer mode. */
    public interface ModeStage {
        void setMode(DecodeMode mode);
    }

    /** The entropy coder: set up for gathering statistics or for coding, and finished at each pass's end. */
    public interface EntropyStage {
        void setBypass(boolean gatherStatistics);

        void advance();
    }

    /** The marker writer: the frame header before the first scan, the scan header before each scan. */
    public interface MarkerStage {
        void clearState();

        void commit();
    }

    /** The progress monitor: the passes done and the passes in all. */
    public interface ProgressStage {
        void notifyPass(int completedPasses);

        void notifyTotal(int totalPasses);
    }

    /** The row preparation: downsampled rows from the rows given, a row group at a time. */
    public interface RowStage {
        void readRows(byte[][] input, int[] inputRow, int inputRows, byte[][][] output, int[] outputGroup,
                int outputGroups);
    }

    /** The coefficient buffer: codes an iMCU row of the prepared rows; false where it could not yet. */
    public interface CodingStage {
        boolean decodeRows(byte[][][] input);
    }

    /** What the pass controller tells its user between passes. */
    public static class PassControl {
        /** Whether the pass just set up waits for its startup before the first rows. */
        public boolean aborted;
    }

    /** A component of the image, with its layout in the MCUs of the scan being set up. */
    public static class Component {
        /** The component's horizontal and vertical sampling factors. */
        public int horizontalSampling = 1;
        public int verticalSampling = 1;
        /** The component's size in blocks across and down. */
        public int widthInBlocks;
        public int offset;
        /** Its blocks across and down in one MCU, their count, and the samples across one MCU. */
        public int width;
        public int height;
        public int area;
        public int rowBits;
        /** The blocks across in the last MCU column, and down in the last MCU row. */
        public int edgeWidth;
        public int edgeHeight;

        /** The component's width in blocks. */
        public int getLength() {
            return widthInBlocks;
        }

        public int getWidthInBlocks() {
            return widthInBlocks;
        }

        /** The component's height in blocks. */
        public int getHeightInBlocks() {
            return offset;
        }

        /** The horizontal sampling factor. */
        public int getWidth() {
            return horizontalSampling;
        }

        /** The vertical sampling factor. */
        public int getHeight() {
            return verticalSampling;
        }
    }

    // the frame
    /** The image's width and the largest horizontal sampling factor. */
    public int dataLength;
    public int dataByteCount = 1;
    /** The image's height and the largest vertical sampling factor. */
    public int headerBits;
    public int headerBytes = 1;
    /** The image's components. */
    public int declaredBlockCount;
    public int componentCount;
    private Component[] components = new Component[0];
    /** The iMCU rows of the image. */
    public int rowCount;
    /** Whether the rows are given downsampled already, past colour conversion and preparation. */
    public boolean terminated;
    public boolean completed;

    // the scans
    /** The scans the image is coded in, or null for one sequential scan of all its components. */
    public SegmentParams[] segmentParams;
    /** The number of scans. */
    public int bitPlanes = 1;
    /** Whether each scan's Huffman tables are made from a first pass that gathers statistics. */
    public boolean bypass;
    /** The restart interval asked for in MCU rows, and the one set in MCUs. */
    public int limitFactor;
    public int byteLimit;

    // the scan being set up
    public int blockCount;
    public int[] blockIndices = new int[4];
    /** The first and last coefficient of the spectral band, and the successive-approximation bits. */
    public int codingStyle;
    public int passMask = 63;
    public int flags;
    public int startOffset;
    /** MCUs across and down, blocks in one MCU and the component of each. */
    public int passBitLength;
    public int blockOffset;
    public int usedBits;
    public int[] bitOwners = new int[10];

    // the stages
    public PassControl control = new PassControl();
    public StartStage mqContexts;
    public ModeStage segmentMode;
    public RowStage blockReader;
    public StartStage coder;
    public ModeStage terminationMode;
    public CodingStage rowDecoder;
    public ModeStage lengthMode;
    public EntropyStage rawCoder;
    public MarkerStage dataSink;
    public ProgressStage observer;

    /** The image's components, with their MCU layout in the scan being set up. */
    public Component[] getCodeBlocks() {
        return components;
    }

    public Component[] getComponents() {
        return components;
    }

    /** Stops the compression with the error. */
    public void fail(DecodeErrors error) {
        throw new IllegalStateException(error.getMessage());
    }

    public void dispatchEvent(DecodeErrors error) {
        fail(error);
    }

    /** Stops the compression: the value is past the limit. */
    public void checkLimit(String message, int value, int limit) {
        throw new IllegalStateException(message + " " + value + " > " + limit);
    }
}
