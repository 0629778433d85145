/*
 * Holds a style and a list of child layout items and turns them into nested block elements.
 * layoutBlock may first place content in an absolutely positioned container cached in the options
 * by its geometry, then builds either a list item whose label indent comes from a chain of
 * fallbacks or a plain block, and has each child lay itself out into it. Style attributes are
 * layered from the options' default style, the referenced shape and the block's own style.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class StyledBlock
  implements AnnotationSource
{
  private Properties2 style;
  /**
   * Starts empty so getNodes and layoutBlock can iterate before setChildren is called; setChildren
   * stores the given list itself.
   */
  private ArrayList children = new ArrayList();
  
  /**
   * Walks up the shape's parent chain, looking each parent up in the options' shape map, until it
   * reaches a shape whose stream handler has a value reference.
   */
  public static String[] resolveIdAndName(ShapeNode shape, Properties2 blockStyle, Options3 options)
  {
    if ((shape.getStreamInfo() != null) && (shape.getStreamInfo().getHandler() != null) && (shape.getStreamInfo().getHandler().getValueRef() != null)) {
      // The id comes from blockStyle's handler reference, while the shape found supplies the
      // display name.
      return new String[] { Integer.toString(blockStyle.getHandler().getValueRef().getValue()), shape.getDisplayName() };
    }
    if (shape.getParentRef() != null) {
      return resolveIdAndName((ShapeNode)options.getShapes().get(shape.getParentRef().getValue()), blockStyle, options);
    }
    // A chain that ends without such a handler yields two empty strings.
    return new String[] { "", "" };
  }
  
  /**
   * Writes attributes in a fixed order: the options' default style, then the shape named by the
   * style's metadata, then the style itself, so the block's own attributes are applied last.
   */
  private void applyInheritedStyle(BlockElement block, Options3 options)
  {
    if (options.getDefaultStyle() != null) {
      options.getDefaultStyle().applyText(block, options, "");
    }
    ShapeNode shape = null;
    if ((style != null) && (style.getMetadata() != null)) {
      shape = (ShapeNode)options.getShapes().get(style.getMetadata().getValue());
    }
    if (shape != null) {
      shape.applyText(block, options, "");
    }
    if (style != null) {
      style.writeAttributes(block, options);
    }
  }
  
  @Override
  public Attribute2[] getNodes()
  {
    // The style comes first under its own label, followed by one unlabelled node per child; each
    // child must be a BlockLayoutItem or the cast fails.
    java.util.ArrayList list = new java.util.ArrayList();
    msArrayList.add(list, new Attribute2(ErrorMessages4.decode(""), style));
    Iterator iterator = children.iterator();
    while (iterator.hasNext())
    {
      BlockLayoutItem child = (BlockLayoutItem)iterator.next();
      msArrayList.add(list, new Attribute2("", child));
    }
    return (Attribute2[])msArrayList.toArray(list, Attribute2.class);
  }
  
  public void setChildren(ArrayList children)
  {
    this.children = children;
  }
  
  /**
   * The style must be set before this is called, since its glyph table is read without a null
   * check.
   */
  public void layoutBlock(BlockElement block, Options3 options)
  {
    BlockElement container;
    if (style.getGlyphTable() != null)
    {
      container = new BlockElement(ParserState.decode(""));
      // The key joins the texts of whichever of left, top, width and height are present, so blocks
      // with the same geometry get the same key.
      StringBuilder keyBuilder = new StringBuilder();
      if (style.getGlyphTable().getLeft() != null)
      {
        XslFoElement attribute = new XslFoElement("left", LengthFormatter.format(style.getGlyphTable().getLeft().getFloatValue()));
        container.addAttribute(attribute);
        StrBuilder.appendIfNotNull(keyBuilder, attribute.toText());
      }
      if (style.getGlyphTable().getTop() != null)
      {
        XslFoElement attribute = new XslFoElement("top", LengthFormatter.format(style.getGlyphTable().getTop().getFloatValue()));
        container.addAttribute(attribute);
        StrBuilder.appendIfNotNull(keyBuilder, attribute.toText());
      }
      if (style.getGlyphTable().getWidth() != null)
      {
        XslFoElement attribute = new XslFoElement("width", LengthFormatter.format(style.getGlyphTable().getWidth().getFloatValue()));
        container.addAttribute(attribute);
        StrBuilder.appendIfNotNull(keyBuilder, attribute.toText());
      }
      if (style.getGlyphTable().getHeight() != null)
      {
        XslFoElement attribute = new XslFoElement("height", LengthFormatter.format(style.getGlyphTable().getHeight().getFloatValue()));
        container.addAttribute(attribute);
        StrBuilder.appendIfNotNull(keyBuilder, attribute.toText());
      }
      String key = keyBuilder.toString();
      // A container with the same geometry is reused unless the content block asks for its own one
      if ((options.getPositionedBlocks().containsKey(key)) && ((style.getContentBlock() == null) || (style.getContentBlock().getType() != SwitchEnumA.UNIQUE)))
      {
        container = (BlockElement)options.getPositionedBlocks().get(key);
      }
      else
      {
        // A fresh container is marked absolute, attached to the caller's block and cached under
        // its key, so later blocks with the same geometry find it.
        container.addAttribute(new XslFoElement(ErrorMessages4.decode(""), "absolute"));
        block.addChild(BlockElement.toNode(container));
        options.getPositionedBlocks().put(key, container);
      }
    }
    else
    {
      // Without a glyph table, content goes straight into the caller's block.
      container = block;
    }
    // A handler turns the content into a list with one item whose label carries the indent and
    // holds a block for the children.
    if (style.getHandler() != null)
    {
      BlockElement list = new BlockElement(ParserState.decode(""));
      container.addChild(BlockElement.toNode(list));
      BlockElement listItem = new BlockElement("list-item");
      list.addChild(BlockElement.toNode(listItem));
      applyInheritedStyle(listItem, options);
      BlockElement label = new BlockElement(ErrorMessages4.decode(""));
      listItem.addChild(BlockElement.toNode(label));
      label.addAttribute(new XslFoElement(ParserState.decode(""), "inherit"));
      float f;
      // Indent sources are tried in order: the encoding table's indent, an INDENT symbol, a
      // FALLBACK_INDENT symbol, and finally a form field descriptor entry.
      if ((style.getEncodingTable() != null) && (style.getEncodingTable().getIndent() != null))
      {
        f = style.getEncodingTable().getIndent().getScaledValue();
      }
      else
      {
        // findSymbol reports success by its return value and passes the entry back through this
        // one-slot array.
        SymbolEntry[] found = { null };
        boolean bool = style.findSymbol(SymbolKind.INDENT, found);
        SymbolEntry symbol = found[0];
        if (bool)
        {
          f = symbol.getMeasure().getScaledValue();
        }
        else
        {
          found[0] = symbol;
          bool = style.findSymbol(SymbolKind.FALLBACK_INDENT, found);
          symbol = found[0];
          if (bool)
          {
            f = symbol.getMeasure().getScaledValue();
          }
          else
          {
            // This lookup needs the style's metadata to be set; the name part is matched against
            // field record names further down.
            String[] idAndName = resolveIdAndName((ShapeNode)options.getShapes().get(style.getMetadata().getValue()), style, options);
            String str1 = idAndName[0];
            String str2 = idAndName[1];
            int j = 0;
            // Take the indent from the matching entry of the referenced form's field descriptor
            if ((style.getHandler() != null) && (style.getHandler().getValueRef() != null))
            {
              FormNode form = (FormNode)options.getForms().get(style.getHandler().getValueRef().getValue());
              // A handler without flags counts as flags 0.
              int flags = style.getHandler().getFlags() != null ? style.getHandler().getFlags().getValue() : 0;
              if (options.getFieldDescriptors().containsKey(form.getLookupKey().getValue()))
              {
                Iterator entries = ((FieldDescriptor2)options.getFieldDescriptors().get(form.getLookupKey().getValue())).getChildren().iterator();
                while (entries.hasNext())
                {
                  FormFieldRecord entry = (FormFieldRecord)entries.next();
                  // The first entry with matching flags is used; if it has several INDENT symbols
                  // the last one wins, because the inner loop does not stop early.
                  if (entry.getFlags().getValue() == flags)
                  {
                    for (SymbolEntry entrySymbol : entry.getContext().getSymbols()) {
                      if (entrySymbol.getKind() == SymbolKind.INDENT) {
                        j = entrySymbol.getMeasure().getValue();
                      }
                    }
                    break;
                  }
                }
              }
            }
            else if ((style.getMetadata() != null) && (style.getHandler() != null) && (style.getHandler().getValueRef() != null))
            {
              FormNode form = (FormNode)options.getForms().get(style.getHandler().getValueRef().getValue());
              Iterator entries = ((FieldDescriptor2)options.getFieldDescriptors().get(form.getLookupKey().getValue())).getChildren().iterator();
              while (entries.hasNext())
              {
                FormFieldRecord entry = (FormFieldRecord)entries.next();
                if (StringUtils2.equalsNullSafe(entry.getNameTable().getValue(), str2))
                {
                  for (SymbolEntry entrySymbol : entry.getContext().getSymbols()) {
                    if (entrySymbol.getKind() == SymbolKind.INDENT) {
                      j = entrySymbol.getMeasure().getValue();
                    }
                  }
                  break;
                }
              }
            }
            // j stays 0 when nothing matched; otherwise integer division by 20 truncates, so 310
            // gives 15 and 19 gives 0.
            f = j != 0 ? j / 20 : j;
          }
        }
      }
      label.addAttribute(new XslFoElement(ErrorMessages4.decode(""), LengthFormatter.format(f)));
      if (style.getEncodingTable() != null) {
        style.getEncodingTable().writeSpacing(label, options, ParserState.decode(""));
      }
      label.addAttribute(new XslFoElement(ErrorMessages4.decode(""), ParserState.decode("")));
      BlockElement body = new BlockElement("block");
      label.addChild(BlockElement.toNode(body));
      // Each child lays itself out into the body, receiving this block as context.
      Iterator iterator = getChildren().iterator();
      while (iterator.hasNext()) {
        ((BlockLayoutItem)iterator.next()).layout(body, options, this);
      }
      // An empty list still gets one placeholder element inside the body.
      if (getChildren().size() == 0) {
        body.addChild(BlockElement.toNode(new BlockElement(ErrorMessages4.decode(""))));
      }
    }
    else if ((getChildren().size() > 0) || ((style != null) && (style.getSubtable() != null)))
    {
      // Reached without a handler; a body is added only when there are children or the style has a
      // subtable, otherwise nothing goes into the container.
      BlockElement body = new BlockElement("block");
      container.addChild(BlockElement.toNode(body));
      // Inherited style goes on this body here, whereas the list case puts it on the list item.
      applyInheritedStyle(body, options);
      Iterator iterator = getChildren().iterator();
      while (iterator.hasNext()) {
        ((BlockLayoutItem)iterator.next()).layout(body, options, this);
      }
    }
  }
  
  public ArrayList getChildren()
  {
    return children;
  }
  
  @Override
  public Annotation3[] getAttributes()
  {
    return new Annotation3[0];
  }
  
  public Properties2 getStyle()
  {
    return style;
  }
  
  public void setStyle(Properties2 style)
  {
    this.style = style;
  }
}
