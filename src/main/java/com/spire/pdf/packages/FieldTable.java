package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The list definitions of a word-processing document as its reader keeps them: one header a
 * list, in the order the document gives them.
 */
public class FieldTable {
    private final ArrayList fieldList = new ArrayList();

    public ArrayList getFieldList() {
        return fieldList;
    }
}
