/*
 * Reads frames from a source that is parsed into a FrameSet once, on the first call that needs it.
 * parse keeps the bitmap items as frames and records transparent palette indexes keyed by frame
 * position; when two or more items are all bitmaps, they are first merged into one.
 * buildFrameTable turns a frame's palette into byte tables for getFrameInfo and
 * getFrameProperties, and readFrame copies a frame's pixels into a new Image. setSource must come
 * before any reading call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImageFrameReader extends ImagePageSourceBase
{
	private GifLogicalScreen header;
	private InputSource      source        = null;
	private boolean          parsed        = false;
	private FrameSet      document      = null;
	private List<Bitmap3> frames        = new List<Bitmap3>();
	private int              frameCount    = 0;
	private boolean          multiFrame    = false;
	/**
	 * Maps a frame position to a transparent palette index from 0 to 255; a frame with no entry
	 * has no transparency.
	 */
	private Map<Integer, Integer> frameIndexes = new HashMap<Integer, Integer>();

	public ImageFrameReader(PageSourceOptions _options)
	{ 
		super(_options);
	}
	
	@Override
	public void setSource(Object source)
	{ 
		if (source instanceof InputSource)
		{
			this.source = (InputSource) source;
		} else if (source instanceof DataInput)
		{
			try
			{
				this.source = FeatureFlags.toInputSource((DataInput) source);
			} catch (IOException ex)
			{
				this.source = null;
			}
		}
		if (this.source == null)
		{
			throw new IllegalArgumentException(KeyB.decode(""));
		}
	}
 
	private void parse() throws IOException
	{
 
		if (this.parsed)
		{
			return;
		}

		if (this.source == null)
		{
			throw new IllegalArgumentException(KeyB.decode(""));
		}

		ExifSerializer sourceWrapper = new ExifSerializer(
			this.source);
		ContentStreamParser3 docFactory = new ContentStreamParser3();
		this.document = (FrameSet) docFactory.parse(sourceWrapper, null); 
		this.header = this.document.getHeader();

		ImageItem[] items = this.document.getItems();
		// With two or more items that are all bitmaps, the items are replaced by a new
		// AccessPolicy followed by one merged bitmap, so frames ends up holding a single frame.
		if (allFrames(items) && (items.length > 1))
		{
			this.document.clearAll();
			this.document.addItem(new AccessPolicy());
			this.document.addItem(mergeFrames(this.document, items));
			multiFrame = true;
		}
		items = this.document.getItems();
		for (ImageItem item : items)
		{
			if (item instanceof Bitmap3)
			{
				this.frames.addItem((Bitmap3) item);
				this.frameCount++;
			} else if (item instanceof AccessPolicy)
			{
				AccessPolicy p = (AccessPolicy) item;
				if (p.isCanPrint())
				{
					// The key is the current frame count, so the entry applies to the next bitmap;
					// for example, a policy after two bitmaps is keyed 2. Only the low byte of the
					// level is kept.
					this.frameIndexes.put(this.frameCount, p.getLevel() & 0x000000FF);
				}
			}
		}
		if (!this.frameIndexes.isEmpty() && this.frames.size() > 1)
		{
			multiFrame = true;
		}
		this.parsed = true;
	}

	private boolean allFrames(ImageItem[] items)
	{
		for (ImageItem item : items)
		{
			if (!(item instanceof Bitmap3))
			{
				return false;
			}
		}
		return true;
	}

	private IndexedImage getFrameInfo(int index) throws IOException
	{

		checkIndex(index);
		StreamState streamState = buildFrameTable(index);
		return new IndexedImage(
			StreamState.getLength(streamState),
			StreamState.getOffset(streamState),
			StreamState.getData(streamState),
			StreamState.getBackup(streamState),
			StreamState.getTemp(streamState),
			StreamState.getMark(streamState));
	}

	private StreamState buildFrameTable(int index)
	{

		// The frame's own color table wins; the document palette is the fallback, and having
		// neither throws.
		ColorPalette colorMap = this.frames.get_Item(index).getColorTable() != null
			? this.frames.get_Item(index).getColorTable()
			: this.document.getPaint();
		if (colorMap == null)
		{
			throw new IllegalArgumentException(
				StringDecoderE.decode(""));
		}
		int i = 0;
		// The three tables take bits 16–23, 8–15 and 0–7 of each ARGB entry, dropping alpha; each
		// has 256 slots, so a palette with more entries overflows them.
		byte[] data = new byte[256];
		byte[] backup = new byte[256];
		byte[] temp = new byte[256];
		while (i < colorMap.getSize())
		{
			int color = colorMap.getArgb(i);
			data[i] = (byte) ((color >> 16) & 0x000000FF);
			backup[i] = (byte) ((color >>  8) & 0x000000FF);
			temp[i] = (byte) ((color >>  0) & 0x000000FF);
			i++;
		}
		boolean transparent = this.frameIndexes.containsKey(index);
		StreamState streamState = new StreamState(null);
		final int transparentColorIndex = transparent ? this.frameIndexes.get(index) : -1;

		StreamState.setMark(streamState, transparentColorIndex);
		StreamState.setData(streamState, data);
		StreamState.setBackup(streamState, backup);
		StreamState.setTemp(streamState, temp);
		StreamState.setOffset(streamState, data.length);
		StreamState.setLength(streamState, 8);
		
		return streamState;
	}

	private void checkIndex(int index)
	{
		// Only negative indexes are rejected here; the upper bound is not checked.
		if (index < 0)
		{
			throw new IndexOutOfBoundsException(
				StringDecoderE.decode(""));
		}
	}

	/** {@inheritDoc} */
	@Override
	public int getFrameCount(boolean includeThumbnail) throws IOException
	{
		parse();
		return frameCount;
	}

	private Bitmap3 mergeFrames(FrameSet docegg, ImageItem[] items)
	{

		final Bitmap3 tmpBmp = new Bitmap3(
			docegg.getHeight(),
			docegg.getWidth());
		// The merged bitmap and its buffer are sized from the document's height and width; the
		// buffer starts all zero, so positions no frame covers stay 0.
		final int[] resultData = new int[docegg.getHeight() * docegg.getWidth()];
		for (ImageItem item : items)
		{
			if (!(item instanceof Bitmap3))
			{
				continue;
			}

			Bitmap3 source = (Bitmap3) item;
			final int[] firstData = source.readPixelData(source.getFont());
			int srcPos = 0;
			final int xBase = source.getRowOffset();
			final int w = source.getWidth() + xBase;
			final int yBase = source.getColumnOffset();
			final int h = source.getHeight() + yBase;
			// The buffer is laid out in runs of tmpBmp height H, one run per step of the first
			// coordinate, and each step copies one run of the source height. For example, with H
			// 10, yBase 2, source height 3 and xBase 1, the first copy goes to 12–14.
			int resPos = yBase + tmpBmp.getHeight() * xBase;

			for (int i = xBase; i < w; i++)
			{
				System.arraycopy(
					firstData,
					srcPos,
					resultData,
					resPos,
					source.getHeight());
				srcPos += source.getHeight();
				// This advance always equals H, because h is the source height plus yBase; in the
				// example, 3 + (10 - 5) + 2 = 10, so the next copy lands at 22–24.
				resPos += source.getHeight() + (tmpBmp.getHeight() - h) + yBase;
			}
		}

		tmpBmp.writeRegion(tmpBmp.getFont(), resultData);
		return tmpBmp;
	}

	/** {@inheritDoc} */
	@Override
	public ElementBase getFrame(int index) throws IOException
	{
		checkIndex(index);
		parse();
		
		Bitmap3 frameImage = frames.get_Item(index);
		Integer trasparentIndex = (Integer) frameIndexes.get(index); 
		ElementBase ptr = new ElementContext(trasparentIndex, frameImage, header, this.document);
		return ptr;
		
	}

	/** {@inheritDoc} */
	@Override
	public ElementBase getThumbnail() throws IOException
	{ 
		return null;
		
	}

	/** {@inheritDoc} */
	@Override
	public int getFrameWidth(int index) throws IOException
	{
		
		checkIndex(index);
		parse();
		return this.frames.get_Item(index).getHeight();
	}

	/** {@inheritDoc} */
	@Override
	public int getFrameHeight(int index) throws IOException
	{
		
		checkIndex(index);
		parse();
		return this.frames.get_Item(index).getWidth();
	}

	/** {@inheritDoc} */
	@Override
	public Iterator<TextRun5> getFrameProperties(int index) throws IOException
	{ 
		// Reads state from parse without calling parse, so a call such as getFrameCount must come
		// first for the frame and transparency data to be present.
		checkIndex(index);
		java.util.List<TextRun5> properties = new ArrayList<TextRun5>(1);
		if (multiFrame)
		{
			properties.add(TextRun5.ofType(6));
			return properties.iterator();
		}
		StreamState streamState = buildFrameTable(index);
		final byte[] transparency;
		// A transparent index yields a 256-byte alpha table set to 0xFF with a 0 at that index;
		// index 3, for example, gives 0 only at slot 3. Without one, the alpha table is null.
		if (StreamState.getMark(streamState) >= 0)
		{
			transparency = new byte[StreamState.getOffset(streamState)];
			Arrays.fill(transparency, (byte) -1);
			transparency[StreamState.getMark(streamState)] = 0;
		} else
		{
			transparency = null;
		}
		properties.add(TextRun5.ofPalette(
			StreamState.getData(streamState),
			StreamState.getBackup(streamState),
			StreamState.getTemp(streamState),
			transparency,
			StreamState.getLength(streamState),
			0));

		return properties.iterator();
	}

	@Override
	public Image readFrame(int frameIndex, RenderOptions rof)
	    throws IOException
	{
		checkIndex(frameIndex);
		parse();
		if (rof == null)
		{
			this.useDefaultOptions();
		}
		Image tmp = null;
		if (frameIndex >= this.frames.size())
		{
			return tmp;
		}
		
	
		Bitmap3 bitmap = this.frames.get_Item(frameIndex);
		
		final int[] resultData = bitmap.getPixels(bitmap.getFont());

		// Merged or transparency-bearing sets get a new image from CodecFactory2; otherwise an
		// indexed image is built on the frame's palette tables. Both are sized to the header's
		// width and height.
		if (multiFrame)
		{ 
			tmp = CodecFactory2.createEncoder(this.header.getWidth(), this.header.getHeight(), 2498570);
		} else
		{
			IndexedImage cm = getFrameInfo(frameIndex);

			tmp = new Image(
				cm,
				cm.createCompatibleRaster(
					this.header.getWidth(),
					this.header.getHeight()),
				false,
				null);
		}

		int frameX = bitmap.getRowOffset();

		int width = frameX + bitmap.getWidth();
		int startY = bitmap.getColumnOffset();
		int height = startY + bitmap.getHeight();

		int x = frameX;
		int y = frameX;

		while (x < width)
		{
			int xx = startY;
			while (xx < height)
			{
				// Pixel data is read in runs of bitmap height per step of x. For example, with
				// frameX 1, startY 2 and bitmap height 3, x=1 reads entries 0–2 into xx 2–4 and
				// x=2 reads 3–5; y starts at frameX and moves with x.
				final int dataIndex = ((x - frameX) *
									   bitmap.getHeight()) +
									   (xx - startY);
				final int argb = resultData[dataIndex];
				tmp.setPixel(xx, y, argb);
				xx++;
			}
			x++;
			y++;
		}
		return tmp;
	
	}
}
