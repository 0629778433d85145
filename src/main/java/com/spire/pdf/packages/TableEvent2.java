/*
 * An event tied to one DataTable; creating it installs a RegistryVisitor over this event as the
 * table's row source, and getListeners returns the inherited listeners field as it is.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.tables.table.DataTable;

import java.util.List;

public class TableEvent2 extends Event<Visitor3> {

   	public final DataTable table;

   	public TableEvent2(DataTable table) {
        super();
		this.table = table;
		// This runs inside the constructor, so the table refers to the event as soon as it exists.
		DataTable.setRowSource(this.table, new RegistryVisitor(this));
	}
	public static List getListeners(TableEvent2 event) {
		return event.listeners;
	}

}
