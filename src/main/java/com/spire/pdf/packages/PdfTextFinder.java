/*
 * Finds text on a PDF page and works out the rectangles it covers. collectPageFinds turns every
 * laid-out run into a find without searching. findTextOnPage collects the page's runs and remaps
 * them for rotated pages. It then groups them into lines, joins their text and matches a
 * transformed search string against it. Each match's character span is mapped back onto runs,
 * giving one rectangle per visual line it covers. findTextWithOptions sets the ignoreCase and
 * wholeWord fields from option flags, calls findTextOnPage and, for whole-word search of non-CJK
 * text, keeps only finds whose neighbouring characters in the line text are not word characters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.general.find.TextFindParameter;
import com.spire.pdf.graphics.PdfRGBColor;

import java.util.EnumSet;

public class PdfTextFinder {

	/**
	 * Set by findTextWithOptions when the IgnoreCase flag is present; findTextOnPage reads it to
	 * pick the option value passed to the matcher.
	 */
	private boolean ignoreCase = false;

	/**
	 * Set by findTextWithOptions from the WholeWord flag and cleared again at the end of its
	 * whole-word branch; it selects the boundary-filtering path.
	 */
	private boolean wholeWord = false;

	/**
	 * Only ASCII digits, ASCII letters and the apostrophe count as word characters; spaces,
	 * punctuation, accented letters and CJK characters all act as boundaries. Example: in "don't",
	 * the apostrophe after "don" is a word character, so "don" there is not a whole word.
	 */
	private boolean isWordChar(char c) {

		return ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || c == '\'');
	}

	/**
	 * Builds one find per run on every laid-out line, with no matching: search text and match text
	 * are both the run's own text. The rectangle is stored with a negative height, so it extends
	 * upward from the computed y.
	 */
	public PdfTextFindCollection collectPageFinds(PdfPageBase page) {
		PdfTextFindCollection finds = new PdfTextFindCollection();
		List<TextElementBase> textBlock = new PageWordCollector(page).words;

		TextLayoutBuilder layout = new TextLayoutBuilder();
		// With absolute-position finding enabled, runs are grouped by layoutLines with 2 as its
		// second argument; otherwise lines follow run order. findTextOnPage makes the same choice,
		// so both methods see the same lines.
		if (page.getDocument().getFindOptions().getFindTextByAbsolutePosition()) {
			layout.layoutLines(textBlock, 2);
		} else {
			layout.buildLinesFromRuns(textBlock);
		}
		float pageHeight = page.getCanvas().getSize().getHeight();
		float pageWidth = page.getCanvas().getSize().getWidth();

		for (HorizontalSpan line : layout.getLines()) {

			for (TextElementBase run : (Iterable<TextElementBase>) line.getAllItems()) {
				PdfTextFind find = new PdfTextFind();
				find.setSearchPage(page);
				find.setSearchText(run.getTextBuffer().getText());
				find.setMatchText(run.getTextBuffer().getText());

				// The run's measured extent serves as the box height.
				float textHeight = (float) run.measureExtent();
				float x;
				float y;

				// For 90 and 270 degree rotations the y flip uses the page width, not the height.
				// Each rotation also shifts y by its own fraction of the text height: -0.8 at 90,
				// +0.2 at 180 and -0.2 at 270.
				if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_90) {
					x = (float) run.getStartOffset(0);
					y = (pageWidth - (float) run.getOffsetAt(0)) - 0.8f * textHeight;
				} else if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_180) {
					x = (float) run.getStartOffset(0);
					y = (pageHeight - (float) run.getOffsetAt(0)) + 0.2f * textHeight;
				} else if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {
					x = (float) run.getStartOffset(0);
					y = (pageWidth - (float) run.getOffsetAt(0)) - 0.2f * textHeight;
				} else {
					x = (float) run.getStartOffset(0);
					// Flips from bottom-up to top-down y: page height 792 and run offset 100 give
					// y = 692.
					y = pageHeight - (float) run.getOffsetAt(0);
				}

				// Width is the x reached after all the run's characters minus the run's start x. A
				// run starting at 72 whose full prefix ends at 150 is 78 wide.
				float textWidth = (float) (run.getPrefixWidth(find.getSearchText().length()) - run.getStartOffset(0));
				find.setSize(SizeVector.toSizeF(new SizeVector(textWidth, textHeight)));
				find.getRects().add(new PdfRectangle2(x, y, textWidth, -textHeight));
				find.setPosition(Point4.toPointF(new Point4(x, y)));
				finds.add(find);
			}
		}

		// Culture is reset to invariant before the collection is returned.
		ContextManager.getInstance().setCulture(CultureInfo.getCachedInvariant());
		return finds;
	}

	public PdfTextFindCollection findTextOnPage(PdfPageBase page, String searchText) {
		ContextManager.getInstance().getSystemUICulture();
		// The culture is set to invariant here and again before each return.
		ContextManager.getInstance().setCulture(CultureInfo.getCachedInvariant());

		// Uses the page size, unlike collectPageFinds, which uses the canvas size.
		float pageHeight = page.getSize().getHeight();
		float pageWidth = page.getSize().getWidth();

		PdfTextFindCollection finds = new PdfTextFindCollection();

        PageWordCollector collector = new PageWordCollector(page);
        List<TextElementBase> textBlock = collector.words;

        // On rotated pages each run is rebuilt with remapped coordinates so layout can group lines
        // as if the page were upright. At 90 degrees the new x is the old y offset and the new y
        // is width minus the old x. Example: x 100, y 300 on a page 612 wide becomes (300, 512).
        if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_90) {
            List<TextElementBase> runs = new List<TextElementBase>();
            for (TextElementBase run : textBlock) {
                TextElementBase newRun = TextElementBase.createElement(null, run.fontSecondary,
                        run.fontPrimary, run.processor, run.glyphSet,
                        run.getStyle(),
                        run.getOffsetAt(0), pageWidth - run.getStartOffset(0),
                        run.getTextState(), run.getFontState());
                runs.add(newRun);
            }
            textBlock = runs;
        } else if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_180) {
            List<TextElementBase> runs = new List<TextElementBase>();
            // Reads collector.words, which at this point is the same list as textBlock.
            for (TextElementBase run : collector.words) {
                TextElementBase newRun = TextElementBase.createElement(null, run.fontSecondary,
                        run.fontPrimary, run.processor, run.glyphSet,
                        run.getStyle(),
                        pageWidth - run.getStartOffset(0), pageHeight - run.getOffsetAt(0),
                        run.getTextState(), run.getFontState());
                runs.add(newRun);
            }
            textBlock = runs;
        } else if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {
            List<TextElementBase> runs = new List<TextElementBase>();
            for (TextElementBase run : textBlock) {
                TextElementBase newRun = TextElementBase.createElement(null, run.fontSecondary,
                        run.fontPrimary, run.processor, run.glyphSet,
                        run.getStyle(),
                        pageHeight - run.getOffsetAt(0), run.getStartOffset(0),
                        run.getTextState(), run.getFontState());
                runs.add(newRun);
            }
            textBlock = runs;
        }

        TextLayoutBuilder layouter = new TextLayoutBuilder();
        if(page.getDocument().getFindOptions().getFindTextByAbsolutePosition())
            layouter.layoutLines(textBlock, 2);
        else
            layouter.buildLinesFromRuns(textBlock);

        // The laid-out runs are gathered in line order, each tagged with its line, and their texts
        // are joined with no separators. A character index in text therefore maps to a run through
        // cumulative text lengths, which the match loop relies on.
        List<TextElementBase> runs = new List<TextElementBase>();
        String text = "";
        for(HorizontalSpan line: layouter.getLines()) {

            for(TextElementBase run : (Iterable<TextElementBase>) line.getAllItems()) {
                run.setLayoutContext(line);
                runs.add(run);

                text = StringUtils2.concat(text, run.getTextBuffer().getText());
            }
        }
        // Each remap below inverts the one applied before layout; at 90 degrees (300, 512) on
        // width 612 turns back into (100, 300). The layout context is copied so each run keeps its
        // line.
        if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_90) {
            List<TextElementBase> newRuns = new List<TextElementBase>();
            for (TextElementBase run : runs) {
                TextElementBase newRun = TextElementBase.createElement(null, run.fontSecondary,
                        run.fontPrimary, run.processor, run.glyphSet,
                        run.getStyle(),
                        pageWidth - run.getOffsetAt(0), run.getStartOffset(0),
                        run.getTextState(), run.getFontState());
                newRun.setLayoutContext(run.getLayoutContext());
                newRuns.add(newRun);
            }
            runs = newRuns;
        }

        if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_180) {
            List<TextElementBase> newRuns = new List<TextElementBase>();
            for (TextElementBase run : runs) {
                TextElementBase newRun = TextElementBase.createElement(null, run.fontSecondary,
                        run.fontPrimary, run.processor, run.glyphSet,
                        run.getStyle(),
                        pageWidth - run.getStartOffset(0), pageHeight - run.getOffsetAt(0),
                        run.getTextState(), run.getFontState());
                newRun.setLayoutContext(run.getLayoutContext());
                newRuns.add(newRun);
            }
            runs = newRuns;
        }
        else
        if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_270)
        {
            List<TextElementBase> newRuns = new List<TextElementBase>();
            for (TextElementBase run : runs) {
                TextElementBase newRun = TextElementBase.createElement(null, run.fontSecondary,
                        run.fontPrimary, run.processor, run.glyphSet,
                        run.getStyle(),
                        run.getOffsetAt(0), pageHeight - run.getStartOffset(0),
                        run.getTextState(), run.getFontState());
                newRun.setLayoutContext(run.getLayoutContext());
                newRuns.add(newRun);
            }
            runs = newRuns;
        }

        // Reorders the joined text when it holds bidirectional characters; only the string
        // changes, not the run list.
        if(StringHelper2.containsBidi(text)) {
             text = StringHelper2.reorderBidi(text);
        }

		// searchTextTemp is the transform of searchText
        StringBuilder searchTextTemp = new StringBuilder();
		// Unless the search string contains the decoded marker, it passes through a fixed chain of
		// replacements whose strings come from the two decoders.
		if(!searchText.contains(XorStringDecoder4.decodeString("")))
		{
			searchText = searchText.replace(Block3.decode(""), "").replace(XorStringDecoder4.decodeString(""), "").replace("", Block3.decode("")).replace("", "").replace(XorStringDecoder4.decodeString(""), Block3.decode("")).replace("", XorStringDecoder4.decodeString("")).replace("", Block3.decode("")).replace("", XorStringDecoder4.decodeString("")).replace("", Block3.decode("")).replace("", XorStringDecoder4.decodeString(""));
		}
		// Builds the pattern text. Each separator character becomes a decoded token. Each
		// ideograph in U+4E00..U+9FA5 gets a decoded token before it, except at position 0, and
		// after it, except at the last position. All other characters are copied unchanged.
		for (int i = 0; i < searchText.length(); )
        {
            if (CharClassifier.isSeparator(searchText.charAt(i)))
            {
                StrBuilder.appendIfNotNull(searchTextTemp, Block3.decode(""));
            }
            else if (searchText.charAt(i) >= '\u4e00' && searchText.charAt(i) <= '\u9fa5')
            {
                if (i > 0)
                {
                    StrBuilder.appendIfNotNull(searchTextTemp, XorStringDecoder4.decodeString(""));
                }
                searchTextTemp.append(searchText.charAt(i));
                if (i < searchText.length() - 1)
                {
                	StrBuilder.appendIfNotNull(searchTextTemp, Block3.decode(""));
                }
            }
            else
            {
                searchTextTemp.append(searchText.charAt(i));
            }
            i++;
        }
        String temp = searchTextTemp.toString();
		// The transformed text is the pattern; option value 0 is used by default and 66 when
		// ignoreCase is set.
		BarcodeValidator regex = new BarcodeValidator(temp, 0);
        if(ignoreCase == true) {
			regex = new BarcodeValidator(temp, 66);
        }

		// An empty collection is returned when nothing matches or when the transformed pattern is
		// empty.
		if(regex.matches(text) == false || StringUtils2.isNullOrEmpty(temp) == true) {
            ContextManager.getInstance().setCulture(CultureInfo.getCachedInvariant());
            return finds;
        }

        ObjectList2 matches = regex.decode(text);

        for(int m=0;m<matches.size();++m){
			RegexPattern match=matches.get(m);

			int x = match.getStart();

			List<Integer> index_min = new List<Integer>();
			List<Integer> index_max = new List<Integer>();
			List<Integer> index_startOffset = new List<Integer>();
			int i;

			int startIndex = 0;
			int endIndex = 0;
			int currentIndex = 0;
			int startOffset = 0;
			// Walks cumulative run lengths to find the run holding the match start. With runs of
			// 5, 4 and 6 characters and start 7, the totals go 5 then 9 > 7, giving startIndex 1
			// and startOffset 4 - (9 - 7) = 2. An exact hit moves to the next run at offset 0.
			for(i=0;i<runs.size();++i) {

				int chartNum = runs.get_Item(startIndex).getTextBuffer().getText().length();
				currentIndex += chartNum;
				if(currentIndex == x) {
                    startIndex++;
                    startOffset = 0;
                    break;
                }

				else if(currentIndex>x){

					startOffset = chartNum - (currentIndex - x);

					break;
				}
				startIndex++;
            }
			// no run reaches the match start
			if(i >= runs.size()) {
				// Falls back to the first run.
				startIndex = 0;
			}

            // end_x starts at minus startOffset, so it counts only matched characters. chartNum
            // ends as the end position inside the last run, counted from that run's start.
            // Continuing the example with a 6-character match: -2 + 4 = 2, then 2 + 6 = 8 > 6, so
            // chartNum = 6 - 2 = 4 in run 2. In a single 10-character run with startOffset 3 and
            // match length 4, chartNum = 7.
            endIndex = startIndex;
			int end_x = 0 - startOffset;
			int chartNum = 0;
			for(i=startIndex;i<runs.size();++i) {

                chartNum = runs.get_Item(endIndex).getTextBuffer().getText().length();
                end_x += chartNum;
                if(end_x == match.getValue().length()) {
                    break;
                }

				else if(end_x > match.getValue().length()) {

                    chartNum -= end_x - match.getValue().length();
                    break;
                }
                endIndex++;
            }
			// no run reaches the match end
			if(i >= runs.size()) {
				// Falls back to the first run with zero characters.
				chartNum = 0;
				endIndex = 0;
			}

            PdfTextFind find = new PdfTextFind();
			float x0 = 0;
			float y0 = 0;
			Point4 position = new Point4();

			float v_h = 0;
			// Single-run match: width runs from the x at startOffset to the x after chartNum
			// characters. Unrotated, the box top is 0.8 heights above the baseline: baseline 100,
			// height 10 and page height 792 give y = 682. At 90 and 270 degrees width and height
			// swap; at 180 both sizes are negated.
			if(startIndex == endIndex) {

				TextElementBase run = runs.get_Item(startIndex);
				float width = (float) (run.getPrefixWidth(chartNum) - run.getStartOffset(startOffset));
				float height = (float) run.measureExtent();
				v_h = height;
				Point4 pointf = null;
				SizeVector sizef = new SizeVector();
				if(page.getRotation() == PdfPageRotateAngle.Rotate_Angle_90) {

					x0 = (float) run.getStartOffset(0);
					y0 = (float) run.getOffsetAt(0);
					float y0_bais = (float) (run.getStartOffset(startOffset) - run.getStartOffset(0)) + y0;
					pointf = new Point4(x0 - height * 0.8f, pageHeight - width - y0_bais);
					sizef = new SizeVector(height, width);
				} else if(page.getRotation() == PdfPageRotateAngle.Rotate_Angle_180) {

					x0 = (float) run.getStartOffset(0);
					y0 = (float) run.getOffsetAt(0);
					float x0_bais = -(float) (run.getStartOffset(startOffset) - run.getStartOffset(0));
					pointf = new Point4(x0 + x0_bais, pageHeight - y0 + height * 0.8f);
					sizef = new SizeVector(-width, -height);
				} else if(page.getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {

					x0 = (float) run.getStartOffset(0);
					y0 = (float) run.getOffsetAt(0);
					float y0_bais = -(float) (run.getStartOffset(startOffset) - run.getStartOffset(0));
					pointf = new Point4(x0 - height * 0.2f, pageHeight - (y0 + y0_bais));
					sizef = new SizeVector(height, width);
				} else {

					x0 = (float) run.getStartOffset(startOffset);
					y0 = (float) run.getOffsetAt(0);
					pointf = new Point4(x0, pageHeight - y0 - height * 0.8f);
					sizef = new SizeVector(width, height);
				}
				find.getPoints().add(pointf);
				find.getSizes().add(sizef);
				find.getRects().add(new PdfRectangle2(pointf, sizef));

			} else {

				// Multi-run match. A run starts a new rectangle when its line coordinate differs
				// from the current line's by more than half the text height. Each closed rectangle
				// runs from the recorded start to the end of the previous run, and the end run
				// closes its rectangle at chartNum characters.
				if(page.getRotation() == PdfPageRotateAngle.Rotate_Angle_90) {

					float beforeStartOffsetX = 0;
					float beforeLocationX = 0;
					float beforeHeight = 0;
					float localHeight = 0;
					for(i=startIndex;i<=endIndex;++i) {

						TextElementBase run = runs.get_Item(i);
						float height = (float)run.measureExtent();
						localHeight = height;
						v_h = height;
						if(i == startIndex) {
							beforeStartOffsetX = (float) run.getStartOffset(0);
							beforeLocationX = (float) (run.getOffsetAt(0) + run.getStartOffset(startOffset) - run.getStartOffset(0));
                            beforeHeight = localHeight;
                        }
						else {
							float startOffset_y_1 =  (float) runs.get_Item(i).getStartOffset(0);
							// The end run sits on the current line, so one rectangle covers
							// everything from the recorded start through chartNum characters of
							// the end run.
							if (Math.abs(startOffset_y_1 - beforeStartOffsetX) < height / 2 && i == endIndex) {
								float width = (float) (run.getOffsetAt(0) + run.getPrefixWidth(chartNum) - run.getStartOffset(0) - beforeLocationX);
								Point4 pointf = new Point4(beforeStartOffsetX - height * 0.8f, pageHeight - width - beforeLocationX);
								SizeVector sizef = new SizeVector(localHeight, width);
								find.getPoints().add(pointf);
								find.getSizes().add(sizef);
								find.getRects().add(new PdfRectangle2(pointf, sizef));
								break;
							}
							// Line change: the pending rectangle is closed at the previous run's
							// full width and a new one starts at this run.
							if(Math.abs(startOffset_y_1 - beforeStartOffsetX) > (height / 2)) {

								TextElementBase last_run = runs.get_Item(i - 1);
								float width = (float) (last_run.getOffsetAt(0) + last_run.getPrefixWidth(last_run.getTextBuffer().getText().length()) - last_run.getStartOffset(0) - beforeLocationX);
								Point4 pointf = new Point4(beforeStartOffsetX - beforeHeight * 0.8f, pageHeight - width - beforeLocationX);
								find.getPoints().add(pointf);
								SizeVector sizef = new SizeVector(beforeHeight, width);
								find.getSizes().add(sizef);
								find.getRects().add(new PdfRectangle2(pointf, sizef));
								beforeStartOffsetX = (float) run.getStartOffset(0);
								beforeLocationX = (float) run.getOffsetAt(0);
								if(i == endIndex){
									float last_width = (float) (run.getPrefixWidth(chartNum) - beforeStartOffsetX);
									pointf = new Point4(beforeStartOffsetX - height * 0.8f, pageHeight - last_width - beforeLocationX);
									find.getPoints().add(pointf);
									sizef = new SizeVector(height, last_width);
									find.getSizes().add(sizef);
									find.getRects().add(new PdfRectangle2(pointf, sizef));
									break;
								}
							}
							beforeHeight = localHeight;
						}
					}
				} else if(page.getRotation() == PdfPageRotateAngle.Rotate_Angle_180) {

					// At 180 degrees sizes are negated, so rectangles extend left and downward
					// from their points.
					float beforeStartOffsetX = 0;
					float beforeLocationY = 0;
					float beforeHeight = 0;
					float localHeight = 0;
					for(i=startIndex;i<=endIndex;++i) {
						TextElementBase run = runs.get_Item(i);
						float height = (float) run.measureExtent();
						localHeight = height;
						v_h = height;
						if(i == startIndex) {
							beforeStartOffsetX = (float) run.getStartOffset(0) - (float) (run.getStartOffset(startOffset) - run.getStartOffset(0));
							beforeLocationY = (float) run.getOffsetAt(0);
							beforeHeight = localHeight;
						}
						else{

							float offset_y_1 =  (float) runs.get_Item(i).getOffsetAt(0);
							if(Math.abs(offset_y_1-beforeLocationY)<height/2 && i==endIndex){

								double offset = run.getStartOffset(0) - run.getPrefixWidth(chartNum);
								float width = (float) (beforeStartOffsetX - (run.getStartOffset(0) + offset));
								Point4 pointf = new Point4(beforeStartOffsetX, pageHeight - beforeLocationY + height * 0.8f);
								SizeVector sizef = new SizeVector(-width, -localHeight);
								find.getPoints().add(pointf);
								find.getSizes().add(sizef);
								find.getRects().add(new PdfRectangle2(pointf, sizef));
								break;
							}

							if(Math.abs(offset_y_1-beforeLocationY)>height/2){

								TextElementBase last_run=runs.get_Item(i-1);

								float width = (float) (beforeStartOffsetX - (last_run.getStartOffset(0) - last_run.getPrefixWidth(last_run.getTextBuffer().getText().length()) + last_run.getStartOffset(0)));

								Point4 pointf = new Point4(beforeStartOffsetX, pageHeight - beforeLocationY + beforeHeight * 0.8f);
								find.getPoints().add(pointf);
								SizeVector sizef = new SizeVector(-width, -beforeHeight);
								find.getSizes().add(sizef);
								find.getRects().add(new PdfRectangle2(pointf, sizef));
								beforeStartOffsetX = (float) run.getStartOffset(0);
								beforeLocationY = (float) run.getOffsetAt(0);

								if(i == endIndex){

									float width1 = (float)(run.getPrefixWidth(chartNum)-beforeStartOffsetX);
									pointf = new Point4(beforeStartOffsetX, pageHeight - beforeLocationY + height * 0.8f);
									find.getPoints().add(pointf);
									sizef = new SizeVector(-width1, -localHeight);
									find.getSizes().add(sizef);
									find.getRects().add(new PdfRectangle2(pointf, sizef));
									break;
								}
							}
							beforeHeight = localHeight;
						}
					}

				} else if(page.getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {

					// At 270 degrees the box sits 0.2 heights beside the run's start x, and width
					// and height swap as in the 90-degree branch.
					float beforeStartOffsetX = 0;
					float beforeLocationX = 0;
					float beforeHeight = 0;
					float localHeight = 0;

					for(i=startIndex;i<=endIndex;++i) {

						TextElementBase run = runs.get_Item(i);
						float height = (float)run.measureExtent();
						localHeight = height;
						v_h = height;
						if(i == startIndex) {
							beforeStartOffsetX = (float) run.getStartOffset(0);
							beforeLocationX = (float) (run.getOffsetAt(0) - (run.getStartOffset(startOffset) - run.getStartOffset(0)));
							beforeHeight = localHeight;
						}
						else{

							float startOffset_y_1 =  (float) runs.get_Item(i).getStartOffset(0);

							if(Math.abs(startOffset_y_1-beforeStartOffsetX)<height/2 && i==endIndex){
								double offset = run.getOffsetAt(0) - run.getPrefixWidth(chartNum);
								float width = (float) (beforeLocationX - (run.getStartOffset(0) + offset));
								Point4 pointf = new Point4(beforeStartOffsetX - height * 0.2f, pageHeight - beforeLocationX);
								SizeVector sizef = new SizeVector(height, width);
								find.getPoints().add(pointf);
								find.getSizes().add(sizef);
								find.getRects().add(new PdfRectangle2(pointf, sizef));
								break;
							}

							if(Math.abs(startOffset_y_1-beforeStartOffsetX)>(height/2)){

								TextElementBase last_run=runs.get_Item(i-1);

								float width = (float) (beforeLocationX - (last_run.getOffsetAt(0) - last_run.getPrefixWidth(last_run.getTextBuffer().getText().length()) + last_run.getStartOffset(0)));

								Point4 pointf = new Point4(beforeStartOffsetX - height * 0.2f, pageHeight - beforeLocationX);
								find.getPoints().add(pointf);
								SizeVector sizef = new SizeVector(beforeHeight, width);
								find.getSizes().add(sizef);
								find.getRects().add(new PdfRectangle2(pointf, sizef));
								beforeStartOffsetX = (float) run.getStartOffset(0);
								beforeLocationX = (float) run.getOffsetAt(0);

								if(i==endIndex){
									float width1 = (float)(run.getPrefixWidth(chartNum)-beforeStartOffsetX);
									pointf = new Point4(beforeStartOffsetX - height * 0.2f, pageHeight - beforeLocationX);
									find.getPoints().add(pointf);
									sizef = new SizeVector(height, width1);
									find.getSizes().add(sizef);
									find.getRects().add(new PdfRectangle2(pointf, sizef));
									break;
								}
							}
							beforeHeight = localHeight;
						}
					}
				} else{

					// Unrotated multi-run match; position holds the top-left of the rectangle
					// still being built, and x0, y0 its run start.
					float beforeHeight = 0;
					for(i=startIndex;i<=endIndex;++i) {

						TextElementBase run = runs.get_Item(i);
						float height = (float) run.measureExtent();
						v_h = height;
						if (i == startIndex) {
							x0 = (float) run.getStartOffset(startOffset);
							y0 = (float) run.getOffsetAt(0);
							position = new Point4(x0, pageHeight - y0 - height * 0.8f);
							find.getPoints().add(position);
						} else {
							float offset_y_1 = (float) runs.get_Item(i).getOffsetAt(0);
							// The end run is within half a height of the current baseline, so it
							// lies on the same line.
							if (Math.abs(offset_y_1 - y0) < height / 2 && i == endIndex) {
								float width = 0;
								SizeVector sz = null;

								// When the end run is over 1.5 or under 0.6 times the previous
								// run's height, the line splits in two. One box runs up to the end
								// run at the old height, and one covers the end run at its own
								// height. Example: previous 10, end 20, and 20 > 15 splits.
								// Otherwise one box takes the larger height.
								if (height > (float) 1.5 * beforeHeight || height < (float) 0.6 * beforeHeight) {

									width = (float) (run.getStartOffset(0) - position.getX());
									SizeVector sizef0 = new SizeVector(width, beforeHeight);
									find.getSizes().add(sizef0);
									find.getRects().add(new PdfRectangle2(position, sizef0));
									position = new Point4((float) run.getStartOffset(0), pageHeight - offset_y_1 - height * 0.8f);
									width = (float) (run.getPrefixWidth(chartNum) - position.getX());
									SizeVector sizef1 = new SizeVector(width, height);
									sz = sizef1;
								} else {
									width = (float) (run.getPrefixWidth(chartNum) - position.getX());
									sz = new SizeVector(width, beforeHeight > height ? beforeHeight : height);
								}

								find.getSizes().add(sz);
								find.getRects().add(new PdfRectangle2(position, sz));
								break;
							}

							// Line change: closes the box from x0 to the end of the previous run
							// at the previous height, then opens a new box at this run.
							if (Math.abs(offset_y_1 - y0) > height / 2) {

								TextElementBase last_run = runs.get_Item(i - 1);
								float width = (float) last_run.getPrefixWidth(last_run.getTextBuffer().getText().length());
								width = width - x0;
								SizeVector sz = new SizeVector(width, beforeHeight);
								find.getSizes().add(sz);
								find.getRects().add(new PdfRectangle2(position, sz));
								x0 = (float) run.getStartOffset(0);
								y0 = (float) run.getOffsetAt(0);
								position = new Point4(x0, pageHeight - y0 - height * 0.8f);
								find.getPoints().add(position);

								if (i == endIndex) {

									width = (float) (run.getPrefixWidth(chartNum) - position.getX());
									sz = new SizeVector(width, height);
									find.getSizes().add(sz);
									find.getRects().add(new PdfRectangle2(position, sz));
									break;
								}
							}
						}
						// beforeHeight carries the last run's height into the next step's
						// comparisons.
						beforeHeight = height;
					}

				}

			}

			// Colour and boldness come from the start run; height is that of the last run
			// measured.
			find.color = runs.get_Item(startIndex).getTextState().getColor();

            find.bold = runs.get_Item(startIndex).getTextState().isBold();
			find.height = v_h;

            find.setSearchPage(page);

            find.setMatchText(match.getValue());
            // Stores the search string after the replacement chain, not the token-inserted
            // pattern.
            find.setSearchText(searchText);

            // Outer text is the full text of every run the match touches, not just the matched
            // part.
            for(i=startIndex;i<=endIndex;++i) {

				find.setOuterText(find.getOuterText() + runs.get_Item(i).getTextBuffer().getText());
			}
            double _y_offset = 0;
            // Rebuilds the text of the start run's line. A space goes in when a run starts more
            // than 3.99 units past the previous run's end: an end at 120 and a start at 125 give a
            // gap of 5. The first run is measured from x 0.
            HorizontalSpan content = runs.get_Item(startIndex).getLayoutContext();

            for(TextElementBase run : (Iterable<TextElementBase>) content.getAllItems()) {
                //find whitespace between two words

                double offset_x =  run.getStartOffset(0) - _y_offset;
                if(offset_x > 3.99) {
                	if(find.getLineText()==null){
                        find.setLineText(" ");
                    }else{
                        find.setLineText(find.getLineText() +" ");
                    }
                }
                find.setLineText(find.getLineText() +run.getTextBuffer().getText());
                _y_offset = run.getPrefixWidth(run.getTextBuffer().getText().length());
            }

			finds.add(find);
		}

		ContextManager.getInstance().setCulture(CultureInfo.getCachedInvariant());
		return finds;
	}

	public PdfTextFindCollection findTextWithOptions(PdfPageBase page, String searchText, EnumSet<TextFindParameter> options) {

		// Each flag is tested against the bit mask of the option set.
		if ((TextFindParameter.toMask(options) & TextFindParameter.WholeWord.getValue()) != 0) {
			wholeWord = true;
		}

		if ((TextFindParameter.toMask(options) & TextFindParameter.IgnoreCase.getValue()) != 0) {
			ignoreCase = true;
		}

		// After normalization, empty or whitespace-only text yields null rather than an empty
		// collection.
		searchText = StringHelper2.normalizeText(searchText);
		PdfTextFindCollection editedAnchorList;
		if (StringUtils2.isNullOrEmpty(StringUtils2.trimWhitespace(searchText))) {
			editedAnchorList = null;
		} else {

			if (wholeWord) {
				boolean isChinese = true;
				for (int i = 0; i < searchText.length(); i++) {
					char ch = searchText.charAt(i);
					if (!(ch>='\u4e00'&&ch<='\u9fa5')){
						isChinese = false;
						break;
					}
				}
				// A search made only of ideographs skips boundary filtering and returns the plain
				// finds.
				if (isChinese == true) {

					return findTextOnPage(page, searchText);
				} else {
					editedAnchorList = new PdfTextFindCollection();
					PdfTextFindCollection anchorList = findTextOnPage(page, searchText);
					Dictionary<Float, Integer> searchWordsMap = new Dictionary<Float, Integer>();
					int searchWordStart = 0;
					int searchWordEnd = 0;
					float previousPositionY = 0;
					// Locates the search text in each find's line text. When the find shares the
					// previous find's y, the search resumes after the previous end, so repeats on
					// one line are checked in order. With line "cat catalog cat": index 0 is kept
					// (space follows). Index 4 is dropped ('a' follows). Index 12 is kept (space
					// precedes, line ends).
					for (int i = 0; i < anchorList.getFinds().length; i++) {
						String lineText = anchorList.getFinds()[i].getLineText();
						if (anchorList.getFinds()[i].getPosition().y == previousPositionY)
							searchWordStart = lineText.indexOf(searchText, searchWordEnd + 1);
						else
							searchWordStart = lineText.indexOf(searchText, 0);
						searchWordEnd = searchWordStart + searchText.length();
						// A line consisting of just the search text is always kept.
						if (StringUtils2.equalsNullSafe(lineText, searchText)) {
							editedAnchorList.add(anchorList.getFinds()[i]);
						} else {
							// At line start only the following character is checked, mid-line both
							// neighbours, and at line end only the preceding one. A search text
							// not found in the line gives index -1, which fits no branch, so that
							// find is dropped.
							if (searchWordStart == 0 && lineText.length() > searchWordEnd) {

								if (!isWordChar(lineText.charAt(searchWordEnd)))
									editedAnchorList.add(anchorList.getFinds()[i]);
							} else if (searchWordStart > 0 && lineText.length() > searchWordEnd) {

								char c1 = lineText.charAt(searchWordStart - 1);
								char c2 = lineText.charAt(searchWordEnd);
								if (!isWordChar(c1) && !isWordChar(c2))
									editedAnchorList.add(anchorList.getFinds()[i]);
							} else if (searchWordStart > 0 && lineText.length() == searchWordEnd) {
								char myChar = lineText.charAt(searchWordStart - 1);
								if (!isWordChar(myChar))
									editedAnchorList.add(anchorList.getFinds()[i]);
							}
						}
						previousPositionY = anchorList.getFinds()[i].getPosition().y;
					}
				}
				// Cleared so the next call starts without whole-word filtering unless its options
				// set it again.
				wholeWord = false;
			} else {

				return findTextOnPage(page, searchText);
			}
		}
		// Null for blank search text; otherwise the boundary-filtered finds.
		return editedAnchorList;
	}
}
