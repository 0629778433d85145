/*
 * Element of kind Page that holds a list of children. toString formats the element with getFormat.
 * When there are children, it removes the last character of that text, appends each child
 * separated by single spaces and ends with a closing string.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.exporting.xps.schema.LinearGradientBrush;

public class PathGeometry4 extends StyledElement
{
  private List children = new List();

  public PathGeometry4()
  {
    super(ElementKind.Page);
  }

  /**
   * Returns the live list, so callers add children through it.
   */
  public List getChildren() {
    return children;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    TextAppender.appendFormat(builder, LinearGradientBrush.decode(""), getFormat());
    // With no children the formatted text is returned unchanged.
    if (getChildren().size() != 0) {
      // Drop the last character before listing the children
      builder.delete(builder.length() - 1, builder.length());
      for (int i = 0; i < getChildren().size(); i++) {
        TextAppender.appendObject(builder, getChildren().get_Item(i));
        if (i != getChildren().size() - 1)
          TextAppender.appendString(builder, " ");
        else
          TextAppender.appendString(builder, CffFontStrings.decode(""));
      }
    }
    return builder.toString();
  }
}
