/*
 * Wraps a DataTable as an event source: the constructor hooks a TableChangeListener bound to this
 * event into the table's column-changing handler, and getListeners exposes the inherited handler
 * list.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.tables.table.DataTable;

import java.util.List;

public class DataTableEvent extends Event<Visitor3>
{
  public final DataTable table;

  /***
   * Events for table data
   * @param _table table data
   */
  public DataTableEvent(DataTable _table)
  {
    table = _table;
    DataTable.setColumnChangingHandler(table, new TableChangeListener(this));
  }

  public static List getListeners(DataTableEvent obj)
  {
    return obj.handlers;
  }
}
