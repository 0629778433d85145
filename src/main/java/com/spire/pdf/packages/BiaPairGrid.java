/*
 * Stores a pair of AbstractBlockOps rows in each cell of a BaseArray grid: a left row at index 0
 * and a right row at index 1. allSet and getFirstValue read a cell through the same cast. toString
 * walks every cell and prints both rows.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.DocumentStructure;

public class BiaPairGrid extends BaseArray {
    public BiaPairGrid(int iHeight, int iWidth, byte bytPrecision) {
        super(iHeight, iWidth, bytPrecision);
    }

    public AbstractBlockOps[] getLeftRow(int iRow, int iColumn) {
        // Each cell must hold a two-element AbstractBlockOps[][]; any other element type fails
        // this cast with ClassCastException.
        AbstractBlockOps[][] biaPairs = (AbstractBlockOps[][]) getElement(iRow, iColumn);
        return biaPairs[0];
    }

    public AbstractBlockOps[] getRightRow(int iRow, int iColumn) {
        AbstractBlockOps[][] biaPairs = (AbstractBlockOps[][]) getElement(iRow, iColumn);
        return biaPairs[1];
    }

    public boolean allSet(int iRow, int iColumn) {
        AbstractBlockOps[] leftRow = getLeftRow(iRow, iColumn);
        AbstractBlockOps[] rightRow = getRightRow(iRow, iColumn);

        // The loop counts down over the left row's length, so the right row must be at least as
        // long. The first disabled element on either side returns false, and an empty left row
        // gives true.
        for (int i = leftRow.length - 1; i >= 0; i--) {
            if (!leftRow[i].isEnabled() || !rightRow[i].isEnabled()) {
                return false;
            }
        }
        return true;
    }

    public int getFirstValue(int iRow, int iColumn) {
        AbstractBlockOps[][] biaPairs = (AbstractBlockOps[][]) getElement(iRow, iColumn);
        // Reads the first left element, so an empty left row throws
        // ArrayIndexOutOfBoundsException.
        return biaPairs[0][0].getHeightValue();
    }

    @Override
    public String toString() {
        String strMessage = StringUtils2.concat("",
                new StringBuilder().insert(0, DocumentStructure.unscramble("")).append(operandStack)
                .append(EncodedStrings.unscramble("")).append(operandCount)
                .append(DocumentStructure.unscramble("")).toString());

        for (int i = 0; i < operandStack; i++) {
            for (int j = 0; j < operandCount; j++) {
                // Loops over operandStack rows and operandCount columns, the dimensions printed in
                // the header above.
                AbstractBlockOps[][] biaPairs = (AbstractBlockOps[][]) getElement(i, j);
                String strRow = StringUtils2.concat(StringUtils2.concat(strMessage,
                        new StringBuilder().insert(0, EncodedStrings.unscramble("")).append(i)
                        .append(DocumentStructure.unscramble("")).append(j)
                        .append(EncodedStrings.unscramble("")).toString()), DocumentStructure.unscramble(""));
                for (int k = 0; k < biaPairs[0].length; k++)
                    strRow = StringUtils2.concat(strRow, " " + biaPairs[0][k]);
                strRow = StringUtils2.concat(strRow, EncodedStrings.unscramble(""));
                for (int k = 0; k < biaPairs[1].length; k++)
                    strRow = StringUtils2.concat(strRow, " " + biaPairs[1][k]);
                // Each cell's line is appended onto the running message, so the result is the
                // header followed by one line per cell, row by row, with every element after a
                // space.
                strMessage = StringUtils2.concat(strRow, "\n");
            }
        }

        return strMessage;
    }
}
