/*
 * Lays out a text widget's string across as many pages as it needs. layoutContent loops over
 * pages, and on each pass it fires BeginPageLayout, places the remaining text on the current page
 * through layoutSegment, and fires EndPageLayout. Leftover text moves on to the next page, or to a
 * page an EndPageLayout handler chooses. The loop stops when the text fits, when the layout is
 * one-page, or when a handler cancels. stringFormat is a private deep copy for each layout, and
 * its first-line indent is reset between pages.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.exporting.xps.schema.Relationship;
import com.spire.pdf.exporting.xps.schema.SpotLocationType;
import com.spire.pdf.graphics.BeginPageLayoutEventArgs;
import com.spire.pdf.graphics.LineInfo;
import com.spire.pdf.graphics.LineType;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfLayoutBreakType;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfStringLayouter;
import com.spire.pdf.graphics.PdfTextLayoutResult;
import com.spire.pdf.graphics.PdfTextWidget;

/**
 Layouts PdfTextWidget on the PDF page.
*/
public class TextWidgetLayouter extends WidgetLayouter
{
	/**
	  Initializes a new instance of the {@link TextWidgetLayouter TextWidgetLayouter} class.
	  @param  widget 				the widget.
	*/
	public TextWidgetLayouter(PdfTextWidget widget)
	{
		super(widget);
	}

	/**
	  Layouts text on a single page.
	 
	 @param text The text to lay out.
	 @param page The page to draw on.
	 @param bounds The layout bounds.
	 @param layoutContext The layout context.
	 @returns The {@link PageContext2 PageContext2} instance.
	*/
	private PageContext2 layoutSegment(String text,PdfPageBase page, PdfRectangle2 bounds,LayoutContext layoutContext)
	{
		if (text == null)
			throw new NullPointerException("");
		if (page == null)
			throw new NullPointerException(Relationship.decodeString(""));
		if (layoutContext == null)
			throw new NullPointerException(SpotLocationType.decodeString(""));
		// The result starts with the whole text and no bounds, so if nothing is drawn the label
		// still holds the full text for the next page to retry.
		PageContext2 result = new PageContext2(this);
		result.label = text;
		result.page = page;
		// adjustBounds changes the passed rectangle in place.
		bounds = adjustBounds(page,bounds);
		// A negative height means Y lies below the page's client area, so layout jumps to the next
		// page at its top margin, keeping X, width and height.
		if (bounds.getHeight() < 0 && !page.isRotated())
		{
			page = getNextPage(page);
			PdfMargins margins = page.getSection().getPageSettings().getMargins();
			result.page = page;
			bounds = new PdfRectangle2(bounds.getX(),margins.getTop(),bounds.getWidth(),bounds.getHeight());
		}
		PdfStringLayouter layouter = new PdfStringLayouter();
		PdfStringLayoutResult layoutResult = layouter.layoutInRect(text,getWidget().getFont(),this.stringFormat,PdfRectangle2.toRect(bounds),SizeVector.fromSizeF(page.getClientSize()).getHeight());
		boolean fullyDrawn = (layoutResult.getRemainder() == null || layoutResult.getRemainder().length() == 0);
		// Under Fit_Element on the starting page, text that does not fit completely is not drawn
		// at all, so the element moves whole to a later page. An empty layout result is never
		// drawn.
		boolean shouldDraw = !(layoutContext.getFormat().getBreak() == PdfLayoutBreakType.Fit_Element && page == layoutContext.getPage() && fullyDrawn == false) && layoutResult.isEmpty() == false;
		if (shouldDraw)
		{
			PdfCanvas canvas = page.getCanvas();
			canvas.drawLayoutResultRect(layoutResult,getWidget().getFont(),getWidget().getPen(),getWidget().getBrush(),PdfRectangle2.toRect(bounds),this.stringFormat);
			LineInfo lineInfo = layoutResult.getLines()[layoutResult.getLineCount() - 1];
			// secondLayer gets the bounds of the last drawn line, and firstLayer gets the bounds
			// of the whole drawn block.
			result.secondLayer = PdfRectangle2.fromRect(canvas.getTextBounds(layoutResult.getLineCount() - 1,layoutResult,getWidget().getFont(),PdfRectangle2.toRect(bounds),this.stringFormat));
			result.firstLayer = computeResultBounds(page,bounds,layoutResult);
			result.label = layoutResult.getRemainder();
			// If the last line ended with a new-line break, the next page begins a new paragraph
			// and gets the widget's indent; otherwise the indent is 0.
			applyFirstLineIndent(lineInfo);
		}
		// The flag is reused here: an empty layout ends the element unless Fit_Element is holding
		// it back on its starting page.
		shouldDraw = layoutResult.isEmpty() && (layoutContext.getFormat().getBreak() != PdfLayoutBreakType.Fit_Element || (layoutContext.getFormat().getBreak() == PdfLayoutBreakType.Fit_Element && page != layoutContext.getPage()));
		// Layout is also ready for a one-page layout, even when text remains.
		result.ready = fullyDrawn || shouldDraw || layoutContext.getFormat().getLayout() == PdfLayoutType.One_Page;
		return result;
	}
	private PdfRectangle2 computeResultBounds(PdfPageBase page,PdfRectangle2 bounds, PdfStringLayoutResult result)
	{
		if (page == null)
			throw new NullPointerException(SpotLocationType.decodeString(""));
		if (result == null)
			throw new NullPointerException(Relationship.decodeString(""));
		SizeVector textSize = SizeVector.fromSizeF(result.getActualSize());
		float xCoordinate = bounds.getX();
		float yCoordinate = bounds.getY();
		// Without a positive width the measured text width is used; the height is always the
		// measured text height.
		float width = bounds.getWidth() > 0 ? bounds.getWidth() : textSize.getWidth();
		float height = textSize.getHeight();
		PdfRectangle2 textBounds = PdfRectangle2.fromRect(page.getCanvas().computeFormRect(SizeVector.toSizeF(textSize),bounds.getX(),bounds.getY(),this.stringFormat));
		// When width or height is not positive, that coordinate comes from the text-size rectangle
		// the canvas computes for the format.
		if (bounds.getWidth() <= 0)
			xCoordinate = textBounds.getX();
		if (bounds.getHeight() <= 0)
			yCoordinate = textBounds.getY();
		// Y is then shifted by an offset the canvas derives from the text height, the bounds
		// height and the format.
		float verticalOffset = page.getCanvas().computeVerticalOffset(textSize.getHeight(),bounds.getHeight(),this.stringFormat);
		yCoordinate += verticalOffset;
		return new PdfRectangle2(xCoordinate,yCoordinate,width,height);
	}

	/**
	 Fires BeginPageLayout event.
	 *
	 @param layoutPage The page being laid out.
	 @param layoutBounds Single-element holder for the layout bounds, updated from the event arguments.
	 */
	private boolean fireBeginPageLayout(PdfPageBase layoutPage,PdfRectangle2[] layoutBounds)
	{
		// Without BeginPageLayout handlers the bounds stay unchanged and the result is false,
		// meaning not cancelled.
		boolean result = false;
		if (getWidget().hasBeginPageLayoutHandlers())
		{
			BeginPageLayoutEventArgs e = new BeginPageLayoutEventArgs(layoutBounds[0],layoutPage);
			getWidget().onBeginPageLayout(e);
			result = e.isCancel();
			// Bounds are written back through the one-element array so the caller sees any change
			// a handler made.
			layoutBounds[0] = PdfRectangle2.fromRect(e.getBounds());
		}
		return result;
	}

	/**
	 Sets the first line indent.
	 *
	 @param lineInfo Instance of the {@link LineInfo LineInfo} class.
	 */
	private void applyFirstLineIndent(LineInfo lineInfo)
	{
		if (this.stringFormat != null)
		{
			if (((LineType.getLineTypeValue(lineInfo.getLineType()) & LineType.New_Line_Break.getValue())) > 0)
				this.stringFormat.setFirstLineIndent(getWidget().getStringFormat().getFirstLineIndent());
			else
				this.stringFormat.setFirstLineIndent(0);
		}
	}
	private PdfStringFormat stringFormat;

	/**
	  Publishes the layout result.
	 
	 @param layoutSegment Instance of the {@link PageContext2 PageContext2} class.
	*/
	private PdfTextLayoutHolder publishResult(PageContext2 layoutSegment)
	{
		// Returns null when there are no EndPageLayout handlers; layoutContent reads null as not
		// cancelled and with no page override.
		PdfTextLayoutHolder holder = null;
		if (getWidget().hasEndPageLayoutHandlers())
		{
			PdfTextLayoutResult layoutResult = toTextLayoutResult(layoutSegment);
			holder = new PdfTextLayoutHolder(layoutResult);
			getWidget().onEndPageLayout(holder);
		}
		return holder;
	}

	/**
	  Adjusts bounds according to page size.
	 
	 @param page Instance of the {@link PdfPageBase PdfPageBase} class.
	 @param bounds Instance of the {@link PdfRectangle2 PdfRectangle2} struct.
	 @returns The {@link PdfRectangle2 PdfRectangle2} instance.
	*/
	private PdfRectangle2 adjustBounds(PdfPageBase page,PdfRectangle2 bounds)
	{
		if (page == null)
			throw new NullPointerException(Relationship.decodeString(""));
		SizeVector size = SizeVector.fromSizeF(page.getCanvas().getClientSize());
		// A height that is not positive is filled down to the page bottom, for example Y 100 on a
		// client height of 800 gives height 700.
		bounds.setHeight(bounds.getHeight() > 0 ? bounds.getHeight() : size.getHeight() - bounds.getY());
		return bounds;
	}

	private PdfTextLayoutResult toTextLayoutResult(PageContext2 layoutSegment)
	{
		PdfTextLayoutResult result = new PdfTextLayoutResult(layoutSegment.page,PdfRectangle2.toRect(layoutSegment.firstLayer),layoutSegment.label,PdfRectangle2.toRect(layoutSegment.secondLayer));
		return result;
	}
	@Override
	public PdfLayoutResult layoutContent(LayoutContext layoutContext)
	{
		if (layoutContext == null)
			throw new NullPointerException(SpotLocationType.decodeString(""));
		// The clone keeps per-page indent changes off the widget's own format.
		if (getWidget().getStringFormat() != null)
			this.stringFormat = (PdfStringFormat)getWidget().getStringFormat().deepClone();
		else
			this.stringFormat = null;
		PdfPageBase layoutPage = layoutContext.getPage();
		// Cloned because adjustBounds changes its height in place, which would otherwise change
		// the context's bounds.
		PdfRectangle2 layoutBounds = PdfRectangle2.fromRect(layoutContext.getBounds()).Clone();
		String label = getWidget().getText();
		// Seeding a segment lets a cancel on the very first BeginPageLayout return the untouched
		// text on the starting page.
		PageContext2 layoutSegment = new PageContext2(this);
		layoutSegment.page = layoutPage;
		layoutSegment.label = label;
		while (true)
		{

			PdfRectangle2[] suppressWidgetLayout = new PdfRectangle2[1];
			suppressWidgetLayout[0] = layoutBounds;
			// True means a BeginPageLayout handler cancelled; layoutSegment is then skipped and
			// the previous segment is returned.
			boolean contentLayouted = fireBeginPageLayout(layoutPage,suppressWidgetLayout);

			layoutBounds = suppressWidgetLayout[0];
			PdfTextLayoutHolder layoutHolder = null;
			if (!contentLayouted)
			{
				layoutSegment = layoutSegment(label,layoutPage,layoutBounds,layoutContext);
				layoutHolder = publishResult(layoutSegment);
				contentLayouted = layoutHolder == null ? false : layoutHolder.isCancel();
			}
			if (layoutSegment.ready || contentLayouted)
				return toTextLayoutResult(layoutSegment);
			// Pages after the first use the bounds from getLayoutBounds, not the original ones.
			layoutBounds = getLayoutBounds(layoutContext);
			label = layoutSegment.label;
			// A page set by an EndPageLayout handler takes priority over the next page.
			if (layoutHolder != null && layoutHolder.getPage() != null)
				layoutPage = layoutHolder.getPage();
			else
				layoutPage = getNextPage(layoutPage);
		}
	}

	/**
	  Gets the widget.
	 
	 @returns The {@link PdfTextWidget PdfTextWidget} instance.
	**/
	@Override
	public PdfTextWidget getWidget()
	{
		return TypeUtil.tryCast(super.getWidget(),PdfTextWidget.class);
	}
}
