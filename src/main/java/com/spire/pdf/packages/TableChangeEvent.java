/*
 * Event tied to one DataTable. The constructor stores the table and registers a TableChangeRelay
 * wrapping this event as the table's row-changing handler. getListeners exposes the inherited
 * listener list.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataTable;
import com.spire.ms.lang.Event;

import java.util.List;

public class TableChangeEvent extends Event<AsyncOperation7>
{
	public final DataTable table;

	/**
	 * @param table the observed table
	 */
	public TableChangeEvent(DataTable table)
	{
		this.table = table;
		DataTable.setRowChangingHandler(table,
				new TableChangeRelay(this));
	}

	public static List getListeners(TableChangeEvent tableChangeEvent)
	{
		return tableChangeEvent.listeners;
	}
}
