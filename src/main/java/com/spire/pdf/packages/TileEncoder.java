/*
 * Encodes one image tile as a JPEG stream from per-channel sample planes. configure reads the
 * settings' color type and compression type and chooses the quantization tables, the frame
 * components, the scan list and a baseline or progressive entropy encoder; it then sizes the frame
 * from the tile rectangle, and the constructor allocates one padded plane per channel. encode
 * writes the quantization tables and the frame header once. For each scan it prepares the MCU
 * geometry and Huffman tables, cuts every MCU out of the planes, passes it through the block
 * transformer and hands the result to the entropy encoder. The current scan index is kept in the
 * shared EncodeContext, so prepareScan and both extraction helpers always work on the scan encode
 * is processing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

public class TileEncoder {
	
	/**
	 * Copy of the tile rectangle. configure reads its width and height to size the frame, so it
	 * must be filled before configure runs.
	 */
	private Rectangle params;
	private EncodeSettings settings;
	/**
	 * Shared encoding state: frame, scan list, current scan index, tables and writer. Every
	 * configure call replaces it with a new object.
	 */
	private EncodeContext context;
	/**
	 * Turns each extracted MCU into the blocks handed to the entropy encoder. It is reset before
	 * every scan and before each statistics pass.
	 */
	private JpegBlockDecoder blockTransformer;
	/**
	 * A ScanHuffmanEncoder for baseline settings and a JpegScanEncoder for progressive ones. It is
	 * not assigned for color type 0 with compression type 1, because that case throws first.
	 */
	private EntropyEncoder entropyEncoder;
	/**
	 * When true, prepareScan makes an extra pass over each scan to build Huffman tables from its
	 * symbol counts before the real pass.
	 */
	private boolean optimizeHuffman;
	/**
	 * Rebuilt by prepareScan for each scan from that scan's components and the frame's maximum
	 * sampling factors. extractInterleavedBlocks looks up a per-component transform in it.
	 */
	private BlockTypeRegistry tableRegistry;
	/**
	 * MCU row count for interleaved scans, set by configure as ceilDiv(height, maxVerticalSampling
	 * * BLOCK_DIM). Single-component scans use ceilDiv(height, BLOCK_DIM) instead.
	 */
	private int mcuRows;
	/**
	 * One flat sample plane per channel. The extraction code reads each plane row-major, with a
	 * row stride of widthInBlocks * BLOCK_DIM, so the plane is padded up to whole MCUs.
	 */
	private short[][] coefficients;
	
	/**
	 * Attaches the writer only after delegating, because configure, called inside the other
	 * constructor, creates a new EncodeContext that would drop a writer set earlier.
	 */
	public TileEncoder(Rectangle rectangle, EncodeSettings encodeSettings, ShortWritingStream output, PixelFormat imageBuffer2) {
		this(rectangle.Clone(), encodeSettings, imageBuffer2);
		context.setWriter(new BitWriter2(output));
	}
	
	/**
	 * Builds an encoder with no writer attached. The rectangle is copied before configure because
	 * configure reads it, and the planes are allocated after configure because its block counts
	 * set their size.
	 */
	public TileEncoder(Rectangle rectangle, EncodeSettings encodeSettings, PixelFormat imageBuffer2) {
		this.params = new Rectangle();
		rectangle.CloneTo(this.params);
		configure(encodeSettings);
		// The plane count comes from the pixel format's channel count, not from the frame's
		// component count. Every component index that a scan uses must be below this count.
		setCoefficients((new short[imageBuffer2.getChannelCount()][]));
		try {
			for (int i = 0; i < imageBuffer2.getChannelCount(); i++) {
				// Each plane holds heightInBlocks * widthInBlocks blocks of BLOCK_COEFFICIENTS
				// samples. For example, 14 by 13 blocks gives room for 182 blocks.
				getCoefficients()[i] = (new short[getContext().getHeightInBlocks() * getContext().getWidthInBlocks() * DecoderConstants.BLOCK_COEFFICIENTS]);
			}
		}
		catch (java.lang.OutOfMemoryError e) {
			// An allocation failure is rethrown as a MemoryExhaustedError, with the original error
			// kept as its cause.
			throw new MemoryExhaustedError(ErrorMessages6.decryptString(""), e);
		}
	}

	/**
	 * Replaces both table maps. Table 0 is derived from the luminance base table and table 1 from
	 * the chrominance base table, each scaled by the quality setting, and any Huffman tables
	 * installed earlier are discarded.
	 */
	private void initCmykQuantTables() {
		getContext().setQuantizationTables(new Dictionary<Byte, CompressedTable>());
		getContext().setHuffmanTables(new Dictionary<>());
		getContext().getQuantizationTables().set_Item(Byte.valueOf((byte) 0), CompressedTable.fromTable((byte) 0, StandardJpegTables.LUMINANCE_QUANT, this.settings.getQuality(), true));
		getContext().getQuantizationTables().set_Item(Byte.valueOf((byte) 1), CompressedTable.fromTable((byte) 1, StandardJpegTables.CHROMINANCE_QUANT, this.settings.getQuality(), true));
	}

	// No work remains after the last scan.
	private void finishEncoding() {}

	/**
	 * Three components built with the same arguments except the leading byte, which is 0, 1 or 2.
	 */
	private static PackedNibbleRecord[] createRgbComponents() {
		return new PackedNibbleRecord[] {
				new PackedNibbleRecord((byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0),
				new PackedNibbleRecord((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0),
				new PackedNibbleRecord((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0) };
	}

	/**
	 * A single baseline scan that interleaves components 0, 1 and 2, so each MCU carries blocks
	 * from all three.
	 */
	private List<BlockGroup> createRgbBaselineScans() {
		List<BlockGroup> list = new List<BlockGroup>();
		BlockGroup statusRecord = new BlockGroup();
		statusRecord.components = new int[] { 0, 1, 2 };
		list.addItem(statusRecord);
		return list;
	}

	/**
	 * Installs only quantization table 0, taken from the luminance base table and scaled by
	 * quality, and empties the Huffman map.
	 */
	private void initRgbQuantTables() {
		getContext().setQuantizationTables(new Dictionary<Byte, CompressedTable>());
		getContext().setHuffmanTables(new Dictionary<>());
		getContext().getQuantizationTables().set_Item(Byte.valueOf((byte) 0), CompressedTable.fromTable((byte) 0, StandardJpegTables.LUMINANCE_QUANT, this.settings.getQuality(), true));
	}
	
	/**
	 * Copies the block at block column i and block row j of the current scan's only component into
	 * one row-major block. Plane row i1 starts at widthInBlocks * BLOCK_DIM * i1, so the copy for
	 * that row starts at (widthInBlocks * i1 + i) * BLOCK_DIM. With widthInBlocks 13, BLOCK_DIM 8,
	 * i 2 and i1 16, that is (208 + 2) * 8 = 1680.
	 */
	private ItemArrayHolder2 extractSingleComponentBlock(int i, int j) {
		int k = ((BlockGroup) context.getBlockGroups().get_Item(Integer.valueOf(context.groupIndex))).components[0];
		ItemArrayHolder2 itemArrayHolder2 = new ItemArrayHolder2(1);
		short[] aword = new short[DecoderConstants.BLOCK_COEFFICIENTS];
		// Write offset in the output block. It advances by one block row for each plane row
		// copied.
		int k5 = 0;
		for (int i1 = j * DecoderConstants.BLOCK_DIM; i1 < (j + 1) * DecoderConstants.BLOCK_DIM; ++i1) {
			System.arraycopy(coefficients[k],
					(context.getWidthInBlocks() * i1 + i) * DecoderConstants.BLOCK_DIM, aword,
					k5, DecoderConstants.BLOCK_DIM);
			k5 += DecoderConstants.BLOCK_DIM;
		}
		itemArrayHolder2.getBlocks()[0] = new Block2();
		itemArrayHolder2.getBlocks()[0].setData(aword);
		return itemArrayHolder2;
	}

	/**
	 * Four baseline scans, one for each of components 0 to 3, so nothing is interleaved and each
	 * MCU is a single block.
	 */
	private List<BlockGroup> createFourChannelBaselineScans() {
		List<BlockGroup> list = new List<BlockGroup>();
		int j = 0;
		for (int i = 0; i < 4; i++, j++) {
			BlockGroup statusRecord = new BlockGroup();
			statusRecord.components = new int[] { j };
			list.addItem(statusRecord);
		}

		return list;
	}

	/**
	 * Installs the same two quality-scaled tables as the CMYK setup, luminance-based table 0 and
	 * chrominance-based table 1, and empties the Huffman map.
	 */
	private void initYCbCrQuantTables() {
		getContext().setQuantizationTables(new Dictionary<Byte, CompressedTable>());
		getContext().setHuffmanTables(new Dictionary<>());
		getContext().getQuantizationTables().set_Item(Byte.valueOf((byte) 0), CompressedTable.fromTable((byte) 0, StandardJpegTables.LUMINANCE_QUANT, this.settings.getQuality(), true));
		getContext().getQuantizationTables().set_Item(Byte.valueOf((byte) 1), CompressedTable.fromTable((byte) 1, StandardJpegTables.CHROMINANCE_QUANT, this.settings.getQuality(), true));
	}

	/**
	 * Three components with leading bytes 1, 2 and 3. The first one differs from the other two in
	 * every remaining argument.
	 */
	private static PackedNibbleRecord[] createYCbCrComponents() {
		return new PackedNibbleRecord[] {
				new PackedNibbleRecord((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0),
				new PackedNibbleRecord((byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1),
				new PackedNibbleRecord((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1) };
	}

	/**
	 * Replaces the scan list with one scan of component 1 alone. It writes straight into the
	 * context, so a later configure call would discard it.
	 */
	private void setSecondComponentScan() {
		context.setBlockGroups(new List<BlockGroup>());
		BlockGroup blockGroupStatus = new BlockGroup();
		blockGroupStatus.components = new int[] { 1 };
		context.getBlockGroups().addItem(blockGroupStatus);
	}

	/**
	 * Overwrites the record for frame component 1 and swaps in six scans that each cover only
	 * component 1. As with the single-scan variant, a later configure call would discard this.
	 */
	private void setSecondComponentProgressiveScans() {
		context.getFrame().getComponents()[1] = new PackedNibbleRecord(
				(byte) 1,
				(byte) 1,
				(byte) 1,
				(byte) 0,
				(byte) 0,
				(byte) 0);

		context.setBlockGroups(new List<BlockGroup>());
		/* 00 */ BlockGroup blockGroupStatus1 = new BlockGroup(
				(byte)0, (byte)0, 1, 0, 1);
		blockGroupStatus1.components = new int[] { 1 };
		context.getBlockGroups().addItem(blockGroupStatus1);
		/* 01 */ BlockGroup blockGroupStatus2 = new BlockGroup(
				(byte)1, (byte)5, 0, 0, 1);
		blockGroupStatus2.components = new int[] { 1 };
		context.getBlockGroups().addItem(blockGroupStatus2);
		/* 02 */ BlockGroup blockGroupStatus3 = new BlockGroup(
				(byte)6, (byte)63, 0, 0, 1);
		blockGroupStatus3.components = new int[] { 1 };
		context.getBlockGroups().addItem(blockGroupStatus3);
		/* 03 */ BlockGroup blockGroupStatus4 = new BlockGroup(
				(byte)1, (byte)63, 0, 2, 1);
		blockGroupStatus4.components = new int[] { 1 };
		context.getBlockGroups().addItem(blockGroupStatus4);
		/* 04 */ BlockGroup blockGroupStatus5 = new BlockGroup(
				(byte)0, (byte)0, 1, 1, 1);
		blockGroupStatus5.components = new int[] { 1 };
		context.getBlockGroups().addItem(blockGroupStatus5);
		/* 05 */ BlockGroup blockGroupStatus6 = new BlockGroup(
				(byte)1, (byte)63, 0, 1, 1);
		blockGroupStatus6.components = new int[] { 1 };
		context.getBlockGroups().addItem(blockGroupStatus6);
	}

	/**
	 * Sets up the MCU geometry for the scan at context.groupIndex, rebuilds the transform
	 * registry, and can replace the Huffman tables with ones fitted to this scan. It then writes
	 * every Huffman table that is not flagged optimized. encode must call it before writing the
	 * scan header and before extracting any block, because both depend on mcusPerLine, blocksInMcu
	 * and the group MCU size set here.
	 */
	private void prepareScan() {
		BlockGroup blockGroupStatus = (BlockGroup) context.getBlockGroups().get_Item(Integer.valueOf(context.groupIndex));
		// A single-component scan is not interleaved: each MCU is one block whatever the
		// component's sampling factors. A line then holds ceilDiv(width, BLOCK_DIM) MCUs; a width
		// of 100 with BLOCK_DIM 8 gives 13.
		if (blockGroupStatus.components.length == 1) {
			context.getFrame().setMcusPerLine(
					MathUtil.ceilDiv(
							context.getFrame().getWidth() & 0xffff,
							DecoderConstants.BLOCK_DIM));
			// The context receives the component's vertical sampling factor here. encode itself
			// takes its row count from the mcuRows field or from the frame height.
			context.setMcuRows(
					context.getFrame().getComponents()[blockGroupStatus.components[0]]
							.getVerticalSampling() & 0xff);
			context.getFrame().getComponents()[blockGroupStatus.components[0]]
					.setMcuWidth(1);
			context.getFrame().getComponents()[blockGroupStatus.components[0]]
					.setMcuHeight(1);
			context.getFrame().getComponents()[blockGroupStatus.components[0]]
					.setLastColumnWidth(1);
			context.getFrame().getComponents()[blockGroupStatus.components[0]]
					.setLastRowHeight(1);
			blockGroupStatus.setMcuComponents(new int[1]);
			blockGroupStatus.getMcuComponents()[0] = blockGroupStatus.components[0];
			context.setBlocksInMcu(1);
			blockGroupStatus.setMcuWidth(1);
			blockGroupStatus.setMcuHeight(1);
		} else {
			// In an interleaved scan an MCU covers maxH * BLOCK_DIM by maxV * BLOCK_DIM pixels.
			// With BLOCK_DIM 8, both maximum factors at 2 and a 100 by 100 frame, that gives 7
			// MCUs per line and 7 MCU rows.
			context.getFrame().setMcusPerLine(
					MathUtil.ceilDiv(
							context.getFrame().getWidth() & 0xffff,
							context.getFrame().getMaxHorizontalSampling()
									* DecoderConstants.BLOCK_DIM));
			context.setMcuRows(
					MathUtil.ceilDiv(
							context.getFrame().getHeight() & 0xffff,
							context.getFrame().getMaxVerticalSampling()
									* DecoderConstants.BLOCK_DIM));
			// These start at zero because the loop below raises them with max() and with
			// increments.
			context.setBlocksInMcu(0);
			blockGroupStatus.setMcuWidth(0);
			blockGroupStatus.setMcuHeight(0);
			blockGroupStatus.setMcuComponents(new int[10]); // an MCU holds at most 10 blocks (T.81 B.2.3)
			int j = 0;
			// Each component's MCU size is its own sampling factors, the group's MCU size is the
			// largest of these, and the component contributes h * v blocks to every MCU.
			for (int i = 0; i < blockGroupStatus.components.length; i++, j++) {
				PackedNibbleRecord packedNibbleRecord = context.getFrame()
						.getComponents()[blockGroupStatus.components[j]];
				packedNibbleRecord.setMcuWidth(packedNibbleRecord
						.getHorizontalSampling() & 0xff);
				packedNibbleRecord.setMcuHeight(packedNibbleRecord
						.getVerticalSampling() & 0xff);
				blockGroupStatus
						.setMcuWidth(PdfMath
								.maxInt(
										blockGroupStatus
												.getMcuWidth(),
										packedNibbleRecord
												.getHorizontalSampling() & 0xff));
				blockGroupStatus
						.setMcuHeight(PdfMath
								.maxInt(
										blockGroupStatus
												.getMcuHeight(),
										packedNibbleRecord
												.getVerticalSampling() & 0xff));
				packedNibbleRecord
						.setMcuBlockCount((packedNibbleRecord
								.getMcuHeight() * packedNibbleRecord
								.getMcuWidth()));
				// checksum holds the component's width in blocks, ceilDiv(width * h, maxH *
				// BLOCK_DIM). A 100-pixel frame with h 1, maxH 2 and BLOCK_DIM 8 gives
				// ceilDiv(100, 16) = 7.
				packedNibbleRecord
						.checksum = MathUtil
								.ceilDiv(
										(context.getFrame().getWidth() & 0xffff)
												* (packedNibbleRecord
														.getHorizontalSampling() & 0xff),
										context.getFrame()
												.getMaxHorizontalSampling()
												* DecoderConstants.BLOCK_DIM);
				packedNibbleRecord
						.setHeightInBlocks(MathUtil
								.ceilDiv(
										(context.getFrame().getHeight() & 0xffff)
												* (packedNibbleRecord
														.getVerticalSampling() & 0xff),
										context.getFrame()
												.getMaxVerticalSampling()
												* DecoderConstants.BLOCK_DIM));
				// Blocks in the last MCU column: the remainder, or a full MCU width when the
				// division is exact. 7 blocks with an MCU width of 2 leaves 1, and 8 blocks leaves
				// 2.
				int k1 = packedNibbleRecord
						.checksum % packedNibbleRecord
								.getMcuWidth();
				if (k1 == 0) {
					k1 = packedNibbleRecord.getMcuWidth();
				}
				packedNibbleRecord.setLastColumnWidth(k1);
				k1 = packedNibbleRecord.getHeightInBlocks()
						% packedNibbleRecord.getMcuHeight();
				if (k1 == 0) {
					k1 = packedNibbleRecord.getMcuHeight();
				}
				packedNibbleRecord.setLastRowHeight(k1);
				// Appends the component index once for each block the component owns, in scan
				// order. mcuComponents therefore names the owner of each block slot, in the same
				// order extractInterleavedBlocks emits the blocks. Components with factors 2x2,
				// 1x1 and 1x1 give 0,0,0,0,1,2 and a blocksInMcu of 6.
				for (int k2 = packedNibbleRecord.getMcuBlockCount(); k2-- > 0;) {
					int i1 = context.getBlocksInMcu();
					context.setBlocksInMcu(i1 + 1);
					blockGroupStatus.getMcuComponents()[i1] = blockGroupStatus
							.components[j];
				}

			}

		}
		// Collects this scan's frame component records, in scan order, for the registry.
		PackedNibbleRecord packedNibbleRecords[] = new PackedNibbleRecord[context
				.getCurrentGroup().components.length];
		int i = 0;
		for (int l = 0; l < context.getCurrentGroup().components.length; l++, i++) {
			PackedNibbleRecord status = context.getFrame().getComponents()[context
					.getCurrentGroup().components[i]];
			packedNibbleRecords[i] = status;
		}

		tableRegistry = new BlockTypeRegistry(
				packedNibbleRecords, context.getFrame().getMaxHorizontalSampling(),
				context.getFrame().getMaxVerticalSampling());
		// The statistics pass needs tableRegistry and the MCU geometry, so it must come after the
		// setup above. Each returned table overwrites any entry with the same type byte in the
		// shared map.
		if (optimizeHuffman) {
			HuffmanTable3 jpegTables[] = buildOptimizedHuffmanTables();
			for (int i2 = 0, j2 = jpegTables.length; i2 < j2; i2++) {
				HuffmanTable3 tableEntry = jpegTables[i2];
				context.getHuffmanTables().set_Item(
						Byte.valueOf(tableEntry.typeByte),
						tableEntry);
			}

		}
		// Tables flagged optimized are skipped here. Every other table in the map is written
		// before each scan, so the standard tables are repeated for every scan.
		for (HuffmanTable3 tableEntry : context.getHuffmanTables().getValues()) {
			if (tableEntry.isOptimized()) {
				continue;
			}
			HuffmanTable3 jpegTables1[] = { tableEntry };
			HuffmanTable3.writeTables(
					context.getWriter()
							.getStream(),
					jpegTables1);
		}

	}

	/**
	 * Builds the MCU at column i and row j of an interleaved scan. First, each component's tile of
	 * mcuHeight * BLOCK_DIM rows by mcuWidth * BLOCK_DIM samples is copied row by row out of its
	 * plane. Each tile is then turned into a 2D array, passed through the component's transform
	 * from tableRegistry, and cut into that component's own blocks, which are appended in scan
	 * component order.
	 */
	private ItemArrayHolder2 extractInterleavedBlocks(int i, int j) {
		BlockGroup blockGroupStatus = (BlockGroup) context.getBlockGroups().get_Item(Integer.valueOf(context.groupIndex));
		ItemArrayHolder2 itemArrayHolder2 = new ItemArrayHolder2(context.getBlocksInMcu());
		// Buffers are indexed by component index, not by position in the scan, so each index must
		// be below COMPONENT_SLOTS. A component listed twice reuses its buffer.
		short aaword0[][] = new short[DecoderConstants.COMPONENT_SLOTS][];
		for (int k = 0, l =0; k < blockGroupStatus.components.length; l++, k++) {
			if (aaword0[blockGroupStatus.components[l]] == null) {
				aaword0[blockGroupStatus.components[l]] = new short[blockGroupStatus
						.getMcuHeight()
						* blockGroupStatus.getMcuWidth()
						* DecoderConstants.BLOCK_COEFFICIENTS];
			}
		}

		int j1 = 0;
		// First plane row of MCU row j, which is j * BLOCK_DIM * mcuHeight. MCU row 3 with an MCU
		// height of 2 and BLOCK_DIM 8 starts at plane row 48.
		int i1 = j
				* DecoderConstants.BLOCK_DIM
				* blockGroupStatus.getMcuHeight();
		while (i1 < (j + 1)
				* DecoderConstants.BLOCK_DIM
				* blockGroupStatus.getMcuHeight()) {
			for (int l = 0, i2 = 0; l < blockGroupStatus.components.length; i2++, l++) {
				short aword2[] = coefficients[blockGroupStatus.components[i2]];
				int i3 = i * blockGroupStatus.getMcuWidth();
				// Start of the tile inside plane row i1: the row offset widthInBlocks * BLOCK_DIM
				// * i1 plus i * mcuWidth * BLOCK_DIM columns.
				int j3 = context.getWidthInBlocks() * i1 + i3;
				int k3 = DecoderConstants.BLOCK_DIM * j3;
				int l2 = DecoderConstants.BLOCK_DIM
						* blockGroupStatus.getMcuWidth();
				System.arraycopy(
						aword2,
						k3,
						aaword0[blockGroupStatus.components[i2]],
						j1,
						l2);
			}

			i1++;
			// Each plane row fills one tile row of BLOCK_DIM * mcuWidth samples in the buffer.
			j1 += DecoderConstants.BLOCK_DIM
					* blockGroupStatus.getMcuWidth();
		}
		int k2 = 0;
		for (int l3 = 0, i4 = 0; l3 < blockGroupStatus.components.length; i4++, l3++) {
			int componentId = blockGroupStatus.components[i4];
			PackedNibbleRecord packedNibbleRecord = context.getFrame()
					.getComponents()[blockGroupStatus.components[i4]];
			short aaword1[][] = new short[blockGroupStatus
					.getMcuHeight()
					* DecoderConstants.BLOCK_DIM][];
			for (int k4 = 0; k4 < blockGroupStatus.getMcuHeight()
					* DecoderConstants.BLOCK_DIM; k4++) {
				aaword1[k4] = new short[blockGroupStatus.getMcuWidth()
						* DecoderConstants.BLOCK_DIM];
				short aword4[] = aaword0[componentId & 0xff];
				int i6 = k4 * blockGroupStatus.getMcuHeight();
				int j6 = i6 * DecoderConstants.BLOCK_DIM;
				short aword5[] = aaword1[k4];
				int k6 = DecoderConstants.BLOCK_DIM
						* blockGroupStatus.getMcuWidth();
				System.arraycopy(aword4, j6, aword5, 0, k6);
			}

			// The transform is chosen by the component's header byte. The split below reads the
			// result using the component's own MCU width and height, not the group's.
			aaword1 = tableRegistry.getTable(
					packedNibbleRecord.getHeader() & 0xff)
					.forwardTransform(aaword1);
			for (int i7 = 0; i7 < packedNibbleRecord.getMcuHeight(); i7++) {
				for (int k7 = 0; k7 < packedNibbleRecord.getMcuWidth(); k7++) {
					// Samples are row-major inside each block, and blocks are emitted one block
					// row at a time. k2 keeps counting across components, so the output order
					// matches mcuComponents from prepareScan.
					itemArrayHolder2.getBlocks()[k2] = new Block2();
					int j8 = 0;
					for (int k8 = 0; k8 < DecoderConstants.BLOCK_DIM; k8++) {
						for (int j9 = 0; j9 < DecoderConstants.BLOCK_DIM; j9++) {
							int l9 = DecoderConstants.BLOCK_DIM
									* i7
									+ k8;
							int i10 = DecoderConstants.BLOCK_DIM
									* k7
									+ j9;
							itemArrayHolder2.getBlocks()[k2]
									.getData()[j8] = aaword1[l9][i10];
							j8++;
						}

					}

					k2++;
				}

			}

		}

		return itemArrayHolder2;
	}

	/**
	 * Twenty-four single-component progressive scans: six passes, each applied to components 0 to
	 * 3 in turn. The passes use the byte pairs 0–0, 1–5, 6–63 and 1–63 and then 0–0 and 1–63
	 * again, with different int arguments on the later passes.
	 */
	private List<BlockGroup> createFourChannelProgressiveScans() {
		List<BlockGroup> list = new List<BlockGroup>();
		int j = 0;
		for (int i = 0; i < 4; i++, j++) {
			BlockGroup statusRecord = new BlockGroup(
					(byte) 0, (byte) 0, 0, 1, 1);
			statusRecord.components = new int[] { j };
			list.addItem(statusRecord);
		}
		j = 0;
		for (int k = 0; k < 4; k++, j++) {
			BlockGroup statusRecord1 = new BlockGroup(
					(byte) 1, (byte) 5, 0, 2, 1);
			statusRecord1.components = new int[] { j };
			list.addItem(statusRecord1);
		}
		j = 0;
		for (int l = 0; l < 4; l++, j++) {
			BlockGroup statusRecord2 = new BlockGroup(
					(byte) 6, (byte) 63, 0, 2, 1);
			statusRecord2.components = new int[] { j };
			list.addItem(statusRecord2);
		}
		j = 0;
		for (int i1 = 0; i1 < 4; i1++, j++) {
			BlockGroup statusRecord3 = new BlockGroup(
					(byte) 1, (byte) 63, 2, 1, 1);
			statusRecord3.components = new int[] { j };
			list.addItem(statusRecord3);
		}
		j = 0;
		for (int j1 = 0; j1 < 4; j1++, j++) {
			BlockGroup statusRecord4 = new BlockGroup(
					(byte) 0, (byte) 0, 1, 0, 1);
			statusRecord4.components = new int[] { j };
			list.addItem(statusRecord4);
		}
		j = 0;
		for (int k1 = 0; k1 < 4; k1++, j++) {
			BlockGroup statusRecord5 = new BlockGroup(
					(byte) 1, (byte) 63, 1, 0, 1);
			statusRecord5.components = new int[] { j };
			list.addItem(statusRecord5);
		}
		return list;
	}

	/**
	 * Ten progressive scans for three components. The first and seventh interleave all three
	 * components and every other scan covers one. Component 0 appears in six scans, while
	 * components 1 and 2 appear in four each.
	 */
	private BlockGroup[] createYCbCrProgressiveScans() {
		List<BlockGroup> list = new List<BlockGroup>(10);
		list.addItem(new BlockGroup((byte) 0, (byte) 0, 0, 1, new int[] { 0, 1, 2 }));
		list.addItem(new BlockGroup((byte) 1, (byte) 5, 0, 2, new int[] { 0 }));
		list.addItem(new BlockGroup((byte) 1, (byte) 63, 0, 1, new int[] { 2 }));
		list.addItem(new BlockGroup((byte) 1, (byte) 63, 0, 1, new int[] { 1 }));
		list.addItem(new BlockGroup((byte) 6, (byte) 63, 0, 2, new int[] { 0 }));
		list.addItem(new BlockGroup((byte) 1, (byte) 63, 2, 1, new int[] { 0 }));
		list.addItem(new BlockGroup((byte) 0, (byte) 0, 1, 0, new int[] { 0, 1, 2 }));
		list.addItem(new BlockGroup((byte) 1, (byte) 63, 1, 0, new int[] { 2 }));
		list.addItem(new BlockGroup((byte) 1, (byte) 63, 1, 0, new int[] { 1 }));
		list.addItem(new BlockGroup((byte) 1, (byte) 63, 1, 0, new int[] { 0 }));
		// Returned as an array; configure wraps it back into a List.
		return (BlockGroup[]) list.toArray(new BlockGroup[0]);
	}

	/**
	 * Four components with leading bytes 0 to 3. The middle two share one set of remaining
	 * arguments and the outer two share another.
	 */
	private static PackedNibbleRecord[] createFourChannelComponents() {
		return new PackedNibbleRecord[] {
				new PackedNibbleRecord((byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0),
				new PackedNibbleRecord((byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1),
				new PackedNibbleRecord((byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1),
				new PackedNibbleRecord((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0) };
	}

	/**
	 * The same six-pass pattern as the four-channel progressive list, applied to components 0 to
	 * 2, which gives 18 scans.
	 */
	private List<BlockGroup> createRgbProgressiveScans() {
		List<BlockGroup> list = new List<BlockGroup>();
		int j = 0;
		for (int i = 0; i < 3; i++, j++) {
			BlockGroup statusRecord = new BlockGroup(
					(byte) 0, (byte) 0, 0, 1, 1);
			statusRecord.components = new int[] { j };
			list.addItem(statusRecord);
		}
		j = 0;
		for (int k = 0; k < 3; k++, j++) {
			BlockGroup statusRecord1 = new BlockGroup(
					(byte) 1, (byte) 5, 0, 2, 1);
			statusRecord1.components = new int[] { j };
			list.addItem(statusRecord1);
		}
		j = 0;
		for (int l = 0; l < 3; l++, j++) {
			BlockGroup statusRecord2 = new BlockGroup(
					(byte) 6, (byte) 63, 0, 2, 1);
			statusRecord2.components = new int[] { j };
			list.addItem(statusRecord2);
		}
		j = 0;
		for (int i1 = 0; i1 < 3; i1++, j++) {
			BlockGroup statusRecord3 = new BlockGroup(
					(byte) 1, (byte) 63, 2, 1, 1);
			statusRecord3.components = new int[] { j };
			list.addItem(statusRecord3);
		}
		j = 0;
		for (int j1 = 0; j1 < 3; j1++, j++) {
			BlockGroup statusRecord4 = new BlockGroup(
					(byte) 0, (byte) 0, 1, 0, 1);
			statusRecord4.components = new int[] { j };
			list.addItem(statusRecord4);
		}
		j = 0;
		for (int k1 = 0; k1 < 3; k1++, j++) {
			BlockGroup statusRecord5 = new BlockGroup(
					(byte) 1, (byte) 63, 1, 0, 1);
			statusRecord5.components = new int[] { j };
			list.addItem(statusRecord5);
		}
		return list;
	}

	/**
	 * Installs the same quality-scaled luminance and chrominance tables as the other two-table
	 * setups and empties the Huffman map.
	 */
	private void initYcckQuantTables() {
		getContext().setQuantizationTables(new Dictionary<Byte, CompressedTable>());
		getContext().setHuffmanTables(new Dictionary<>());
		getContext().getQuantizationTables().set_Item(Byte.valueOf((byte) 0), CompressedTable.fromTable((byte) 0, StandardJpegTables.LUMINANCE_QUANT, this.settings.getQuality(), true));
		getContext().getQuantizationTables().set_Item(Byte.valueOf((byte) 1), CompressedTable.fromTable((byte) 1, StandardJpegTables.CHROMINANCE_QUANT, this.settings.getQuality(), true));
	}

	// Standard DC/AC luminance and chrominance tables, keyed by (class << 4) | id.
	private void initStandardHuffmanTables() {
		// Must run after one of the quantization-table initialisers, because they replace the
		// Huffman map and would discard these entries.
		getContext().getHuffmanTables().set_Item(Byte.valueOf((byte) 0), new HuffmanTable3((byte) 0, (byte) 0, StandardJpegTables.DC_LUMINANCE_BITS, StandardJpegTables.DC_LUMINANCE_VALUES));
		getContext().getHuffmanTables().set_Item(Byte.valueOf((byte) 1), new HuffmanTable3((byte) 1, (byte) 0, StandardJpegTables.DC_CHROMINANCE_BITS, StandardJpegTables.DC_CHROMINANCE_VALUES));
		getContext().getHuffmanTables().set_Item(Byte.valueOf((byte) 16), new HuffmanTable3((byte) 0, (byte) 1, StandardJpegTables.AC_LUMINANCE_BITS, StandardJpegTables.AC_LUMINANCE_VALUES));
		getContext().getHuffmanTables().set_Item(Byte.valueOf((byte) 17), new HuffmanTable3((byte) 1, (byte) 1, StandardJpegTables.AC_CHROMINANCE_BITS, StandardJpegTables.AC_CHROMINANCE_VALUES));
	}

	/**
	 * One interleaved baseline scan over components 0, 1 and 2.
	 */
	private List<BlockGroup> createYCbCrBaselineScans() {
		List<BlockGroup> list = new List<BlockGroup>();
		BlockGroup statusRecord = new BlockGroup();
		statusRecord.components = new int[] { 0, 1, 2 };
		list.addItem(statusRecord);
		return list;
	}

	/**
	 * Creates a new context, so any writer attached earlier is lost, and the coefficient planes
	 * are not resized. It reads getParams for the frame size, so params must already be set.
	 * Compression type 0 selects baseline and 1 selects progressive; any other color type or
	 * compression type throws.
	 */
	public void configure(EncodeSettings encodeSettings) {
		settings = encodeSettings;
		setContext((new EncodeContext()));
		context.setSettings(this.settings);
		// Built against the new context, so it shares this encoder's state.
		blockTransformer = new JpegBlockDecoder(getContext());
		switch (encodeSettings.getColorType()) {
		// Color type 2: four components, quantization tables 0 and 1, and Huffman tables fitted to
		// each scan.
		case 2:
			initCmykQuantTables();
			optimizeHuffman = true;
			switch (this.settings.getCompressionType()) {
			case 0:
				entropyEncoder = (new ScanHuffmanEncoder(
						getContext()));
				// The first argument is the frame marker byte: 0xC0 in this baseline branch and
				// 0xC2 in the progressive branch.
				context.setFrame(new PartInfo(
						(byte) 0xffffffc0,
						createFourChannelComponents()));
				context.setBlockGroups(createFourChannelBaselineScans());
				break;

			case 1:
				entropyEncoder = (new JpegScanEncoder(context));
				context.setFrame(new PartInfo(
						(byte) 0xffffffc2,
						createFourChannelComponents()));
				context.setBlockGroups(createFourChannelProgressiveScans());
				break;

			default:
				throw new CalendarException(
						FileHeader.decryptString(""));
			}
			break;

		// Color type 0: one component and the fixed standard Huffman tables. The progressive
		// branch throws NotImplementedException.
		case 0:
			initYCbCrQuantTables();
			optimizeHuffman = false;
			switch (this.settings.getCompressionType()) {
			case 0:
				entropyEncoder = (new ScanHuffmanEncoder(
						getContext()));
				context.setFrame(new PartInfo(
						(byte) 0xffffffc0,
						new PackedNibbleRecord[1]));
				optimizeHuffman = false;
				context.getFrame().getComponents()[0] = new PackedNibbleRecord(
						(byte) 1, (byte) 2, (byte) 2,
						(byte) 0, (byte) 0, (byte) 0);
				context.setBlockGroups(new List<BlockGroup>());
				// A default BlockGroup whose only component is 0, so prepareScan treats it as a
				// non-interleaved scan.
				context.getBlockGroups().addItem(new BlockGroup());
				((BlockGroup) context.getBlockGroups().get_Item(
						0)).components = (new int[] { 0 });
				initStandardHuffmanTables();
				break;

			case 1:
				throw new NotImplementedException();

			default:
				throw new CalendarException(
						FileHeader.decryptString(""));
			}
			break;

		// Color type 4: three components with only quantization table 0 installed, and Huffman
		// tables fitted to each scan.
		case 4:
			initRgbQuantTables();
			optimizeHuffman = true;
			switch (this.settings.getCompressionType()) {
			case 0:
				entropyEncoder = (new ScanHuffmanEncoder(context));
				context.setFrame(new PartInfo(
						(byte) 0xffffffc0,
						createRgbComponents()));
				context.setBlockGroups(createRgbBaselineScans());
				break;

			case 1:
				entropyEncoder = (new JpegScanEncoder(context));
				context.setFrame(new PartInfo(
						(byte) 0xffffffc2,
						createRgbComponents()));
				context.setBlockGroups(createRgbProgressiveScans());
				break;

			default:
				throw new CalendarException(
						ErrorMessages6.decryptString(""));
			}
			break;

		// Color type 1: baseline keeps the standard Huffman tables. Progressive turns
		// optimizeHuffman on and uses the ten-scan list.
		case 1:
			initYCbCrQuantTables();
			optimizeHuffman = false;
			switch (this.settings.getCompressionType()) {
			case 0:
				entropyEncoder = (new ScanHuffmanEncoder(
						getContext()));
				context.setFrame(new PartInfo(
						(byte) 0xffffffc0,
						createYCbCrComponents()));
				optimizeHuffman = false;
				context.setBlockGroups(createYCbCrBaselineScans());
				initStandardHuffmanTables();
				break;

			case 1:
				entropyEncoder = (new JpegScanEncoder(
						getContext()));
				context.setFrame(new PartInfo(
						(byte) 0xffffffc2,
						createYCbCrComponents()));
				List<BlockGroup> blockGroupStatuses = new List<BlockGroup>(
						ArrayBase2.asList((createYCbCrProgressiveScans())));
				context.setBlockGroups(blockGroupStatuses);
				optimizeHuffman = true;
				break;

			default:
				throw new CalendarException(
						ErrorMessages6.decryptString(""));
			}
			break;

		// Color type 3 needs both a source and a target profile; if either is missing it throws
		// before any table is set up.
		case 3:
			if (encodeSettings.getSourceProfile() == null
					|| encodeSettings.getTargetProfile() == null) {
				throw new ArgumentException(
						FileHeader.decryptString(""));
			}
			initYcckQuantTables();
			optimizeHuffman = true;
			switch (this.settings.getCompressionType()) {
			case 0:
				entropyEncoder = (new ScanHuffmanEncoder(
						getContext()));
				context.setFrame(new PartInfo(
						(byte) 0xffffffc0,
						createFourChannelComponents()));
				context.setBlockGroups(createFourChannelBaselineScans());
				break;

			case 1:
				entropyEncoder = (new JpegScanEncoder(context));
				context.setFrame(new PartInfo(
						(byte) 0xffffffc2,
						createFourChannelComponents()));
				context.setBlockGroups(createFourChannelProgressiveScans());
				break;

			default:
				throw new CalendarException(
						ErrorMessages6.decryptString(""));
			}
			break;

		default:
			throw new CalendarException(
					FileHeader.decryptString(""));
		}
		// The & 0xffff keeps only the low 16 bits, so a width of 70000 would be stored as 4464.
		context.getFrame().setWidth(
				getParams().getWidth() & 0xffff);
		context.getFrame().setHeight(
				getParams().getHeight() & 0xffff);
		// Takes the largest sampling factors across all frame components. They set the interleaved
		// MCU size and the padding computed below.
		for (PackedNibbleRecord status : context
				.getFrame().getComponents()) {
			context.getFrame().setMaxHorizontalSampling(
					PdfMath.maxInt(
							context.getFrame().getMaxHorizontalSampling(),
							status.getHorizontalSampling() & 0xff));
			context.getFrame().setMaxVerticalSampling(
					PdfMath.maxInt(
							context.getFrame().getMaxVerticalSampling(),
							status.getVerticalSampling() & 0xff));
		}

		mcuRows = MathUtil
				.ceilDiv(
						context.getFrame().getHeight() & 0xffff,
						context.getFrame().getMaxVerticalSampling()
								* DecoderConstants.BLOCK_DIM);
		// Rounds the frame size up to whole MCUs and then converts it to blocks. A height of 100
		// with a maximum factor of 2 and BLOCK_DIM 8 rounds up to 112 and gives 14 block rows,
		// which the constructor uses to size the planes.
		int j = MathUtil
				.roundUpToMultiple(
						context.getFrame().getHeight() & 0xffff,
						context.getFrame().getMaxVerticalSampling()
								* DecoderConstants.BLOCK_DIM);
		int k = MathUtil
				.roundUpToMultiple(
						context.getFrame().getWidth() & 0xffff,
						context.getFrame().getMaxHorizontalSampling()
								* DecoderConstants.BLOCK_DIM);
		context.setHeightInBlocks(MathUtil
				.ceilDiv(j,
						DecoderConstants.BLOCK_DIM));
		context.setWidthInBlocks(MathUtil
				.ceilDiv(k,
						DecoderConstants.BLOCK_DIM));
	}

	public short[][] getCoefficients() {
		return coefficients;
	}

	public Rectangle getParams() {
		return params;
	}

	/**
	 * Copies into the existing rectangle. The frame size and the planes that configure derived
	 * from it are not updated.
	 */
	public void setParams(Rectangle rect) {
		rect.CloneTo(params);
	}

	public EncodeContext getContext() {
		return context;
	}

	public void setContext(EncodeContext encodeContext) {
		context = encodeContext;
	}

	/**
	 * Replaces the planes without checking their count or size against the frame.
	 */
	public void setCoefficients(short[][] aaword) {
		coefficients = aaword;
	}

	/** Writes the quantization tables (DQT) and the frame header (SOF, T.81 B.2.2) the scans follow. */
	private void writeFrameHeader() {
		// Writes into the writer's stream, so a writer must already be attached to the context.
		ShortWritingStream out = context.getWriter().getStream();
		// Each table is written as its own segment: the marker; a length of 2 + 1 + TABLE_SIZE,
		// which counts the length field and the flags byte; the flags byte; then the values in
		// zigzag order, each cast to one byte.
		for (CompressedTable table : context.getQuantizationTables().getValues()) {
			out.writeByte((byte) 0xFF);
			out.writeByte((byte) 0xDB);
			out.writeShort(2 + 1 + DecoderConstants.TABLE_SIZE);
			out.writeByte(table.flags);
			for (int k = 0; k < DecoderConstants.TABLE_SIZE; k++) {
				out.writeByte((byte) table.values[ZigZagTable.ZIGZAG[k]]);
			}
		}
		PartInfo frame = context.getFrame();
		PackedNibbleRecord[] components = frame.getComponents();
		out.writeByte((byte) 0xFF);
		out.writeByte((byte) (frame.isProgressive() ? 0xC2 : 0xC0));
		// The segment length covers the fixed fields plus three bytes per component: 17 for three
		// components, 20 for four.
		out.writeShort(8 + 3 * components.length);
		// Sample precision of 8 bits.
		out.writeByte((byte) 8);
		out.writeShort(frame.getHeight());
		out.writeShort(frame.getWidth());
		out.writeByte((byte) components.length);
		for (PackedNibbleRecord component : components) {
			out.writeByte(component.getHeader());
			out.writeByte(component.nibbles);
			out.writeByte(component.getQuantTableId());
		}
	}

	/**
	 * Writes the frame header once, then runs the scans in list order, keeping the scan index in
	 * the context. For each scan it calls prepareScan, which may run a full statistics pass, and
	 * resets the transformer and entropy encoder so no state carries over from that pass or the
	 * previous scan. It then writes the scan header to renderLock, processes every MCU row by row,
	 * and calls finish to close the scan.
	 */
	public void encode(RenderLock renderLock) {
		writeFrameHeader();
		for (context.groupIndex = 0; context.groupIndex < context
				.getBlockGroups().size(); context.groupIndex++) {
			prepareScan();
			blockTransformer.reset();
			entropyEncoder.reset();
			// More than one component means interleaved MCUs and the mcuRows row count. A single
			// component means one block per MCU and ceilDiv(height, BLOCK_DIM) rows, for example
			// 13 rows for a height of 100 with BLOCK_DIM 8.
			boolean newImage = context.getCurrentGroup().components.length != 1;
			BlockGroup.writeHeader(
					renderLock,
					getContext().getFrame(),
					(BlockGroup) getContext()
							.getBlockGroups().get_Item(
									Integer.valueOf(context.groupIndex)));
			int l = newImage ? mcuRows
					: MathUtil.ceilDiv(
							context.getFrame().getHeight() & 0xffff,
							DecoderConstants.BLOCK_DIM);
			for (int j = 0; j < l; j++) {
				int k = 0;
				// mcusPerLine was set by prepareScan for the current scan; k moves in step with i1
				// as the MCU column.
				for (int i1 = 0; i1 < context
						.getFrame().getMcusPerLine(); i1++, k++) {
					ItemArrayHolder2 itemArrayHolder22 = newImage ? extractInterleavedBlocks(
							k, j)
							: extractSingleComponentBlock(k, j);
					Block2 aresultBlock[] = blockTransformer
							.processBlocks(itemArrayHolder22);
					entropyEncoder.writeBlocks(aresultBlock);
				}

			}

			entropyEncoder.finish();
		}

		finishEncoding();
	}

	/**
	 * Walks the current scan's MCUs the same way encode does, but feeds the processed blocks to
	 * collectStatistics instead of writing them, and returns the tables built from the counts. The
	 * transformer is reset first, and encode resets both the transformer and the entropy encoder
	 * again before the real pass.
	 */
	private HuffmanTable3[] buildOptimizedHuffmanTables() {
		blockTransformer.reset();
		entropyEncoder.beginStatistics();
		boolean newImage = context.getCurrentGroup().components.length != 1;
		int j = newImage ? mcuRows : MathUtil.ceilDiv(
				context.getFrame().getHeight() & 0xffff,
				DecoderConstants.BLOCK_DIM);
		int i = 0;
		int k = 0;
		for (; i < j; i++, k++) {
			int l = 0;
			for (int i1 = 0; i1 < context.getFrame().getMcusPerLine(); i1++, l++) {
				ItemArrayHolder2 itemArrayHolder2 = newImage ? extractInterleavedBlocks(
						l, k) : extractSingleComponentBlock(l,
								k);
				Block2 aresultBlock[] = blockTransformer
						.processBlocks(itemArrayHolder2);
				entropyEncoder.collectStatistics(aresultBlock);
			}

		}

		return entropyEncoder.buildOptimalTables();
	}

}
