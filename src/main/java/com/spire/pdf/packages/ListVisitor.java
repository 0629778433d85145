package com.spire.pdf.packages;

import java.util.List;

/**
 * Passes each visit on to every visitor in the holder's list.
 */
public class ListVisitor extends ItemVisitor
{
    public final PdfTableEvent2 listHolder;

    public ListVisitor(PdfTableEvent2 list)
    {
        listHolder = list;
    }

    @Override
    public void visitAll(Object container, VisitContext iterator)
    {
      for (ItemVisitor item : (List<ItemVisitor>) PdfTableEvent2.getItems(listHolder))
      {
          item.visitAll(container, iterator);
      }
    }
}
