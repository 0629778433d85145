/*
 * Builds one FieldNode per field of a pivot source's field model, plus a FieldEntries record of
 * the caption, series and property names. It exposes these as attribute nodes and resolves names
 * against the child nodes. load or loadFields must run before getNodes or resolveName, because
 * children stays null until then.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class TreeNodeList
  implements AnnotationSource
{
  private FieldNode[] children;
  private FieldEntries entries;
  
  /**
   * The first node always wraps entries. Then one node with an empty name follows for each child,
   * in field order.
   */
  @Override
  public Attribute2[] getNodes()
  {
    ArrayList<Attribute2> list = new ArrayList();
    msArrayList.add(list, new Attribute2(FileSpecPathMessages.decodeString(""), entries));
    FieldNode[] nodes;
    int i = (nodes = children).length;
    for (int j = 0; j < i; j++)
    {
      FieldNode flds = nodes[j];
      msArrayList.add(list, new Attribute2("", flds));
    }
    return (Attribute2[])msArrayList.toArray(list, Attribute2.class);
  }
  
  public void load(PivotFieldSource pipeline)
    throws Exception
  {
    loadFields(pipeline, null);
  }
  
  /**
   * The children array is sized to the model's field count and filled one node per field. Each
   * node is initialized with the field item cast to FontMetadata, the layout, and the matching
   * layout field if one is found. Afterwards a fresh FieldEntries replaces any earlier one.
   */
  public void loadFields(PivotFieldSource pipeline, Options2 layout)
    throws Exception
  {
    FieldModel model = pipeline.getModel().fieldModel;
    children = new FieldNode[model.fields.getItems().size()];
    for (int i = 0; i < model.fields.getItems().size(); i++)
    {
      children[i] = new FieldNode();
      LayoutField layoutField = null;
      // The layout argument only decides whether this search runs. The fields scanned come from
      // the model's own layout, and a null argument always leaves layoutField null.
      if (layout != null) {
        // the last layout field with a matching index wins
        Iterator iterator = model.getLayout().getFields().iterator();
        while (iterator.hasNext()) {
          LayoutField candidate = (LayoutField)iterator.next();
          if (candidate.getIndex() == i) {
            layoutField = candidate;
          }
        }
      }
      children[i].initialize(
        (FontMetadata)TypeUtil.tryCast(
        model.fields.getItems().get(i), FontMetadata.class), layout, layoutField);
    }
    entries = new FieldEntries();
    
    // The caption, series and property field indices come from the source's layout settings. Each
    // FieldEntries name is set only when its casted item is non-null; otherwise that name is not
    // set.
    RecordResources xrc = pipeline.getSettings().getLayoutOptions().getRecord();
    
    FontMetadata caption = (FontMetadata)TypeUtil.tryCast(
      model.fields.getItems()
      .get(xrc.getFieldIndices().getCaptionIndex()), FontMetadata.class);
    if (caption != null) {
      entries.setCaption(caption.getFontName());
    }
    FontMetadata series = (FontMetadata)TypeUtil.tryCast(
      model.fields.getItems()
      .get(xrc.getFieldIndices().getSeriesIndex()), FontMetadata.class);
    if (series != null) {
      entries.setSeries(series.getFontName());
    }
    FontMetadata property = (FontMetadata)TypeUtil.tryCast(
      model.fields.getItems()
      .get(xrc.getFieldIndices().getPropertyIndex()), FontMetadata.class);
    if (property != null) {
      entries.setProperty(property.getFontName());
    }
  }
  
  @Override
  public Attribute3[] getAttributes()
  {
    return new Attribute3[0];
  }
  
  /**
   * The first child whose name equals the argument (compared with equalsNullSafe) decides the
   * result. If it has a qualifier, the name and qualifier are formatted together; if not, the name
   * is returned as is. With no match the method returns an empty string.
   */
  public String resolveName(String name)
  {
    FieldNode[] nodes;
    int i = (nodes = children).length;
    for (int j = 0; j < i; j++)
    {
      FieldNode c = nodes[j];
      if (StringUtils2.equalsNullSafe(c.getName(), name)) {
        if (c.getQualifier() != null) {
          return StringUtils2.format(
          
            QualifiedNameText.decodeString(""), name, c
            .getQualifier());
        }
        return name;
      }
    }
    return "";
  }
}
