/*
 * Base for annotation widgets that wrap a dictionary read through an ObjectResolver. Entries are
 * found with lookupValue and searchInParents, which resolve a key on the dictionary and, when
 * asked, on its chain of Parent dictionaries. writeContents walks the Kids tree depth first and
 * writes each widget's text as encoded bytes, numbering written objects from a counter shared
 * across the recursion; each widget keeps its number in objectIndex so its parent can list it.
 * setText passes changed text to the page listeners before storing it.
 */
package com.spire.pdf.annotations;

import com.spire.ms.lang.Event;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.exporting.xps.schema.Relationship;
import com.spire.pdf.packages.AbstractActionSource;
import com.spire.pdf.packages.AnnotationEventSource;
import com.spire.pdf.packages.CodePageEncoding;
import com.spire.pdf.packages.StringEncoding;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.ObjectResolver;
import com.spire.pdf.packages.PageAnnotationListener;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StrBuilder;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.TypeUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class PdfAnnotationWidget extends PdfAnnotation{
	
	private PdfPageBase pageWidget = null;
    /**
     * Holds the number given by writeContents. A kid whose value is 0 is left out of its parent's
     * list.
     */
    public int objectIndex;
    private ObjectResolver crossTable;
    private boolean changed;
    private String name;
    private int kidIndex;

    /**
     * Both arguments must be non-null, or NullPointerException is thrown before anything is
     * stored.
     */
    public PdfAnnotationWidget(PdfDictionary5 dictionary, ObjectResolver crossTable) {
        super();
        if (dictionary == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (crossTable == null) {
            throw new NullPointerException(Relationship.decode(""));
        }
        this.setDictionary(dictionary);
        this.crossTable = crossTable;
    }

    public boolean getChanged() {
        return changed;
    }

    public ObjectResolver getCrossTable() {
        return crossTable;
    }

    public PdfPageBase getPageWidget() {
        return pageWidget;
    }

    public void setChanged(boolean value) {
        changed = value;
    }

    /**
     * Null is rejected, and passing the current resolver again leaves it unchanged.
     */
    public void setCrossTable(ObjectResolver value) {
        if (value == null) {
            throw new NullPointerException(Relationship.decode(""));
        }
        if (crossTable != value) {
            crossTable = value;
        }
    }

    public void reset() {
    }

    public void setPageWidget(PdfPageBase value) {
        pageWidget = value;
    }

    /**
     * count is a one-element array used as a mutable counter. Every widget that writes takes
     * count[0] as its objectIndex and then increments it, so numbers are unique within one call
     * tree.
     */
    private void writeContents(InputSource writer, int[] count) {
        PdfArray2 kids = null;
        boolean isNeedAnnotation = false;
        // The node is treated as a parent only if at least one Kids item is itself a
        // PdfAnnotationWidget; other items do not count.
        if (this.getDictionary().containsKey("Kids")) {
            kids = TypeUtil.cast(getCrossTable().resolveObject(this.getDictionary().get("Kids")), PdfArray2.class);
            if (kids != null) {
                for (int i = 0; i < kids.size(); i++) {
                    isNeedAnnotation = isNeedAnnotation || kids.getItem(i) instanceof PdfAnnotationWidget;
                }
            }
        }

        // Contents is searched up the Parent chain, so a kid without its own Contents inherits its
        // parent's. When nothing is found, the text is empty.
        PdfString contents = TypeUtil.cast(lookupValue(this.getDictionary(), this.getCrossTable(), "Contents", true), PdfString.class);
        String actualString = "";
        if (contents != null) {
            actualString = contents.getText();
        }

        // Nothing is written, and objectIndex stays as it was, when the text is empty and there
        // are no widget kids.
        if (!isNullOrEmpty(actualString) || isNeedAnnotation) {
            if (isNeedAnnotation) {
                // Kids are written first so their numbers are known. With a counter starting at 1
                // and two kids that both write, the kids get 1 and 2 and this widget gets 3.
                for (int i = 0; i < kids.size(); i++) {
                    PdfAnnotationWidget widget = TypeUtil.cast(kids.getItem(i), PdfAnnotationWidget.class);
                    if (widget != null) {
                        widget.writeContents(writer, count);
                    }
                }
                this.objectIndex = count[0];
                count[0]++;
                StringBuilder stringBuilder = new StringBuilder();
                PdfString str = new PdfString(actualString);
                str.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                byte[] content = CodePageEncoding.forName(StringDecoder.decode("")).encodeString(str.getText());
                StrBuilder.appendFormatTo(stringBuilder, Relationship.decode(""), this.objectIndex,
                        PdfString.bytesToHex(content));

                // Only kids with a nonzero objectIndex are listed, so a kid that was never
                // numbered keeps 0 and is left out.
                for (int i = 0; i < kids.size(); i++) {
                    PdfAnnotationWidget widget = TypeUtil.cast(kids.getItem(i), PdfAnnotationWidget.class);
                    if (widget != null) {
                        if (widget.objectIndex != 0) {
                            StrBuilder.appendFormatTo(stringBuilder, StringDecoder.decode(""), widget.objectIndex);
                        }
                    }
                }
                StrBuilder.appendIfNotNull(stringBuilder, Relationship.decode(""));
                PdfString str2 = new PdfString(stringBuilder.toString());
                str2.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                byte[] data = CodePageEncoding.forName(StringDecoder.decode("")).encodeString(str2.getText());
                writer.write(data, 0, data.length);

            } else {

                this.objectIndex = count[0];
                count[0]++;

                String color;
                // For two fixed runtime class names the contents text is used as is. For every
                // other class it is encoded and written as hex.
                if (Relationship.decode("").equals(getClass().getName()) || StringDecoder.decode("").equals(getClass().getName())) {
                    color = "" + actualString;

                } else {
                    PdfString str1 = new PdfString(actualString);
                    str1.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                    byte[] content = CodePageEncoding.forName(Relationship.decode("")).encodeString(str1.getText());

                    color = "" + PdfString.bytesToHex(content) + "";

                }
                StringBuilder stringBuilder = new StringBuilder();
                // The widget's own text goes out as hex, together with its number and the value
                // chosen above.
                PdfString str = new PdfString(this.getText());
                str.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                byte[] content = CodePageEncoding.forName(StringDecoder.decode("")).encodeString(str.getText());
                StrBuilder.appendFormatTo(stringBuilder, Relationship.decode(""), this.objectIndex,
                        PdfString.bytesToHex(content), color);

                PdfString str2 = new PdfString(stringBuilder.toString());
                str2.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                byte[] data = CodePageEncoding.forName(StringDecoder.decode("")).encodeString(str2.getText());
                writer.write(data, 0, data.length);

            }
        }
    }

    /**
     * If dict has Kids, the entry at kidIndex is resolved to a dictionary; kidIndex is not
     * assigned in this class, so it stays 0 and the first kid is taken. dict itself is returned
     * when its Subtype is Widget. Otherwise the kid is returned, which is null when there are no
     * Kids.
     */
    public PdfDictionary5 resolveWidget(PdfDictionary5 dict, ObjectResolver cTable) {
        PdfDictionary5 kid = null;
        if (dict.containsKey("Kids")) {
            PdfArray2 array = TypeUtil.cast(cTable.resolveObject(dict.get("Kids")), PdfArray2.class);
            kid = TypeUtil.cast(cTable.resolveObject((NumericPair) TypeUtil.cast(cTable.getReference(array.getItem(kidIndex)), NumericPair.class)), PdfDictionary5.class);
        }
        if (dict.containsKey("Subtype")) {
            String subtype = TypeUtil.cast(getCrossTable().resolveObject(dict.get("Subtype")), PdfName.class).getText();
            if ("Widget".equals(subtype)) {
                return dict;
            }
        }
        return kid;
    }
    
    public static boolean isNullOrEmpty(String str) {
		return (str==null) || (str.length()==0);
	}
    
    /**
     * Looks at dict's own entry first, and falls back to the Parent chain only when the entry is
     * missing and idSearchInParents is true.
     */
    public static PdfObject3 lookupValue(PdfDictionary5 dict, ObjectResolver cTable, String propName, boolean idSearchInParents) {
        PdfObject3 obj = null;
        if (dict.containsKey(propName)) {
            obj = cTable.resolveObject(dict.get(propName));
        } else if (idSearchInParents) {
            obj = searchInParents(dict, cTable, propName);
        }
        return obj;
    }

    public static PdfObject3 searchInParents(PdfDictionary5 dict, ObjectResolver cTable, String propName) {
        PdfDictionary5 parent = dict;
        PdfObject3 entry = null;
        PdfObject3 obj = null;
        // The walk starts at dict itself and stops at the first dictionary that has the key, or
        // returns null once a dictionary has no Parent.
        while (entry == null && parent != null) {
            if (parent.containsKey(propName)) {
                entry = cTable.resolveObject(parent.get(propName));
                obj = entry;
            } else {
                parent = parent.containsKey("Parent") ? TypeUtil.cast(cTable.resolveObject(parent.get("Parent")), PdfDictionary5.class) : null;
            }
        }
        return obj;
    }
    
    /** An entry of the annotation's dictionary; the same as {@link #lookupValue}. */
    public static PdfObject3 resolveEntry(PdfDictionary5 dict, ObjectResolver cTable, String propName, boolean idSearchInParents) {
        return lookupValue(dict, cTable, propName, idSearchInParents);
    }

    /**
     * Goes through setText, so the page listeners also see text set this way.
     */
    @Override
    public void updateText(String text) {
        setText(text);
    }

    /** Gives the annotation a new text, once each listener of its page has checked it. */
    @Override
    public void setText(String text) {
        // Listeners are asked only when the new text is non-null and differs from the current one.
        // super.setText is called either way.
        if (text != null && !text.equals(getText())) {
            for (PageAnnotationListener listener : listeners) {
                listener.checkText(text);
            }
        }
        super.setText(text);
    }

    /** The listeners of the pages the annotation is on. */
    public final List<PageAnnotationListener> listeners = new ArrayList<PageAnnotationListener>();

    /**
     * Static, so one action source and one event object are shared by all widgets.
     */
    public static AbstractActionSource actionSource;
    public static Event<AbstractActionSource> actionEvent = new AnnotationEventSource();
}
