/*
 * Holds a run of text laid out along a path and answers PathContext queries about it. It keeps a
 * TextLineLayout of lines and points, flag codes matched to those points, an origin and an end
 * location. Geometry is built lazily: getEndPoint and getWeights call refreshGeometry, which
 * spaces the points with buildOutline and then applies the scale once. moveTo clears the ready
 * flag and the cached weights when the scale changes, so the next query rebuilds them. Flag
 * lookups walk flagCodes in step with the per-point character counts returned by findIndex.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class PathLayout implements PathContext {

	private static AttributedText uprightFlagText = new AttributedText(StringDecoder3.decodeText(""));
	public static AttributedText bufferText = new AttributedText(ErrorMessages4.decodeText(""));
	/**
	 * Tolerance for approxEquals; the bounds are strict, so a difference of at least EPSILON
	 * counts as unequal.
	 */
	public static final float EPSILON = 0.00001f;

	public static Hashtable registry = new Hashtable();
	public static Hashtable altRegistry = new Hashtable();
	private static AttributedText emptyText = new AttributedText("");
	private static AttributedText glyphNames = new AttributedText(ErrorMessages4.decodeText(""));
	private static AttributedText encryptionKey = new AttributedText(StringDecoder3.decodeText(""));
	private static AttributedText keyText = new AttributedText(ErrorMessages4.decodeText(""));
	public static AttributedText widthText = new AttributedText(StringDecoder3.decodeText(""));
	public static AttributedText heightText = new AttributedText(ErrorMessages4.decodeText(""));



	public static AttributedText sizeText = new AttributedText(StringDecoder3.decodeText(""));
	private static AttributedText nameText = new AttributedText(StringDecoder3.decodeText(""));
	private static AttributedText fontMatrix = new AttributedText(ErrorMessages4.decodeText(""));
	private static AttributedText operandStack = new AttributedText(StringDecoder3.decodeText(""));
	public static AttributedText operandCount = new AttributedText(ErrorMessages4.decodeText(""));
	public static AttributedText lineText = new AttributedText(StringDecoder3.decodeText(""));
	public static AttributedText fontText = new AttributedText(ErrorMessages4.decodeText(""));
	public static AttributedText styleText = new AttributedText(StringDecoder3.decodeText(""));
	private static AttributedText nestingDepth = new AttributedText(ErrorMessages4.decodeText(""));

	static {
		// Each key is the table's current size, so entries get consecutive keys 0, 1, 2 and so on
		// in the order added. Registry takes six entries and altRegistry two.
		registry.addItem(registry.size(), keyText);
		registry.addItem(registry.size(), nameText);
		registry.addItem(registry.size(), fontMatrix);

		altRegistry.addItem(altRegistry.size(), operandCount);
		altRegistry.addItem(altRegistry.size(), styleText);

		registry.addItem(registry.size(), emptyText);
		registry.addItem(registry.size(), glyphNames);
		registry.addItem(registry.size(), encryptionKey);
	}
	/**
	 * End location: set by buildOutline, scaled by applyScale and returned by getEndPoint.
	 */
	public Point4 location;
	/**
	 * Cache for getWeights; null means it must be recomputed, and moveTo resets it.
	 */
	public float[] segmentLengths;
	/**
	 * Scale factors used by applyScale; moveTo keeps the factor across the text direction at 1.
	 */
	public float scaleX = 1;
	public float scaleY = 1;
	public TextLineLayout content = new TextLineLayout(null, new GlyphPlacement[0], new FontData());
	/**
	 * Picks y as the text direction when true and x when false; the constructor sets it from dict.
	 */
	public boolean vertical = true;
	/**
	 * refreshGeometry passes !uniform to applyScale, so line styles are scaled only when this is
	 * false.
	 */
	public boolean uniform = true;
	public Point4 outline = new Point4();
	public PathHolder ownerPath;
	/**
	 * addPoint shifts the points only when this or geometryReady is set.
	 */
	private boolean geometryDirty = false;
	private boolean geometryReady = false;
	public AttributedText dict;
	public Point4 origin;
	/**
	 * Consumed in point order, findIndex(i, i) codes per point.
	 */
	public int[] flagCodes;
	private boolean rotationDirty = false;

	/**
	 * Sets content to null, replacing the field's initial value, so the content-based queries
	 * return their defaults until content is assigned.
	 */
	public PathLayout(AttributedText dict, int[] flagCodes, Point4 origin, FontData font) {
		this.dict = dict;
		this.origin = origin;
		this.flagCodes = flagCodes;
		this.content = null;
		if (dict != null) {
			dict.getFirstChar();
		}

		// A reference comparison: vertical is true only when the attribute is that very
		// uprightFlagText object.
		vertical = dict.getAttribute(ErrorMessages4.decodeText("")) == uprightFlagText;
		// Without the attribute, the owner becomes a new holder around an empty path.
		if (dict.getAttribute(StringDecoder3.decodeText("")) != null) {
			this.ownerPath = (PathHolder) dict.getAttribute(ErrorMessages4.decodeText(""));
		}
		else {
			ownerPath = new PathHolder(new PdfPath2());
		}
	}

	//compares 2 floats, and returns true if they are within EPSILON of each other
	public static boolean approxEquals(float a, float b) {
		return (a + EPSILON > b && a - EPSILON < b);
	}

	//condense an array of paths by combining in appropriate pairs
	public static void combinePairs(PdfPath2 path, PdfPath2[] subPaths, int subCount) {
		// Each pass merges neighbours in place and halves the count. For 5 paths: [0]+[1] and
		// [2]+[3] are stored at 0 and 1, the tail [4] joins slot 1, and then 2 become 1. Order is
		// kept. A count of 0 appends nothing.
		while (subCount > 1) {
			int right = 1;
			int write = 0;
			while (right < subCount) {
				subPaths[right - 1].appendPath(subPaths[right], false);
				subPaths[write] = subPaths[right - 1];
				subPaths[right] = null;
				right += 2;
				write++;
			}
			//append the lonely tail end member of an odd-sized array
			if ((subCount & 1) == 1) {
				subPaths[write - 1].appendPath(subPaths[subCount - 1], false);
			}
			subCount /= 2;
		}
		if (subCount == 1) {
			path.appendPath(subPaths[0], false);
		}
	}

	@Override
	public TextLineLayout getFillStyle() {
		return content;
	}

	//only the scale factor along the text direction is kept; a change invalidates the cached geometry
	@Override
	public void moveTo(float relativeScaleX, float relativeScaleY, boolean newScale) {
		// Example: when vertical, moveTo(2, 3, true) stores scaleX 1 and scaleY 3.
		if (vertical) {
			relativeScaleX = 1;
		}
		else {
			relativeScaleY = 1;
		}

		// Exact float comparison, so any change, including only flipping newScale, resets the
		// cached state.
		if (relativeScaleX != this.scaleX || relativeScaleY != this.scaleY || newScale != this.uniform) {
			//invalidate prior calculations
			geometryReady = false;
			segmentLengths = null;
			rotationDirty = false;

			//store the new factors
			scaleX = relativeScaleX;
			scaleY = relativeScaleY;
			uniform = newScale;
		}
	}

	//searches the flag codes from the end and returns the index of the point that owns the flag, or -1
	public int indexOfFlag(int flag) {
		int totalPoints = getPointCount();
		// Starts at the last code and steps back once per character while the points are walked
		// backward. With counts [2, 1] and codes [7, 8, 9], point 1 owns 9 and point 0 owns 8 and
		// 7, so indexOfFlag(7) returns 0.
		int marker = flagCodes.length - 1;

		for (int pointIndex = totalPoints - 1; pointIndex >= 0; --pointIndex) {

			int limit = findIndex(pointIndex, pointIndex);

			for (int flgPos = 0; flgPos < limit; ++flgPos) {

				int fl = flagCodes[marker--];

				if (flag == fl) {
					return pointIndex;
				}

				// Checked after the comparison, so the first code is still tested before the
				// search stops.
				if (marker < 0) {
					return -1;
				}
			}
		}
		return -1;
	}

	@Override
	public PdfRectangle2 getBounds() {
		PdfRectangle2 rect = null;
		if (content != null){
			rect = content.getBounds();

			// Width and height come from getSegmentAt(1), which always returns a fresh empty path;
			// the position stays from content.getBounds().
			PdfRectangle2 muhrect = getSegmentAt(1).getBoundingBox();
			rect.setSize(muhrect.getWidth(), muhrect.getHeight());

		} else {
			rect = new PdfRectangle2();
		}
		return rect;
	}

	//returns a new path if a visible, cached point carries a flag within the given range, otherwise null
	@Override
	public PdfPath2 getSegment(int index1, int index2) {
		PdfPath2 path = null;

		// Afterwards index1 is the larger bound and index2 the smaller.
		if (index1 <= index2) {
			int swap = index2;
			index2 = index1;
			index1 = swap;
		}
		int count = getPointCount();
		Point4[] pointArray = new Point4[count * 2];
		Point4[] controlArray = new Point4[count * 2];
		int position = 0;
		int pointIndex = 0;

			while (pointIndex < count) {
				int flag = flagCodes[position];
				// Only the first flag code of each point is tested. The returned path is created
				// empty, and nothing is added to it here.
				if (flag >= index2 && flag <= index1) {
					if (content.isVisible(pointIndex)) {
						if (content.getLineCache(pointIndex) != null) {
							if (path == null) {
								path = new PdfPath2();
							}
						}
					}
				}

				position += findIndex(pointIndex, pointIndex);
				// Clamped to the last code, so any later points test that same code.
				if (position >= flagCodes.length) {
					position = flagCodes.length - 1;
				}
				pointIndex++;
			}
		return path;
	}

	@Override
	public TextLine getCommand(int index) {
		TextLine command;
		if (content != null) {
			command = content.getLineAt(index);
		}
		else {
			command = new TextLine();
		}
		return command;
	}

	@Override
	public Point4 getStartPoint() {
		Point4 point = null;
		// The constructor always sets ownerPath, so getEndPoint is used only if ownerPath is
		// cleared later.
		if (ownerPath != null) {
			point = outline;
		}
		else {
			point = getEndPoint();
		}
		return point;
	}

	@Override
	public PdfRectangle2 getClipBox() {
		PdfRectangle2 rect = null;
		if (content != null) {
			rect = content.getCachedBounds(dict);
		}
		else {
			rect = new PdfRectangle2();
		}
		return rect;
	}

	@Override
	public int getPointCount() {
		int count = 0;
		if (content != null) {
			count = content.getLineCount();
		}
		return count;
	}

	//spreads the points by the given spacing along the text direction, distributes the skew over runs of empty segments
	//and returns the new end location
	public Point4 buildOutline(float sourceTx, float sourceTy, float skew) {
		boolean hasSkew = false;
		boolean zeroTx;
		if (sourceTx != 0) {
			zeroTx = false;
		}
		else {
			sourceTx = 0;
			zeroTx = true;
		}
		boolean hasTy;
		if (sourceTy != 0) {
			hasTy = true;
		}
		else {
			sourceTy = 0;
			hasTy = false;
		}
		if (skew != 0) {
			hasSkew = true;
		}
		Point4 result;
		if (content == null) {
			result = new Point4();
		}
		else {
			int count = content.getLineCount();
			Point4[] deltaArray = new Point4[count + 1];
			Point4 previous = content.getPoint(0);
			content.preparePoint(0);
			float x = previous.getX();
			float y = previous.getY();
			// Offset = location minus the old span from the first point to the last line point.
			// The result adds the new span back, so it equals location plus the change in span,
			// plus the spacing shift added below.
			Point4 offset = new Point4(location.getX() - (content.getPoint(count - 1).getX() - x), location.getY() - (content.getPoint(count - 1).getY() - y));
			try {
				// The loop runs through index count, the end point, because the layout holds count
				// + 1 points. New positions are collected first and written after the loop, so
				// each gap is measured between original points. Example: horizontal, x at 0, 10
				// and 20, with sourceTx 2 and sourceTy 1, gives 0, 13 and 26.
				if (count > 1 && (hasTy || !zeroTx)) {
					for (int index = 1; index <= count; index++) {
						Point4 current = content.getPoint(index);
						if (index != count) {
							content.preparePoint(index);
						}
						float dx = current.getX() - previous.getX();
						float dy = current.getY() - previous.getY();
						if (zeroTx) {
							if (vertical) {
								dy += sourceTy;
							}
							else {
								dx += sourceTy;
							}
						}
						else if (vertical) {
							dy += sourceTx + sourceTy;
						}
						else {
							dx = sourceTx + sourceTy + dx;
						}
						x += dx;
						y += dy;
						deltaArray[index] = new Point4(x, y);
						previous = current;
					}
					for (int index = 1; index <= count; index++) {
						if (deltaArray[index] != null) {
							content.setPoint(index, deltaArray[index]);
						}
					}
				}
				if (vertical) {
					offset.setY(offset.getY() + sourceTx + sourceTy);
				}
				else {
					offset.setX(offset.getX() + sourceTx + sourceTy);
				}
				Point4 anchor = content.getPoint(0);
				float runX = anchor.getX();
				float runY = anchor.getY();
				// Skew is spread only over runs of empty segments, meaning width below 0.01 or
				// blank; gaps before non-empty segments are copied unchanged.
				if (count > 1 && hasSkew) {
					int pointIndex = 1;
					while (pointIndex < count) {
						Point4 next = content.getPoint(pointIndex);
						TextLine segment = content.getLineAt(pointIndex);
						// A run extends until a non-empty segment or the last line index, count -
						// 1, and includes the start point of that closing segment.
						int runEnd = pointIndex;
						boolean inRun = false;
						//collect the run of empty segments starting here
						while (segment.getBounds().getWidth() < 0.01 || segment.isBlank()) {
							inRun = true;
							if (runEnd == count - 1) {
								break;
							}
							runEnd++;
							next = content.getPoint(runEnd);
							segment = content.getLineAt(runEnd);
						}
						// The run's points are spaced evenly up to next, each step gaining
						// skew/(steps+1). Example: horizontal, anchor at x 0, empty segments 1 and
						// 2, next at 30, skew 6: steps become 3 and stepX 12, giving 12, 24 and
						// 36.
						if (inRun) {
							int steps = runEnd - pointIndex;
							float startX = anchor.getX();
							float startY = anchor.getY();
							float stepX = (next.getX() - startX) / (steps + 1);
							float stepY = (next.getY() - startY) / (steps + 1);
							if (vertical) {
								steps++;
								stepY += skew / steps;
							}
							else {
								steps++;
								stepX += skew / steps;
							}
							for (int index = pointIndex; index <= runEnd; index++) {
								runX += stepX;
								runY += stepY;
								deltaArray[index] = new Point4(runX, runY);
							}
						}
						else {
							runX += next.getX() - anchor.getX();
							runY += next.getY() - anchor.getY();
							deltaArray[runEnd] = new Point4(runX, runY);
						}
						pointIndex = runEnd + 1;
						anchor = next;
					}
					// The end point keeps its gap to the last anchor, moved with the accumulated
					// run position.
					Point4 last = content.getPoint(count);
					float lastX = last.getX() - anchor.getX() + runX;
					float lastY = runY + (last.getY() - anchor.getY());
					deltaArray[count] = new Point4(lastX, lastY);
					for (int index = 1; index <= count; index++) {
						if (deltaArray[index] != null) {
							content.setPoint(index, deltaArray[index]);
						}
					}
				}
			}
			catch (Exception ex) {
				// Any exception ends the adjustment; points already written stay, and the result
				// is still computed below.
				ex.getMessage();
			}
			// Span from the first point to the last line point, not to the end point.
			float width = content.getPoint(count - 1).getX() - content.getPoint(0).getX();
			float height = content.getPoint(count - 1).getY() - content.getPoint(0).getY();
			result = new Point4(width + offset.getX(), height + offset.getY());
		}
		return result;
	}

	//returns the stored rotation rounded to a multiple of 90 degrees
	public int getRotation() {
		int degree = 0;
		float inherited = 0;
		dict.getFirstChar();
			if (dict.getAttribute(StringDecoder3.decodeText("")) != null && vertical) {
				inherited = ((Integer)dict.getAttribute(ErrorMessages4.decodeText(""))).intValue();
			}
			else {
				if (dict.getAttribute(StringDecoder3.decodeText("")) != null) {
					inherited = ((Integer)dict.getAttribute(ErrorMessages4.decodeText(""))).intValue();
				}
			}

		if (inherited != 0) {
			degree = (int)inherited;
		}

		// Exact multiples of 90 pass as they are. Other values are brought into [0, 360) and
		// snapped: -100 becomes 260 and then 270, 50 becomes 90, 45 becomes 0, and 360 becomes 0.
		if (!(degree == 0 || degree == 90 || degree == 180 || degree == 270)) {
		while (degree < 0) {
			degree += 360;
		}

		while (degree >= 360) {
			degree -= 360;
		}

		if (degree <= 45 || degree > 315) {
			degree = 0;
		}
		else if (degree > 45 && degree <= 135) {
			degree = 90;
		}
		else if (degree > 135 && degree <= 225) {
			degree = 180;
		}
		else {
			degree = 270;
		}
		}

		return degree;
	}

	@Override
	public PdfPath2 getLastSegment() {
		PdfPath2 path = null;

		if (content == null) {
			path = new PdfPath2();
		}
		else {
			path = PdfPath2.wrap(content.buildPath());
		}

		return path;
	}

	//rebuilds the outline and applies the scale once after it was invalidated
	public void refreshGeometry() {
		// The ready flag makes this run once per invalidation; since applyScale multiplies
		// location, running it again would compound the scale.
		if (!geometryReady) {
			dict.getFirstChar();
			boolean enabled;
			if (dict.getAttribute(StringDecoder3.decodeText("")) != null) {
				enabled = (Boolean) dict.getAttribute(ErrorMessages4.decodeText(""));
			}
			else {
				enabled = false;
			}
			// The three Float attributes supply the spacing, the extra spacing and the skew, in
			// buildOutline's parameter order.
			if (enabled) {
				location = buildOutline((Float) dict.getAttribute(StringDecoder3.decodeText("")),
						(Float) dict.getAttribute(ErrorMessages4.decodeText("")),
						(Float) dict.getAttribute(StringDecoder3.decodeText("")));
				geometryDirty = false;
			}
			// Runs after buildOutline, so the scale applies to the spaced points and to the
			// location just computed.
			applyScale(!uniform);
			geometryReady = true;
			rotationDirty = false;
		}
	}

	@Override
	public int findIndex(int start, int end) {
		// Gives the number of flag codes a point range owns; 0 without content.
		return content != null ? content.countCharsInRange(start, end) : 0;
	}

	//searches the flag codes from the start and returns the index of the point that owns the flag, or -1
	@Override
	public int getCount(int flag) {
		// Walks forward, mirroring indexOfFlag, and returns the first owning point.
		int totalPoints = getPointCount();
		int marker = 0;
		for (int pointIndex = 0; pointIndex < totalPoints; pointIndex++) {
			int limit = findIndex(pointIndex, pointIndex);
			for (int flgPos = 0; flgPos < limit; flgPos++) {
				int fl = flagCodes[marker++];
				if (flag == fl) {
					return pointIndex;
				}
				if (marker >= flagCodes.length) {
					return -1;
				}
			}
		}
		return -1;
	}

	@Override
	public Point4 getEndPoint() {
		refreshGeometry();
		return location;
	}

	@Override
	public float getLength(int code) {
		// The code is ignored; the snapped rotation is returned.
		return getRotation();
	}

	//moves all points by the offset between the new and the old origin
	@Override
	public void addPoint(Point4 point) {
		if (   point.getX() != origin.getX()
				|| point.getY() != origin.getY()) {
			// Before any geometry exists, only the new origin is recorded.
			if (geometryDirty || geometryReady) {
				float diffX = point.getX() - origin.getX();
				float diffY = point.getY() - origin.getY();
				int limit = content.getLineCount();

				// Reads count + 1 points, including the end point, as interleaved x, y values.
				// Example: moving the origin from (0, 0) to (5, -2) shifts every point by 5 and
				// -2.
				float[] coordinates = content.getPointCoords(0, limit + 1, null);

				Point4 neu = new Point4();
				int index = 0;
				int i = 0;
				while (i <= limit) {
					neu.setX(coordinates[index * 2] + diffX);
					neu.setY(coordinates[index * 2 + 1] + diffY);
					content.setPoint(i, neu);
					i = index + 1;
					index = i;
				}
			}

			origin = point;
			rotationDirty = false;
		}
	}

	public StrokeStyle2 newTransform() {
		return new StrokeStyle2();
	}

	//returns whether the flag occurs in the flag codes
	@Override
	public boolean isClosed(int flag) {

		// Linear scan; an empty array gives false.
		boolean closed = false;
		int i = 0;
		int index = 0;
		while (i < flagCodes.length) {

			if (flag == flagCodes[index]) {
				closed = true;
				break;
			}
			i = index + 1;
			index = i;
		}
		return closed;

	}

	public boolean isUpright() {
		dict.getFirstChar();
		// A missing attribute counts as 0. The result tests only the lowest bit, so any even value
		// gives true.
		final int angle = dict.getAttribute(StringDecoder3.decodeText("")) != null ? ((Integer)dict.getAttribute(ErrorMessages4.decodeText(""))).intValue() : 0;
		return (angle & 1) == 0 ? true : false;
	}

	@Override
	public PdfPath2 getSegmentAt(int charCode) {
		return new PdfPath2();
	}

	@Override
	public Point4 getControlPoint() {
		return origin;
	}

	//offsets of every point along the text direction, relative to the first point
	@Override
	public float[] getWeights() {
		if (segmentLengths == null) {
			refreshGeometry();
			// Assigned before the content check, so without content an empty array is cached.
			segmentLengths = new float[0];
			if (content != null) {
				int i;
				int count = content.getLineCount() + 1;

				float[] vertices = content.getPointCoords(0, count, null);

				segmentLengths = new float[count];
				// Example: horizontal, x at 5, 15 and 30 gives 0, 10 and 25. The values include
				// spacing and scale because refreshGeometry ran first.
				int offset = vertical ? 1 : 0;
				float sumOffsets = vertices[offset];
				i = 0;
				int j = 0;
				while (i < segmentLengths.length) {
					segmentLengths[j] = vertices[j * 2 + offset] - sumOffsets;
					i = j + 1;
					j = i;
				}
			}
		}
		return segmentLengths;
	}

	//scales all points around the first one and, if requested, the line styles too
	public void applyScale(boolean translate) {
		// With both factors at 1, neither the points nor location change.
		if (this.scaleX != 1 || this.scaleY != 1) {
			Matrix5 mat = new Matrix5();
			mat.scale(this.scaleX, this.scaleY);
			if (content != null) {
				int length = content.getLineCount();
				float[] coords = content.getPointCoords(0, length + 1, null);
				// The first point is the pivot. Example: first point (10, 10), point (20, 10),
				// scaleX 2 gives (30, 10).
				float x = coords[0];
				float y = coords[1];
				Point4 pt = new Point4();
				int index = 0;
				int i = 0;
				while (i <= length) {
					float packx = coords[index * 2] - x;
					float packy = coords[index * 2 + 1] - y;
					float rx = packx * (this.scaleX);
					float ry = packy * (this.scaleY);
					pt.setX(x + rx);
					pt.setY(y + ry);
					content.setPoint(index, pt);
					if (translate && index != length) { // the end point has no line style
						Matrix5 styleMat = content.getLineStyle(index);
						if (styleMat != null) {
							styleMat.scale(this.scaleX, this.scaleY);
							content.setLineStyle(index, styleMat);
						}
						else {
							// A line without a style receives the plain scale matrix, and that one
							// matrix object is shared by all such lines.
							content.setLineStyle(index, mat);
						}
					}
					i = index + 1;
					index = i;
				}
				geometryDirty = false;

				// Location is scaled about (0, 0), not about the first point: (40, 0) with scaleX
				// 2 becomes (80, 0).
				location = new Point4(location.getX() * this.scaleX, location.getY() * this.scaleY);
			}
		}
	}
}
