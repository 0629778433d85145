/*
 * Holds a document's sections in order and keeps a Pages dictionary in step with them: innerList
 * holds the PdfSection objects and kids holds one reference per section at the same index.
 * initialize builds that dictionary with Type, Kids, Count, an empty Resources and the document's
 * page settings, and registers an adapter on its listeners. The static dispatchPageCountChanged
 * leads to appendPage, which recounts pages across all sections and reapplies the settings.
 * prepareSections and completeSections pass attach and detach calls to every section.
 */
package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Experimental;
import com.spire.pdf.packages.NameLookup;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.SectionCollectionAdapter;
import com.spire.pdf.packages.SectionIterator;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.security.PdfSignature;

import java.util.Iterator;

public class PdfSectionCollection implements IPdfWrapper, Iterable {
    /**
     * Degrees per page rotation step.
     */
    public static final int ROTATION_ANGLE_STEP = 90;

    /** The sections, in order (the collection's inner list). */
    public final List innerList;

    /**
     * The document is stored before initialize, which reads its page settings.
     */
    public PdfSectionCollection(PdfDocumentBase doc) {
        this.innerList = new List();
        if (doc == null)
            throw new NullPointerException(NameLookup.decode(""));
        document = doc;
        initialize();
    }

    /**
     * Count is updated in place on the same PdfNumber2 stored under Count, so the dictionary sees
     * the new total without the entry being put again.
     */
    private void appendPage(Object sender, PdfObjectHolder dic) {
        count.setValue(countPages());
        applyPageSettings(pagesDictionary, document.getPageSettings());
    }

    /**
     * Create PdfReference object for current section.
     *
     * @param section
     * @return
     */
    private PdfReference2 createKidReference(PdfSection section) {
        // Rejects a section that already has an equal reference in kids, so the same section
        // cannot be listed twice; callers run this before changing anything.
        PdfReference2 reference = new PdfReference2(section);

        if (kids.contains(reference))
            throw new IllegalArgumentException(NameLookup.decode(""));

        return reference;
    }

    /**
     * Gets the total count of pages in all sections.
     * @return
     */
    private int countPages() {
        // Sums getCount over the sections; for example, sections of 3 and 2 pages give 5.
        int count = 0;

        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            count += ((PdfSection) iterator.next()).getCount();
        }
        return count;
    }

    public static void dispatchPageCountChanged(PdfSectionCollection collection, Object sender, PdfObjectHolder dic) {
        collection.appendPage(sender, dic);

    }

    /**
     * Count and Kids are put as the same objects held in the fields, so later changes through
     * count and kids show up in the dictionary.
     */
    private void initialize() {
        this.pagesDictionary = new PdfDictionary5();
        this.count = new PdfNumber2(0);
        this.kids = new PdfArray2();

        this.pagesDictionary.listeners
                .add(new SectionCollectionAdapter(this));
        this.pagesDictionary.put("Type", new PdfName("Pages"));
        this.pagesDictionary.put("Kids", kids);
        this.pagesDictionary.put("Count", count);
        this.pagesDictionary.put("Resources", new PdfDictionary5());
        applyPageSettings(pagesDictionary, document.getPageSettings());
    }

    private PdfNumber2 count;
    private PdfDocumentBase document;
    private PdfArray2 kids;
    public PdfDictionary5 pagesDictionary;
    /**
     * Notifies the document that the page is added.
     *
     * @param newPage
     */
    public void addPageToDocument(PdfNewPage newPage) {
        if (getDocument() instanceof PdfNewDocument) {
            TypeUtil.cast(getDocument(), PdfNewDocument.class).notifyPageAdded(newPage);
        }
    }

    /**
     * Gets the document that owns the current section collection.
     *
     * @return
     */
    public PdfDocumentBase getDocument() {
        return document;
    }

    /** Tells a new document that a section has page labels, so that it writes them. */
    public void enablePageLabels() {
        if (getDocument() instanceof PdfNewDocument) {
            TypeUtil.cast(getDocument(), PdfNewDocument.class).enablePageLabels();
        }
    }

    /**
     * Calls detachPages on each section in iteration order; prepareSections is the matching attach
     * pass.
     */
    public void completeSections() {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((PdfSection) iterator.next()).detachPages();
        }
    }

    /**
     * Applies sizing to the page.
     *
     * @param dictionary The page dictionary.
     * @param settings   The page settings.
     */
    public void applyPageSettings(PdfDictionary5 dictionary, PdfPageSettings settings) {
        if (dictionary == null)
            throw new NullPointerException(NameLookup.decode(""));
        if (settings == null)
            throw new NullPointerException(PdfSignature.decodeString(""));


        // MediaBox spans from the origin to the settings' size and is left out when the thread's
        // conformance level is PDF/X-1a:2001.
        PdfRectangle2 mediaBox = new PdfRectangle2(Point4.origin(),
                SizeVector.fromSizeF(settings.getSize()));
        if (PdfNewDocument.getThreadConformance() != PdfConformanceLevel.Pdf_X_1_A_2001)
            dictionary.put("MediaBox", PdfArray2.fromFloatRect(mediaBox));
        // Rotate is the enum value times 90, so a value of 2 gives 180; no entry is written for
        // zero rotation.
        if (settings.getRotate() != PdfPageRotateAngle.Rotate_Angle_0) {

            int test = settings.getRotate().getValue()
                    * 90;

            dictionary.put("Rotate", new PdfNumber2(test));
        }
        // UserUnit is the number of points in one of the settings' units and is written only for
        // units other than Point.
        if (settings.getUnit() != PdfGraphicsUnit.Point) {
            float value = new PdfUnitConvertor().convertUnits(1,
                    settings.getUnit(), PdfGraphicsUnit.Point);
            dictionary.put("UserUnit", new PdfNumber2(value));
        }
    }

    /**
     * Gets the dictionary for current section collection.
     *
     * @return
     */
    @Override
    @Experimental
    @Deprecated
    public PdfObject3 getDictionary() {
        return pagesDictionary;
    }

    /**
     * @return
     */
    public int getSectionCount() {
        return innerList.size();
    }

    /**
     * Adds new PdfSection to the collection.
     */
    public PdfSection add() {
        PdfSection section = new PdfSection(document);
        appendSection(section);
        return section;
    }

    /**
     * @param pageSettings
     */
    public PdfSection add(PdfPageSettings pageSettings) {
        PdfSection section = new PdfSection(document, pageSettings);
        appendSection(section);
        return section;
    }

    /**
     * Notifies sections that they are attached.
     */
    public void prepareSections() {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((PdfSection) iterator.next()).attachPages();
        }
    }

    /**
     * Appends a new Section object to this section collection.
     *
     * @param section The section we want to append.
     * @return Index of the newly added section.
     * @throws NullPointerException if <code>section</code> is <code>null</code>
     */
    private int appendSection(PdfSection section) {
        // The reference is made, and the duplicate check done, before the section is added, so a
        // rejected section leaves innerList and kids unchanged. The returned index is read from
        // innerList after the add.
        if (section == null)
            throw new NullPointerException(PdfSignature.decodeString(""));

        PdfReference2 reference = createKidReference(section);

        innerList.add(section);
        section.setParent(this);
        kids.add(reference);
        return innerList.indexOf(section);
    }

    /**
     * Replaces the section and its kid reference at the same position, keeping kids aligned with
     * innerList; index must lie from 0 to getSectionCount() minus 1. The new section is checked
     * against kids before anything changes.
     */
    public void setSectionAt(int index, PdfSection section) {
        if (index < 0 || index >= getSectionCount())
            throw new IndexOutOfBoundsException();

        PdfReference2 reference = createKidReference(section);

        innerList.set_Item(index, section);
        section.setParent(this);
        kids.removeAt(index);
        kids.insert(index, reference);
    }

    /**
     * @param index
     * @return
     */
    public PdfSection get(int index) {
        if (index < 0 || index >= getSectionCount())
            throw new IndexOutOfBoundsException();
        return TypeUtil.cast(innerList.get_Item(index), PdfSection.class);
    }

    /**
     * @param section
     * @return
     */
    public int indexOfSection(PdfSection section) {
        // Searches kids rather than innerList, relying on the two staying aligned; a negative
        // result means absent, as containsSection assumes.
        PdfReference2 reference = new PdfReference2(section);
        int index = kids.indexOf(reference);
        return index;
    }

    @Override
    public Iterator iterator() {
        return new SectionIterator(this, this);
    }

    /**
     * @param section
     * @return
     */
    public boolean containsSection(PdfSection section) {
        if (section == null)
            throw new NullPointerException(PdfSignature.decodeString(""));

        return indexOfSection(section) >= 0;
    }

}
