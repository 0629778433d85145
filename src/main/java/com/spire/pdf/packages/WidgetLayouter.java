/*
 * An abstract layout base tied to one non-null PdfLayoutWidget. doLayout and layoutRegion check
 * their argument for null and then call the layoutContent and layoutRegionInternal hooks.
 * getLayoutBounds picks the rectangle to lay out into, and getNextPage returns the page after a
 * given one in its section, creating a new page when the given one is last.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfSection;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutWidget;

public abstract class WidgetLayouter
{
  private PdfLayoutWidget widget;

  public WidgetLayouter(PdfLayoutWidget widget)
  {
    if (widget == null)
      throw new NullPointerException(StoryFragmentReference.decode(""));
    this.widget = widget;
  }

  public abstract PdfLayoutResult layoutContent(LayoutContext context);

  public PdfNewPage getNextPage(PdfPageBase page)
  {
    if (page == null)
      throw new NullPointerException(TypeHandler2.decodeString(""));
    PdfNewPage nextPage;
    PdfSection section = page.getSection();
    int index = section.indexOf(page);
    // When the page is the last in its section, a new page is created in that section; otherwise
    // the existing next page is returned.
    if (index == section.getCount() - 1)
      nextPage = section.createPage();
    else
      nextPage = section.getPageAt(index + 1);
    return nextPage;
  }

  public PdfLayoutResult doLayout(LayoutContext context)
  {
    if (context == null)
      throw new NullPointerException(TypeHandler2.decodeString(""));
    return layoutContent(context);
  }

  public PdfRectangle2 getLayoutBounds(LayoutContext context)
  {
    if (context == null)
      throw new NullPointerException(StoryFragmentReference.decode(""));
    // Uses the format's paginate bounds when requested; otherwise uses the context bounds with y
    // set to 0, keeping x, width and height.
    PdfRectangle2 bounds = context.getFormat().usePaginateBounds() ? PdfRectangle2.fromRectF(context.getFormat().getPaginateBounds()) : new PdfRectangle2(PdfRectangle2.fromRectF(context.getBounds()).getX(), 0.0F, PdfRectangle2.fromRectF(context.getBounds()).getWidth(), PdfRectangle2.fromRectF(context.getBounds()).getHeight());
    return bounds;
  }

  public PdfLayoutResult layoutRegionInternal(LongRange range)
  {
    // The default returns null, so layoutRegion yields null unless a subclass overrides this.
    return null;
  }

  public PdfLayoutWidget getWidget()
  {
    return this.widget;
  }

  public PdfLayoutResult layoutRegion(LongRange range)
  {
    if (range == null)
      throw new NullPointerException(StoryFragmentReference.decode(""));
    return layoutRegionInternal(range);
  }
}
