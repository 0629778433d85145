package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The references of an outline node's children, in their order, written as the PDF array that
 * follows the node's key for them.
 */
public class ReferenceArray extends ArrayList<Object> {

    public void write(LocaleTextB writer) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(get(i));
        }
        writer.writeSpace();
        writer.writeLine(sb.append(']').toString());
    }
}
