package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The state that the parts of the JPEG encoder share while one image is written: the frame
 * and its scans, the scan being written, the quantization and Huffman tables, the block
 * counts and the bit writer. It also hands back the library's hidden strings as they are.
 */
public class EncodeContext {
    public int groupIndex;
    private PartInfo frame;
    private List<BlockGroup> blockGroups;
    private BitWriter2 writer;
    private EncodeSettings settings;
    private int mcuRows;
    private int blocksInMcu;
    private int widthInBlocks;
    private int heightInBlocks;
    private int restartInterval;
    private Dictionary<Byte, CompressedTable> quantizationTables = new Dictionary<Byte, CompressedTable>();
    private Dictionary<Byte, HuffmanTable3> huffmanTables = new Dictionary<Byte, HuffmanTable3>();

    public PartInfo getFrame() {
        return frame;
    }

    public void setFrame(PartInfo frame) {
        this.frame = frame;
    }

    /** The frame, whose records describe each colour component. */
    public PartInfo getComponentTable() {
        return frame;
    }

    public int getComponentCount() {
        return frame.getRecords().length;
    }

    public List<BlockGroup> getBlockGroups() {
        return blockGroups;
    }

    public void setBlockGroups(List<BlockGroup> blockGroups) {
        this.blockGroups = blockGroups;
    }

    /** The scan being written. */
    public BlockGroup getBlockGroup() {
        return blockGroups.get_Item(groupIndex);
    }

    public BlockGroup getCurrentGroup() {
        return getBlockGroup();
    }

    /** The header of the scan being written: the frame's records of the components it codes, in its order. */
    public PartInfo getScanHeader() {
        int[] indices = getBlockGroup().components;
        PackedNibbleRecord[] records = new PackedNibbleRecord[indices.length];
        for (int i = 0; i < indices.length; i++) {
            records[i] = frame.getRecords()[indices[i]];
        }
        return new PartInfo((byte) 0xDA, records);
    }

    public BitWriter2 getWriter() {
        return writer;
    }

    public BitWriter2 getBitWriter() {
        return writer;
    }

    public void setWriter(BitWriter2 writer) {
        this.writer = writer;
    }

    public void setSettings(EncodeSettings settings) {
        this.settings = settings;
    }

    public void setMcuRows(int mcuRows) {
        this.mcuRows = mcuRows;
    }

    public int getBlocksInMcu() {
        return blocksInMcu;
    }

    public void setBlocksInMcu(int blocksInMcu) {
        this.blocksInMcu = blocksInMcu;
    }

    /** The number of blocks in one MCU of the scan being written. */
    public int getBlockCount() {
        return blocksInMcu;
    }

    public int getWidthInBlocks() {
        return widthInBlocks;
    }

    public void setWidthInBlocks(int widthInBlocks) {
        this.widthInBlocks = widthInBlocks;
    }

    public int getHeightInBlocks() {
        return heightInBlocks;
    }

    public void setHeightInBlocks(int heightInBlocks) {
        this.heightInBlocks = heightInBlocks;
    }

    /** MCUs between restart markers; 0 writes none. */
    public int getRestartInterval() {
        return restartInterval;
    }

    public Dictionary<Byte, CompressedTable> getQuantizationTables() {
        return quantizationTables;
    }

    public void setQuantizationTables(Dictionary<Byte, CompressedTable> quantizationTables) {
        this.quantizationTables = quantizationTables;
    }

    public Dictionary<Byte, HuffmanTable3> getHuffmanTables() {
        return huffmanTables;
    }

    public void setHuffmanTables(Dictionary<Byte, HuffmanTable3> huffmanTables) {
        this.huffmanTables = huffmanTables;
    }

    /** The Huffman tables the scans are coded with, as getHuffmanTables holds them. */
    public Dictionary<Byte, HuffmanTable3> getTableRegistry() {
        return huffmanTables;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
