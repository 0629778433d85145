/*
 * Four lookup tables keyed by the code points 3656 to 3660 (U+0E48 to U+0E4C), filled once in the
 * static block and read through the four static getters. The first table maps each code to its own
 * character. Each of the other three maps the same five codes to a run of five characters in the
 * private use range.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class ThaiToneMarkTables {
    public static final String EMPTY_1 = "";
    public static final String EMPTY_2 = "";
    public static final String EMPTY_3 = "";
    public static final String EMPTY_4 = "";
    public static final String EMPTY_5 = "";

    public static Hashtable thaiToneMarks = new Hashtable();

    public static Hashtable thaiToneMarksAlt1 = new Hashtable();

    public static Hashtable thaiToneMarksAlt2 = new Hashtable();

    public static Hashtable thaiToneMarksAlt3 = new Hashtable();

    static {
        thaiToneMarks.addItem(3656, '\u0e48');
        thaiToneMarks.addItem(3657, '\u0e49');
        thaiToneMarks.addItem(3658, '\u0e4a');
        thaiToneMarks.addItem(3659, '\u0e4b');
        thaiToneMarks.addItem(3660, '\u0e4c');
        
        // Alt1 maps 3656 to 3660 onto U+F713 to U+F717 in order, so 3658 gives U+F715.
        thaiToneMarksAlt1.addItem(3656, '\uf713');
        thaiToneMarksAlt1.addItem(3657, '\uf714');
        thaiToneMarksAlt1.addItem(3658, '\uf715');
        thaiToneMarksAlt1.addItem(3659, '\uf716');
        thaiToneMarksAlt1.addItem(3660, '\uf717');
        
        // Alt2 uses U+F705 to U+F709, so 3656 gives U+F705.
        thaiToneMarksAlt2.addItem(3656, '\uf705');
        thaiToneMarksAlt2.addItem(3657, '\uf706');
        thaiToneMarksAlt2.addItem(3658, '\uf707');
        thaiToneMarksAlt2.addItem(3659, '\uf708');
        thaiToneMarksAlt2.addItem(3660, '\uf709');
        
        // Alt3 uses U+F70A to U+F70E, so 3660 gives U+F70E.
        thaiToneMarksAlt3.addItem(3656, '\uf70a');
        thaiToneMarksAlt3.addItem(3657, '\uf70b');
        thaiToneMarksAlt3.addItem(3658, '\uf70c');
        thaiToneMarksAlt3.addItem(3659, '\uf70d');
        thaiToneMarksAlt3.addItem(3660, '\uf70e');
    }

    public static Object getToneMarkAlt3(int k) {
        return thaiToneMarksAlt3.get_Item(k);
    }

    public static Object getToneMark(int k) {
        return thaiToneMarks.get_Item(k);
    }

    public static Object getToneMarkAlt1(int k) {
        return thaiToneMarksAlt1.get_Item(k);
    }

    public static Object getToneMarkAlt2(int k) {
        return thaiToneMarksAlt2.get_Item(k);
    }
}
