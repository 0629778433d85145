package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * Maps int codes (character codes, field indexes) to int values.
 */
public class CharMapTable extends HashMap<Integer, Integer> {

    private static final long serialVersionUID = 1L;
}
