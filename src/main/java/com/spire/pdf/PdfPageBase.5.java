package com.spire.pdf;
import android.os.Build;
import android.support.annotation.RequiresApi;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.RegexPattern;
import com.spire.pdf.packages.PdfTextLayouter;
import com.spire.pdf.packages.StrBuilder;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.BarcodeValidator;
import com.spire.pdf.packages.StringAccumulator;
import com.spire.pdf.packages.BufferCursor2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.CharClassifier;
import com.spire.pdf.packages.StringHelper2;
import com.spire.pdf.packages.StyledFont;
import com.spire.pdf.packages.Matrix5;
import com.spire.pdf.packages.ObjectList2;

public abstract class PdfPageBase implements IPdfWrapper {

	private boolean ignoreCase = false;
	private boolean lineTextEnabled = false;
	private List<String> lineTexts;
	private List<Float> charSpacings2;
	private float horizontalScale = 100f;
	private List<Float> horizontalScales;
	private List<Float> xPositions;
	private List<Float> fontSizes;
	private List<Float> wordSpacings;
	private List<Boolean> flagStack;
	private List<Float> charSpacings;
	private List<Float> leadings;
	private List<PdfTextLayouter> fontList;
	private List<StyledFont> styledFonts;
	private Matrix5 matrix;
	private Point4 defaultBox;

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void collectTextMatches(PdfTextFindCollection result, String searchText) {
		List<String> collectorIgnoreCaseRawLines = new List<String>();
		List<String> collectorIgnoreCaseLines = new List<String>();
		Dictionary<Integer, List<String>> collectorIgnoreCaseNormalizedSegmentsByLine = new Dictionary<Integer, List<String>>();
		Dictionary<Integer, List<String>> collectorIgnoreCaseSegmentsByLine = new Dictionary<Integer, List<String>>();
		Dictionary<Integer, List<Float>> collectorIgnoreCaseWidthAdjustmentsByLine = new Dictionary<Integer, List<Float>>();
		Dictionary<Integer, List<Float>> collectorIgnoreCaseAdvancesByLine = new Dictionary<Integer, List<Float>>();
		new List<StyledFont>();
		int[] rowIndices = toIndexArray(xPositions);

		lineTexts = reorderByIndex(rowIndices, lineTexts);
		charSpacings2 = reorderByIndex(rowIndices, charSpacings2);
		horizontalScales = reorderByIndex(rowIndices, horizontalScales);
		fontSizes = reorderByIndex(rowIndices, fontSizes);
		wordSpacings = reorderByIndex(rowIndices, wordSpacings);
		flagStack = reorderByIndex(rowIndices, flagStack);
		charSpacings = reorderByIndex(rowIndices, charSpacings);
		leadings = reorderByIndex(rowIndices, leadings);
		fontList = reorderByIndex(rowIndices, fontList);

		String rawCarrier = "";
		String textSources = "";

		// decode every text line and collect its segments and glyph advances
		for (int lineIndex = 0; lineIndex < lineTexts.size(); lineIndex++) {
			String lineText = lineTexts.get_Item(lineIndex);
			PdfTextLayouter layouter = fontList.get_Item(lineIndex);
			float fs = fontSizes.get_Item(lineIndex).floatValue();
			List<String> segmentsDestination = new List<String>();
			List<String> progressSegments = new List<String>();
			List<Float> advanceDestination = new List<Float>();
			List<Float> sizeDestination = new List<Float>();
			float[] width = {0.0F};
			List[] segmentArray = {segmentsDestination};
			List[] advanceArray = {advanceDestination};
			String decoded = layouter.parseTextArray("", lineText, width, segmentArray, advanceArray);
			segmentsDestination = segmentArray[0];
			advanceDestination = advanceArray[0];
			collectorIgnoreCaseNormalizedSegmentsByLine.addItem(lineIndex, segmentsDestination);
			collectorIgnoreCaseWidthAdjustmentsByLine.addItem(lineIndex, advanceDestination);

			for (int i = 0; i < segmentsDestination.size(); i++) {
				String processedSegment = layouter.processText(segmentsDestination.get_Item(i), "", false, false);
				progressSegments.add(processedSegment);
			}

			collectorIgnoreCaseSegmentsByLine.addItem(lineIndex, progressSegments);
			String text = layouter.processText(decoded, "", false, false);
			float[] span = {0.0F};
			rawCarrier = layouter.computeSpaceWidths("", lineText, width, span);
			collectorIgnoreCaseRawLines.add(rawCarrier);
			collectorIgnoreCaseLines.add(text);
			textSources = StringUtils2.concat2(textSources, text);
			List[] registerArray = {sizeDestination};
			layouter.computeCharWidths(decoded, text, fs, horizontalScale / 100.0F, registerArray);
			collectorIgnoreCaseAdvancesByLine.addItem(lineIndex, registerArray[0]);
		}

		if (StringHelper2.needsNormalization(textSources)) {
			textSources = StringHelper2.normalize(textSources);
		}

		StringBuilder compactBuilder = new StringBuilder();

		for (int idx = 0; idx < textSources.length(); ++idx) {
			if (!CharClassifier.isIgnorable(textSources.charAt(idx))) {
				compactBuilder.append(textSources.charAt(idx));
			}
		}

		String compactText = compactBuilder.toString();
		searchText = searchText.replace(StringAccumulator.decodeText(""), "");
		searchText = searchText.replace(BufferCursor2.decodeText(""), "");
		StringBuilder patternBuilder = new StringBuilder();

		for (int idx = 0; idx < searchText.length(); ++idx) {
			if (CharClassifier.isIgnorable(searchText.charAt(idx))) {
				String str1 = StringAccumulator.decodeText("");
				StrBuilder.appendIfNotNull(patternBuilder, str1);
			} else {
				patternBuilder.append(searchText.charAt(idx));
			}
		}

		String searchTextWithoutSpacerUnderscore = patternBuilder.toString();
		BarcodeValidator regex = new BarcodeValidator(searchTextWithoutSpacerUnderscore, 0);
		if (ignoreCase)
			regex = new BarcodeValidator(searchTextWithoutSpacerUnderscore, 66);

		if (regex.canDecode(textSources) || regex.canDecode(compactText)) {
			if (!StringUtils2.isNullOrEmpty(searchTextWithoutSpacerUnderscore)) {
				ObjectList2 matchList = regex.decodeAll(textSources);
				if (matchList.size() == 0) {
					// retry with a separator allowed between every character
					StringBuilder spacedBuilder = new StringBuilder();

					for (int m = 0; m < searchText.length(); ++m) {
						if (!CharClassifier.isIgnorable(searchText.charAt(m))) {
							spacedBuilder.append(searchText.charAt(m));
						}

						if (m < searchText.length() - 1) {
							String str2 = BufferCursor2.decodeText("");
							StrBuilder.appendIfNotNull(spacedBuilder, str2);
						}
					}

					matchList = new BarcodeValidator(spacedBuilder.toString(), 66).decodeAll(textSources);
				}

				for (int m1 = 0; m1 < matchList.size(); m1++) {
					RegexPattern match = matchList.get(m1);
					int index = match.getOffset();
					defaultBox.getX();
					defaultBox.getY();

					// locate the line in which the match starts
					int start = 0;
					int prefixCharCount = 0;
					boolean foundStart = false;
					int consumed = 0;
					for (int k = 0; k < collectorIgnoreCaseLines.size(); k++) {
						int lineLength = collectorIgnoreCaseLines.get_Item(k).length();
						consumed += lineLength;
						if (consumed == index) {
							start = k + 1;
							prefixCharCount = lineLength;
							foundStart = true;
							break;
						}

						if (consumed > index) {
							start = k + 1;
							prefixCharCount = lineLength - (consumed - index);
							break;
						}
					}

					float xPos;
					float baseline;
					if (foundStart) {
						xPos = xPositions.get_Item(start).floatValue();
						baseline = horizontalScales.get_Item(start).floatValue();
						if (start > 0 && xPositions.get_Item(start).floatValue() == xPositions.get_Item(start - 1).floatValue()) {
							xPos = charSpacings2.get_Item(start - 1).floatValue();
						}
					} else {
						int line = start - 1;
						float lineX = xPositions.get_Item(line).floatValue();
						baseline = horizontalScales.get_Item(line).floatValue();
						float lineStartX = line > 0 && xPositions.get_Item(line).floatValue() == xPositions.get_Item(line - 1).floatValue()
								? charSpacings2.get_Item(line - 1).floatValue() : lineX;
						List<Float> advances = collectorIgnoreCaseAdvancesByLine.get_Item(line);
						StyledFont styledFont = styledFonts.get_Item(line);
						fontList.get_Item(line);
						String prefix = collectorIgnoreCaseLines.get_Item(line).substring(0, prefixCharCount);
						float prefixWidth;
						if (styledFont != null) {
							prefixWidth = measureTextWidth(styledFont, prefix) + 0.0F;
						} else {
							prefixWidth = 0.0F;
							for (int k = 0; k < prefixCharCount; k++) {
								prefixWidth += advances.get_Item(k);
							}
						}

						float fontSize = fontSizes.get_Item(line).floatValue();
						float wordSpacing = wordSpacings.get_Item(line).floatValue();
						boolean flag = flagStack.get_Item(line).booleanValue();
						List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(line);
						if (adjustments.size() > 0) {
							List<String> segments = collectorIgnoreCaseSegmentsByLine.get_Item(line);
							int segmentCount = 0;
							int covered = 0;
							for (int k = 0; k < segments.size(); k++) {
								covered += segments.get_Item(k).length();
								if (covered == prefixCharCount) {
									segmentCount = k + 1;
									break;
								}

								if (covered > prefixCharCount) {
									segmentCount = k;
									break;
								}
							}

							for (int k = 0; k < segmentCount - 1; k++) {
								prefixWidth += adjustments.get_Item(k) * fontSize;
							}
						}

						float charSpacing = charSpacings.get(line).floatValue();
						float leading = leadings.get_Item(line).floatValue();
						String prefixText = collectorIgnoreCaseLines.get_Item(line).substring(0, prefixCharCount);
						float spacingWidth = measureWidth(prefixText, charSpacing, leading, fontSize, wordSpacing, flag);
						if (prefixText.length() != 0) {
							if (flag) {
								spacingWidth += charSpacing * fontSize;
							} else {
								spacingWidth += charSpacing * wordSpacing;
							}
						}

						xPos = spacingWidth + prefixWidth + lineStartX;
					}

					// locate the line in which the match ends
					int end;
					int endLength;
					if (foundStart) {
						end = 0;
						endLength = 0;
						int covered = 0;
						for (int k = start; k < collectorIgnoreCaseLines.size(); k++) {
							int lineLength = collectorIgnoreCaseLines.get_Item(k).length();
							covered += lineLength;
							if (covered == match.getText().length()) {
								end = k + 1;
								endLength = lineLength;
								break;
							}

							if (covered > match.getText().length()) {
								end = k + 1;
								endLength = lineLength - (covered - match.getText().length());
								break;
							}
						}
					} else {
						int covered = collectorIgnoreCaseLines.get_Item(start - 1).length() - prefixCharCount + 0;
						if (covered >= match.getText().length()) {
							end = start;
							endLength = 0;
						} else {
							end = 0;
							endLength = 0;
							for (int k = start; k < collectorIgnoreCaseLines.size(); k++) {
								int lineLength = collectorIgnoreCaseLines.get_Item(k).length();
								covered += lineLength;
								if (covered == match.getText().length()) {
									end = k + 1;
									endLength = lineLength;
									break;
								}

								if (covered > match.getText().length()) {
									end = k + 1;
									endLength = lineLength - (covered - match.getText().length());
									break;
								}
							}
						}
					}

					float figureWidth;
					if (end == start) {
						// the match lies within a single line
						StyledFont styledFont = styledFonts.get_Item(start - 1);
						List<String> segments = collectorIgnoreCaseSegmentsByLine.get_Item(start - 1);
						String chunk = collectorIgnoreCaseLines.get_Item(start - 1).substring(prefixCharCount,
								match.getText().length() + prefixCharCount);
						float chunkWidth;
						if (styledFont != null) {
							chunkWidth = 0.0F + measureTextWidth(styledFont, chunk);
						} else {
							List<Float> advances = collectorIgnoreCaseAdvancesByLine.get_Item(start - 1);
							chunkWidth = 0.0F;
							for (int k = prefixCharCount; k < match.getText().length() + prefixCharCount && k < advances.size(); k++) {
								chunkWidth = advances.get_Item(k) + chunkWidth;
							}
						}

						float fontSize = fontSizes.get_Item(start - 1).floatValue();
						float wordSpacing = wordSpacings.get_Item(start - 1).floatValue();
						float charSpacing = charSpacings.get_Item(start - 1).floatValue();
						float leading = leadings.get_Item(start - 1).floatValue();
						boolean flag = flagStack.get_Item(start - 1).booleanValue();
						figureWidth = chunkWidth + measureWidth(match.getText(), charSpacing, leading, fontSize, wordSpacing, flag);

						int firstSegment = 0;
						int segmentOffset = 0;
						int covered = 0;
						for (int k = 0; k < segments.size(); k++) {
							covered += segments.get_Item(k).length();
							if (covered == prefixCharCount) {
								firstSegment = k + 1;
								break;
							}

							if (covered > prefixCharCount) {
								firstSegment = k;
								segmentOffset = segments.get_Item(k).length() - (covered - prefixCharCount);
								break;
							}
						}

						int lastSegment = 0;
						int matchCovered = 0;
						for (int k = firstSegment; k < segments.size(); k++) {
							if (k == firstSegment) {
								matchCovered = segments.get_Item(k).length() - segmentOffset + matchCovered;
							} else {
								matchCovered = segments.get_Item(k).length() + matchCovered;
							}

							if (matchCovered == match.getText().length() || matchCovered > match.getText().length()) {
								lastSegment = k;
								break;
							}
						}

						List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(start - 1);
						if (adjustments.size() > 0 && lastSegment > firstSegment) {
							for (int k = firstSegment; k < lastSegment; k++) {
								figureWidth += adjustments.get_Item(k) * fontSize;
							}
						}
					} else {
						// the match spans several lines
						int advanceLine;
						if (foundStart) {
							advanceLine = start;
						} else {
							advanceLine = start - 1;
						}

						List<Float> advances = collectorIgnoreCaseAdvancesByLine.get_Item(advanceLine);
						if (prefixCharCount < collectorIgnoreCaseLines.get_Item(start - 1).length()) {
							StyledFont styledFont = styledFonts.get_Item(start - 1);
							float fontSize = fontSizes.get_Item(start - 1).floatValue();
							float wordSpacing = wordSpacings.get_Item(start - 1).floatValue();
							String firstLine = collectorIgnoreCaseLines.get_Item(start - 1);
							List<String> segments = collectorIgnoreCaseSegmentsByLine.get_Item(start - 1);
							List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(start - 1);
							String tail = firstLine.substring(prefixCharCount);
							float currentWidth = xPositions.get_Item(start - 1).floatValue();
							float tailWidth;
							if (styledFont != null) {
								tailWidth = 0.0F + measureTextWidth(styledFont, tail);
								currentWidth += measureTextWidth(styledFont, firstLine);
							} else {
								tailWidth = 0.0F;
								for (int k = prefixCharCount; k < collectorIgnoreCaseLines.get_Item(start - 1).length(); k++) {
									tailWidth += advances.get_Item(k);
								}

								for (int k = 0; k < advances.size(); k++) {
									currentWidth = advances.get_Item(k) + currentWidth;
								}
							}

							float charSpacing = charSpacings.get_Item(start - 1).floatValue();
							float leading = leadings.get_Item(start - 1).floatValue();
							boolean flag = flagStack.get_Item(start - 1).booleanValue();
							figureWidth = tailWidth + measureWidth(tail, charSpacing, leading, fontSize, wordSpacing, flag);
							float lineEnd = currentWidth + measureWidth(firstLine, charSpacing, leading, fontSize, wordSpacing, flag);

							int firstSegment = 0;
							int covered = 0;
							for (int k = 0; k < segments.size(); k++) {
								covered += segments.get_Item(k).length();
								if (covered == prefixCharCount) {
									firstSegment = k + 1;
									break;
								}

								if (covered > prefixCharCount) {
									firstSegment = k;
									break;
								}
							}

							if (adjustments.size() > 0) {
								for (int k = 0; k < adjustments.size(); k++) {
									lineEnd = adjustments.get_Item(k) * fontSize + lineEnd;
								}

								if (firstSegment < adjustments.size() - 1) {
									for (int k = firstSegment; k < adjustments.size(); k++) {
										figureWidth = adjustments.get_Item(k) * fontSize + figureWidth;
									}
								}
							}

							float nextX = xPositions.get_Item(start).floatValue();
							if (lineEnd != nextX) {
								figureWidth += nextX - lineEnd;
							}
						} else {
							figureWidth = 0.0F;
						}

						for (int k = start; k < end; k++) {
							List<Float> lineAdvances = collectorIgnoreCaseAdvancesByLine.get_Item(k);
							collectorIgnoreCaseLines.get_Item(k).length();
							StyledFont styledFont = styledFonts.get_Item(k);
							if (k < end - 1) {
								// a whole line inside the match, including the gap to the next line
								float lineWidth;
								if (styledFont != null) {
									lineWidth = 0.0F + measureTextWidth(styledFont, collectorIgnoreCaseLines.get_Item(k));
								} else {
									lineWidth = 0.0F;
									for (int j = 0; j < lineAdvances.size(); j++) {
										lineWidth = lineAdvances.get_Item(j) + lineWidth;
									}
								}

								float fontSize = fontSizes.get_Item(k).floatValue();
								float wordSpacing = wordSpacings.get_Item(k).floatValue();
								float charSpacing = charSpacings.get_Item(k).floatValue();
								float leading = leadings.get_Item(k).floatValue();
								boolean flag = flagStack.get_Item(k).booleanValue();
								float fullWidth = lineWidth + measureWidth(collectorIgnoreCaseLines.get_Item(k), charSpacing,
										leading, fontSize, wordSpacing, flag);
								List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(k);
								if (adjustments.size() > 0) {
									for (int j = 0; j < adjustments.size(); j++) {
										fullWidth += adjustments.get_Item(j) * fontSize;
									}
								}

								figureWidth += fullWidth;
								float lineRight = xPositions.get_Item(k).floatValue() + fullWidth;
								float nextX = xPositions.get_Item(k + 1).floatValue();
								if (lineRight != nextX) {
									figureWidth += nextX - lineRight;
								}
							} else {
								// the line in which the match ends
								if (styledFont != null) {
									figureWidth = measureTextWidth(styledFont, collectorIgnoreCaseLines.get_Item(k).substring(0, endLength))
											+ figureWidth;
								} else {
									for (int j = 0; j < endLength; j++) {
										figureWidth += lineAdvances.get_Item(j);
									}
								}

								float fontSize = fontSizes.get_Item(k).floatValue();
								float wordSpacing = wordSpacings.get_Item(k).floatValue();
								float charSpacing = charSpacings.get_Item(k).floatValue();
								float leading = leadings.get_Item(k).floatValue();
								boolean flag = flagStack.get_Item(k).booleanValue();
								figureWidth += measureWidth(collectorIgnoreCaseLines.get_Item(k).substring(0, endLength), charSpacing,
										leading, fontSize, wordSpacing, flag);
								List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(k);
								List<String> segments = collectorIgnoreCaseSegmentsByLine.get_Item(k);
								int lastSegment = 0;
								if (adjustments.size() > 0) {
									int covered = 0;
									for (int j = 0; j < segments.size(); j++) {
										covered += segments.get_Item(j).length();
										lastSegment = covered >= endLength ? j : lastSegment;
									}

									for (int j = 0; j < Math.min(endLength, lastSegment) - 1; j++) {
										figureWidth += adjustments.get_Item(j) * fontSize;
									}
								}
							}
						}
					}

					PdfTextFind found = new PdfTextFind();
					found.setSearchPage(this);
					found.setSearchText(searchText);
					found.setMatchText(match.getText());
					int fontIndex;
					if (foundStart) {
						if (start > fontSizes.size() - 1) {
							fontIndex = fontSizes.size() - 1;
						} else {
							fontIndex = start;
						}
					} else {
						fontIndex = start - 1;
					}

					PdfTextLayouter layouter = fontList.get_Item(fontIndex);
					float fontSize = fontSizes.get_Item(fontIndex).floatValue();
					found.layouter = layouter;
					found.fontSize = fontSize;
					found.resources = this.getResourcesMap().getMap();
					float yPos = baseline - 0.8F * fontSize;
					if (matrix != null) {
					}

					found.setPosition(Point4.toPointF(new Point4(xPos, yPos)));
					found.setSize(SizeVector.toSizeF(new SizeVector(figureWidth, fontSize)));
					PdfRectangle2 rectangle = new PdfRectangle2(Point4.fromPointF(found.getPosition()),
							SizeVector.fromSizeF(found.getSize()));
					found.setBounds(PdfRectangle2.ofBounds(rectangle));
					if (end == start) {
						found.setOuterText(collectorIgnoreCaseLines.get_Item(fontIndex));
						if (lineTextEnabled) {
							found.setLineText(collectorIgnoreCaseRawLines.get_Item(fontIndex));
						}
					} else {
						if (lineTextEnabled) {
							found.setLineText(rawCarrier);
						}

						while (fontIndex < end) {
							StringBuilder outerBuilder = new StringBuilder().insert(0, found.getOuterText());
							String lineText = collectorIgnoreCaseLines.get_Item(fontIndex);
							fontIndex++;
							found.setOuterText(outerBuilder.append(lineText).toString());
						}
					}

					if (!lineTextEnabled) {
						found.setLineText(textSources);
					}

					result.addMatch(found);
				}
			}
		}
	}

}
