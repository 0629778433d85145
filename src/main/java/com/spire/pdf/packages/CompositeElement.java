/*
 * Holds BaseIterator elements in the rows of an ItemRowLayout and acts as a group element whose
 * centroid, average width, origin, mean weight and common flags are computed lazily by refresh
 * whenever needsRefresh has been set by invalidate. The group is its own iterator: iterator()
 * resets the layout cursor and returns this, hasNext advances it through items and rows, and next
 * returns the cursor as a ChildNode2 link. Neighbour searches walk rows around a given link and
 * test elements with ElementRules, returning row and column links. Region selections bracket their
 * iteration with saveState and restoreState so a caller's position in the shared cursor survives.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class CompositeElement extends BaseIterator implements StatusProvider,
		IEnumerator, IEnumerable {

	/**
	 * Mean of the child widths, returned by getWidth rather than the bounds width.
	 */
	private float averageValue;

	/**
	 * Starts true and is set again by invalidate; every cached getter calls refresh first while it
	 * is set.
	 */
	private boolean needsRefresh = true;

	/**
	 * Area-weighted level returned by getLevel, computed by weightedMean.
	 */
	private float meanWeight;

	/**
	 * Anchor of the first element of the first row; setPosition may overwrite it until the next
	 * refresh.
	 */
	private Point4 origin;

	private Point4 centroid;

	/**
	 * Besides the rows, the layout carries the iteration cursor that iterator, hasNext and next
	 * move, so every iteration over this group shares one position.
	 */
	public ItemRowLayout items = new ItemRowLayout();

	/**
	 * NONE when empty, MIXED when the children's flags differ.
	 */
	private StyleFlags kind = StyleFlags.NONE;

	public static int noIndex = -1;

	private static float sentinelMax = Float.POSITIVE_INFINITY;

	/**
	 * Reused by buildSelection, which clears it on each call.
	 */
	public ItemCollection cache;

	public CompositeElement() {
	}

	/**
	 * Each element goes through addElement, so it gets this group as parent.
	 */
	public CompositeElement(ArrayList list) {
		for (Iterator it = list.iterator(); it.hasNext();) {
			BaseIterator i = (BaseIterator) it.next();
			addElement(i);
		}
	}

	/**
	 * Returns the column indexes, as Integer in row order, of non-excluded elements whose offset
	 * from the reference is below roffset and which either overlap it or lie closer than thresh.
	 */
	private ArrayList collectNeighbors(BaseIterator refElement,
			LayoutRow row, float thresh, float roffset) {
		ArrayList nlist = new ArrayList();
		for (int i = 0; i < row.size(); i++) {
			BaseIterator spath = row.getElement(i);
			if (spath instanceof ExcludedItem)
				continue;
			float d = ElementRules.offsetBetween(refElement, spath);
			if (d < roffset) {
				if (ElementRules.isOverlapping(refElement, spath)) {
					msArrayList.add(nlist, i);
				} else if (ElementRules.gapBetween(refElement, spath) < thresh) {
					msArrayList.add(nlist, i);
				}
			}
		}
		return nlist;
	}

	/**
	 * Steps one row at a time away from startrow, never examining startrow itself, until the ends
	 * of the layout. Empty rows are passed over; rows in the same block as the start row
	 * contribute links for their neighbours, and allmatch stops at the first row with any. A row
	 * from another block stops a forward scan or any scan with allrows, while a backward scan
	 * without allrows continues past it. Example: startrow 2 backward checks rows 1 and 0, then
	 * stops at -1.
	 */
	private ItemCollection collectLinks(int startrow, int x, float roffset,
			float thresh, boolean isforward, boolean allmatch,
			boolean allrows) {
		ItemCollection links = new ItemCollection();
		BaseIterator refElement = getRow(startrow).getElement(x);
		LayoutRow ref = getRow(startrow);
		boolean more;
		do {
			more = true;
			if (isforward)
				startrow++;
			else
				startrow--;
			if (((isforward) && (startrow < rowCount()))
					|| ((!isforward) && (startrow >= 0))) {
				LayoutRow row = getRow(startrow);
				// empty rows are skipped
				if ((row.size() != 0) && (!row.getBounds().isEmpty())) {
					boolean issameblock = ElementRules.isSameBlock(ref, row);
					if (issameblock) {
						ArrayList nlist = collectNeighbors(refElement, row,
								thresh, roffset);
						if (nlist.size() != 0) {
							for (Iterator it = nlist.iterator(); it.hasNext();) {
								int i = ((Integer) it.next()).intValue();
								ChildNode2 link = new ChildNode2(startrow, i, items);
								links.add(link);
							}
							if (allmatch)
								more = false;
						}
					} else if (isforward || allrows)
						more = false;
				}
			} else {
				more = false;
			}
		} while (more);
		return links;
	}

	/**
	 * getBounds calls refresh only while needsRefresh is set, and refresh clears it first, so
	 * calling it from inside refresh does not recurse.
	 */
	private void updateMeanWeight() {
		meanWeight = weightedMean(this, getBounds().getWidth(), getBounds()
				.getHeight());
	}

	/**
	 * Sums area for StyledPath elements and level times area for the rest, then divides by the
	 * divisor area, giving 0 when that area is 0. Example: a 2x3 StyledPath and a 1x1 element of
	 * level 4 in 4x5 bounds give (6 + 4) / 20 = 0.5.
	 */
	public static float weightedMean(Iterable items, float divisorW,
			float divisorH) {
		float m = 0f;
		for (Iterator it = items.iterator(); it.hasNext();) {
			ChildNode2 link = (ChildNode2) it.next();
			BaseIterator spath = (BaseIterator) link.getElement();
			if (spath instanceof StyledPath) {
				m = spath.getBounds().getWidth() * spath.getBounds().getHeight()
						+ m;
			} else {
				m = spath.getLevel() * spath.getBounds().getWidth()
						* spath.getBounds().getHeight() + m;
			}
		}
		return (((divisorW * divisorH) != 0f) ? m / (divisorW * divisorH) : 0f);
	}

	/**
	 * True when the intersection covers more than threshold of the reference area, or when
	 * coverage is exactly 1 in either order of the element and reference boxes and the matching
	 * overlapRatio exceeds threshold.
	 */
	private static boolean isWithin(ChildNode2 pe, float threshold,
			PdfRectangle2 coords, PdfRectangle2 refCoords) {
		float za = ElementRules.area(coords);
		float zb = ElementRules.area(refCoords);
		if (za / zb > threshold)
			return true;

		float dens = ElementRules.coverage(pe.getElement().getBounds(),
				refCoords);
		if ((dens == 1f)
				&& (ElementRules.overlapRatio(pe.getElement().getBounds(),
						refCoords) > threshold)) {
			return true;
		}
		dens = ElementRules.coverage(refCoords, pe.getElement().getBounds());
		if ((dens == 1f)
				&& (ElementRules.overlapRatio(refCoords,
						pe.getElement().getBounds()) > threshold)) {
			return true;
		}
		return false;
	}

	/**
	 * Both sides must strictly exceed the value: with 2, a 3x1 intersection fails.
	 */
	private static boolean isLargerThan(float refArea, PdfRectangle2 coords) {
		return (coords.getWidth() > refArea) && (coords.getHeight() > refArea);
	}

	/**
	 * Mean of the children's centres; refresh calls it only for a non-empty group, since with no
	 * items the float division gives NaN.
	 */
	public static Point4 computeCentroid(Iterable items) {
		float count = 0;
		float ymax = 0;
		float xmax = 0;
		for (Iterator it = items.iterator(); it.hasNext();) {
			ChildNode2 link = (ChildNode2) it.next();
			BaseIterator spath = (BaseIterator) link.getElement();
			float x = spath.getCenter().getX();
			xmax += x;
			float y = spath.getCenter().getY();
			ymax += y;
			count++;
		}
		float x = xmax / count;
		float y = ymax / count;
		return new Point4(x, y);
	}

	/**
	 * Takes the first child's flags and returns MIXED at the first child whose flags differ;
	 * returns NONE for no children.
	 */
	public static StyleFlags commonKind(Iterable items) {
		boolean firstend = true;
		StyleFlags kindA = StyleFlags.NONE;
		for (Iterator it = items.iterator(); it.hasNext();) {
			ChildNode2 link = (ChildNode2) it.next();
			if (firstend) {
				kindA = link.getElement().getFlags();
				firstend = false;
			}
			if (!(kindA == link.getElement().getFlags())) {
				kindA = StyleFlags.MIXED;
				break;
			}
		}
		return kindA;
	}

	private void updateKind() {
		kind = commonKind(this);
	}

	/**
	 * Recomputes this group's bounds first so that the parent's expandBounds sees the fresh
	 * values.
	 */
	private void removeFromParent() {
		items.recomputeBounds();
		if (getParent() != null)
			((CompositeElement) getParent()).removeElement(this);
	}

	/**
	 * Checks only the first row, so a group whose first row is empty throws here even when later
	 * rows hold elements.
	 */
	private void updateOrigin() {
		if ((items.rowCount() == 0) || (items.getRow(0).size() == 0))
			throw new IllegalStateException(StringConstants3.decodeString(""));
		origin = ((BaseIterator) items.getRow(0).get(0)).getAnchor();
	}

	/**
	 * Scans every row from 0, testing each non-excluded element other than the reference. A match
	 * needs isSimilar; a forward scan also needs the element's left edge at or right of the
	 * reference's left edge. With allmatch the scan ends at the first match.
	 */
	private ItemCollection collectPeers(int startrow, int lx, float roffset,
			float thresh, boolean isbackward, boolean allmatch) {
		ItemCollection links = new ItemCollection();
		BaseIterator refElement = getRow(startrow).getElement(lx);
		boolean mok = false;
		boolean ok = false;
		int y = 0;
		int x;
		int count = 0;
		while (count < rowCount()) {
			x = 0;
			// Rows with no elements skip the inner loop.
			ok = items.getRow(y).size() != 0;
			while (ok) {
				if ((y != startrow) || (lx != x)) {
					BaseIterator element = getRow(y).getElement(x);
					if (!(element instanceof ExcludedItem)) {
						boolean refok = true;
						if (isbackward)
							refok = element.getBounds().getRight() <= refElement
									.getBounds().getRight();
						// a backward scan ends the row at the first element past the reference
						ok = refok;

						if (refok) {
							boolean issname = ElementRules.isSimilar(refElement, element);

							// evaluated, but not taken into account
							if (!ElementRules.isOverlapping(refElement, element)
									&& ElementRules.gapBetween(refElement, element) < thresh) {
							}
							if (!ElementRules.isAligned(refElement, element)
									&& ElementRules.offsetBetween(refElement, element) <= roffset) {
							}

							boolean colok = isbackward
									|| element.getBounds().getLeft() >= refElement
											.getBounds().getLeft();

							if (issname && colok) {
								mok = true;
								ChildNode2 link = new ChildNode2(y, x, items);
								links.add(link);

								if (allmatch) {
									ok = false;
									break;
								}
							}
						}
					}
				}
				// Moves on while columns remain and nothing above has ended the row.
				ok = (ok && (x + 1) < items.getRow(y).size());
				x++;
			}

			if (mok && allmatch)
				break;
			y++;
			count++;
		}
		return links;
	}

	/**
	 * collectLinks with allrows off, so a backward scan passes over rows from other blocks.
	 */
	private ItemCollection collectForward(int startrow, int x,
			float roffset, float thresh, boolean isforward, boolean allmatch) {
		return collectLinks(startrow, x, roffset, thresh, isforward, allmatch,
				false);
	}

	/**
	 * Mean of getWidth over the items: widths 2 and 4 give 3; with no items the float division
	 * gives NaN.
	 */
	public static float computeAverageValue(Iterable items) {
		float total = 0f;
		int count = 0;
		for (Iterator it = items.iterator(); it.hasNext();) {
			ChildNode2 link = (ChildNode2) it.next();
			BaseIterator spath = (BaseIterator) link.getElement();
			float d = spath.getWidth();
			total = total + d;
			count++;
		}
		return total / count;
	}

	private void updateAverageValue() {
		averageValue = computeAverageValue(this);
	}

	/**
	 * needsRefresh is cleared first so the getters used below do not re-enter. The helpers iterate
	 * this group, which resets the shared cursor, so its state is saved and restored around them.
	 * removeFromParent runs before updateMeanWeight so the bounds it divides by are current.
	 */
	private void refresh() {
		needsRefresh = false;
		if (isEmpty()) {
			centroid = new Point4();
			averageValue = 0f;
			origin = new Point4();
			meanWeight = 0f;
			kind = StyleFlags.NONE;
		} else {
			items.saveState();

			removeFromParent();
			updateCentroid();
			updateAverageValue();
			updateOrigin();
			updateMeanWeight();
			updateKind();
			items.restoreState();
		}
	}

	private void updateCentroid() {
		centroid = computeCentroid(this);
	}

	@Override
	public PdfRectangle2 getBounds() {
		if (needsRefresh)
			refresh();
		return items.getBounds().Clone();
	}

	/**
	 * Combines a scan toward lower row indexes, passing rows of other blocks, with the neighbours
	 * in the link's own row, the link itself excluded.
	 */
	public ItemCollection collectBelow(ChildNode2 fromlink, float roffset,
			float thresh) {
		ItemCollection links = collectForward(fromlink.getRowIndex(),
				fromlink.getColumnIndex(), roffset, thresh, false, false);

		BaseIterator refElement = fromlink.getElement();
		int ly = fromlink.getRowIndex();
		ArrayList nlist = collectNeighbors(refElement, getRow(ly), thresh, roffset);
		for (Iterator it = nlist.iterator(); it.hasNext();) {
			int lx = ((Integer) it.next()).intValue();
			if (lx != fromlink.getColumnIndex()) {
				ChildNode2 link = new ChildNode2(fromlink.getRowIndex(), lx, items);
				links.append(link);
			}
		}
		return links;
	}

	/**
	 * As collectBelow, but the scan runs toward higher row indexes and ends at the first row from
	 * another block.
	 */
	public ItemCollection collectAbove(ChildNode2 fromlink, float roffset,
			float thresh) {
		ItemCollection links = collectForward(fromlink.getRowIndex(),
				fromlink.getColumnIndex(), roffset, thresh, true, false);
		BaseIterator refElement = fromlink.getElement();
		ArrayList nlist = collectNeighbors(refElement,
				getRow(fromlink.getRowIndex()), thresh, roffset);
		for (Iterator it = nlist.iterator(); it.hasNext();) {
			int lx = ((Integer) it.next()).intValue();
			if (lx != fromlink.getColumnIndex()) {
				ChildNode2 link = new ChildNode2(fromlink.getRowIndex(),
						lx, items);
				links.append(link);
			}
		}
		return links;
	}

	/**
	 * Elements in row-major order.
	 */
	public ArrayList flattenItems() {
		ArrayList list = new ArrayList();
		for (int i = 0; i < items.rowCount(); i++)
			for (int j = 0; j < items.getRow(i).size(); j++)
				msArrayList.add(list, items.getRow(i).get(j));
		return list;
	}

	/**
	 * Returns null, not an empty collection, for an empty rectangle. An element is taken when its
	 * bounds meet refC and, with isoverlap, when ElementRules.contains also holds for its bounds
	 * and refC.
	 */
	public ItemCollection selectContained(PdfRectangle2 refC,
			boolean isoverlap) {
		if (refC.isEmpty())
			return null;
		ItemCollection subgroup = new ItemCollection();
		items.saveState();
		for (Iterator it = iterator(); it.hasNext();) {
			ChildNode2 link = (ChildNode2) it.next();
			PdfRectangle2 union = PdfRectangle2.intersect(link.getElement().getBounds(),
					refC);
			if ((!(union.isEmpty()))
					&& (!isoverlap || ElementRules.contains(link
							.getElement().getBounds(), refC)))
				subgroup.add(link);
		}
		items.restoreState();
		return subgroup;
	}

	@Override
	public boolean isClosed() {
		return items.nextItem();
	}

	public void addAllItems(CompositeElement wh) {
		for (Iterator it = wh.iterator(); it.hasNext();) {
			addElement(((ChildNode2) it.next()).getElement());
		}
	}

	/**
	 * Average child width, not the bounds width.
	 */
	@Override
	public float getWidth() {
		if (needsRefresh)
			refresh();
		return averageValue;
	}

	/**
	 * Mean of the row scales, empty rows included in the divisor: scales 1, 2 and 3 give 2; an
	 * empty group gives 0.
	 */
	@Override
	public float getDefaultScale() {
		float total = 0f;
		int i = 0;
		while (i < rowCount()) {
			LayoutRow row = getRow(i);
			i++;
			total = row.getDefaultScale() + total;
		}
		return (!isEmpty()) ? total / rowCount() : 0f;
	}

	@Override
	public boolean isFilled() {
		return true;
	}

	@Override
	public boolean isActive() {
		return items.nextRow();
	}

	public boolean isPopulated() {
		return items.removeBlankItems();
	}

	/**
	 * Relative mode: threshold is a share of the rectangle's area.
	 */
	public ItemCollection selectNear(PdfRectangle2 refC, float threshold) {
		return selectByDistance(refC, threshold, true);
	}

	@Override
	public boolean isStroked() {
		return true;
	}

	/**
	 * kind is cleared at once, and the other cached values are recomputed on the next getter call.
	 */
	@Override
	public void invalidate() {
		kind = StyleFlags.NONE;
		needsRefresh = true;
		super.invalidate();
	}

	public boolean hasImageElement() {
		boolean ok = false;
		for (Iterator it = iterator(); it.hasNext();) {
			ChildNode2 link = (ChildNode2) it.next();

			if (link.getElement() instanceof ImageElement) {
				ok = true;
				break;
			}
		}
		return ok;
	}

	@Override
	public float getLevel() {
		if (needsRefresh)
			refresh();

		return meanWeight;
	}

	public ChildNode2 newLink(int y, int x) {
		return new ChildNode2(y, x, items);
	}

	@Override
	public void setMatrix(PdfRectangle2 matrix) {
	}

	/**
	 * Scans toward lower row indexes, stops at the first row with a match and at the first row
	 * from another block.
	 */
	public ItemCollection collectFirstLinks(ChildNode2 fromlink,
			float roffset, float thresh) {
		return collectLinks(fromlink.getRowIndex(), fromlink.getColumnIndex(),
				roffset, thresh, false, true, true);
	}

	public ItemCollection selectWithinAll(PdfRectangle2 refC) {
		return selectContained(refC, true);
	}

	@Override
	public void flush() {
		items.reset();
	}

	/**
	 * Unlike addElement, this neither sets the new elements' parent nor calls invalidate.
	 */
	public void replaceRow(int y, LayoutRow row2) {
		items.setRow(y, row2.toList());

	}

	/**
	 * A new LayoutRow wrapper on every call.
	 */
	public LayoutRow getRow(int y) {
		return new LayoutRow(items.getRow(y));
	}

	/**
	 * Needs a non-empty first row.
	 */
	@Override
	public PdfRectangle2 getTransform() {
		return TypeUtil.cast(items.getRow(0).get(0), BaseIterator.class)
				.getTransform();
	}

	/**
	 * Holds only until the next refresh recomputes the origin.
	 */
	@Override
	public void setPosition(Point4 pos) {
		origin = pos;
	}

	/**
	 * Always returns true; invalidate marks the cached values stale.
	 */
	public boolean addElement(BaseIterator pi) {
		items.add2(pi);
		pi.setParent(this);
		invalidate();
		return true;
	}

	@Override
	public ChildNode2 getChannel() {
		return items.getCursor();
	}

	public StatusProvider rewindSelf() {
		flush();
		return this;
	}

	public void clearItems() {
		items.clear();

	}

	/**
	 * Draws a 2-unit horizontal DarkOrange line from the anchor, then passes the handler to every
	 * child.
	 */
	@Override
	public void setStyleHandler(ClipHandler clip) {
		Point4 edge = new Point4(getAnchor().getX() + 2, getAnchor().getY());
		DrawItem line = DrawItem.createLine(getAnchor(), edge);
		line.setPen(new CellVisitor(Color3.DarkOrange));
		clip.addItem(line);
		for (Iterator it = iterator(); it.hasNext();) {
			ChildNode2 element = (ChildNode2) it.next();
			element.getElement().setStyleHandler(clip);
		}

	}

	/**
	 * Prunes nested groups depth-first and detaches any child group left with no elements, then
	 * returns the result of removeMarkers. super.invalidate is used, so needsRefresh and kind are
	 * not reset here.
	 */
	public boolean pruneEmptyGroups() {
		for (Iterator it = iterator(); it.hasNext();) {
			ChildNode2 element = (ChildNode2) it.next();
			if ((element != null)
					&& (((element.getElement()) instanceof CompositeElement))) {
				CompositeElement gr = (CompositeElement) element.getElement();
				gr.pruneEmptyGroups();

				if (gr.countElements() == 0)
					element.detach();
			}
		}
		super.invalidate();
		boolean rok = items.removeMarkers();
		return rok;
	}

	/**
	 * Children's names run together, with a newline after every row.
	 */
	@Override
	public String getName() {
		StringBuilder s = new StringBuilder();
		for (int y = 0; y < items.rowCount(); y++) {
			for (Iterator it = items.getRow(y).iterator(); it.hasNext();) {
				StrBuilder.appendIfNotNull(s, ((BaseIterator) it
						.next()).getName());
			}
			StrBuilder.appendIfNotNull(s, "\n");

		}
		return s.toString();
	}

	/**
	 * Returns null for an empty rectangle. Relative mode applies isWithin with threshold as a
	 * ratio; absolute mode needs the intersection's width and height each to exceed threshold.
	 */
	public ItemCollection selectByDistance(PdfRectangle2 refC,
			float threshold, boolean isrelative) {
		if (refC.isEmpty())
			return null;
		ItemCollection subgroup = new ItemCollection();
		items.saveState();
		for (Iterator it = iterator(); it.hasNext();) {
			ChildNode2 link = (ChildNode2) it.next();
			PdfRectangle2 union = PdfRectangle2.intersect(link.getElement().getBounds(),
					refC);
			if (union.isEmpty())
				continue;

			if ((isrelative && isWithin(link, threshold, union, refC))
					|| (!isrelative && isLargerThan(threshold, union))) {
				subgroup.add(link);
			}
		}
		items.restoreState();
		return subgroup;
	}

	/**
	 * Moves within the current row and, when it runs out, on through later rows until an item is
	 * found, so empty rows are skipped; false once rows are exhausted.
	 */
	@Override
	public boolean hasNext() {
		boolean ok = items.nextItem();
		while (!ok && items.nextRow()) {
			ok = items.nextItem();
		}
		return ok;
	}

	// the element is its own cursor over the rows
	@Override
	public IEnumerator iterator() {
		// Any iteration already running over this group starts over.
		reset();
		return this;
	}

	/**
	 * Like addElement, but the element's parent is left unchanged.
	 */
	public void insertElement(BaseIterator pe) {
		items.add2(pe);
		invalidate();
	}

	/**
	 * Takes elements whose overlap with refP exceeds 2 in both width and height, moves them into a
	 * new list by detaching them here, then prunes nested groups left empty.
	 */
	public WordGroupList extractNear(PdfRectangle2 refP) {
		Iterable subgroup = selectByDistance(refP, 2f, false);
		WordGroupList list = new WordGroupList();
		for (Iterator it = subgroup.iterator(); it.hasNext();) {
			ChildNode2 node = (ChildNode2) it.next();
			list.addElement(node.getElement());
			node.detach();
		}
		pruneEmptyGroups();
		return list;
	}

	/**
	 * Forward, stopping at the first matching row; allrows is set but has no effect on a forward
	 * scan.
	 */
	public ItemCollection collectLinksStrict(ChildNode2 fromlink,
			float roffset, float thresh) {
		return collectLinks(fromlink.getRowIndex(), fromlink.getColumnIndex(),
				roffset, thresh, true, true, true);
	}

	@Override
	public Point4 getAnchor() {
		if (needsRefresh)
			refresh();

		return origin.copy();
	}

	/**
	 * Does not advance: hasNext moves the cursor, so calling next twice returns the same link.
	 */
	@Override
	public Object next() {
		return items.getCursor();
	}

	@Override
	public void remove() {
	}

	@Override
	public StyleFlags getFlags() {
		if (needsRefresh)
			refresh();
		return kind;
	}

	/**
	 * Keeps the row whose length has the greatest magnitude but returns it signed: lengths 3 and
	 * -5 give 3, then abs(-5) = 5 > 3, so -5; no rows give 0.
	 */
	@Override
	public float getLength() {
		int y = 0;
		float px = Float.NEGATIVE_INFINITY;
		for (int i = 0; i < rowCount(); i++) {
			if (px < Math.abs(getRow(y).getLength()))
				px = getRow(y).getLength();

			y++;
		}
		return (px == Float.NEGATIVE_INFINITY ? 0f : px);
	}

	/**
	 * Counts every entry, excluded items included.
	 */
	public int countElements() {
		int y = 0;
		int n = 0;
		for (int i = 0; i < items.rowCount(); i++) {
			n += items.getRow(y).size();

			y++;
		}
		return n;
	}

	// Called by a child's refresh once it has worked out its bounds: widens this group's bounds to take
	// them in; the child stays (the name is the one its caller, removeFromParent, gives).
	public void removeElement(BaseIterator pe) {
		items.expandBounds(pe);
	}

	@Override
	public void reset() {
		items.reset();
	}

	public ItemCollection collectPeersBefore(ChildNode2 fromlink,
			float roffset, float thresh) {
		return collectPeers(fromlink.getRowIndex(), fromlink.getColumnIndex(),
				roffset, thresh, true, false);
	}

	/**
	 * Descends into nested groups that fall near refP and returns only leaf links.
	 */
	public ItemCollection selectRecursive(PdfRectangle2 refP,
			float threshold) {
		ItemCollection recsel = new ItemCollection();
		for (Iterator it = selectNear(refP, threshold).iterator(); it
				.hasNext();) {
			ChildNode2 tgl = (ChildNode2) it.next();
			if (tgl.getElement() instanceof CompositeElement)
				recsel.addAll(((CompositeElement) tgl.getElement())
						.selectRecursive(refP, threshold));
			else
				recsel.add(tgl);
		}
		return recsel;
	}

	public int rowCount() {
		return items.rowCount();
	}

	/**
	 * Also true when there are no rows.
	 */
	public boolean isEmpty() {
		boolean ok = true;
		int y = 0;
		int i = 0;
		while (i < items.rowCount()) {
			if (getRow(y).size() != 0) {
				ok = false;
				break;
			}
			i++;
			y++;
		}
		return ok;
	}

	public double totalLength() {
		return items.computeSpacingCost();
	}

	@Override
	public Point4 getCenter() {
		if (needsRefresh)
			refresh();
		return centroid.copy();
	}

	/**
	 * Returns the same cache object each time, so the next call clears what an earlier caller
	 * received. Excluded items are left out, and configure runs again once the links are in.
	 */
	public ItemCollection buildSelection(GroupMode t, boolean isstraight) {
		if (cache == null)
			cache = new ItemCollection(t, isstraight);
		else {
			cache.clear();
			cache.configure(t, isstraight);
		}

		for (int y = 0; y < rowCount(); y++) {
			for (int x = 0; x < items.getRow(y).size(); x++) {
				ChildNode2 link = new ChildNode2(y, x, items);
				if (!(link.getElement() instanceof ExcludedItem))
					cache.add(link);
			}
		}
		cache.configure(t, isstraight);
		return cache;
	}

	/**
	 * Adds all elements at once, then sets each one's parent and invalidates once.
	 */
	public void addAllElements(ArrayList list2) {
		items.addAll(list2);
		for (Iterator it = list2.iterator(); it.hasNext();)
			((BaseIterator) it.next()).setParent(this);
		invalidate();

	}

	/**
	 * Returns the shared label when every child has the same one, compared null-safely, a fixed
	 * decoded text when they differ, and an empty string for an empty group; the do-while(false)
	 * only serves as a block to break out of.
	 */
	@Override
	public String getLabel() {
		String ez = "";
		do {
			if (isEmpty())
				break;
			ez = getRow(0).getElement(0).getLabel();

			boolean lok = true;
			for (Iterator it = this.iterator(); it.hasNext();) {
				ChildNode2 link = (ChildNode2) it.next();
				if (!StringUtils2.equalsNullSafe(ez, link
						.getElement().getLabel())) {
					lok = false;
					ez = LabelText.decodeString("");
					break;
				}
			}
			if (lok)
				break;

		} while (false);
		return ez;
	}

	/**
	 * With isforward true the allrows flag has no effect, so this yields the same links as
	 * collectLinksStrict.
	 */
	public ItemCollection collectAllForward(ChildNode2 fromlink,
			float roffset, float thresh) {
		return collectLinks(fromlink.getRowIndex(), fromlink.getColumnIndex(),
				roffset, thresh, true, true, false);
	}

	public ItemCollection collectPeersForward(ChildNode2 fromlink,
			float roffset, float thresh) {
		return collectPeers(fromlink.getRowIndex(), fromlink.getColumnIndex(),
				roffset, thresh, false, false);
	}

	/**
	 * Passes the same arguments as collectPeersBefore.
	 */
	public ItemCollection collectPeersBackward(ChildNode2 fromlink,
			float roffset, float thresh) {
		return collectPeers(fromlink.getRowIndex(), fromlink.getColumnIndex(),
				roffset, thresh, true, false);
	}

	/**
	 * Scans toward lower row indexes and stops at the first row with a match, passing rows from
	 * other blocks.
	 */
	public ItemCollection collectAnyForward(ChildNode2 fromlink,
			float roffset, float thresh) {
		return collectLinks(fromlink.getRowIndex(), fromlink.getColumnIndex(),
				roffset, thresh, false, true, false);
	}

}
