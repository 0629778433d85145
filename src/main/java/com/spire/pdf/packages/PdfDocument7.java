/*
 * Holds a document as an ordered array of records whose first entry is a RecordSerializer header,
 * read from a stream, taken from a record array, or made from one bitmap placed into a bundled
 * template. The header's view rectangle and size ratio give operandCount, the area used when
 * rendering and building patterns. renderTo visits every record with a PdfContentProcessor, while
 * beginRender, renderElement and finish do the same one record at a time and must be called in
 * that order. writeBytes serializes the records back after storing their total padded size and
 * count in the header.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class PdfDocument7 extends ContentContext {
	/**
	 * Loaded once by loadTemplate and shared by all instances; stays null until a load succeeds.
	 */
	private static byte[] templateBytes = null;

	public RecordSerializer firstPage;
	public ByteStreamBase[] elements;
	
	private PdfDocument7() {
		elements = null;
	}
	
	public PdfDocument7(InputStream stream) throws PdfException9 {
		this();
		parseStream(stream);
	}
	
	public PdfDocument7(String path) throws PdfException9, FileNotFoundException {
		this(new FileInputStream(path));
	}
	
	/**
	 * The array is used as given, and its first entry must be a RecordSerializer.
	 */
	public PdfDocument7(ByteStreamBase[] elements2) {
		firstPage = (RecordSerializer) elements2[0];
		
		elements = elements2;
		
		double scaleX = firstPage.sourceSize.getWidth() / firstPage.targetSize.getWidth();
		double scaleY = firstPage.sourceSize.getHeight() / firstPage.targetSize.getHeight();
		
		// Dividing the view rectangle by 100 and multiplying by the size ratio gives the drawing
		// area that renderTo and createPatternFor use.
		operandCount = new FloatRectangle(
				(float) (firstPage.viewRect.getX() / 100.0 * scaleX),
				(float) (firstPage.viewRect.getY() / 100.0 * scaleY),
				(float) (firstPage.viewRect.getWidth() / 100.0 * scaleX),
				(float) (firstPage.viewRect.getHeight() / 100.0 * scaleY));
		
		// Rendering into a BoundsCanvas measures what the records draw; a failing record is
		// ignored, keeping whatever bounds were gathered before it.
		BoundsCanvas bc = new BoundsCanvas();
		try {
			renderTo(bc);
		} catch (PdfException9 e) {
		}
		
		PdfRectangle2 bounds = bc.getBounds();
		if (bounds == null)
			bounds = new PdfRectangle2(firstPage.viewRect.x, firstPage.viewRect.y, 0, 0);
		
		// Floor on the near edges and ceil on the far ones keep the whole drawn area inside the
		// integer page: x 1.2 with width 3.5 gives left 1, right ceil(4.7) = 5, width 4.
		int left = (int) Math.floor(bounds.getX());
		int top = (int) Math.floor(bounds.getY());
		int right = (int) Math.ceil(bounds.getX() + bounds.getWidth());
		int bottom = (int) Math.ceil(bounds.getY() + bounds.getHeight());
		
		firstPage.pageRect = new IntRect(left, top, right - left, bottom - top);
		
		init();
	}

	private void init() {
	}
	
	public static CompositeBuilder createScaled(
			IntRect pageRectInPixels,
			IntPoint viewSizeInPixels,
			float dpiChoice,
			float scaledWidthInPixels,
			ElementConversion scalingOption) {
		// Both scale arguments must be positive, since they divide every coordinate.
		if (dpiChoice <= 0 || scaledWidthInPixels <= 0)
			throw new IllegalArgumentException(AsciiTable.decodeText(""));
		else {
			// x and width use dpiChoice, y and height use scaledWidthInPixels; with dpiChoice 96,
			// an x of 96 becomes round(96 × 2540 / 96) = 2540.
			pageRectInPixels = new IntRect(
				Math.round(pageRectInPixels.x * (2540f / dpiChoice)),
				Math.round(pageRectInPixels.y * (2540f / scaledWidthInPixels)),
				Math.round(2540f / dpiChoice * pageRectInPixels.width),
				Math.round(2540f / scaledWidthInPixels * pageRectInPixels.height));
			// Same split by axis with a factor of 25.4: 960 pixels at 96 give round(960 / 96 ×
			// 25.4) = 254.
			IntPoint sourceSize = new IntPoint(
					(int) Math.round(viewSizeInPixels.x / dpiChoice * 25.4),
					(int) Math.round(viewSizeInPixels.y / scaledWidthInPixels * 25.4));
			return new CompositeBuilder(pageRectInPixels, viewSizeInPixels, sourceSize, scalingOption);
		}
	}
	
	public static CompositeBuilder createScaled(
		IntRect pageRectInPixels, IntPoint viewSizeInPixels, float dpiChoice, float scaledWidthInPixels
	)
	{
		return createScaled(pageRectInPixels, viewSizeInPixels, dpiChoice, scaledWidthInPixels, null);
	}
	
	private static byte[] loadTemplate() {
		// Read only while the cache is empty; an IOException leaves it null, so the next call
		// tries again and this call returns null.
		if (templateBytes == null) {
			try {

				InputStream in = PdfDocument7.class.getResourceAsStream(SignedDataParser.decodeString(""));
				ByteArrayOutputStream temp = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer, 0, buffer.length)) >= 0)
					temp.write(buffer, 0, count);
				templateBytes = temp.toByteArray();
				temp.close();
				in.close();
			} catch (IOException e) {
			}
		}
		
		return templateBytes;
	}
	
	private void parseStream(InputStream stream) throws PdfException9 {
		ChunkReader reader = new ChunkReader();
		reader.setInput(stream);
		
		try {
			firstPage = (RecordSerializer) reader.readNextObject();
			// A positive mode caps the reader's block size, otherwise 16777216 is used; writeBytes
			// sets mode to the total padded size of all records.
			if (firstPage.mode > 0)
				reader.maxBlockSize = firstPage.mode;
			else
				reader.maxBlockSize = 16777216;
		} catch (Exception e) {
			// Any failure reading or casting the header becomes a PdfException9, so a stream that
			// does not start with a RecordSerializer is rejected.
			throw new PdfException9(SignedDataParser.decodeString(""));
		}
		
		// recordCount only presizes the list; reading stops at end of input or right after the
		// first ComputedOrderRecord, which is kept as the last record.
		ArrayList<ByteStreamBase> list = new ArrayList<ByteStreamBase>(firstPage.recordCount);
		list.add(firstPage);
		while (true) {
			ByteStreamBase object = reader.readNextObject();
			if (object == null) {
				// end of input
				break;
			}
			
			list.add(object);
			if (object instanceof ComputedOrderRecord)
				break;
		}
		
		elements = new ByteStreamBase[list.size()];
		elements = list.toArray(elements);
		
		double scaleX = firstPage.sourceSize.getWidth() / firstPage.targetSize.getWidth();
		double scaleY = firstPage.sourceSize.getHeight() / firstPage.targetSize.getHeight();
		// Unlike the array constructor, width and height are rounded up after adding 0.5: a view
		// width of 10000 with ratio 2 gives ceil(200.5) = 201.
		operandCount = new FloatRectangle(
				(float) (firstPage.viewRect.getX() / 100.0 * scaleX),
				(float) (firstPage.viewRect.getY() / 100.0 * scaleY),
				(float) Math.ceil(firstPage.viewRect.getWidth() / 100.0 * scaleX + 0.5),
				(float) Math.ceil(firstPage.viewRect.getHeight() / 100.0 * scaleY + 0.5));
		
	}
	
	public static PdfDocument7 fromEob(Image image) throws PdfException9 {
		int[] length = new int[1];
		BmpImage2 bitmap = new BmpImage2(image, false, length);
		
		IntRect rect = new IntRect(image.getX(), image.getY(), image.getWidth(), image.getHeight());
		// An image whose owner has alpha gets mode 'r', any other gets 'Q'; the image's own
		// rectangle serves as both source and target.
		return buildFromTemplate(bitmap, rect, rect, bitmap.image.getOwner().hasAlpha() ? 'r' : 'Q');
	}
	
	public static PdfDocument7 fromBytes(byte[] bytes) throws PdfException9 {
		int[] length = new int[1];
		BmpImage2 bitmap = new BmpImage2(bytes, length);
		
		IntRect rect = new IntRect(bitmap.image.getX(), bitmap.image.getY(), bitmap.image.getWidth(), bitmap.image.getHeight());
		return buildFromTemplate(bitmap, rect, rect, bitmap.image.getOwner().hasAlpha() ? 'r' : 'Q');		
	}

	private static PdfDocument7 buildFromTemplate(BmpImage2 bitmap, IntRect sourceRect, IntRect targetRect, int mode) {
		try {
			// Each call parses a fresh document from the cached bytes, so the records changed
			// below belong only to the returned document.
			PdfDocument7 template = new PdfDocument7(new ByteArrayInputStream(loadTemplate()));
			
			ArrayList<ByteStreamBase> newElements = new ArrayList<ByteStreamBase>();
			int index = 0;

			RecordSerializer pageHeader = (RecordSerializer) template.elements[index];
			pageHeader.sourceSize = new IntPoint(1280, 1024);
			pageHeader.targetSize = new IntPoint(333, 266);
			double scaleX = pageHeader.sourceSize.getWidth() / pageHeader.targetSize.getWidth();
			double scaleY = pageHeader.sourceSize.getHeight() / pageHeader.targetSize.getHeight();
			// The bitmap size times 100, divided by the same ratios that operandCount multiplies
			// by, so operandCount comes back to about the bitmap's pixel size.
			pageHeader.viewRect = new IntRect(0, 0,
					(int) Math.round(bitmap.image.getWidth() * 100 / scaleX),
					(int) Math.round(bitmap.image.getHeight() * 100 / scaleY));
			
			template.operandCount = new FloatRectangle(
					(float) (pageHeader.viewRect.getX() / 100.0 * scaleX),
					(float) (pageHeader.viewRect.getY() / 100.0 * scaleY),
					(float) (pageHeader.viewRect.getWidth() / 100.0 * scaleX),
					(float) (pageHeader.viewRect.getHeight() / 100.0 * scaleY));
			
			// Template records before the first ComputedOrderRecord are kept; that record is
			// skipped and replaced by a FieldTypeWriter followed by the image record.
			while (!(template.elements[index] instanceof ComputedOrderRecord)) {
				newElements.add(template.elements[index]);
				index++;
			}

			index++;
			newElements.add(new FieldTypeWriter());
			
			// 'Q' places the bitmap through a PageStreamRecord and 'r' through an ImageXObject;
			// any other mode throws AssertionError.
			switch (mode) {

				case 'Q': // rgb
					newElements.add(new PageStreamRecord(bitmap, sourceRect, targetRect));
					break;

				case 'r': // rgba
					newElements.add(new ImageXObject(bitmap, sourceRect, targetRect, (byte) -1));
					break;
				
				default:
					throw new AssertionError(AsciiTable.decodeText(""));
			}
			
			// Any later records are kept, with positions moved to (0, 0) and size records set to
			// the bitmap's width and height.
			while (index < template.elements.length) {
				
				if (template.elements[index] instanceof PositionedBase) {
					PositionedBase position = (PositionedBase) template.elements[index];
					position.point = new Point7(0, 0);
				} else if (template.elements[index] instanceof SizeRecord){
					SizeRecord size = (SizeRecord) template.elements[index];
					size.value = new Point7(bitmap.image.getWidth(), bitmap.image.getHeight());
				}
				
				newElements.add(template.elements[index]);
				index++;
			}
			
			template.elements = new ByteStreamBase[newElements.size()];
			template.elements = newElements.toArray(template.elements);
			
			return template;
		} catch (PdfException9 e) {
			// A template that fails to parse becomes an unchecked error instead of a
			// PdfException9.
			throw new AssertionError(SignedDataParser.decodeString(""));
		}
	}
	
	public void writeTo(OutputStream out) throws IOException {
		writeContent(out);
	}

	/**
	 * Builds one chunk per record that carries a bitmap with BMP bytes, in record order; each
	 * record is tested against the types in turn and only the first match counts.
	 */
	@Override
	public void buildChunks() {
		ArrayList<PdfContentChunk> chunkList = new ArrayList<PdfContentChunk>();
		
		for (int i = 0; i < elements.length; ++i) {
			if (elements[i] instanceof PageStreamRecord) {
				appendContent(chunkList, ((PageStreamRecord) elements[i]).content);
			} else if (elements[i] instanceof TreeNodeBase) {
				appendContent(chunkList, ((TreeNodeBase) elements[i]).child);
			} else if (elements[i] instanceof ObjectRecord) {
				appendContent(chunkList, ((ObjectRecord) elements[i]).subObject);
			} else if (elements[i] instanceof ImageBlockRecord) {
				appendContent(chunkList, ((ImageBlockRecord) elements[i]).imageData);
			} else if (elements[i] instanceof DualSegmentRecord) {
				appendContent(chunkList, ((DualSegmentRecord) elements[i]).data);
			} else if (elements[i] instanceof ExtendedRecord) {
				appendContent(chunkList, ((ExtendedRecord) elements[i]).auxBitmap);
			} else if (elements[i] instanceof PdfStreamRecord) {
				appendContent(chunkList, ((PdfStreamRecord) elements[i]).childRecord);
			} else if (elements[i] instanceof ImageXObject) {
				appendContent(chunkList, ((ImageXObject) elements[i]).image);
			}
		}
		
		chunks = new PdfContentChunk[chunkList.size()];
		chunkList.toArray(chunks);
	}

	// A record's bitmap, where it has one, becomes a chunk: its BMP bytes and its image.
	private static void appendContent(ArrayList<PdfContentChunk> chunkList, BmpImage2 bitmap) {
		if (bitmap != null && bitmap.bmpBytes != null) {
			chunkList.add(new PdfContentChunk(bitmap.bmpBytes, bitmap.image));
		}
	}

	public void saveToPath(String path) throws IOException {
		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(path);
			writeContent(stream);
		} finally {
			if (stream != null)
				stream.close();
		}
	}

	public void saveToFile(File file) throws IOException {
		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(file);
			writeContent(stream);
		} finally {
			if (stream != null)
				stream.close();
		}
	}
	
	/**
	 * Visits records in order with one processor; the first failure restores graphics state and is
	 * rethrown wrapped with that record's number, so later records are not drawn.
	 */
	@Override
	public void renderTo(FontMetrics graphics) throws PdfException9 {
		PdfContentProcessor sink = new PdfContentProcessor(graphics);
		
		// count is the 1-based number of the current record
		for (int index = 0, count = 1; index < elements.length; ++index, ++count) {
			try {
				elements[index].visit(sink, this, index);
			} catch (PdfException9 e) {
				// clean up
				sink.restoreGraphicsState();
				
				throw new PdfException9(AsciiTable.decodeText(""), 
					new PdfException9(
							SignedDataParser.decodeString("") + 
							count, e));
			}
		}
		
		// After the last record the state is restored and any spans the processor gathered become
		// positionedText; with no spans, positionedText keeps its previous value.
		sink.restoreGraphicsState();
		if (sink.spanList != null) {
			positionedText = new PositionedText[sink.spanList.size()];
			for (int i = 0; i < positionedText.length; ++i)
				positionedText[i] = (PositionedText) sink.spanList.get(i);
		}
	}
	
	@Override
	public boolean isFlattened() {
		return false;
	}
	
	@Override
	public int getElementCount() {
		return elements == null ? 0 : elements.length;
	}
	
	/**
	 * A null transform renders directly; otherwise a copy of the current matrix, or identity when
	 * there is none, is pre-concatenated with the transform, and the original matrix is set back
	 * once rendering returns.
	 */
	@Override
	public void renderWithTransform(FontMetrics graphics, AffineMatrix3 transform2d) throws PdfException9 {
		
		if (transform2d == null)
			renderTo(graphics);
		else {
			AffineMatrix3 originalTransform = graphics.getCurrentMatrix();
			AffineMatrix3 newTransform;
			
			if (originalTransform == null)
				newTransform = new AffineMatrix3();
			else
				newTransform = (AffineMatrix3) originalTransform.clone();
			
			newTransform.preConcatenate(transform2d);
			graphics.setTransform(newTransform);
			renderTo(graphics);
			graphics.setTransform(originalTransform);
		}
	}
	
	// (re)set by beginRender
	private PdfContentProcessor context;
	
	/**
	 * Must come before renderElement and finish, which both use the processor made here; calling
	 * it again replaces that processor.
	 */
	@Override
	public void beginRender(FontMetrics graphics) {
		context = new PdfContentProcessor(graphics);
	}
	
	@Override
	public void renderElement(int index, Sample Element, FontMetrics graphics) {
		// The element must be a ByteStreamBase; it is visited with index 0, and the given index
		// only appears in the error, which is unchecked after state is restored.
		ByteStreamBase cmd = (ByteStreamBase) Element;
		try {
			cmd.visit(context, this, 0);
		} catch (PdfException9 e) {
			// clean up
			context.restoreGraphicsState();
			throw new InvalidStateException(AsciiTable.decodeText(""),
					new PdfException9(
							SignedDataParser.decodeString(
									"") + index, e));
		}
	}
	
	@Override
	public void finish(FontMetrics graphics) {
		context.restoreGraphicsState();
	}
	
	@Override
	public Rectangle getPageBounds() {
		return new Rectangle(firstPage.pageRect.x, firstPage.pageRect.y, 
				firstPage.pageRect.width, firstPage.pageRect.height);
	}
	
	/**
	 * The source-to-target width ratio times 25.4; getHeightInPoints does the same with heights.
	 */
	@Override
	public float getWidthInPoints() {
		return (float) ((getFirstPage().sourceSize.getWidth() / getFirstPage().targetSize.getWidth())
				* 25.4f);
	}

	@Override
	public float getHeightInPoints() {
		return (float) ((getFirstPage().sourceSize.getHeight() / getFirstPage().targetSize.getHeight()) 
				* 25.4f);
	}
	
	@Override
	public void writeBytes (ByteSink2 out) {
		int maximumSize = 0;
		int sumSize = 0;
		int count = 0;
		
		// First pass finds the largest and the total padded record size.
		for (int i = 0; i < elements.length; ++i) {
			int size = ByteCodec2.padToFour(elements[i].getHeaderSize());
			if (size > maximumSize)
				maximumSize = size;
			++count;
			sumSize += size;
		}
		
		// Set before writing, so the serialized header carries the total, which parseStream reads
		// back as the block-size cap, and the record count.
		firstPage.mode = sumSize;
		firstPage.recordCount = count;
		
		// Four extra bytes leave room for the zero fill after a record's data.
		maximumSize += 4;
		byte[] buffer = new byte[maximumSize];
		
		for (int i = 0; i < elements.length; ++i) {
			ByteStreamBase cmd = elements[i];
			
			int size = cmd.getHeaderSize();
			int paddedsize = ByteCodec2.padToFour(size);
			// Each record is laid out as available() at offset 0, the padded size at 4 and the
			// record's own bytes from 8; readFrom must fill exactly getHeaderSize() bytes or an
			// AssertionError is thrown.
			ByteCodec2.writeInt(buffer, 0, cmd.available());
			ByteCodec2.writeInt(buffer, 4, paddedsize);
			if (size < paddedsize)
				Arrays.fill(buffer, size, size + 4, (byte) 0);
			
			if (cmd.readFrom(buffer, 8) != size)
				throw new AssertionError(SignedDataParser.decodeString(""));
			
			// Only the padded size is written out of the shared buffer.
			out.write(buffer, 0, paddedsize);
		}
	}
	
	public RecordSerializer getFirstPage() {
		return firstPage;
	}

	/**
	 * Renders this document into a new Image covering operandCount as mapped by the state's
	 * current matrix, and wraps it with its pixel origin in a HintedLayoutProxy; a rendering
	 * failure returns null.
	 */
	public LayoutElement createPatternFor (DrawingState state) {
		LayoutElement pattern;
        
		AffineMatrix3 m0 = state.getCurrentMatrix();
		
		IntRect pixelSpace;
		if (m0 == null) {
			if (0 != 0) {
				pixelSpace = ((GraphicsCanvas) null).getTransform();
			} else
				pixelSpace = operandCount.getTransform();
		} else 
			pixelSpace = m0.createTransformedShape(0 == 0 ? operandCount : null).getTransform();
			
		Image surface = new Image(pixelSpace.width, pixelSpace.height, 2);
		FontMetrics r = surface.getCanvas();
		
		// Settings start from operandStack, when set, and then take in the state's stroke
		// settings.
		KeyedValueMap2 renderSettings = new KeyedValueMap2 (new HashMap<>());
		if (operandStack != null)
			renderSettings.mergeFrom(operandStack);
		
		KeyedValueMap2 ps = state.getStroke();
		if (ps != null)
			renderSettings.mergeFrom(ps);
		
		r.setSettings(renderSettings);
		
		pattern = new HintedLayoutProxy(surface, pixelSpace.x, pixelSpace.y, ps);
		
		try {
			// With no matrix a plain shift by minus the pixel origin is used; otherwise that shift
			// is concatenated onto the state's matrix object itself, so drawing lands at the
			// surface's top-left.
			AffineMatrix3 m = m0;
			if (m == null)
				m = AffineMatrix3.getTranslateInstance(-pixelSpace.x, -pixelSpace.y);
			else {
				m.concatenate(AffineMatrix3.getTranslateInstance(-pixelSpace.x, -pixelSpace.y));
			}
		
			// apply current clip, if any
			Segment clip = nestingDepth;
			// A non-empty clip is applied, then bounded by operandCount.
			if (clip != null && clip.size() > 0) {
				r.applySegment(clip);
				r.applyBounds(operandCount);
			}
			
			renderWithTransform(r, m);
		} catch (PdfException9 e) {
			pattern = null;
		}
		
		return pattern;
	}
	
	@Override
	public FormFieldRef[] getFormFields() { 
		ArrayList<FormFieldRef> list = new ArrayList<FormFieldRef>();
		// One reference per ComputedOrderRecord, holding that record's index.
		for (int i = 0; i < elements.length; ++i) {
			if (elements[i] instanceof ComputedOrderRecord)
				list.add(new FormFieldRef(this, i));
		}
		
		FormFieldRef[] result = new FormFieldRef[list.size()];
		list.toArray(result);
		return result;
	}
	
	public void writeContent(OutputStream out) throws IOException {
		// Serializes everything into memory first, then writes the collected bytes to out in one
		// call.
		ByteArrayStream collector = new ByteArrayStream();
		writeBytes(collector);
		out.write(collector.getBuffer(), 0, (int) collector.getSize());
	}
	
	@Override
	public Sample getElement(int i) {
		// Only the upper bound is checked here.
		if (i >= getElementCount())
			throw new ArgumentException(AsciiTable.decodeText(""));
		return elements[i];
	}
	
	@Override
	public void rejectElement(Sample Element) {
		throw new UnsupportedOperation();
	}
}
