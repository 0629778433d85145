/*
 * Groups text and image elements into a block that can also carry a left part and a right part of
 * extra elements, keeps one bounding box over all three, and turns the block into text pieces for
 * output. Elements enter through the constructors, addElement, addLeft and addRight, which flatten
 * nested blocks and run updateBounds after adding, so the cached box follows each change. toLines
 * collects all parts as sorted segments and either hands them to layoutAligned in JUSTIFY mode or
 * joins segments of the same line with computed spacing. The style is computed lazily from
 * character shares and reset whenever addElement accepts something.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class LineBlock extends ElementRun {

	private static final int MODE_NONE = 0;
	private static final int MODE_FIRST = 1;
	private static final int MODE_THIRD = 3;
	private static final int MODE_SECOND = 2;
	/**
	 * Public and static, so a change affects every block's style computation from then on.
	 */
	public static float letterRatioThreshold = 0.7F;
	/**
	 * Orders the segments built by collectElements before they are laid out.
	 */
	private static Comparator comparator = TextSegment.createComparator();
	/**
	 * Created lazily by addLeft and read only while hasLeft is true.
	 */
	private ElementRun leftPart;
	/**
	 * Cached box over the main items and both side parts; rebuilt by updateBounds, shifted in
	 * place by moveBy and returned by getBounds.
	 */
	private PdfRectangle2 bounds;
	/**
	 * Created lazily by addRight and read only while hasRight is true.
	 */
	private ElementRun rightPart;
	// no initializers: the parts that a list's blocks bring in while the base adds them must stay
	private boolean hasLeft;
	private boolean hasRight;
	/**
	 * UNSET means not yet computed; getStyle fills it on demand.
	 */
	private StyleFlags style = StyleFlags.UNSET;

	/**
	 * Bounds are rebuilt once the base constructor has stored the list, and the style is left for
	 * getStyle to compute.
	 */
	public LineBlock(ArrayList list) {
		super(list);
		updateBounds();
		style = StyleFlags.UNSET;
	}

	public LineBlock(StyledPath qka) {
		super((qka));
		updateBounds();
		style = StyleFlags.UNSET;
	}

	/**
	 * Copies the items one by one through addElement, so nested blocks and runs are flattened on
	 * the way in.
	 */
	public LineBlock(ElementRun blockElements) {
		int index = 0;
		int counter = 0;
		for (index = 0; index < blockElements.getCount(); counter = index) {
			BaseIterator piece = blockElements.getItem(counter);
			++index;
			this.addElement(piece);
			updateBounds();
		}
		style = StyleFlags.UNSET;
	}

	/**
	 * Moves each node's value into this block and detaches the node from its collection as it
	 * goes.
	 */
	public LineBlock(ItemCollection blockItems) {
		for (ChildNode2 element : (Iterable<ChildNode2>) blockItems) {
			this.addElement(element.getValue());
			element.detach();
			updateBounds();
		}
		style = StyleFlags.UNSET;
	}

	// Grows the base bounds so they also cover the left and right parts.
	private void updateBounds() {
		int index = 0;
		// The box must first be reset to the main items alone; the side parts are then merged into
		// it.
		super.recalculateBounds();
		this.bounds = extent.getBounds();
		int counter;
		// Left-part items can raise the top and widen either side but never lower the bottom; a
		// top of 10 with height 20 and an item top of 4 gives y 4 and height 26.
		if (hasLeft) {
			counter = 0;
			for (index = 0; counter < leftPart.getCount(); index =
					counter) {
				if (this.bounds.getTop() > leftPart.getItem(index)
						.getBounds().getTop()) {
					this.bounds
							.setHeight(this.bounds
									.getHeight()
									+ (this.bounds.getTop() - leftPart
											.getItem(index).getBounds().getTop()));
					this.bounds.setY(leftPart.getItem(index).getBounds()
							.getY());
				}

				if (this.bounds.getLeft() > leftPart.getItem(index)
						.getBounds().getLeft()) {
					this.bounds
							.setWidth(this.bounds
									.getWidth()
									+ (this.bounds.getLeft() - leftPart
											.getItem(index).getBounds().getLeft()));
					this.bounds.setX(leftPart.getItem(index).getBounds()
							.getX());
				}

				if (this.bounds.getRight() < leftPart.getItem(index)
						.getBounds().getRight()) {
					this.bounds
							.setWidth(this.bounds
									.getWidth()
									+ (leftPart.getItem(index)
											.getBounds().getRight() - this.bounds
											.getRight()));
				}

				++index;
				counter = index;
			}
		}
		// Right-part items can lower the bottom and widen either side but never raise the top.
		if (hasRight) {
			counter = 0;
			for (index = 0; index < rightPart.getCount(); counter = index) {
				if (this.bounds.getBottom() < rightPart.getItem(counter)
						.getBounds().getBottom()) {
					this.bounds
							.setHeight(this.bounds
									.getHeight()
									+ (rightPart.getItem(counter)
											.getBounds().getBottom() - this.bounds
											.getBottom()));
				}

				if (this.bounds.getLeft() > rightPart.getItem(counter)
						.getBounds().getLeft()) {
					this.bounds
							.setWidth(this.bounds
									.getWidth()
									+ (this.bounds.getLeft() - rightPart
											.getItem(counter).getBounds().getLeft()));
					this.bounds.setX(rightPart.getItem(counter)
							.getBounds().getX());
				}

				if (this.bounds.getRight() < rightPart.getItem(counter)
						.getBounds().getRight()) {
					this.bounds
							.setWidth(this.bounds
									.getWidth()
									+ (rightPart.getItem(counter)
											.getBounds().getRight() - this.bounds
											.getRight()));
				}

				++counter;
				index = counter;
			}
		}
	}

	/**
	 * Builds justified pieces: a leading space piece covers any offset of the first segment from
	 * lineBaseline, runs of single same-line characters become one piece whose char spacing is
	 * their average gap, and each wide gap becomes a space piece. toLines calls it only with more
	 * than one segment.
	 */
	private ArrayList layoutAligned(ArrayList segments, float lineBaseline,
			LayoutMode layoutMode) {
		ArrayList result = new ArrayList();
		if (segments.size() > 0) {
			TextSegment firstSegment =
					((TypeUtil.tryCast(segments.get(0),
							TextSegment.class)));
			float lineServiceSpace =
					firstSegment.getBounds().getLeft() - lineBaseline;
			// The space piece's own width is taken off so the offset is covered exactly; an offset
			// of 12 with space width 4 gives char spacing 8.
			if (lineServiceSpace != 0.0F) {
				float height = firstSegment.getSpaceWidth();
				TextSegment spaceSegment =
						createTextPiece(" ", firstSegment, layoutMode);
				spaceSegment.setCharSpacing(lineServiceSpace - height);
				msArrayList.add(result, spaceSegment);
			}
		}
		ArrayList spaceBuffer = new ArrayList();
		StringBuilder lineText = new StringBuilder();
		TextSegment priorSegment = null;
		int j = 0;
		for (int i = 0; i < segments.size() - 1; j = i) {
			TextSegment currentSegment = TypeUtil.tryCast(segments.get(j), TextSegment.class);
			TextSegment nextSegment = TypeUtil.tryCast(segments.get(j + 1), TextSegment.class);
			float horizontalGap =
					nextSegment.getBounds().getLeft()
							- currentSegment.getBounds().getRight();
			float segmentHeight = currentSegment.getSpaceWidth();
			// A gap of at least 0.6 of the current space width counts as a word gap, unless the
			// next segment already starts with a space.
			if (horizontalGap >= segmentHeight * 0.6F
					&& !nextSegment.getText().startsWith(" ")) {
				float adjustedHeight = segmentHeight;
				TextSegment previousSegment = priorSegment;
				// An open run ends at currentSegment here; its average spacing is added to the
				// space width so the space piece's char spacing is the gap minus both.
				if (priorSegment != null) {
					TextSegment flushed =
							flushLine(lineText, priorSegment, spaceBuffer,
									result, layoutMode);
					adjustedHeight += flushed.getCharSpacing();
					// Clearing the run here makes the next characters start a fresh run after the
					// space piece.
					previousSegment = null;
				} else {
					msArrayList.add(result, currentSegment);
				}
				TextSegment spaceSegment =
						createTextPiece(" ", currentSegment, layoutMode);
				spaceSegment.setCharSpacing(horizontalGap - adjustedHeight);
				msArrayList.add(result, spaceSegment);
				priorSegment = previousSegment;
			} else if (nextSegment.getText().length() != 1
					|| " ".equals(nextSegment.getText())
					|| !nextSegment.isSameLine(currentSegment)) {
				// Reached when the next segment is longer than one character, a lone space, or on
				// another line: an open run closes with this gap as its last spacing, otherwise
				// the current segment stands alone with the gap as its char spacing.
				if (priorSegment != null) {
					spaceBuffer.add(horizontalGap);
					flushLine(lineText, priorSegment, spaceBuffer, result,
							layoutMode);
					priorSegment = null;
				} else {
					currentSegment.setCharSpacing(horizontalGap);
					msArrayList.add(result, currentSegment);
				}
			} else {
				// Single characters on the same line are joined into one piece.
				if (priorSegment == null) {
					// The first character of a run is added only when the run opens; later steps
					// add just the next one.
					StrBuilder.appendIfNotNull(lineText, currentSegment.getText());
				}
				StrBuilder.appendIfNotNull(lineText, nextSegment.getText());
				// Each joined pair records its gap, so n joined characters hold n-1 gaps until the
				// run closes.
				spaceBuffer.add(horizontalGap);
				priorSegment = nextSegment;
			}
			j = ++i;
		}
		// The last segment either ends an open run, closed with a zero final gap (gaps 1 and 2
		// plus 0 average to 1), or is added unchanged.
		if (priorSegment != null) {
			spaceBuffer.add(0.0F);
			flushLine(lineText, priorSegment, spaceBuffer, result, layoutMode);
		} else {
			msArrayList.add(
					result, segments.get(segments.size() - 1));
		}
		return result;
	}

	// A style applies to the line when it covers more than the threshold share of its characters.
	private void computeStyle() {
		// Slots 0, 1 and 2 count bold, italic and underline characters and are later turned into
		// shares of the total text length.
		float[] styleCoverage = new float[3];
		int totalLength = 0;
		// Only main items are counted; side parts do not affect the style.
		for (int index = 0; index < getCount(); index++) {
			if (StyleFlags.fromValue(this.getItem(index).getFlags().getValue()
					& StyleFlags.BOLD.getValue()) == StyleFlags.BOLD) {
				styleCoverage[0] =
						styleCoverage[0] + this.getItem(index).getText().length();
			}
			if (StyleFlags.fromValue(this.getItem(index).getFlags().getValue()
					& StyleFlags.ITALIC.getValue()) == StyleFlags.ITALIC) {
				styleCoverage[1] =
						styleCoverage[1] + this.getItem(index).getText().length();
			}
			if (StyleFlags.fromValue(this.getItem(index).getFlags().getValue()
					& StyleFlags.UNDERLINE.getValue()) == StyleFlags.UNDERLINE) {
				styleCoverage[2] =
						styleCoverage[2] + this.getItem(index).getText().length();
			}
			totalLength = this.getItem(index).getText().length() + totalLength;
		}
		for (int index = 0; index < 3; index++) {
			styleCoverage[index] = styleCoverage[index] / totalLength;
		}
		boolean matchedStyle = false;
		for (int index = 0; index < 3; index++) {
			// Ten characters with 8 bold give 0.8 and set bold; exactly 7 gives 0.7, which is not
			// above the threshold.
			if (styleCoverage[index] > letterRatioThreshold) {
				switch (index) {
				case 0:
					matchedStyle = true;
					// Styles are OR-ed into the current value, so several can apply at once.
					this.style =
							StyleFlags.fromValue(this.style.getValue()
									| StyleFlags.BOLD.getValue());
					break;
				case 1:
					matchedStyle = true;
					this.style =
							StyleFlags.fromValue(this.style.getValue()
									| StyleFlags.ITALIC.getValue());
					break;
				case 2:
					matchedStyle = true;
					this.style =
							StyleFlags.fromValue(this.style.getValue()
									| StyleFlags.UNDERLINE.getValue());
				}
			}
		}
		// With no style above the threshold the block is marked PLAIN.
		if (!matchedStyle) {
			this.style = StyleFlags.PLAIN;
		}
	}

	/**
	 * Splits gaps between neighbouring segments into small letter gaps and wide word gaps, then
	 * builds pieces whose char spacing is the average letter gap and whose word spacing is either
	 * one average for all wide gaps or one per group of similar gaps. The last piece ends with a
	 * carriage return.
	 */
	private static ArrayList layoutSpread(ArrayList segments, LayoutMode layoutMode) {
		ArrayList result = new ArrayList();
		ArrayList smallGaps = new ArrayList();
		float smallGapSum = 0.0F;
		float smallGapAverage = 0.0F;
		ArrayList alignedGaps = new ArrayList();
		ArrayList alignedBaselines = new ArrayList();
		ArrayList alignedIndexes = new ArrayList();
		int index = 0;
		for (int currentIndex = 0; index < segments.size() - 1; currentIndex = index) {
			TextSegment currentSegment = ((TypeUtil.tryCast(segments.get(index), TextSegment.class)));
			TextSegment nextSegment = ((TypeUtil.tryCast(segments.get(index + 1), TextSegment.class)));
			float horizontalGap = nextSegment.getBounds().getLeft() - currentSegment.getBounds().getRight();
			float segmentHeight = currentSegment.getSpaceWidth();
			// Below 0.6 of the space width a gap is letter spacing; otherwise the space width is
			// taken off and the gap's left segment index is kept, so a gap of 9 with width 4
			// stores 5.
			if (horizontalGap < segmentHeight * 0.6F) {
				msArrayList.add(smallGaps, horizontalGap);
				smallGapSum += horizontalGap;
			} else {
				msArrayList.add(alignedGaps, horizontalGap - segmentHeight);
				msArrayList.add(alignedBaselines, segmentHeight);
				msArrayList.add(alignedIndexes, index);
			}
			index++;
		}
		if (smallGaps.size() != 0) {
			smallGapAverage = smallGapSum / smallGaps.size();
		}
		// The wide gaps are uniform when none of them strays noticeably from their average.
		boolean uniformAlignedGaps = true;
		float alignedGapAverage = 0.0F;
		if (alignedGaps.size() > 0) {
			float totalAlignedGap = 0.0F;
			int index1 = 0;

			for (index = 0; index1 < alignedGaps.size(); index = index1) {
				float trailingGap = (Float) alignedGaps.get(index);
				// Each wide gap also loses twice the average letter gap; 5 with an average of 0.5
				// becomes 4.
				float adjustedGap = trailingGap - 2.0F * smallGapAverage;
				alignedGaps.set(index, adjustedGap);
				totalAlignedGap += adjustedGap;
				index1 = index + 1;
			}

			alignedGapAverage = totalAlignedGap / alignedGaps.size();
			// With a single wide gap there is nothing to compare, so the gaps count as uniform.
			if (alignedGaps.size() > 1) {
				int currentIndex = 0;
				for (int iterator = 0; iterator < alignedGaps.size(); iterator = currentIndex) {
					float currentGap = (Float) alignedGaps.get(currentIndex);
					float gapBase = Math.max(alignedGapAverage, currentGap);
					// The tiny floor keeps the ratio finite when both values are zero.
					if (gapBase == 0.0F) {
						gapBase = 1.0E-5F;
					}

					// A gap breaks uniformity only when it exceeds a tenth of its space width and
					// the smaller of it and the average is under 95 percent of the larger; average
					// 10 and gap 9 give 0.9.
					if (currentGap > (Float) alignedBaselines.get(currentIndex) * 0.1 && Math.min(alignedGapAverage, currentGap) / gapBase < 0.95F) {
						uniformAlignedGaps = false;
						break;
					}

					currentIndex = iterator + 1;
				}
			}
		}

		if (uniformAlignedGaps) {
			StringBuilder segmentBuffer = new StringBuilder();
			boolean appendMode = true;
			int startIndex = 0;
			int length = 0;
			for (int currentIndex = 0; length < segments.size(); currentIndex = startIndex) {
				TextSegment currentSegment = ((TypeUtil.tryCast(segments.get(currentIndex), TextSegment.class)));
				if (appendMode) {
					StrBuilder.appendIfNotNull(segmentBuffer, currentSegment.getText());
					appendMode = false;
				}

				// The space goes after the current text and before the next segment's text is
				// joined, so it sits where the wide gap was.
				if (alignedIndexes.size() > 0 && (Integer) alignedIndexes.get(0) == currentIndex) {
					segmentBuffer.append(' ');
					alignedIndexes.remove(0);
				}

				boolean shouldFlush = true;
				if (currentIndex < segments.size() - 1) {
					TextSegment nextSegment = ((TypeUtil.tryCast(segments.get(currentIndex + 1), TextSegment.class)));
					// Joining stops at a change of line and before any side-part segment, so those
					// always start a new piece.
					if (nextSegment.isSameLine(currentSegment) && nextSegment.getElementType() != ElementType3.RIGHT_PART && nextSegment.getElementType() != ElementType3.LEFT_PART) {
						shouldFlush = false;
					}

					if (!shouldFlush) {
						StrBuilder.appendIfNotNull(segmentBuffer, nextSegment.getText());
					}
				}

				if (shouldFlush) {
					TextSegment flushedSegment = createTextPiece(segmentBuffer.toString(), currentSegment, layoutMode);
					flushedSegment.setCharSpacing(smallGapAverage);
					flushedSegment.setWordSpacing(alignedGapAverage);
					msArrayList.add(result, flushedSegment);
					// Emptying the buffer and setting appendMode makes the next segment open a new
					// piece.
					segmentBuffer.delete(0, segmentBuffer.length() + 0);
					appendMode = true;
				}

				startIndex = currentIndex + 1;
				length = startIndex;
			}
		} else {
			// Groups neighbouring wide gaps of similar size and records where each group ends.
			ArrayList alignedGapsNormalized = new ArrayList();
			ArrayList gapBoundaryIndexes = new ArrayList();
			float gapBaselineSum = 0.0F;
			int count = 0;
			int gapOrdinal = 0;
			while (gapOrdinal < alignedGaps.size()) {
				float gapValue = (Float) alignedGaps.get(gapOrdinal);
				count++;
				gapBaselineSum += gapValue;
				float gapPivot = gapBaselineSum / count;
				float gapBase = Math.max(gapPivot, gapValue);
				if (gapBase == 0.0F) {
					gapBase = 1.0E-5F;
				}
				// A gap that strays from the running average closes the group before it: gaps 10,
				// 10, 20 give an average of 40/3 and a ratio near 0.67, so the group averages
				// (40-20)/2 = 10 and a new group starts at 20, bounded at the third gap's segment
				// index.
				if (Math.min(gapPivot, gapValue) / gapBase < 0.95F) {
					// The first gap of a group always equals its own average, so count is at least
					// 2 here and never drops to zero.
					count--;
					msArrayList.add(alignedGapsNormalized, (gapBaselineSum - gapValue) / count);
					msArrayList.add(gapBoundaryIndexes, alignedIndexes.get(gapOrdinal));
					count = 1;
					gapBaselineSum = gapValue;
				}
				gapOrdinal++;
			}
			// The open group is closed at the last wide gap's index; a group whose sum is zero
			// adds no entry.
			if (gapBaselineSum != 0.0F) {
				msArrayList.add(alignedGapsNormalized, gapBaselineSum / count);
				msArrayList.add(gapBoundaryIndexes, alignedIndexes.get(alignedIndexes.size() - 1));
			}

			StringBuilder segmentBuffer = new StringBuilder();
			float currentAlignedGap = 0.0F;
			if (alignedGapsNormalized.size() != 0) {
				currentAlignedGap = (Float) alignedGapsNormalized.get(0);
			}

			int startIndex = 0;
			int length = 0;
			boolean appendMode = true;
			for (int currentIndex = 0; length < segments.size(); currentIndex = length) {
				TextSegment currentSegment = ((TypeUtil.tryCast(segments.get(currentIndex), TextSegment.class)));
				if (appendMode) {
					StrBuilder.appendIfNotNull(segmentBuffer, currentSegment.getText());
					appendMode = false;
				}

				boolean hasAlignedGap = false;
				boolean shouldFlush = false;
				// At a group boundary the piece closes with that group's average as word spacing,
				// and the wide gap's space moves to the start of the next piece instead of the end
				// of this one.
				if (gapBoundaryIndexes.size() > 0 && (Integer) gapBoundaryIndexes.get(0) == currentIndex) {
					hasAlignedGap = true;
					shouldFlush = true;
					currentAlignedGap = (Float) alignedGapsNormalized.get(0);
					gapBoundaryIndexes.remove(0);
					alignedGapsNormalized.remove(0);
				}

				if (alignedIndexes.size() > 0 && (Integer) alignedIndexes.get(0) == currentIndex) {
					if (!hasAlignedGap) {
						segmentBuffer.append(' ');
					}
					alignedIndexes.remove(0);
				}
				if (!shouldFlush) {
					if (currentIndex < segments.size() - 1) {
						TextSegment nextSegment = ((TypeUtil.tryCast(segments.get(currentIndex + 1), TextSegment.class)));
						if (!nextSegment.isSameLine(currentSegment) || nextSegment.getElementType() == ElementType3.RIGHT_PART || nextSegment.getElementType() == ElementType3.LEFT_PART) {
							shouldFlush = true;
						} else {
							// While joining, the word spacing follows the group whose boundary
							// lies ahead.
							if (gapBoundaryIndexes.size() > 0) {
								currentAlignedGap = (Float) alignedGapsNormalized.get(0);
							}

							StrBuilder.appendIfNotNull(segmentBuffer, nextSegment.getText());
						}
					} else {
						shouldFlush = true;
					}
				}

				if (shouldFlush) {
					TextSegment flushedSegment = createTextPiece(segmentBuffer.toString(), currentSegment, layoutMode);
					flushedSegment.setCharSpacing(smallGapAverage);
					flushedSegment.setWordSpacing(currentAlignedGap);
					msArrayList.add(result, flushedSegment);
					segmentBuffer.delete(0, segmentBuffer.length() + 0);
					if (hasAlignedGap) {
						StrBuilder.appendIfNotNull(segmentBuffer, " ");
					}

					appendMode = true;
				}

				startIndex = currentIndex + 1;
				length = startIndex;
			}

		}

		// Only the final piece gets the carriage return; with no pieces nothing is added.
		if (result.size() > 0) {
			TextSegment lastSegment = (TypeUtil.tryCast(result.get(result.size() - 1), TextSegment.class));
			lastSegment.setText((new StringBuilder()).insert(0, lastSegment.getText()).append("\r").toString());
		}

		return result;
	}

	/**
	 * Turns the collected characters into one piece with the source segment's font and sets its
	 * char spacing to the mean gap, so gaps 1, 2 and 3 give 2; builder and gaps are emptied for
	 * the next run and the piece is added to lineSegments.
	 */
	private static TextSegment flushLine(StringBuilder builder, TextSegment currentSegment, ArrayList gaps, ArrayList lineSegments, LayoutMode layoutMode) {
		TextSegment newSegment = createTextPiece(builder.toString(), currentSegment, layoutMode);
		float totalGap = 0.0F;

		float gapSum;
		for (Iterator iterator = gaps.iterator(); iterator
				.hasNext(); totalGap += gapSum) {
			gapSum = ((Float) iterator.next());
		}
		newSegment.setCharSpacing(totalGap / gaps.size());
		gaps.clear();
		builder.setLength(0);
		msArrayList.add(lineSegments, newSegment);
		return newSegment;
	}

	/**
	 * Builds a new piece at origin (0,0) with unit scale that takes only the font metrics, font
	 * size and element type from sourceSegment; the callers here then set its spacing.
	 */
	public static TextSegment createTextPiece(String text,
			TextSegment sourceSegment, LayoutMode layoutMode) {
		FontSizedMetrics fontSizedMetrics =
				sourceSegment.getFontMetrics();
		PdfTextRun newTextRun = new PdfTextRun(fontSizedMetrics,
				sourceSegment.getFontSize(), sourceSegment.getFontSize(),
				new Point4(0.0F, 0.0F), text, new SizeVector(1.0F, 1.0F),
				0.0F);
		StyledPath newStyledPath = new StyledPath(newTextRun, layoutMode);
		return new TextSegment(newStyledPath, true, sourceSegment.getElementType());
	}

	/**
	 * Wraps left-part paths as LEFT_PART, right-part paths as RIGHT_PART and main paths as TEXT
	 * segments, keeps main images as they are and drops other values, including images in side
	 * parts. The comparator decides the final order; ties keep this insertion order because
	 * Collections.sort is stable.
	 */
	private ArrayList collectElements(boolean escape) {
		ArrayList result = new ArrayList();
		if (hasLeft) {
			for (Iterator iterator = leftPart.iterator(); iterator
					.hasNext();) {
				ChildNode2 leftElement = (ChildNode2) iterator.next();
				StyledPath leftPath = ((TypeUtil.tryCast(leftElement.getValue(), StyledPath.class)));
				if (leftPath != null) {
					msArrayList.add(result, new TextSegment(leftPath, escape, ElementType3.LEFT_PART));
				}
			}
		}

		if (hasRight) {
			for (Iterator rightIterator = rightPart.iterator(); rightIterator
					.hasNext();) {
				ChildNode2 rightElement = (ChildNode2) rightIterator.next();
				StyledPath rightPath = ((TypeUtil.tryCast(rightElement.getValue(), StyledPath.class)));
				if (rightPath != null) {
					msArrayList.add(result, new TextSegment(rightPath, escape, ElementType3.RIGHT_PART));
				}
			}
		}

		for (ChildNode2 currentElement : (Iterable<ChildNode2>) this) {
			StyledPath currentPath = ((TypeUtil.tryCast(currentElement.getValue(), StyledPath.class)));
			if (currentPath != null) {
				msArrayList.add(result, new TextSegment(currentPath, escape, ElementType3.TEXT));
			} else {
				ImageElement graphicElement =
						((TypeUtil.tryCast(currentElement.getValue(), ImageElement.class)));
				if (graphicElement != null) {
					msArrayList.add(result, graphicElement);
				}
			}
		}
		Collections.sort(result, comparator);

		return result;
	}

	@Override
	public PdfRectangle2 getBounds() {
		return this.bounds;
	}

	/**
	 * Accepts a path or a whole block; a block is flattened so its main items, then its right
	 * part, then its left part all land in this left part. Any other type throws
	 * IllegalStateException after hasLeft has already been set and the part created.
	 */
	public void addLeft(BaseIterator element) {
		int index = 0;
		hasLeft = true;
		if (leftPart == null) {
			leftPart = new ElementRun();
		}

		int counter;
		if (element instanceof StyledPath) {
			leftPart.addElement((element));
		} else {
			if (!(element instanceof LineBlock)) {
				throw new IllegalStateException(
						Messages3
								.decode(""));
			}

			LineBlock block = (LineBlock) element;
			counter = 0;
			for (index = 0; counter < block.getCount(); index = counter) {
				leftPart.addElement(block.getItem(index));
				++index;
				counter = index;
			}

			if (block.hasRight) {
				counter = 0;
				for (index = 0; counter < block.rightPart.getCount(); index =
						counter) {
					leftPart.addElement(block.rightPart.getItem(index));
					++index;
					counter = index;
				}
			}

			if (block.hasLeft) {
				counter = 0;
				for (index = 0; index < block.leftPart.getCount(); counter =
						counter + 1) {
					leftPart.addElement(block.leftPart.getItem(counter));
					index = counter + 1;
				}
			}
		}
		updateBounds();
	}

	public boolean hasLeft() {
		return hasLeft;
	}

	/**
	 * Returns nothing for a zero block, layoutAligned pieces for JUSTIFY with more than one
	 * segment, and otherwise one pass that folds the text of each line into the line's last
	 * segment with computed spacing, letting images end the text before them.
	 */
	public ArrayList toLines(boolean escape, LayoutMode layoutMode, float baseline, float broadLimit) {
		ArrayList result = new ArrayList();
		if (isZero()) {
			return result;
		}
		ArrayList layoutSegments = collectElements(escape);
		if (layoutSegments.size() > 1 && layoutMode == LayoutMode.JUSTIFY) {
			result = this.layoutAligned(layoutSegments, baseline, layoutMode);
		} else {
			// lineBuffer collects the current line's text until a new line or an image closes it;
			// pendingSpaces counts the spacing characters added meanwhile.
			StringBuilder lineBuffer = new StringBuilder(this.getCount());
			float indentOffset = 0.0F;
			TextSegment previousSegment = null;
			TextSegment firstSegment = null;
			int pendingSpaces = 0;
			int mode = 0;
			float lineHeight = 0.0F;
			int index = 0;

			while (index < layoutSegments.size()) {
				// mode is the element index, and index mirrors it for the loop test.
				TextSegment currentSegment = (TypeUtil.tryCast(layoutSegments.get(mode), TextSegment.class));
				TextSegment nextFirstSegment;
				if (currentSegment != null) {
					// Only the very first element is indented from baseline; computeSpacing
					// reports the updated offset through the one-element array.
					boolean startedLine = mode == 0;
					if (startedLine) {
						lineHeight = currentSegment.getSpaceWidth();
						float[] adjustedOffset = new float[]{indentOffset};
						String indentation = currentSegment.computeSpacing(baseline, broadLimit, lineHeight, adjustedOffset);
						indentOffset = adjustedOffset[0];
						if (indentation.length() > 0) {
							currentSegment.setText((new StringBuilder()).insert(0, indentation).append(currentSegment.getText()).toString());
						}
					}

					// The previous segment's text joins the buffer first, then the spacing to the
					// current segment measured from the previous end, its start x plus its width.
					if (previousSegment != null) {
						StrBuilder.appendIfNotNull(lineBuffer, previousSegment.getText());
						float startX = previousSegment.getStartX() + previousSegment.getBounds().getWidth();
						float[] offsetHolder = new float[]{indentOffset};
						String spacing = currentSegment.computeSpacing(startX, broadLimit, lineHeight, offsetHolder);
						indentOffset = offsetHolder[0];
						pendingSpaces += spacing.length();
						if (spacing.length() > 0) {
							StrBuilder.appendIfNotNull(lineBuffer, spacing);
						}

						// A change of line hands the whole buffer to the previous segment, which
						// becomes the piece for that line; side-part segments also take the
						// current segment's line id.
						if (!currentSegment.isSameLine(previousSegment)) {
							previousSegment.setText(lineBuffer.toString());
							previousSegment.setSpaceCount(previousSegment.getSpaceCount() + pendingSpaces);
							pendingSpaces = 0;
							lineBuffer.setLength(0);
							if (previousSegment.getElementType() != ElementType3.TEXT) {
								previousSegment.setLineId(currentSegment.getLineId());
							}

							msArrayList.add(result, previousSegment);
						}
					}
					nextFirstSegment = previousSegment;
				} else {
					ImageElement graphicElement = (TypeUtil.tryCast(layoutSegments.get(mode), ImageElement.class));
					if (graphicElement != null) {
						if (previousSegment != null) {
							StrBuilder.appendIfNotNull(lineBuffer, previousSegment.getText());
							// In SPACED mode spaces fill the distance to the image's right edge:
							// 3.7 space widths give floor 3 plus one for the fraction over 0.6, so
							// 4 spaces, while 2.3 gives 2 and 0.5 gives none. 0.6000000238418579
							// is the float 0.6 widened to double.
							if (layoutMode == LayoutMode.SPACED) {
								StringBuilder spaceBuffer = new StringBuilder();
								float availableSpace = graphicElement.getBounds().getRight() - previousSegment.getBounds().getRight();
								double ratio = availableSpace / previousSegment.getSpaceWidth();
								if (ratio > 0.6000000238418579) {
									int spaceCount = (int) Math.floor(ratio);
									if (ratio - spaceCount > 0.6000000238418579) {
										spaceCount++;
									}

									for (int i = 0; i < spaceCount; i++) {
										spaceBuffer.append(' ');
									}
								}

								StrBuilder.appendIfNotNull(lineBuffer, spaceBuffer.toString());
							}
							previousSegment.setText(lineBuffer.toString());
							previousSegment.setSpaceCount(previousSegment.getSpaceCount() + pendingSpaces);
							if (previousSegment.getElementType() != ElementType3.TEXT) {
								previousSegment.setLineId(currentSegment.getLineId());
							}

							msArrayList.add(result, previousSegment);
						}

						// The image goes out after the text before it, and buffer, count and
						// tracking restart so the next text opens a new piece.
						msArrayList.add(result, graphicElement);
						lineBuffer.setLength(0);
						nextFirstSegment = null;
						pendingSpaces = 0;
						firstSegment = null;
					} else {
						nextFirstSegment = previousSegment;
					}
				}
				// After these assignments firstSegment holds the segment before previousSegment,
				// or null right after an image.
				if (nextFirstSegment == null) {
					nextFirstSegment = firstSegment;
				}
				// For an image currentSegment is null, so no segment is carried past it.
				previousSegment = currentSegment;
				mode++;
				index = mode;
				firstSegment = nextFirstSegment;
			}

			if (previousSegment != null) {
				// The open buffer is placed before the last segment's text, joined by spacing that
				// firstSegment computes at the last segment's text end; one extra space is counted
				// when that spacing is a single space.
				if (lineBuffer.length() != 0 && firstSegment != null) {
					float lineEnd = previousSegment.getStartX() + previousSegment.getTextBounds().getWidth();
					float[] offsetHolder = new float[]{indentOffset};
					String leftFragment = firstSegment.computeSpacing(lineEnd, broadLimit, lineHeight, offsetHolder);
					indentOffset = offsetHolder[0];
					int extraSpaces = " ".equals(leftFragment) ? pendingSpaces + 1 : pendingSpaces;
					previousSegment.setSpaceCount(previousSegment.getSpaceCount() + extraSpaces);
					previousSegment.setText((new StringBuilder()).insert(0, lineBuffer.toString()).append(leftFragment).append(previousSegment.getText()).toString());
				}
				msArrayList.add(result, previousSegment);
			}

		}
		return result;
	}

	@Override
	public PdfRectangle2 getLocation() {
		return super.getLocation();
	}

	@Override
	public void moveBy(Point4 targetPosition) {
		// The offset is the target minus the base origin, so moving from (5,5) to (8,2) gives
		// (3,-3); every part moves by it and the cached bounds are shifted rather than rebuilt.
		Point4 offset = new Point4(targetPosition.getX() - super.getOrigin().getX(), targetPosition.getY() - super.getOrigin().getY());
		this.translate(offset);
		if (hasRight) {
			rightPart.translate(offset);
		}
		if (hasLeft) {
			leftPart.translate(offset);
		}
		this.bounds.setX(this.bounds.getX() + offset.getX());
		this.bounds.setY(this.bounds.getY() + offset.getY());
	}

	@Override
	public boolean addElement(BaseIterator element) {
		boolean added = false;
		int index = 0;
		if (element instanceof StyledPath) {
			super.addElement(element);
			added = true;
		} else if (element instanceof ImageElement) {
			super.addElement(element);
			added = true;
		} else {
			// Blocks are tested before plain runs, since a block is also a run and as a run would
			// lose its side parts; its main items come in here while its side parts go through
			// addRight and addLeft.
			LineBlock block = (TypeUtil.tryCast(element, LineBlock.class));
			if (block != null) {
				index = 0;
				for (index = 0; index < block.getCount(); index = index + 1) {
					addElement(block.getItem(index));
				}
				if (block.hasRight) {
					index = 0;
					for (index = 0; index < block.rightPart.getCount(); index = index + 1) {
						addRight(block.rightPart.getItem(index));
					}
				}
				if (block.hasLeft) {
					index = 0;
					for (index = 0; index < block.leftPart.getCount(); index = index + 1) {
						addLeft(block.leftPart.getItem(index));
					}
				}
				added = true;
			} else {
				ElementRun list = (TypeUtil.tryCast(element, ElementRun.class));
				if (list != null) {
					Iterator iterator = list.iterator();
					while (iterator.hasNext()) {
						ChildNode2 child = (ChildNode2) iterator.next();
						this.addElement(child.getValue());
					}
					added = true;
				} else {
					ElementGroup2 group = TypeUtil.tryCast(element, ElementGroup2.class);
					if (group != null) {
						Iterator groupIterator = group.iterator();
						while (groupIterator.hasNext()) {
							ChildNode2 item = (ChildNode2) groupIterator.next();
							this.addElement(item.getValue());
						}
						added = true;
					}
				}
			}
		}
		// Only an accepted element rebuilds the bounds and clears the cached style; any other type
		// returns false and leaves the block as it was.
		if (added) {
			this.updateBounds();
			this.style = StyleFlags.UNSET;
		}
		return added;
	}

	@Override
	public void collectRenderables(ClipHandler handler) {
		// Base items are collected first, then entries for the whole block's bounds and for each
		// present side part, each with its own factory.
		super.collectRenderables(handler);
		ElementFactories.addEntry(handler, this.getBounds(),
				ElementFactories.rawFactory);
		if (hasRight) {
			rightPart.collectRenderables(handler);
			ElementFactories.addEntry(handler, rightPart.getBounds(),
					ElementFactories.lzhFactory);
		}
		if (hasLeft) {
			leftPart.collectRenderables(handler);
			ElementFactories.addEntry(handler, leftPart.getBounds(),
					ElementFactories.dbFactory);
		}
	}

	@Override
	public String getText() {
		int j = 0;

		// Without side parts the base text is used unchanged; otherwise items of all parts are
		// pooled, sorted by ListUtil.sort and concatenated, ending with a newline.
		if (!hasRight & !hasLeft) {
			return super.getText();
		} else {

			ArrayList orderedItems = new ArrayList();
			int i = 0;
			for (j = 0; i < getCount(); j = i) {
				msArrayList.add(orderedItems, getItem(j));
				++i;
			}

			if (hasRight) {
				i = 0;
				for (j = 0; i < rightPart.getCount(); i = j) {
					msArrayList.add(orderedItems, rightPart.getItem(i));
					++j;
				}
			}

			if (hasLeft) {
				i = 0;
				for (j = 0; i < leftPart.getCount(); i = j) {
					msArrayList.add(orderedItems, leftPart.getItem(i));
					++j;
				}
			}

			ListUtil.sort(orderedItems);


			StringBuilder sb = new StringBuilder();
			i = 0;

			for (j = 0; i < orderedItems.size(); j = i) {
				Object element = orderedItems.get(i);
				++j;
				StrBuilder.appendIfNotNull(sb,((BaseIterator) element).getText());
				i = j;
			}
			StrBuilder.appendIfNotNull(sb,"\n");
			return sb.toString();
		}
	}

	/**
	 * Mirrors addLeft: a block is flattened into the right part in the order main items, right
	 * part, left part, and any type other than a path or block throws after hasRight is set.
	 */
	public void addRight(BaseIterator element) {
		int index = 0;

		hasRight = true;

		if (null == rightPart) {
			rightPart = new ElementRun();
		}


		if (!(element instanceof StyledPath)) {
			if (!(element instanceof LineBlock)) {
				throw new IllegalStateException(Errors
						.decode(""));
			}

			LineBlock block = (LineBlock) element;
			for (index = 0; index < block.getCount(); index = index + 1) {
				rightPart.addElement(block.getItem(index));
			}



			if (block.hasRight) {
				index = 0;
				for (index = 0; index < block.rightPart.getCount(); index = index + 1) {
					rightPart.addElement(block.rightPart.getItem(index));
				}
			}

			if (block.hasLeft) {
				index = 0;
				for (index = 0; index < block.leftPart.getCount(); index = index + 1) {
					rightPart.addElement(block.leftPart.getItem(index));
				}
			}
		} else {
			rightPart.addElement(element);
		}

		updateBounds();

	}

	@Override
	public Point4 getOrigin() {
		Point4 result;
		// An empty main part falls back to the first right item, then the first left item; with
		// neither part present it throws IllegalStateException.
		if (this.getCount() == 0) {
			if (hasRight) {
				result = rightPart.getItem(0).getOrigin();
			} else {
				if (!hasLeft) {
					getCount();
					throw new IllegalStateException(
							Messages3
									.decode(""));
				}
				result = leftPart.getItem(0).getOrigin();
			}
		} else {
			result = super.getOrigin();
		}
		return result;
	}

	@Override
	public StyleFlags getStyle() {
		// Computed once and kept until addElement resets it; addLeft and addRight leave it as is,
		// and the style counts only main items anyway.
		if (style == StyleFlags.UNSET) {
			computeStyle();
		}
		return style;
	}
	@Alias
	public ItemCollection toCollection() {
		// Holds only the side-part nodes, right ones first; main items are not included.
		ItemCollection result = new ItemCollection();
		if (hasRight) {
			Iterator rightItems = rightPart.iterator();
			while (rightItems.hasNext()) {
				ChildNode2 next =
						(ChildNode2) rightItems.next();
				result.addItem((next));
			}
		}

		if (hasLeft) {
			Iterator leftItems = leftPart.iterator();
			while (leftItems.hasNext()) {
				ChildNode2 next =
						(ChildNode2) leftItems.next();
				result.addItem((next));
			}
		}

		return result;
	}

	/** Whether an element of the block is set vertically, so that its gaps are no spaces of a line. */
	public boolean hasSkElement() {
		// Only main items are checked; side parts are not.
		for (int index = 0; index < getCount(); index++) {
			if (getItem(index).isVertical()) {
				return true;
			}
		}
		return false;
	}

	public boolean hasRightPart() {
		return hasRight;
	}

	/** The element at the index, the same as getItem. */
	public BaseIterator get(int index) {
		return getItem(index);
	}

	/** The number of elements, the same as getCount. */
	public int size() {
		return getCount();
	}

	public int count() {
		return getCount();
	}

	/** The number of letters in the block's text. */
	public int getLetterCount() {
		// getText includes side parts and a trailing newline when they exist; the newline is no
		// letter, so only letters of all parts are counted.
		String text = getText();
		int letters = 0;
		for (int i = 0; text != null && i < text.length(); i++) {
			if (Character.isLetter(text.charAt(i))) {
				letters++;
			}
		}
		return letters;
	}

}
