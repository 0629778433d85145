/*
 * Builds a tree of form descriptors from a Pipeline and exposes it as annotated nodes. load fills
 * groups with one FieldDescriptor2 per field header and rows with one FormNode per document
 * record. Each row is linked back to a group by matching the record's count against header
 * versions. getNodes lists firstId, lastId, every group and every row, in that order; the two ids
 * come only from their setters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class TableStructure implements AnnotationSource {

    private ArrayList groups = new ArrayList();
    private ArrayList rows = new ArrayList();
    private Key3 firstId;
    private Key3 lastId;

    /**
     * Linear scan that returns the first position whose StreamHeader version equals id, or -1 when
     * none does. Every element must be a StreamHeader.
     */
    public static int indexOfById(ArrayList list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (((StreamHeader)list.get(i)).getVersion() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Attribute2[] getNodes() {
        java.util.ArrayList fields = new java.util.ArrayList();
        msArrayList.add(fields, new Attribute2(XmlHelper.decodeString(""), this.firstId));
        msArrayList.add(fields, new Attribute2(PdfValueBase.decodeString(""), this.lastId));
        for (Object Group : groups) {
            msArrayList.add(fields, new Attribute2(XmlHelper.decodeString(""),
                    (FieldDescriptor2) Group));
        }

        for (Object row : rows) {
            msArrayList.add(fields, new Attribute2("",
                    (FormNode) row));
        }

        return (Attribute2[]) msArrayList.toArray(fields, Attribute2.class);
    }

    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[0];
    }

    public void load(Pipeline stream) throws Exception {
        FieldTable fieldTable = stream.getFieldTable();
        // With no field table nothing is added, neither groups nor rows, since the row loop also
        // sits inside this check.
        if (fieldTable != null) {
            for (int i = 0; i < fieldTable.getFieldList().size(); i++) {
                StreamHeader h1 = (StreamHeader) fieldTable.getFieldList().get(i);
                FieldDescriptor2 fieldDescriptor2 = new FieldDescriptor2();
                msArrayList.add(this.groups, fieldDescriptor2);
                fieldDescriptor2.add(new IntegerField(h1.getVersion()));
                // The key is the header's position in the field list, which is also what
                // indexOfById returns for rows.
                fieldDescriptor2.setType(new Key3(i));
                // Read-only wins over compact; a header with neither flag is standard.
                if (h1.isReadOnly()) {
                    fieldDescriptor2.setMode(FieldMode.READ_ONLY);
                } else if (h1.isCompact()) {
                    fieldDescriptor2.setMode(FieldMode.COMPACT);
                } else {
                    fieldDescriptor2.setMode(FieldMode.STANDARD);
                }

                fieldDescriptor2.setValue(new IntegerField(h1.getTimestamp()));

                for (int j = 0; j < h1.getEntries().length; j++) {
                    ReadableSection item = h1.getEntries()[j];
                    FormFieldRecord formFieldRecord = new FormFieldRecord();
                    // Entries and short values are paired by index, so the short-value array must
                    // be at least as long as the entries.
                    formFieldRecord.initFromDescriptor(stream, item,
                            j, h1.getShortValues()[j]);
                    msArrayList.add(fieldDescriptor2.getChildren(),
                            formFieldRecord);
                }

            }

            for (int i = 0; i < stream.getDocumentStructure().getRecords().size(); i++) {
                TableRecord4 tableRecord = (TableRecord4) stream.getDocumentStructure()
                        .getRecords().get(i);
                FormNode formNode = new FormNode();
                // Finds the header whose version equals the record's count; with no match the key
                // holds -1.
                formNode.setLookupKey(new Key3(
                        indexOfById(fieldTable.getFieldList(),
                                tableRecord.getCount())));
                // Rows are numbered from 1, unlike group keys, which start at 0.
                formNode.setValueRef(new Key3(i + 1));
                formNode.setChild(new EntryTable3());

                for (int j = 0; j < tableRecord.getEntries().length; j++) {
                    ItemEntry itemEntry = tableRecord.getEntries()[j];
                    // Each entry sets the child's keys again, so the child keeps those of the last
                    // entry. Every nested record gets flag FLAG_TWO.
                    formNode.getChild().setPrimaryKey(new Key3(itemEntry.getTypeBits() & 0xff));
                    formNode.getChild().setSecondaryKey(new Key3(itemEntry.getTagNumber()));

                    FormFieldRecord formFieldRecord = new FormFieldRecord();
                    formFieldRecord.initFromDescriptor(stream,
                            itemEntry.getNested(), j, (short) FlagType.FLAG_TWO.getValue());
                    msArrayList.add(formNode.getChild().getEntries(),
                            formFieldRecord);
                }

                msArrayList.add(this.rows, formNode);
            }
        }
    }

    public void setFirstId(Key3 firstId) {
        this.firstId = firstId;
    }

    public Key3 getLastId() {
        return lastId;
    }

    public ArrayList getGroups() {
        return groups;
    }

    public Key3 getFirstId() {
        return firstId;
    }

    public void setRows(ArrayList rows) {
        this.rows = rows;
    }

    public ArrayList getRows() {
        return rows;
    }

    public void setLastId(Key3 lastId) {
        this.lastId = lastId;
    }
}
