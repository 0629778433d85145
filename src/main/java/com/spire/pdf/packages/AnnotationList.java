/*
 * Wraps each child of a PDF node in a WrappedItemList and keeps the node's resources as a
 * NodeResourceSet. Both are built once in the constructor and are then only read through the two
 * getters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class AnnotationList
{
  private ArrayList items;
  private NodeResourceSet source;
  
  public AnnotationList(PdfNode node, ItemLocation settings)
  {
    source = new NodeResourceSet(node.getResources());
    items = buildItems(node, settings);
  }
  
  private static ArrayList buildItems(PdfNode node, ItemLocation settings)
  {
    ArrayList list = new ArrayList();
    // Every wrapper gets the same settings object, and the list keeps the order in which the node
    // yields its children.
    for (PdfChild child : (Iterable<PdfChild>) node.getChildren())
    {
      msArrayList.add(list, new WrappedItemList(child, settings));
    }
    // copies the items into an array that is not used further
    int i = list.size();
    WrappedItemList[] array = new WrappedItemList[i];
    int j = 0;
    int k = 0;
    while (j < i)
    {
      WrappedItemList item = (WrappedItemList)list.get_Item(k);
      array[(j++)] = item;
      k++;
    }
    return list;
  }
  
  public ArrayList getChildren()
  {
    // Hands out the internal list itself, so changes a caller makes show up in later calls.
    return items;
  }
  
  public ResourceSet getSource()
  {
    return source;
  }
}
