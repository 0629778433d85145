/*
 * Merges the items of a WordGroupList into LineBlocks in repeated passes until a pass reports no
 * change. Each pass prepares the list, joins nearby consecutive items into runs, joins same-line
 * items in adjacent columns, attaches leftover items to neighbouring LineBlocks, and then prunes.
 * Thresholds come from static LayoutHeuristics settings.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class PathSimplifier2 {
	/**
	 * Groups consecutive channels that isNearby links. At each gap, the buffered items are
	 * attached to the run's first item and wrapped in a LineBlock. Returns true if any run was
	 * joined.
	 */
	private static boolean joinLinearRuns(WordGroupList list) {
		boolean result = false;
		StatusProvider state = list.openStatus();
		while (state.isActive()) {
			boolean flag = false;
			if (state.isClosed()) {
				ItemCollection buffer = new ItemCollection();
				ChildNode2 p = state.getChannel();
				// With debugEnabled set, a first item that is not a text label is passed over.
				if (LayoutHeuristics.debugEnabled && !isTextLabel(p.getElement())) {
					if (!state.isClosed()) {
						continue;
					}

					p = state.getChannel();
				}

				ChildNode2 next = p;
				while (state.isClosed()) {
					ChildNode2 item = state.getChannel();
					if (LayoutHeuristics.isNearby(p.getElement(), item.getElement())) {
						buffer.append(item);
						p = item;
					} else {
						// A gap closes the run, and the item after the gap starts the next run.
						if (!buffer.isEmpty()) {
							buffer.attachTo(next);
							next.attach(new LineBlock(buffer));
							buffer.clearItems();
							flag = true;
						}

						p = item;
						next = item;
					}
				}

				// Flushes the final run, which no gap closed.
				if (!buffer.isEmpty()) {
					buffer.attachTo(next);
					next.attach(new LineBlock(buffer));
					buffer.clearItems();
					flag = true;
				}
			}

			result |= flag;
		}

		list.prune();
		return result;
	}

	/**
	 * Adds b to a's left when flag is set, otherwise to its right. A StyledPath is first wrapped
	 * in a new LineBlock, and any other type throws IllegalStateException.
	 */
	private static BaseIterator combineSegments(BaseIterator a, BaseIterator b, boolean flag) {
		LineBlock block = TypeUtil.<LineBlock>tryCast(a, LineBlock.class);
		if (block != null) {
			if (flag) {
				block.addLeft(b);
			} else {
				block.addRight(b);
			}
		} else {
			StyledPath path = TypeUtil.<StyledPath>tryCast(a, StyledPath.class);
			if (path == null) {
				throw new IllegalStateException(ObjectTree.decodeString(""));
			}

			LineBlock created = new LineBlock(path);
			if (flag) {
				created.addLeft(b);
				a = created;
			} else {
				created.addRight(b);
				a = created;
			}
		}

		return a;
	}

	/**
	 * True when the text starts with a letter, or when only its second character is one. For
	 * example, "A1" and "(b" pass, while "12" and the empty string fail.
	 */
	private static boolean isTextLabel(BaseIterator f) {
		return f.getText().length() > 0 && Character.isLetter(f.getText().charAt(0))
				|| f.getText().length() > 1 && (!Character.isLetter(f.getText().charAt(0))
						&& Character.isLetter(f.getText().charAt(1)));
	}

	/**
	 * Lists a link for every item. Rows are visited in the reverse of the order sortedIndices
	 * gives for their positions.
	 */
	private static ArrayList collectSegments(WordGroupList lst) {
		ArrayList items = new ArrayList();
		float[] distances = new float[lst.rowCount()];

		for (int i1 = 0; i1 < lst.rowCount(); ++i1) {
			distances[i1] = lst.getRow(i1).getBounds().getPosition();
		}

		int[] diffs = GeometryUtils.sortedIndices(distances);

		for (int i = 0; i < lst.rowCount(); ++i) {
			int j = diffs[lst.rowCount() - 1 - i];

			for (int k = 0; k < lst.getRow(j).count(); ++k) {
				msArrayList.add(items, lst.newLink(j, k));
			}
		}

		return items;
	}

	/**
	 * When isFarEnough allows it, adds itr to the left (flag) or right of the block at the first
	 * member in an adjacent column on the same line. Every member must be a StyledPath.
	 */
	private static boolean tryAttach(BaseIterator itr, LineBlock block, boolean flag, WordGroupList grpList) {
		boolean flag3 = false;
		if (LayoutHeuristics.isFarEnough(itr, block)) {
			for (int m = 0; m < block.count(); ++m) {
				StyledPath path = (StyledPath) block.get(m);
				if (LayoutHeuristics.isAdjacentColumn(path, itr)
						&& LayoutHeuristics.isSameLine(path, itr, grpList)) {
					if (flag) {
						block.addLeft(itr);
					} else {
						block.addRight(itr);
					}

					return true;
				}
			}
		}

		return flag3;
	}

	/**
	 * Walks backward from the last character, XOR-ing characters alternately with 106 and 113. For
	 * length 3, indices 2 and 0 use 106 and index 1 uses 113.
	 */
	public static String decodeText(Object obj) {
		String str = (String) obj;
		int l = str.length();
		char[] buffer = new char[l];
		int i = l - 1;

		while (i >= 0) {
			char c = str.charAt(i);
			buffer[i--] = (char) (c ^ 106);
			if (i < 0) {
				break;
			}

			c = str.charAt(i);
			buffer[i--] = (char) (c ^ 113);
		}

		return new String(buffer);
	}

	/**
	 * For each segment, merges same-line neighbours in adjacent columns from the first links, then
	 * from the strict links if the list is enabled. Each merged neighbour is consumed. Returns
	 * false regardless, so only the other steps decide whether another pass runs.
	 */
	private static boolean mergeAllSegments(WordGroupList c) {
		ArrayList segments = collectSegments(c);
		Iterator iter = segments.iterator();

		while (iter.hasNext()) {
			ChildNode2 p = (ChildNode2) iter.next();
			Iterator leftIter = c.collectFirstLinks(p, LayoutHeuristics.overlapLimit,
					LayoutHeuristics.overlapLimit).iterator();

			while (leftIter.hasNext()) {
				ChildNode2 itr = (ChildNode2) leftIter.next();
				if (!LayoutHeuristics.isAdjacentColumn(p.getElement(), itr.getElement())
						|| !LayoutHeuristics.isSameLine(p.getElement(), itr.getElement(), c)) {
					continue;
				}

				if (itr.getElement() instanceof LineBlock && ((LineBlock) itr.getElement()).hasLeft()) {
					continue;
				}

				// The node with the greater bounds position becomes the base, and on a tie p is
				// the base. The result is attached to p.
				if (isShorter(p, itr)) {
					p.attach(combineSegments(itr.getElement(), p.getElement(), false));
				} else {
					p.attach(combineSegments(p.getElement(), itr.getElement(), true));
				}

				itr.consume();
			}

			if (c.isEnabled()) {
				Iterator rightIter = c.collectLinksStrict(p, LayoutHeuristics.overlapLimit,
						LayoutHeuristics.overlapLimit).iterator();

				while (rightIter.hasNext()) {
					ChildNode2 itr = (ChildNode2) rightIter.next();
					if (!LayoutHeuristics.isAdjacentColumn(p.getElement(), itr.getElement())
							|| !LayoutHeuristics.isSameLine(p.getElement(), itr.getElement(), c)) {
						continue;
					}

					if (itr.getElement() instanceof LineBlock && ((LineBlock) itr.getElement()).hasRightPart()) {
						continue;
					}

					if (isShorter(p, itr)) {
						p.attach(combineSegments(itr.getElement(), p.getElement(), true));
					} else {
						p.attach(combineSegments(p.getElement(), itr.getElement(), false));
					}

					itr.consume();
				}
			}
		}

		return false;
	}

	/**
	 * Tries each node against LineBlock neighbours: first links add it on the block's right,
	 * strict links on the left. On success the block is attached to the neighbour and the node is
	 * consumed.
	 */
	private static boolean attachEndpoints(WordGroupList grpList) {
		boolean flag = false;
		Iterator iter = grpList.iterator();

		while (iter.hasNext()) {
			ChildNode2 p = (ChildNode2) iter.next();
			BaseIterator itr = p.getElement();
			boolean flag3 = false;

			// pass 0 looks at the first links, pass 1 at the strict links
			for (int i = 0; i <= 1; ++i) {
				Iterator iter2 = (i == 0 ? grpList.collectFirstLinks(p, 1.0F, 1.0F)
						: grpList.collectLinksStrict(p, 1.0F, 1.0F)).iterator();

				while (iter2.hasNext()) {
					ChildNode2 lb = (ChildNode2) iter2.next();
					LineBlock block = TypeUtil.<LineBlock>tryCast(lb.getElement(), LineBlock.class);
					if (block == null) {
						continue;
					}

					LineBlock bk = TypeUtil.<LineBlock>tryCast(itr, LineBlock.class);
					if (bk != null) {
						if (bk.hasRightPart() && i == 1) {
							continue;
						}

						if (bk.hasLeft() && i == 0) {
							continue;
						}
					}

					if (!tryAttach(itr, block, i == 1, grpList)) {
						continue;
					}

					lb.attach(block);
					p.consume();
					flag3 = true;
					break;
				}
			}

			flag |= flag3;
		}

		return flag;
	}

	/**
	 * Swaps the shared default threshold for precision during one run, then restores the old
	 * value.
	 */
	public static void optimizeWithPrecision(WordGroupList grpList, float precision) {
		float threshold = LayoutHeuristics.getDefaultThreshold();
		LayoutHeuristics.setDefaultThreshold(precision);
		optimize(grpList);
		LayoutHeuristics.setDefaultThreshold(threshold);
	}

	public static void optimize(WordGroupList list) {
		boolean flag;
		// The |= operators run all three steps on every pass, even after an earlier step returns
		// true.
		do {
			list.prepare();
			flag = false;
			flag |= joinLinearRuns(list);
			flag |= mergeAllSegments(list);
			flag |= attachEndpoints(list);
			list.prune();
		} while (flag);

	}

	/**
	 * Equal positions give false.
	 */
	private static boolean isShorter(ChildNode2 n1, ChildNode2 n2) {
		return n1.getItem().getBounds().getPosition() < n2.getItem().getBounds().getPosition();
	}
}
