/*
 * Exports a PdfDocumentBase in one of two ways. exportSplit draws every page and embeds the used
 * fonts, then collects page contents and renders them in chunks through an HTML renderer. Each
 * chunk goes to its own file, named after the page range it covers. exportWithHeader and
 * exportRange instead write one stream: a prologue, a header, each page's bytes from
 * PageRangeWriter followed by a separator, and an epilogue. setSettings must be called before
 * exportSplit, because the chunk size is read from those settings.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.PdfDocumentBase;

import java.util.List;

public class PdfSplitWriter
{
	/**
	 * Must be set through setSettings before exportSplit; its maximum size is the number of pages
	 * per chunk.
	 */
	private BufferSettings settings;
	private int pagesPerFile;
	private static final int DEFAULT_SPLIT_SIZE = 60;
	
	public PdfSplitWriter() {
		super();
		this.pagesPerFile = 80;
	}
	
	/**
	 * b picks a StreamingChunkWriter when true and a BufferedChunkWriter otherwise; exportSplit
	 * passes true for both flags.
	 */
	private void splitAndWrite(final PdfDocumentBase pdfDocumentBase, final String s, final boolean b, final boolean optionFlag) {
		final int count = pdfDocumentBase.getPages().getCount();
		final ArrayList list = new ArrayList();
		// Pages are drawn and fonts registered here, before any page content is gathered below.
		prepareDocument(pdfDocumentBase, count);
		pdfDocumentBase.getDrawingState().loadAllFonts();
		ChunkWriter chunkWriter;
		if (b) {
			chunkWriter = new StreamingChunkWriter();
		}
		else {
			chunkWriter = new BufferedChunkWriter();
		}
		chunkWriter.setOptionFlag(optionFlag);
		chunkWriter.setSettings(this.getSettings());
		if (chunkWriter.isFlagged()) {
			chunkWriter.setFlagged(true);
		}
		short chunkNumber = 0;
		for (int i = 0; i < count; ++i) {
			msArrayList.add(list, pdfDocumentBase.getPageContent(i));
			// The size is taken as an unsigned 16-bit value and must not be zero. Because
			// writeChunk clears the list, this fires each time the list fills a chunk: with size
			// 50 and 120 pages, chunks 1 and 2 are written after pages 50 and 100.
			if (list.size() % (this.getSettings().getMaxSize() & 0xFFFF) == 0) {
				++chunkNumber;
				this.writeChunk(list, chunkWriter, s, count, chunkNumber);
			}
		}
		// Leftover pages form a last, shorter chunk, so the 20 remaining pages of the example
		// become chunk 3; when the count divides evenly the list is empty and nothing more is
		// written.
		if (list.size() > 0) {
			this.writeChunk(list, chunkWriter, s, count, (short)(chunkNumber + 1));
		}
	}
	
	private void writePrologue(final InputSource inputSource, final String s) {
		final StringBuilder sb = new StringBuilder();
		StrBuilder.appendIfNotNull(sb, CumulativeTable.decode(""));
		StrBuilder.appendIfNotNull(sb, TrueTypeTags.decode(""));
		StrBuilder.appendIfNotNull(sb, CumulativeTable.decode(""));
		StrBuilder.appendIfNotNull(sb, TrueTypeTags.decode(""));
		StrBuilder.appendIfNotNull(sb, String.valueOf(CumulativeTable.decode("")) + FilePathResolver.resolvePath(s) + TrueTypeTags.decode(""));
		StrBuilder.appendIfNotNull(sb, CumulativeTable.decode(""));
		// Pieces are appended only when not null, and the resolved path of s is placed inside one
		// of them; the text is encoded with the encoding from CodePageEncoding.utf8Bom() and
		// written in one call.
		final byte[] bytes = CodePageEncoding.utf8Bom().encodeString(sb.toString());
		inputSource.write(bytes, 0, bytes.length);
	}
	
	private void writeChunk(final ArrayList list, final ChunkWriter chunkWriter, final String s, final int n, final int n2) {
		// 46 is the character '.', so the path must contain a dot; everything from the last dot on
		// is kept as the extension.
		final int lastIndex = s.lastIndexOf(46);
		final String s2 = s.substring(0, 0 + lastIndex);
		final String value = s.substring(lastIndex, s.length());
		// First and last page numbers of the chunk, counted from 1: with size 50, chunk 2 covers
		// 51 to 100, and chunk 3 of 120 pages starts at 101 and is capped at 120.
		final int n3 = (n2 - 1) * (this.getSettings().getMaxSize() & 0xFFFF) + 1;
		final int n4 = (this.getSettings().getMaxSize() & 0xFFFF) * n2;
		int n5;
		if (n4 < n) {
			n5 = n2 * (this.getSettings().getMaxSize() & 0xFFFF);
		}
		else {
			n5 = n;
		}
		// The chunk's name is the base name, a decoded piece, the first and last page numbers and
		// the original extension; the list is cleared afterwards for the next chunk.
		exportChunk(String.valueOf(s2) + CumulativeTable.decode("") + n3 + "" + n5 + value, chunkWriter, list);
		list.clear();
	}
	
	private void writeHeader(final InputSource inputSource) {
		final byte[] bytes = CodePageEncoding.utf8Bom().encodeString(TrueTypeTags.decode(""));
		inputSource.write(bytes, 0, bytes.length);
	}
	
	public static void exportChunk(final String s, final ChunkWriter chunkWriter, final ArrayList list) {
		if (chunkWriter.isFlagged()) {
			chunkWriter.setFlagged(true);
		}
		// The renderer is disposed in the finally block even when rendering throws.
		final BasePdfHtmlRenderer writer = createWriter(chunkWriter, s, FilePathResolver.resolvePath(s));
		try {
			final RenderPipeline renderPipeline = new RenderPipeline();
			final ViewerSettings settings = new ViewerSettings();
			// A flagged chunk writer selects MODE_A layout, an unflagged one MODE_B.
			settings.setAlignment(chunkWriter.isFlagged() ? LayoutMode.MODE_A : LayoutMode.MODE_B);
			settings.setBold(true);
			settings.setEnabled(true);
			renderPipeline.render(list, writer, settings);
		}
		finally {
			if (writer != null) {
				writer.dispose();
			}
		}
	}
	
	public static BasePdfHtmlRenderer createWriter(final ChunkWriter chunkWriter, final String s, final String s2) {
		BasePdfHtmlRenderer basePdfHtmlRenderer = null;
		// Only the PAGE and TEXT formats are handled; any other format throws PdfException2 naming
		// it.
		switch (chunkWriter.getFormat()) {
			case PAGE: {
				basePdfHtmlRenderer = new LegacyHtmlRenderer(chunkWriter, s, s2);
				break;
			}
			case TEXT: {
				basePdfHtmlRenderer = new TextHtmlRenderer(chunkWriter, s, s2);
				break;
			}
			default: {
				throw new PdfException2(StringUtils2.format(TrueTypeTags.decode(""), chunkWriter.getFormat()));
			}
		}
		return basePdfHtmlRenderer;
	}
	
	private void writeEpilogue(final InputSource inputSource) {
		final byte[] bytes = CodePageEncoding.utf8Bom().encodeString(CumulativeTable.decode(""));
		inputSource.write(bytes, 0, bytes.length);
	}
	
	private static void prepareDocument(final PdfDocumentBase pdfDocumentBase, final int n) {
		final FontManager drawingState = pdfDocumentBase.getDrawingState();
		drawingState.initDefaultSources();
		for (int i = 0; i < n; ++i) {
			pdfDocumentBase.drawPageAt(i);
		}
		// Only families that have a font user object are saved; their bytes are registered under
		// the family name before all fonts are loaded again.
		for (final String value : drawingState.getFamilyNames().values()) {
			if (drawingState.getFontUserObject(value) != null) {
				final PdfFontImpl pdfFontImpl = (PdfFontImpl)drawingState.getFontUserObject(value);
				final ByteArrayStream byteArrayStream = new ByteArrayStream();
				try {
					FontSaver.forFont(pdfFontImpl, byteArrayStream).save();
					byteArrayStream.close();
					drawingState.registerFontData(value, byteArrayStream.toByteArray(), true);
				}
				finally {
					if (byteArrayStream != null) {
						byteArrayStream.close();
					}
				}
			}
		}
		drawingState.loadAllFonts();
	}
	
	public static void exportList(final String s, final ChunkWriter chunkWriter, final List list) {
		exportChunk(s, chunkWriter, ArrayList.fromJava(list));
	}
	
	public void setPagesPerFile(final int pagesPerFile) {
		this.pagesPerFile = pagesPerFile;
	}
	
	public void exportWithHeader(final PdfDocumentBase pdfDocumentBase, final String s) {
		final byte[] bytes = CodePageEncoding.utf8Bom().encodeString(CumulativeTable.decode(""));
		// The file is closed in the finally block whether or not writing succeeds.
		final FileStream fileStream = new FileStream(s, 2, 3, 1);
		try {
			this.writePrologue(fileStream, s);
			this.writeHeader(fileStream);
			// Pages 0 through count - 1 are collected, and each page's bytes are followed by the
			// separator encoded above.
			for (final byte[] array : (com.spire.ms.System.Collections.Generic.List<byte[]>) PageRangeWriter.collectPageStreams(pdfDocumentBase, s, false, 0, pdfDocumentBase.getPages().getCount() - 1)) {
				fileStream.write(array, 0, array.length);
				fileStream.write(bytes, 0, bytes.length);
			}
			this.writeEpilogue(fileStream);
		}
		finally {
			if (fileStream != null) {
				fileStream.close();
			}
		}
	}
	
	public void exportSplit(final PdfDocumentBase pdfDocumentBase, final String s) {
		this.splitAndWrite(pdfDocumentBase, s, true, true);
	}
	
	public void setSettings(final BufferSettings settings) {
		this.settings = settings;
	}
	
	/**
	 * Works like exportWithHeader, but writes pages n through n2 to the caller's stream and does
	 * not close it.
	 */
	public void exportRange(final PdfDocumentBase pdfDocumentBase, final InputSource inputSource, final int n, final int n2) throws Exception {
		final byte[] bytes = CodePageEncoding.utf8Bom().encodeString(TrueTypeTags.decode(""));
		this.writePrologue(inputSource, "");
		this.writeHeader(inputSource);
		for (final byte[] array : (com.spire.ms.System.Collections.Generic.List<byte[]>) PageRangeWriter.collectPageStreams(pdfDocumentBase, "", false, n, n2)) {
			inputSource.write(array, 0, array.length);
			inputSource.write(bytes, 0, bytes.length);
		}
		this.writeEpilogue(inputSource);
	}
	
	public BufferSettings getSettings() {
		return this.settings;
	}
}
