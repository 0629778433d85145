package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The keyword categories a document's extensions dictionary names, in order (split from
 * CategoryList, which is the script table of a font's layout tables).
 */
public class KeywordCategoryList extends ArrayList<KeywordCategory> {
    private static final long serialVersionUID = 1L;
}
