package com.spire.pdf.packages;

/**
 * The state that the passes of one JPEG compression share (ITU T.81; the compressor's master
 * record): the components and the layout of the scan being coded, the scans the image is coded
 * in, the restart interval, and the parts of the compressor that each pass starts, hands rows to
 * and finishes: the colour converter, the preprocessor, the forward DCT, the coefficient and main
 * buffer controllers, the entropy coder and the marker writer. {@link DecodeStateMachine} runs
 * the passes over it; {@link ScanlineBitReader} hands it the image rows.
 */
public class DecoderHeader {

    /** What the master tells the application between passes: whether the pass needs its start-up call. */
    public static class MasterControl {
        public boolean aborted;
    }

    /** Writes the frame header (SOF) and the header of each scan (SOS). */
    public interface MarkerWriter {
        void clearState();

        void commit();
    }

    /** Told which pass runs and how many there are. */
    public interface ProgressMonitor {
        void notifyPass(int pass);

        void notifyTotal(int total);
    }

    /** The entropy coder: finishes a pass, and starts one that codes or only gathers statistics. */
    public interface EntropyCoder {
        void advance();

        void setBypass(boolean gatherStatistics);
    }

    /** A part that readies itself at the start of a pass (the colour converter, the forward DCT). */
    public interface PassStart {
        void reset();
    }

    /** A buffer controller, started in the mode a pass runs it in. */
    public interface BufferController {
        void setMode(DecodeMode mode);
    }

    /** Downsamples the image rows it is given into row groups of each component. */
    public interface Preprocessor {
        void readRows(byte[][] input, int[] inputRow, int inputRows, byte[][][] output, int[] outputGroup, int outputGroups);
    }

    /** Compresses one row of MCUs from the row groups of each component; false when it has to wait. */
    public interface CoefficientController {
        boolean decodeRows(byte[][][] input);
    }

    /** A component of the image and its place in the MCUs of the scan. */
    public static class Component {
        /** MCU width, height and blocks, in blocks; samples across an MCU row. */
        public int width;
        public int height;
        public int area;
        public int rowBits;
        /** Blocks in the last MCU column and row. */
        public int edgeWidth;
        public int edgeHeight;
        /** The component's height in blocks. */
        public int offset;
        private final int horizontalSampling;
        private final int verticalSampling;
        private final int widthInBlocks;
        private final int heightInBlocks;

        public Component(int horizontalSampling, int verticalSampling, int widthInBlocks, int heightInBlocks) {
            this.horizontalSampling = horizontalSampling;
            this.verticalSampling = verticalSampling;
            this.widthInBlocks = widthInBlocks;
            this.heightInBlocks = heightInBlocks;
            this.offset = heightInBlocks;
        }

        /** The component's width in blocks. */
        public int getLength() {
            return widthInBlocks;
        }

        /** The horizontal sampling factor. */
        public int getWidth() {
            return horizontalSampling;
        }

        /** The vertical sampling factor. */
        public int getHeight() {
            return verticalSampling;
        }

        public int getWidthInBlocks() {
            return widthInBlocks;
        }

        public int getHeightInBlocks() {
            return heightInBlocks;
        }
    }

    public MasterControl control = new MasterControl();
    public MarkerWriter dataSink;
    public ProgressMonitor observer;
    public EntropyCoder rawCoder;
    public PassStart mqContexts;
    public PassStart coder;
    public BufferController segmentMode;
    public BufferController terminationMode;
    public BufferController lengthMode;
    public Preprocessor blockReader;
    public CoefficientController rowDecoder;

    /** The scans the image is coded in, as the application gave them; null for one sequential scan. */
    public SegmentParams[] segmentParams;
    /** Whether the Huffman tables are optimised, which takes a statistics pass for each scan. */
    public boolean bypass;
    /** The number of scans. */
    public int bitPlanes;
    /** Whether the application hands over downsampled data itself. */
    public boolean terminated;
    /** Whether the rows are given raw, so that the main controller has nothing to start. */
    public boolean completed;

    /** The components of the scan: their number and their indices among the image's. */
    public int blockCount;
    public int[] blockIndices = new int[4];
    /** The number of the image's components. */
    public int declaredBlockCount;
    public int componentCount;
    /** Spectral selection start and end, successive approximation high and low bits. */
    public int codingStyle;
    public int passMask;
    public int flags;
    public int startOffset;

    /** MCUs across a row and MCU rows in the scan; blocks in an MCU and the component of each. */
    public int passBitLength;
    public int blockOffset;
    public int usedBits;
    public int[] bitOwners = new int[10];

    /** Image width and the largest horizontal sampling factor; image height and the largest vertical one. */
    public int dataLength;
    public int dataByteCount;
    public int headerBits;
    public int headerBytes;
    /** Restart interval in MCU rows, and in MCUs. */
    public int limitFactor;
    public int byteLimit;
    /** MCU rows of the whole image. */
    public int rowCount;

    private Component[] components = new Component[0];

    public Component[] getComponents() {
        return components;
    }

    public void setComponents(Component[] components) {
        this.components = components;
    }

    /** The components, as the scan layout reads them by index. */
    public Component[] getCodeBlocks() {
        return components;
    }

    /** Stops the compression with the error. */
    public void fail(DecodeErrors error) {
        throw new IllegalStateException(error.getMessage());
    }

    /** Stops the compression with the error a part met in the state it was in. */
    public void dispatchEvent(DecodeErrors error) {
        fail(error);
    }

    /** Stops the compression: the value is past the limit it may reach. */
    public void checkLimit(String message, int value, int limit) {
        throw new IllegalStateException(message + " (" + value + " > " + limit + ")");
    }
}
