package com.spire.pdf.packages;

/**
 * One scan of a progressive JPEG: the components it codes, the band of coefficients from
 * spectralStart to spectralEnd, the bit positions of successive approximation (the high one of
 * the previous scan, the low one that this scan shifts by), and the size of its MCU in blocks.
 * The static lookups return the library's hidden strings as they are: they stay hidden.
 */
public class BlockGroup {
    /**
     * The components that the scan codes: the indexes of the frame's components when encoding,
     * the component ids of the scan header when decoding.
     */
    public int[] components;

    public byte spectralStart;

    public byte spectralEnd;

    private int successiveHigh;

    private int pointTransform;

    private int mcuWidth;

    private int mcuHeight;

    private int[] mcuComponents;

    private int mcuBlockCount;

    /** A sequential scan: the whole band of coefficients, 0 to 63 (T.81 B.2.3). */
    public BlockGroup() {
        this.spectralEnd = 63;
    }

    public BlockGroup(byte spectralStart, byte spectralEnd, int successiveHigh, int pointTransform,
            int componentCount) {
        this(spectralStart, spectralEnd, successiveHigh, pointTransform, new int[componentCount]);
    }

    public BlockGroup(byte spectralStart, byte spectralEnd, int successiveHigh, int pointTransform,
            int[] components) {
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;
        this.successiveHigh = successiveHigh;
        this.pointTransform = pointTransform;
        this.components = components;
    }

    /**
     * Writes the scan's header (start of scan, T.81 B.2.3): its components, each with its DC and
     * AC table selectors, the band of coefficients and the successive approximation bits.
     */
    public static void writeHeader(RenderLock output, PartInfo frame, BlockGroup scan) {
        InputSource out = output.getOutputStream();
        int count = scan.getComponentCount();
        int length = 6 + 2 * count;
        out.writeByte((byte) 0xFF);
        out.writeByte((byte) 0xDA);
        out.writeByte((byte) (length >> 8));
        out.writeByte((byte) length);
        out.writeByte((byte) count);
        for (int i = 0; i < count; i++) {
            PackedNibbleRecord component = frame.getComponents()[scan.components[i]];
            out.writeByte(component.getHeader());
            out.writeByte((byte) component.getPacked());
        }
        out.writeByte(scan.spectralStart);
        out.writeByte(scan.spectralEnd);
        out.writeByte((byte) (scan.getSuccessiveHigh() << 4 | scan.getPointTransform()));
    }

    public int getSuccessiveHigh() {
        return successiveHigh;
    }

    public int getApproxHigh() {
        return successiveHigh;
    }

    public int getComponentCount() {
        return components.length;
    }

    /**
     * The low bit position of successive approximation: how far the coefficients are shifted.
     */
    public int getPointTransform() {
        return pointTransform;
    }

    public int getMcuWidth() {
        return mcuWidth;
    }

    public void setMcuWidth(int mcuWidth) {
        this.mcuWidth = mcuWidth;
    }

    public int getMcuHeight() {
        return mcuHeight;
    }

    public void setMcuHeight(int mcuHeight) {
        this.mcuHeight = mcuHeight;
    }

    /**
     * For each block of the MCU, the index of the component it belongs to.
     */
    public int[] getMcuComponents() {
        return mcuComponents;
    }

    public void setMcuComponents(int[] mcuComponents) {
        this.mcuComponents = mcuComponents;
    }

    /**
     * The number of blocks in one MCU of the scan.
     */
    public int getOrderCount() {
        return mcuBlockCount;
    }

    /**
     * Sets the number of blocks in one MCU; the array of their components grows to hold them.
     */
    public void setOrderCount(int count) {
        if (mcuComponents == null || mcuComponents.length < count) {
            int[] grown = new int[Math.max(count, 10)];
            if (mcuComponents != null) {
                System.arraycopy(mcuComponents, 0, grown, 0, mcuComponents.length);
            }
            mcuComponents = grown;
        }
        mcuBlockCount = count;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
