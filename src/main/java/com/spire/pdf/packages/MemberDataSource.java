package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataTable;

/**
 * Data that holds several tables, each under a member name, that a grid can be bound to: the
 * grid shows the table of its data member.
 */
public interface MemberDataSource {
    DataTable getTable(String member);
}
