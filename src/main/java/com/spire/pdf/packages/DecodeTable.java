/*
 * Holds one decode table of a page layout: a packed header that yields a code and a group, plus a
 * two-dimensional table whose entries toString unpacks into scale values. getCode and getGroup
 * cache their result on first call, so header must be set before either is called. toString reads
 * table, which must then be non-null.
 */
package com.spire.pdf.packages;

public class DecodeTable {
    /**
     * parent page layout.
     */
    private PageLayout parent;
    /**
     * header holding the table code and group bits.
     */
    public int header;
    /**
     * id of the table.
     */
    public int id;
    /**
     * index of the table.
     */
    public int index;

    /**
     * decode table.
     */
    public int[][] table;

    private int codeCache = -1;
    private int groupCache = -1;

    public DecodeTable(PageLayout parent) {
        this.setParent(parent);
    }

    private void setParent(PageLayout parent) {
        this.parent = parent;
    }

    /**
     * Clears bits 5 to 7 and keeps the rest, so for header 0x45 the code is 0x05.
     */
    public int getCode() {
        if (this.codeCache == -1) {
            this.codeCache = this.header & ~0xE0;
        }
        return this.codeCache;
    }

    /**
     * Bits 5 to 7 give a value from 0 to 7, so for header 0x45 the group is 2.
     */
    public int getGroup() {
        if (this.groupCache == -1) {
            this.groupCache = (this.header >> 5) & 7;
        }
        return this.groupCache;
    }

    public PageLayout getParent() {
        return this.parent;
    }

    /**
     * Gets a string representation of this object.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        String szTbl = "";

        // print table id
        szTbl += ErrorMessages.decryptString("" ) + this.id + LabelStrings.decryptString("" );
         //print table index
         szTbl += ErrorMessages.decryptString("" ) + this.index + "\n";
        szTbl += LabelStrings.decryptString("" );
        // print table type
        int type = this.getCode();
        if (type == 0) {
            szTbl += ErrorMessages.decryptString("" );
        } else if (type == 1) {
            szTbl += LabelStrings.decryptString("" );
        } else if (type == 2) {
            szTbl += ErrorMessages.decryptString("" );
        }

        // print table group
        szTbl += LabelStrings.decryptString("" ) + this.getGroup() + "\n";

        int row, col;
        // Code 0 packs the scale in bits 3 to 7 of each entry, and any other code uses an exponent
        // and fraction format.
        if (type == 0) {
            int scaleX = 0;
            // print scaleX
            szTbl += ErrorMessages.decryptString("" );
            for (row = 0; row < this.table.length; row++) {
                for (col = 0; col < this.table[row].length; col++) {
                    // Only entry [0][0] and entries whose row and column are both at least 1 are
                    // printed, so the rest of row 0 and column 0 is skipped.
                    if (row != 0 || col != 0) {
                        if (row != 0 && col > 0) {
                            // An entry of 0x58 gives (0x58 >> 3) & 31 = 11.
                            scaleX = this.table[row][col] >> 3 & 31;
                            szTbl += ErrorMessages.decryptString("" ) + row + LabelStrings.decryptString("" ) + col + ErrorMessages.decryptString("" ) + scaleX + "\n";
                        }
                    } else {
                        scaleX = this.table[0][0] >> 3 & 31;
                        szTbl += LabelStrings.decryptString("" ) + scaleX + "\n";
                    }
                }
            }
        } else {
            int exp = 0;
            float mantissa = 0;
            double scaleX = 0;
            szTbl += LabelStrings.decryptString("" );
            for (row = 0; row < this.table.length; row++) {
                for (col = 0; col < this.table[row].length; col++) {
                    if (row != 0 || col != 0) {
                        if (row != 0 && col > 0) {
                            // Bits 11 to 15 give the exponent and the low 11 bits a fraction, so
                            // scaleX is (1 + mantissa) / 2^exp; entry 0x1400 gives exp 2, mantissa
                            // 0.5 and scaleX 0.375.
                            exp = this.table[row][col] >> 11 & 31;
                            mantissa = (this.table[row][col] & 2047) / 2048.0f;
                            scaleX = (-1 - mantissa) / (-1 << exp);
                            szTbl += ErrorMessages.decryptString("" ) + row + LabelStrings.decryptString("" ) + col + ErrorMessages.decryptString("" ) + exp + LabelStrings.decryptString("" ) + scaleX + "\n";
                        }
                    } else {
                        exp = this.table[0][0] >> 11 & 31;
                        mantissa = (this.table[0][0] & 2047) / 2048.0f;
                        scaleX = (-1 - mantissa) / (-1 << exp);
                        szTbl += ErrorMessages.decryptString("" ) + exp + LabelStrings.decryptString("" ) + scaleX + "\n";
                    }
                }
            }
        }
        // append new line
        szTbl += "\n";
        return szTbl;
    }
}
