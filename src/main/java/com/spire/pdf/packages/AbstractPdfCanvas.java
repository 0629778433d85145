/*
 * Abstract PDF canvas that queues path segments in a ContentStream. On each paint operator it
 * drains that queue into one merged GraphicsContext, which it then fills, strokes, clips or queues
 * again. Filling goes through paintWithPattern, which picks a Paint from the current brush and
 * passes a transformed copy of the path to emitPattern. Stroking goes through paintWithState and
 * emitState, and paintOptional forwards a path with a fill mode to paintImpl. The graphics state
 * and drawing surface behave as stacks: initGraphics pushes both and saves the brush,
 * refreshGraphicsState pops both and restores it, so the two calls must be paired.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.io.InputStream;

public abstract class AbstractPdfCanvas implements PdfCanvas3
{
	/**
	 * True only while a combined fill-and-stroke method runs; each of those methods resets it in a
	 * finally block, even when the stroke throws.
	 */
	public boolean drawing;
	
	public abstract void prepareDrawing();
	public abstract void emitPattern(Paint graphicsState, GraphicsContext startPoint);
	public abstract void emitState(GlyphRun font, GraphicsContext startPoint);
	public abstract void paintImpl(GraphicsContext startPoint, AreaFillMode clippingMode);
	public abstract void buildContent(ContentSource input, GraphicsContext[] startPoint);

	@Override
	public abstract void lineTo(float x, float y);

	public abstract void readContent(InputSource document, ContentHandler contentHandler);

	@Override
	public abstract Document3 getDocumentInfo();

	@Override
	public abstract void applyState(Shape2 shape);

	@Override
	public abstract void handleNode(Shading shading);

	private int width;
	private int height;
	/**
	 * Current brush; paintWithPattern checks its runtime type to choose an image, shading or
	 * two-color pattern in place of the plain fill paint.
	 */
	private Brush2 paint;
	private GraphicsState graphicsState;
	public Event<PdfPage3> pageChanged =  new ChangeEvent(this);
	private PdfPage3 page;
	/**
	 * Queue of pending subpaths; paint methods empty it with poll, and flushAlternate and
	 * flushNonZero put the merged result back.
	 */
	private ContentStream contentBuffer = new ContentStream();
	private DrawingSurface drawingSurface;
	private OperatorKind resources;

    /**
     * Reads the page size from the document's SizeSettings service and rejects a zero or negative
     * width or height before any state is built. wb is concatenated onto the new transform, so it
     * becomes the base mapping for everything drawn later.
     */
    public AbstractPdfCanvas(OperatorKind resources, Document3 document3, GraphicsState2 wb) {
        int width = ((SizeSettings) document3.getService(SizeSettings.class)).width;
        int height = ((SizeSettings) document3.getService(SizeSettings.class)).height;
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException(StringUtils2.format(ProducerDecoder.decode(""),
                    Integer.valueOf(width), Integer.valueOf(height))
                    + LinkedValue.decode(""));
        }
        this.resources = resources;
        this.graphicsState = PlatformFactory.createGraphicsState(this.resources);
        this.drawingSurface = PlatformFactory.createDrawingSurface(this.resources);
        this.width = width;
        this.height = height;
        this.getGraphicsState().getTransform().concat(wb);
    }

    public AbstractPdfCanvas(OperatorKind resources, Document3 document3) {
    	this(resources, document3, PlatformFactory.createMatrix(resources));
    }

    public AbstractPdfCanvas(Document3 document3) {
    	this(OperatorKind.DEFAULT, document3);
    }

    /**
     * Static setter that also returns the page it assigned, so it can be used inside an
     * expression.
     */
    public static PdfPage3 assignPage(AbstractPdfCanvas source, PdfPage3 page) {
    	return source.page = page;
    }

    /**
     * A null path is ignored; otherwise the path and mode go straight to paintImpl.
     */
    public void paintOptional(GraphicsContext nextpath, AreaFillMode clippingMode)
    {
        if (nextpath != null)
        {
            paintImpl(nextpath, clippingMode);
        }
    }

    /**
     * Strokes a path. It fails with IllegalStateException when no stroke paint is set, builds a
     * GlyphRun from the stroke paint and style, and emits a copy carrying the current transform so
     * the caller's path is not modified.
     */
    public void paintWithState(GraphicsContext startPoint) {
        if (getGraphicsState().getStrokePaint() == null) {
            throw new IllegalStateException(ProducerDecoder.decode(""));
        }
        GlyphRun font = PlatformFactory.createGlyphRun(getGraphicsState().getStrokePaint(), getGraphicsState().getStrokeStyle(), getResources(), this);
        GraphicsContext startPoint1 = startPoint.copy();
        if (startPoint1 != null) {
            startPoint1.setPaint(this.getGraphicsState().getTransform());
            emitState(font, startPoint1);
        }
    }

    /**
     * Fills a path. The fill paint and style give the default pattern; a brush that is an
     * ImagePaint, ShadingPaint or ImageSymbol replaces it, and if several checks matched, the last
     * one wins. The path copy gets the current transform and the given fill mode, and the pattern
     * is disposed after emitPattern returns.
     */
    public void paintWithPattern(GraphicsContext startPoint, AreaFillMode clippingMode) {
    	Paint defaultPattern = PlatformFactory.createPaintWithFontFile(getGraphicsState().getFillPaint(), getGraphicsState().getFillStyle(), getResources(), this);
        if (this.getPaint() != null) {
        	if (this.getPaint() instanceof ImagePaint) {
        		ImagePaint imageBrush = (ImagePaint)this.getPaint();
        		ByteArrayStream tempStream = new ByteArrayStream();
                try {
                	byte[] bytes = imageBrush.getImage().encode(LinkedValue.decode(""));
                	tempStream.write(bytes, 0, bytes.length);
                	// Starts from a y-flip matrix and multiplies the brush's own six transform
                	// values into it before the image pattern is built from the encoded bytes.
                	AffineMatrix8 matrix = new AffineMatrix8(1, 0, 0, -1, 0, 0);
                	float[] elements = imageBrush.getTransform().toArray();
                	matrix.multiplyInPlace(new AffineMatrix8(elements[0], elements[1], elements[2], elements[3], elements[4], elements[5]));
                	defaultPattern = PlatformFactory.createPaintFromBytes(tempStream.toByteArray(), matrix, getResources());
                }
                finally {
                    tempStream.close();
                }
            }
            if (this.getPaint() instanceof ShadingPaint) {
                ShadingPaint sp = (ShadingPaint)this.getPaint();
                defaultPattern = PlatformFactory.createPaintFromShading(this.getResources(), sp);
            }
            if (this.getPaint() instanceof ImageSymbol) {
                ImageSymbol imageSymbol = (ImageSymbol) this.getPaint();
                final PdfColor foreColor = imageSymbol.getPrimaryColor();
                final PdfColor backColor = imageSymbol.getSecondaryColor();
                // Both colors are passed to Color3 in alpha, red, green, blue order.
                defaultPattern = PlatformFactory.createPaintFromColors(imageSymbol.getType(), new Color3(foreColor.getAlpha(), foreColor.getRed(), foreColor.getGreen(), foreColor.getBlue()),
                new Color3(backColor.getAlpha(), backColor.getRed(), backColor.getGreen(), backColor.getBlue()), getResources());
            }
        }
        GraphicsContext startPoint1 = startPoint.copy();
        if (startPoint1 != null) {
            startPoint1.setPaint(this.getGraphicsState().getTransform());
            startPoint1.setFillMode(clippingMode);
            this.emitPattern(defaultPattern, startPoint1);
        }
        defaultPattern.dispose();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Does nothing until a page has been assigned through assignPage.
     */
    public void notifyPageChanged(String page) {
        if (this.page != null) {
            this.page.setLabel(page);
        }
    }

    @Override
    public void flushAlternate()
    {
    	// Merges every queued subpath into one path and passes it to paintImpl with the Alternate
    	// mode. It then queues the merged path again, so the following operation still sees the
    	// same geometry.
    	GraphicsContext path = PlatformFactory.createGraphicsContext(resources);
        GraphicsContext nextPath = contentBuffer.poll();
		while (nextPath != null) {
			path.appendFrom(nextPath.copy());
			nextPath = contentBuffer.poll();
		}
		paintOptional(path, AreaFillMode.Alternate);
		contentBuffer.add(path);
    }

    @Override
    public void flushNonZero()
    {
    	// Same steps as flushAlternate, but with the NonZero mode.
    	GraphicsContext path = PlatformFactory.createGraphicsContext(resources);
		GraphicsContext nextPath = contentBuffer.poll();
		while (nextPath != null) {
			path.appendFrom(nextPath.copy());
			nextPath = contentBuffer.poll();
		}
        paintOptional(path, AreaFillMode.NonZero);
        contentBuffer.add(path);
    }

	@Override
	public void paintDeferred()
	{
		// Merges the queued subpaths and strokes them as one path; the queue is left empty.
		GraphicsContext path = PlatformFactory.createGraphicsContext(resources);
		GraphicsContext nextPath = contentBuffer.poll();
		while (nextPath != null) {
			path.appendFrom(nextPath.copy());
			nextPath = contentBuffer.poll();
		}
        paintWithState(path);
	}

	@Override
	public void paintAndReset()
	{
		// Fills with NonZero and then strokes the same merged path. A fill failure is only
		// printed, so the stroke still runs; a stroke failure propagates after drawing is reset.
		GraphicsContext path = PlatformFactory.createGraphicsContext(resources);
		GraphicsContext nextPath = contentBuffer.poll();
		while (nextPath != null) {
			path.appendFrom(nextPath.copy());
			nextPath = contentBuffer.poll();
		}
		try {
		    drawing = true;
            try {
            	paintWithPattern(path, AreaFillMode.NonZero);
            } catch (Exception e) {
                e.printStackTrace();
            }
            paintWithState(path);
		} finally {
		    drawing = false;
		}
	}

	@Override
	public void flushContent() {
		// Closes the current subpath, if there is one, without painting anything.
		GraphicsContext outline = contentBuffer.getCurrent();
		if (outline != null) {
			outline.closePath();
		}
	}

	@Override
	public void resetContent() {
		// resetContent and discardContent both only empty the queue; nothing is painted.
		contentBuffer.clear();
	}

	@Override
	public void discardContent() {
		contentBuffer.clear();
	}

	@Override
    public void drainContent() {
        // Unlike the other paint methods, this strokes each queued subpath separately instead of
        // merging them; nothing happens when there is no current subpath.
        if (contentBuffer.getCurrent() != null) {
            contentBuffer.getCurrent().closePath();
            GraphicsContext nextPath = contentBuffer.poll();
            while (nextPath != null) {
                paintWithState(nextPath);
                nextPath = contentBuffer.poll();
            }
        }
    }

	@Override
	public void strokeAlternate()
	{
		GraphicsContext newPath = PlatformFactory.createGraphicsContext(resources);
		GraphicsContext nextPath = contentBuffer.poll();
		while (nextPath != null) {
			newPath.appendFrom(nextPath.copy());
			nextPath = contentBuffer.poll();
		}
		// Only fills, with the Alternate mode, and draws no stroke; exceptions propagate here,
		// while strokeNonZero prints and swallows them.
		paintWithPattern(newPath, AreaFillMode.Alternate);
	}

	@Override
	public void strokeNonZero()
	{
		GraphicsContext newPath = PlatformFactory.createGraphicsContext(resources);
		GraphicsContext nextPath = contentBuffer.poll();
		while (nextPath != null) {
			newPath.appendFrom(nextPath.copy());
			nextPath = contentBuffer.poll();
		}
		try {
			paintWithPattern(newPath, AreaFillMode.NonZero);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void fillAlternateAndPaint()
	{
		GraphicsContext newPath = PlatformFactory.createGraphicsContext(resources);

		// Closes the current subpath before merging so the fill and the stroke both see a closed
		// outline; a current subpath must exist.
		contentBuffer.getCurrent().closePath();

		GraphicsContext nextPath = contentBuffer.poll();
		while (nextPath != null) {
			newPath.appendFrom(nextPath.copy());
			nextPath = contentBuffer.poll();
		}
		try {
			drawing = true;
			try {
				paintWithPattern(newPath, AreaFillMode.Alternate);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			paintWithState(newPath);
		}
		finally {
			drawing = false;
		}
	}

	@Override
	public void fillAlternateAndEnd()
	{
		GraphicsContext newPath = PlatformFactory.createGraphicsContext(resources);
		GraphicsContext nextPath = contentBuffer.poll();

		while (nextPath != null) {
			newPath.appendFrom(nextPath.copy());
			nextPath = contentBuffer.poll();
		}
		// A failure during the fill is printed and the method returns before stroking, unlike
		// fillAlternateAndPaint, where the stroke still runs.
		try {
			drawing = true;
			paintWithPattern(newPath, AreaFillMode.Alternate);
			paintWithState(newPath);
		}
		catch (Exception e) {
			e.printStackTrace();
			return;
		}
		finally {
			drawing = false;
		}
	}

	@Override
	public void fillNonZeroAndPaint()
	{
		GraphicsContext newPath = PlatformFactory.createGraphicsContext(resources);

		contentBuffer.getCurrent().closePath();

		GraphicsContext nextPath = contentBuffer.poll();
		while (nextPath != null) {
			newPath.appendFrom(nextPath.copy());
			nextPath = contentBuffer.poll();
		}
		try {
			drawing = true;
			try {
				paintWithPattern(newPath, AreaFillMode.NonZero);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			paintWithState(newPath);
		}
		finally {
			drawing = false;
		}
	}

	@Override
	public void renderContent(ContentSource byteSource) {
		// The one-element array is an out parameter that buildContent sets to the resulting path,
		// which may be null.
		GraphicsContext[] path = new GraphicsContext[] {null};
		buildContent(byteSource, path);
		GraphicsContext newpath = path[0];
		// rendering modes 4 and above also add the text to the clipping path
		if (this.getDrawingSurface().getTextState().getRenderingMode() >= 4)
		{
			// Only a non-null path whose isClosed reports false is appended to the clip path.
			if (newpath != null && !newpath.isClosed()) {
				this.getGraphicsState().getClipPath().appendFrom(newpath);
			}
		}
	}

	@Override
	public void moveTo(float x, float y) {
		// Builds the new matrix from the line matrix plus a translation by (x, y) and sets both
		// the text and line matrices to it, so each call offsets from the previous line start.
		GraphicsState2 wb = PlatformFactory.createMatrix(getResources());
		wb.concatenateAt(getDrawingSurface().getLineMatrix(), 1);
		wb.translate(x, y);
		getDrawingSurface().getTextMatrix().setFrom(wb);
		getDrawingSurface().getLineMatrix().setFrom(wb);
	}

	@Override
	public void appendMove(float x, float y) {
		// Starts a new subpath at (x, y) by queuing a fresh context; later segments go to it as
		// the current content.
		GraphicsContext gc = PlatformFactory.createGraphicsContextAt(this.getResources(), x, y);
		contentBuffer.add(gc);
	}

	@Override
	public void curveTo(float startx, float starty, float endx, float endy) {
		// Queues a new subpath at the start point, adds a rectangle built from the four values,
		// and closes it.
		appendMove(startx, starty);
		getCurrentContent().addRect(startx, starty, endx, endy);
		flushContent();
	}

	@Override
	public void appendCurveToDrawing(float startx, float starty, float endx, float endy, float x, float y) {
		// Replaces both the text and line matrices with the six given values rather than combining
		// them with the current ones.
		GraphicsState2 wb = PlatformFactory.createMatrixFromFloats(startx, starty, endx, endy, x, y, getResources());
		getDrawingSurface().getTextMatrix().setFrom(wb);
		getDrawingSurface().getLineMatrix().setFrom(wb);
	}

	@Override
	public void flushDrawingBuffers() {
		getDrawingSurface().getTextMatrix().setIdentity();
		getDrawingSurface().getLineMatrix().setIdentity();
	}

	@Override
	public void flushBuffers() {
		// A clip path that is not closed goes to paintImpl with the NonZero mode before the text
		// and line matrices are reset to identity.
		if (!getGraphicsState().getClipPath().isClosed()) {
			paintOptional(getGraphicsState().getClipPath(), AreaFillMode.NonZero);
		}
		getDrawingSurface().getTextMatrix().setIdentity();
		getDrawingSurface().getLineMatrix().setIdentity();
	}

	@Override
	public void disposePaint()
	{
		// After disposal the brush is cleared, so a second call does nothing.
		if (this.getPaint() != null) {
			this.getPaint().dispose();
			this.setPaint(null);
		}
	}

	@Override
	public GraphicsContext getCurrentContent() {
		return contentBuffer.getCurrent();
	}

	@Override
	public void loadText(String text) {
		// Treats text as a file path and reads it with a default handler; any failure is printed,
		// not thrown.
		try {
			loadFileContent(text, new DefaultContentHandler());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadFileContent(String path, ContentHandler contentHandler) {
		// The file stream is closed even if readContent throws.
		FileStream fileStream = new FileStream(path, 2, 2);
		try {
			readContent(fileStream, contentHandler);
		}
		finally {
			fileStream.close();
		}
	}

	@Override
	public void transformAndAppend(float r11, float r12, float r13, float r14, float r15, float r16) {
		// Concatenates the six values onto the current transform, so they affect all later drawing
		// in this graphics state.
		GraphicsState2 wb = PlatformFactory.createMatrixFromFloats(r11, r12, r13, r14, r15, r16, getResources());
		getGraphicsState().getTransform().concat(wb);
	}

	@Override
	public void loadStream(InputStream inputStream) {
		readContent(InputSource.fromStream(inputStream), new DefaultContentHandler());
	}

	public double scaleDistance(double distance) {
		float[] x = new float[] {0};
		float[] y = new float[] {0};
		// Maps the vector (distance, 0) through the current transform and returns its length. For
		// example, a transform scaling x by 2 maps distance 3 to (6, 0), giving 6; a pure
		// 90-degree rotation maps it to (0, 3), giving 3.
		getGraphicsState().getTransform().transformVector((float)distance, 0, x, y);
		return Math.sqrt(x[0] * x[0] + y[0] * y[0]);
	}

	@Override
	public OperatorKind getResources() {
		return resources;
	}

	@Override
	public void refreshGraphicsState() {
		// Pops the drawing surface, then the graphics state, and restores the brush that
		// initGraphics saved; if the popped state is null, the brush is left unchanged.
		this.captureSurface();
		this.graphicsState = (GraphicsState)this.getGraphicsState().popState();
		if (this.graphicsState != null)
		{
			this.setPaint(this.graphicsState.getBrush());
		}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public DrawingSurface getDrawingSurface() {
		return drawingSurface;
	}

	@Override
	public void onActivate(StateOperation classState) {
	}
	@Override
	public void onDeactivate(StateOperation classState) {
	}
	@Override
	public void onAttach(StateOperation classState) {
	}
	@Override
	public void onDetach(StateOperation classState) {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public boolean isCached() {
		// Always false for this canvas.
		return false;
	}

	@Override
	public void captureSurface() {
		this.drawingSurface = (DrawingSurface)this.getDrawingSurface().popState();
	}

	@Override
	public void reloadSurface() {
		this.drawingSurface = (DrawingSurface)this.getDrawingSurface().pushState();
	}

	@Override
	public void initGraphics()
	{
		// Pushes the drawing surface and the graphics state, then records the current brush in the
		// new state so refreshGraphicsState can restore it.
		this.reloadSurface();
		this.graphicsState = (GraphicsState)this.getGraphicsState().pushState();
		this.graphicsState.setBrush(this.getPaint());
	}
	@Override
	public GraphicsState getGraphicsState() {
		return graphicsState;
	}

	@Override
	public Brush2 getPaint() {
		return paint;
	}

	@Override
	public void setPaint(Brush2 paint) {
		this.paint = paint;
	}
}
