/*
 * Collects drawing operations as a list of ByteStreamBase records and turns them into a
 * PdfDocument7 through build(). The constructor seeds a header RecordSerializer and two fixed
 * records, and the drawing, state and resource methods then append records in call order;
 * addIndexPair alone inserts at a position. Each point-list method measures the bounding box of
 * its points and chooses one of two record types depending on whether that box fits the signed
 * 16-bit range. applyParams walks a GraphicsCanvas path, batches points from like segments,
 * replays them through addLinkPair, drawSpline, convertQuadraticCurves and drawCurves, and then
 * stores the bounds that flush() and reset() read later. build() belongs at the end, since it
 * fills in the header's element count and takes a snapshot of the list.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

public final class ContentStreamBuilder extends GraphicsPathBuilder
{
	/**
	 * Records in emission order. Index 0 must stay the header RecordSerializer, because build()
	 * casts that element back to fill in its count.
	 */
	private ArrayList operations;
	/**
	 * Assigned at the end of applyParams. flush() and reset() wrap whatever it holds when they are
	 * called, which is null before any applyParams call.
	 */
	private IntRect paintBounds;
	/** The object-table places of the selected image brush, text brush and font. */
	private int imageIndex;
	/**
	 * Set by setFlag when the looked-up entry holds a TextRun2.
	 */
	private int shadingIndex;
	/**
	 * Set by setFlag for a NameRecord2 entry. addTextAt reads its font through this index, so the
	 * default 0 is used until such a flag is set.
	 */
	private int fontIndex;
    
	/**
	 * Builds the fixed prologue: the header that carries the three geometry arguments, then
	 * EscapeRecord(1) and TrimmedCmapTable(24). A fresh builder therefore already holds three
	 * operations, and nextSerial() returns 3.
	 */
	public ContentStreamBuilder(IntRect boundingBox, IntPoint startOrigin, IntPoint endOrigin)
	{
		super();
		
		this.operations = new ArrayList();
		
		//Header Record
		RecordSerializer serializerRecord = new RecordSerializer();
		serializerRecord.viewRect = boundingBox;
		serializerRecord.sourceSize = startOrigin;
		serializerRecord.targetSize = endOrigin;
		
		this.addOperation(serializerRecord);
		this.addOperation(new EscapeRecord(1));
		this.addOperation(new TrimmedCmapTable((short)24));
	}
	
	/**
	 * Appends only. addIndexPair is the one path that inserts at a chosen position.
	 */
	private void addOperation(ByteStreamBase stream)
	{
		this.operations.add(stream);
	}
	
    @Override
    public void paintMeshPatches(Point7[][] coordinates)
    {
      // An empty outer array or an empty first row adds nothing. Later empty rows are simply
      // skipped by the inner loop.
      if (coordinates.length == 0 || coordinates[0].length == 0)
      {
        return;
      }

        int minX = coordinates[0][0].x;
        int maxX = coordinates[0][0].x;
        int minY = coordinates[0][0].y;
        int maxY = coordinates[0][0].y;
        for (int y = 0;y < coordinates.length; y++)
        {
            for (int x = 0; x < coordinates[y].length; x++)
            {
                Point7 point = coordinates[y][x];
                // The else-if is sound because min and max both start at the first point, so no
                // coordinate can be below the minimum and above the maximum at once.
                if (minX > point.x)
                {
                    minX = point.x;
                }
                else if (maxX < point.x)
                {
                    maxX = point.x;
                }
                if (minY > point.y)
                {
                    minY = point.y;
                }
                else if (maxY < point.y)
                {
                    maxY = point.y;
                }
            }
        }
        // When both axes lie inside -32768..32767, GridBuilder is chosen; otherwise FloatRecord is
        // used. Example: points (10,5) and (30,-2) give IntRect(10,-2,20,7) and a GridBuilder,
        // while any x of 40000 forces FloatRecord.
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY && maxY <= 32767)
        {
            this.addOperation(new GridBuilder(coordinates, new IntRect(minX, minY, maxX - minX, maxY - minY)));
        }
        else
        {
        	// This branch sets the record's fields directly rather than through a constructor; the
        	// rect is computed exactly as in the other branch.
        	FloatRecord polylines = new FloatRecord();
        	polylines.polylines = coordinates;
        	polylines.bounds = new IntRect(minX, minY, maxX - minX, maxY - minY);
        	this.addOperation(polylines);
        }
    }


    @Override
	public void applyShading(ShadingRef region)
    {
    	this.addOperation(new ShadingRecord(region));
    }

    
	@Override
	public void setRangePair(int width, int height)
	{
		this.addOperation(new RangePairRecord(width, height));	
	}

    @Override
    public void flush()
    {
    	// Records the bounds last stored by applyParams.
    	this.addOperation(new PaintBoundsRecord(paintBounds));
    }

	
	@Override
	public void addResourceRef(ParseContext3 image, int index)
	{
		this.addOperation(new ResourceRefRecord(image, index));
	}

	
	@Override
	public void drawPolyline(Point7[] coordinates)
	{
        if (coordinates.length == 0)
        {
          return;
        }

        // Bounds start from the first point, not from the pen position. The current point is left
        // unchanged, unlike in drawSpline and drawCurves.
        int minX = coordinates[0].x;
        int maxX = coordinates[0].x;
        int minY = coordinates[0].y;
        int maxY = coordinates[0].y;
        for (int i = 0; i < coordinates.length; i++)
        {
            Point7 point = coordinates[i];
            if (minX > point.x)
            {
                minX = point.x;
            }
            else if (maxX < point.x)
            {
                maxX = point.x;
            }
            if (minY > point.y)
            {
                minY = point.y;
            }
            else if (maxY < point.y)
            {
                maxY = point.y;
            }
        }
        // Uses the same 16-bit test as paintMeshPatches: ArrayValue2 when in range,
        // ArrayAccessNode otherwise.
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY
                && maxY <= 32767)
        {
        	this.addOperation(new ArrayValue2(coordinates, new IntRect(minX,
                    minY, maxX - minX, maxY - minY)));
        }
        else
        {
        	this.addOperation(new ArrayAccessNode(coordinates, new IntRect(
                    minX, minY, maxX - minX, maxY - minY)));
        }
	}

	
	@Override
	public void setFlag(int fillType)
	{
        // Looks the index up in the inherited item table and remembers it in the field that
        // matches the value's type; a value of any other type updates no field.
        SortableItem item = this.getItemAt(fillType);
        if(item.value instanceof ImageData3)
        {
        	this.imageIndex = fillType;
        }
        else if (item.value instanceof ParseContext3)
        {
        	this.imageIndex = fillType;
        }
        else if (item.value instanceof TextRun2)
        {
            this.shadingIndex = fillType;
        }
        else if (item.value instanceof NameRecord2)
        {
        	this.fontIndex = fillType;
        }
        
		// Appended whether or not any type matched.
		this.addOperation(new IntValue(fillType));	
	}

	
    @Override
    public boolean isSupported(int feature)
    {
        // Features 0 and 1 are answered here; every other value is deferred to the superclass.
        return feature == 0 || feature == 1 || super.isSupported(feature);
    }

    @Override
    public void applyComputedOrder()
    {
    	// Appended before delegating, so this record is in place before the inherited step runs.
    	this.addOperation(new ComputedOrderRecord());
        super.applyComputedOrder();
    }

    
	@Override
	public void connectIndices(int startX, int y)
	{
		this.addOperation(new DictRecord(startX, y));
		// The current point moves after recording, so a following drawSpline or drawCurves
		// measures its bounds from (startX, y).
		this.setCurrentPoint(startX, y);
	}

	
	@Override
	public void reset()
	{
		// Wraps the same paintBounds as flush(), but in a BoundedStream.
		this.addOperation(new BoundedStream(paintBounds));
	}


	@Override
	public void markIndex(int index)
	{
		this.addOperation(new IndexedRecord(index));
	}
	
	
	/**
	 * Not an override. applyParams calls it for segment type 4.
	 */
	public void closePath()
	{
		this.addOperation(new ClosePathRecord());
	}

	
	@Override
	public void addTextRun(MetafilePen textRun, int index)
	{
		this.addOperation(new ImageBlockRecord(textRun, index));
	}

	
	@Override
	public int nextSerial()
	{
		// Equals the index that the next appended record will receive, for example 3 right after
		// construction.
		return this.operations.size();
	}

	
	@Override
	public void addBounds(IntRect rect, int index)
	{
		// Wraps the rect in a ShadingRef and records it the same way applyColorSpace records a
		// region.
		this.addOperation(new ReferenceEntry(new ShadingRef(rect), index));
	}

	
	@Override
	public void addClipPath(Image image, IntRect rect1, IntRect rect2)
	{
		try
		{
			int[] value = new int[1];
			
			// BmpImage
			BmpImage2 bmpImage = new BmpImage2(image, false, value);
			// Reached only when the BmpImage2 construction succeeds. On PdfException9 nothing is
			// appended.
			this.addOperation(new PageStreamRecord(bmpImage, rect1, rect2));
		}
    
        catch (PdfException9 ex)
        {
        }
	}

	
	@Override
	public void setTransformStart(int index, int originX)
	{
		this.addOperation(new SerialEntry(index, originX));	
	}

	
	@Override
	public void setEndRange(int x, int y)
	{
		this.addOperation(new EndRangeRecord(x, y));	
	}

	@Override
	public void addLinkPair(int x, int y)
	{
		this.addOperation(new PositionedCommand(x, y));
		// Like connectIndices, this moves the current point, here to (x, y), after the
		// PositionedCommand is recorded.
		this.setCurrentPoint(x, y);
	}

	
	@Override
	public void applyParams(GraphicsCanvas transform)
	{
		// Buffer of rounded points from consecutive segments of the same type. It is flushed as
		// one call when the type changes.
		ArrayList points = new ArrayList();

        // Opens the path with a TypeCodeSerializer. PathEndRecord closes it once all segments are
        // handled.
        this.addOperation(new TypeCodeSerializer());
  
        // -1 matches no segment type, so the first segment never triggers a flush.
        int lastTokenType = -1;
        NumericSink itr = transform.getPaint(null);
        while (!itr.isClosed())
        {
            // A fresh six-slot array per segment; a segment fills two, four or six of the slots.
            float[] coords = new float[6];
            int currentSegment = itr.writeFloats(coords);

            // The flush happens before the current segment is handled, which keeps the records in
            // path order. For example, a type-0 segment that follows buffered type-1 points is
            // emitted after those points are drawn.
            if (lastTokenType != currentSegment && points.size() > 0)
            {
            	switch (lastTokenType)
            	{
                    case 1:
                        // A lone point goes to addLinkPair; two or more go to drawSpline as a
                        // single run.
                        if (points.size() == 1)
                        {
                            Point7 point = (Point7)points.get(0);
                            this.addLinkPair(point.x, point.y);
                        }
                        else
                        {
                            Point7[] nodes = new Point7[points.size()];
                            nodes = (Point7[])points.toArray(nodes);
                            this.drawSpline(nodes);
                        }
                        break;
                    case 2:
                    	Point7[] quadCurves = new Point7[points.size()];
                    	quadCurves = (Point7[])points.toArray(quadCurves);
                        this.convertQuadraticCurves(quadCurves);
                        break;
                    case 3:
                    	Point7[] cubicBezierCurves = new Point7[points.size()];
                    	cubicBezierCurves = (Point7[])points.toArray(cubicBezierCurves);
                        this.drawCurves(cubicBezierCurves);
                        break;
            	}
            	points.clear();
            }
            // Types 0 and 4 are emitted at once, while types 1 to 3 only add one, two or three
            // points to the buffer. Math.round turns 2.5 into 3 and -2.5 into -2.
            switch (currentSegment)
            {
            	case 0:
                    this.connectIndices(Math.round(coords[0]), Math.round(coords[1]));
                    break;
                case 1:
                	points.add(new Point7(Math.round(coords[0]), Math.round(coords[1])));
                    break;
                case 2:
                	points.add(new Point7(Math.round(coords[0]), Math.round(coords[1])));
                	points.add(new Point7(Math.round(coords[2]), Math.round(coords[3])));
                    break;
                case 3:
                	points.add(new Point7(Math.round(coords[0]), Math.round(coords[1])));
                	points.add(new Point7(Math.round(coords[2]), Math.round(coords[3])));
                	points.add(new Point7(Math.round(coords[4]), Math.round(coords[5])));
                    break;
                case 4:
                    this.closePath();
                    break;
            }
            // Called once per segment, before the next isClosed() test.
            itr.reset();
            lastTokenType = currentSegment;
        }
        // The last batch has no following type change to trigger it, so it is flushed here with
        // the same rules as inside the loop.
        if (points.size() > 0)
        {
        	switch (lastTokenType)
        	{
                case 1:
                    if (points.size() == 1)
                    {
                        Point7 point = (Point7)points.get(0);
                        this.addLinkPair(point.x, point.y);
                    }
                    else
                    {
                    	Point7[] nodes = new Point7[points.size()];
                    	nodes = (Point7[])points.toArray(nodes);
                        this.drawSpline(nodes);
                    }
                    break;
                case 2:
                	Point7[] quadCurves = new Point7[points.size()];
                	quadCurves = (Point7[])points.toArray(quadCurves);
                    this.convertQuadraticCurves(quadCurves);
                    break;
                case 3:
                	Point7[] cubicBezierCurves = new Point7[points.size()];
                	cubicBezierCurves = (Point7[])points.toArray(cubicBezierCurves);
                    this.drawCurves(cubicBezierCurves);
                    break;
        	}
        }
        this.addOperation(new PathEndRecord());
        
        // Stored only after the whole path is recorded; flush() and reset() read it later.
        this.paintBounds = transform.getTransform();
	}

	
	@Override
	public void addPathSegment(ColorInfo segment)
	{
		this.addOperation(new SetTextColorRecord(segment));	
	}

	
	@Override
	public void setLineCap(int lineCap)
	{
		this.addOperation(new PdfNumber(lineCap));		
	}

	
	@Override
	public void addImageRef(NameRecord2 image, int index)
	{
		this.addOperation(new GuardRecord(image, index));
	}

	
    @Override
    public void setBoundary(IntRect rect)
    {
		// Five points trace the four corners and repeat the first to close the outline. Rect
		// (0,0,10,5) gives (0,0),(10,0),(10,5),(0,5),(0,0).
		Point7[] array = new Point7[]{
				new Point7(rect.x, rect.y),
				new Point7(rect.x+ rect.width, rect.y),
				new Point7(rect.x+ rect.width, rect.y + rect.height),
				new Point7(rect.x, rect.y + rect.height),
				new Point7(rect.x, rect.y),
		};
		
		// Uses the record type that drawLines picks for out-of-range points, here without any
		// range check.
		ContentRunNode node = new ContentRunNode(array, rect);
		this.addOperation(node);

    }

	
	@Override
	public void drawSpline(Point7[] coordinates)
	{
        if (coordinates.length == 0)
        {
          return;
        }

        // Bounds start at the current point because the run continues from the pen position.
        // Example: with the pen at (0,0), points (5,5) and (10,2) give IntRect(0,0,10,5).
        int minX = this.getCurrentX();
        int maxX = minX;
        int minY = this.getCurrentY();
        int maxY = minY;
        for (int i = 0; i < coordinates.length; i++)
        {
            Point7 point = coordinates[i];
            if (minX > point.x)
            {
                minX = point.x;
            }
            else if (maxX < point.x)
            {
                maxX = point.x;
            }
            if (minY > point.y)
            {
                minY = point.y;
            }
            else if (maxY < point.y)
            {
                maxY = point.y;
            }
        }
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY
                && maxY <= 32767)
        {
        	this.addOperation(new ArrayNode(coordinates, new IntRect(minX,
                    minY, maxX - minX, maxY - minY)));
        }
        else
        {
        	this.addOperation(new PointArrayObject(coordinates, new IntRect(
                    minX, minY, maxX - minX, maxY - minY)));
        }
        // The pen moves to the last point, so the next spline or curve run measures from there.
        this.moveCurrentTo(coordinates[coordinates.length - 1]);
	}

	
	@Override
	public void addTextAt(String content, Point7 position, TextContext font)
	{
		EncodedStringRecord2 text = new EncodedStringRecord2();
		text.text = content;
		text.position = position;
		
		// The cast fails unless the entry at fontIndex holds a NameRecord2, which setFlag
		// arranges.
		NameRecord2 fontRef = (NameRecord2)this.getItemAt(fontIndex).value;
		FontResolver resolver = new FontResolver(null,  fontRef);
		StringLookupA pdfFont = resolver.font.createGlyphs(font, content);
		
		// The layout box comes from glyphs built for this exact content at the given position, and
		// the same box is passed to TextRecord.
		text.layout = pdfFont.getBoundingBox(font, position.x, position.y);
		this.addOperation(new TextRecord(text, text.layout));
	}

	
	@Override
	public void setLeadRange(int horBase, int verBase)
	{
		this.addOperation(new HexRecord(horBase, verBase));
	}


	@Override
	public void applyOrder(int[] order)
	{
		// Pushes the same order array into every recorded operation, the header included; nothing
		// is appended.
		for(int i = 0; i < this.operations.size(); i++)
		{
			ByteStreamBase operation = (ByteStreamBase)this.operations.get(i);
			operation.resetPositions(order);
		}
	}

	
	@Override
	public void addStrokeRef(ImageData3 strokeEntry, int index)
	{
		this.addOperation(new OffsetRecord(strokeEntry, index));
	}

	
	public PdfDocument7 build()
	{
		
		// Set the element count on the header record
		RecordSerializer serializer = (RecordSerializer)this.operations.get(0);
		// The count is the size of the inherited items table plus one. The short cast keeps only
		// the low 16 bits, so 32767 items wrap to -32768.
		serializer.elementCount = (short)(this.items.size() + 1);
		
		// toArray creates a new array, so records added to this builder afterwards do not appear
		// in that array.
		PdfDocument7 result = new PdfDocument7((ByteStreamBase[]) this.operations.toArray(new ByteStreamBase[this.operations.size()]));
		
		return result;
	}
	
    
	@Override
	public void drawLines(Point7[] coordinates)
	{
        if (coordinates.length == 0)
        {
          return;
        }

        // Same bounds rule as drawPolyline: LinesRecord when in range, ContentRunNode beyond it.
        int minX = coordinates[0].x;
        int maxX = coordinates[0].x;
        int minY = coordinates[0].y;
        int maxY = coordinates[0].y;
        for (int i = 0; i < coordinates.length; i++)
        {
            Point7 point = coordinates[i];
            if (minX > point.x)
            {
                minX = point.x;
            }
            else if (maxX < point.x)
            {
                maxX = point.x;
            }
            if (minY > point.y)
            {
                minY = point.y;
            }
            else if (maxY < point.y)
            {
                maxY = point.y;
            }
        }
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY
                && maxY <= 32767)
        {
        	this.addOperation(new LinesRecord(coordinates, new IntRect(minX,
                    minY, maxX - minX, maxY - minY)));
        }
        else
        {
        	this.addOperation(new ContentRunNode(coordinates, new IntRect(minX,
                    minY, maxX - minX, maxY - minY)));
        }
	}


	
	@Override
	public void applyFill(AffineMatrix3 affine)
	{
        if (affine == null)
        {
            // A null matrix is replaced by a default-constructed AffineMatrix3, so PayloadRecord
            // always receives one.
            affine = new AffineMatrix3();
        }
        
        this.addOperation(new PayloadRecord(affine));
	}

	
	@Override
	public void drawCurves(Point7[] coordinates)
	{
        if (coordinates.length == 0)
        {
          return;
        }

        // As in drawSpline, the bounds include the current point and the pen ends on the last
        // point. The 16-bit test chooses between ArrayBlock and ResourceArrayObject.
        int minX = this.getCurrentX();
        int maxX = minX;
        int minY = this.getCurrentY();
        int maxY = minY;
        for (int i = 0; i < coordinates.length; i++)
        {
            Point7 point = coordinates[i];
            if (minX > point.x)
            {
                minX = point.x;
            }
            else if (maxX < point.x)
            {
                maxX = point.x;
            }
            if (minY > point.y)
            {
                minY = point.y;
            }
            else if (maxY < point.y)
            {
                maxY = point.y;
            }
        }
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY
                && maxY <= 32767)
        {
        	this.addOperation(new ArrayBlock(coordinates, new IntRect(minX, minY,
                    maxX - minX, maxY - minY)));
        }
        else
        {
        	this.addOperation(new ResourceArrayObject(coordinates, new IntRect(minX, minY,
                    maxX - minX, maxY - minY)));
        }
        this.moveCurrentTo(coordinates[coordinates.length - 1]);
	}

	
	@Override
	public void addIndexPair(int index, int newGlyphIndex)
	{
		// Inserts rather than appends, shifting every later record one place. An index of 0 would
		// displace the header that build() expects first, and an index above the list size throws
		// IndexOutOfBoundsException.
		this.operations.add(index, new IntRecord(newGlyphIndex));
	}

	
	@Override
	public void close()
	{
		// Same record type as applyShading, but with a null region.
		this.addOperation(new ShadingRecord(null));
	}

	
	@Override
	public void addMixedPath(Point7[] points, ColorInfo[] segments, int[] pointTypes)
	{
		
	}

	
	@Override
	public void applyColorSpace(ShadingRef region, int index)
	{
		this.addOperation(new ReferenceEntry(region, index));
	}

	
	@Override
	public void setDashRange(int horBase, int verBase)
	{
		// Packs the two values into a Point7 for the record.
		this.addOperation(new OperatorWrapper(new Point7(horBase, verBase)));	
	}


	
	@Override
	public void clear()
	{
		this.addOperation(new ClearRecord(5));
	}


	
	@Override
	public void setWidth(int width)
	{
		SetMiterLimitRecord limit = new SetMiterLimitRecord();
		limit.value = width;
		this.addOperation(limit);
	}


	
	@Override
	public void setBounds(IntRect bounds)
	{
		EnumRecord rectangle = new EnumRecord();
		rectangle.value = bounds;
		this.addOperation(rectangle);
	}


	
	@Override
	public void addTextArray(String[] items, Point7[] points, TextContext font)
	{
		// points must be at least as long as items, or indexing it throws
		// ArrayIndexOutOfBoundsException; any extra points are ignored.
		EncodedStringRecord2[] texts = new EncodedStringRecord2[items.length];
		for (int t = 0; t < items.length; t++)
		{
			texts[t] = new EncodedStringRecord2();
			texts[t].text = items[t];
			texts[t].position = points[t];
		}
		
		DoubleTable record = new DoubleTable();
		// Bounds stay a default IntRect. Unlike addTextAt, no glyph layout is computed here.
		record.bounds = new IntRect();
		record.children = texts;
		this.addOperation(record);
	}


	
	@Override
	public void drawPatchMesh(Point7[][] coordinates)
	{
        // Same empty-input and bounds handling as paintMeshPatches, choosing PatchRecord or
        // WidePatchRecord.
        if (coordinates.length == 0 || coordinates[0].length == 0)
        {
          return;
        }

        int minX = coordinates[0][0].x;
        int maxX = coordinates[0][0].x;
        int minY = coordinates[0][0].y;
        int maxY = coordinates[0][0].y;
        for (int y = 0; y < coordinates.length; y++)
        {
            for (int x = 0; x < coordinates[y].length; x++)
            {
                Point7 point = coordinates[y][x];
                if (minX > point.x)
                {
                    minX = point.x;
                }
                else if (maxX < point.x)
                {
                    maxX = point.x;
                }
                if (minY > point.y)
                {
                    minY = point.y;
                }
                else if (maxY < point.y)
                {
                    maxY = point.y;
                }
            }
        }
        if (-32768 <= minX && maxX <= 32767 && -32768 <= minY
                && maxY <= 32767)
        {
        	this.addOperation(new PatchRecord(coordinates, new IntRect(minX,
                    minY, maxX - minX, maxY - minY)));
        }
        else
        {
        	this.addOperation(new WidePatchRecord(coordinates, new IntRect(minX,
                    minY, maxX - minX, maxY - minY)));
        }
	}
}
