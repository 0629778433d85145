/*
 * Keeps a list of tables mapping text to rectangles, several boolean switches and an optional
 * parent that supplies the default format. getReverseTable inverts the tables lazily into a map
 * from each rectangle's top-left point to its text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.Hashtable;
import java.util.Map;

@Alias
public class ReverseLookupTable2 implements MetadataProvider {

    private List<Hashtable<String, PdfRectangle2>> tables;
    private Hashtable<Point4, String> reverseTable;
    private boolean flagA = false;
    private boolean flagB= false;
    private boolean flagC = false;
    private boolean flagD = false;
    private boolean flagE = false;
    private boolean highDpi = false;
    private MetadataProvider parent;

    public ReverseLookupTable2() {
        this(null);
    }

    public ReverseLookupTable2(MetadataProvider parent) {
        this.parent = parent;
    }

    public List<Hashtable<String, PdfRectangle2>> getTables() {
        return tables;
    }

    public void setTables(List<Hashtable<String, PdfRectangle2>> tables) {
        this.tables = tables;
    }

    public void setFlagA(boolean flag) {
        flagA = flag;
    }

    public boolean isFlagA() {
        return flagA;
    }

    public void setFlagB(boolean flag) {
        flagB = flag;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public void setFlagC(boolean flag) {
        flagC = flag;
    }

    public boolean isFlagC() {
        return flagC;
    }

    public void setFlagD(boolean flag) {
        flagD = flag;
    }

    public boolean isFlagD() {
        return flagD;
    }

     public void setFlagE(boolean flag) {
        flagE = flag;
    }

    @Alias
    public boolean isFlagE() {
        return flagE;
    }

    /** Whether pages are measured at 96 dots an inch rather than at 72 points an inch. */
    public boolean isHighDpi() {
        return highDpi;
    }

    public Hashtable<Point4, String> getReverseTable() {
        // The map is built only on the first call that finds tables set; later changes to the
        // tables are not reflected while the map exists.
        if (reverseTable == null && tables != null) {
            reverseTable = new Hashtable<Point4, String>();
            for (int i = 0; i < getTables().size(); i++) {
                for (Map.Entry<String, PdfRectangle2> item : getTables().get_Item(i).entrySet()) {
                    PdfRectangle2 bound = item.getValue();
                    String content = item.getKey();
                    Point4 point = new Point4(bound.getX(), bound.getY());
                    // When points collide, the first entry seen is kept: earlier tables win over
                    // later ones, and within one Hashtable the winner follows its unordered
                    // iteration.
                    if (!reverseTable.containsKey(point)) {
                        reverseTable.put(point, content);
                    }
                }
            }
        }
        return reverseTable;
    }

    public void reset() {
        // Clears the caller's list in place when it came from setTables. It empties the reverse
        // map rather than dropping it, so getReverseTable keeps returning that empty map instead
        // of rebuilding it.
        if (this.tables != null)
            this.tables.clear();
        if (this.reverseTable != null)
            this.reverseTable.clear();
    }

    @Override
    public StreamMetadata getDefaultFormat() {
        // With no parent, the shared NoopListener instance is returned.
        return parent == null ? NoopListener.instance : parent.getDefaultFormat();
    }

}
