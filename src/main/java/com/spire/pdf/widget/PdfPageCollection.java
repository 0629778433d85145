/*
 * Manages a PDF document's page tree: it reads and rewrites the Kids arrays and Count entries
 * under the catalog's Pages node to look up, insert, remove, truncate, copy, import and reorder
 * pages. Lookups resolve the root from the document's catalog through objectSource and walk the
 * tree depth-first with an identity set that guards against cycles. Each page dictionary found is
 * wrapped in a PdfPageBase cached in pageCache. New pages are first registered with a PdfSection
 * from the document's sections. The section's dictionary is then linked into the tree at the
 * position findInsertionNode picks, and incrementCounts or decrementCounts keeps every ancestor's
 * Count in step.
 */
package com.spire.pdf.widget;

import android.util.SizeF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.lang.Event;
import com.spire.pdf.PageAddedEventArgs;
import com.spire.pdf.PageAddedEventHandler;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageOrientation;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.PdfPageSettings;
import com.spire.pdf.PdfPageSize;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfSection;
import com.spire.pdf.bookmarks.PdfBookmark;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;
import com.spire.pdf.bookmarks.PdfBookmarkWidget;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PageAddedEventSource;
import com.spire.pdf.packages.PageIterator;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNameKeys;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.BulletBase;
import com.spire.pdf.packages.ErrorMessages2;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

public class PdfPageCollection implements IEnumerable {
    /**
     * Maps a page dictionary to the wrapper built for it, so getOrCreatePage returns the same
     * PdfPageBase for the same dictionary. It is created lazily by getPageCache and also filled
     * whenever a page is linked into the tree. As a Hashtable it rejects null keys and values.
     */
    private Hashtable<PdfDictionary5, PdfPageBase> pageCache;
    private PdfDocumentBase document;
    /**
     * Resolves indirect Kids, Count and Pages entries and supplies the catalog for OpenAction
     * handling; new pages receive it as their own objectSource.
     */
    private PdfDocumentWriter2 objectSource;
    /**
     * The single handler raisePageAdded calls; setPageAddedHandler replaces it rather than adding
     * to it, so only the last one set is invoked.
     */
    private PageAddedEventHandler pageAddedHandler;
    /**
     * Event source built around this collection; raisePageAdded reads pageAddedHandler, not this
     * field.
     */
    public Event<PageAddedEventHandler> pageAdded = new PageAddedEventSource(this);
    /**
     * Set by reArrange to the document cast to PdfDocumentWidget; its page collection receives the
     * copies made for repeated indices.
     */
    private PdfDocumentWidget widgetDocument;
    private int cachedIndex = 0;
    /**
     * Set to 1 by reArrange when newPageOrder contains the same page index twice; that value
     * selects the copy step there.
     */
    private int duplicatesFound = 0;
    private static int defaultCapacity = 10;
    /**
     * These four fields are static, so every collection shares them and each reArrange call
     * overwrites them. reorderNeeded becomes 1 when reArrange lifts nested pages into the root
     * Kids, which later triggers re-parenting of every root kid.
     */
    public static int reorderNeeded = 0;
    /**
     * Root Kids size recorded by reArrange at several stages, last after the root Kids array is
     * rebuilt.
     */
    public static int lastKidsCount = 0;
    /**
     * Page count at the start of reArrange, before any copies are appended.
     */
    public static int savedPageCount = 0;
    /**
     * Smallest position in newPageOrder that holds a repeated index, as found by reArrange.
     */
    public static int firstChangedIndex = 0;

    /**
     * Both arguments are required: a null document or object source throws NullPointerException
     * before any field is set.
     */
    public PdfPageCollection(PdfDocumentBase document, PdfDocumentWriter2 objectSource) {
        if (document == null) {
            throw new NullPointerException(BulletBase.decode(""));
        } else if (objectSource == null) {
            throw new NullPointerException(ErrorMessages2.decode(""));
        } else {
            this.document = document;
            this.objectSource = objectSource;
        }
    }

    private PdfPageBase addPageWithSize(SizeVector size) {
        // Appending is insertion at index getCount(), which findInsertionNode maps to the end of
        // the root Kids.
        return insertPageWithSizeAt(getCount(), size);
    }

    /**
     * The set compares nodes by reference rather than equals and is seeded with the root. The
     * recursive walks add a node before descending into it and remove it afterward, so only the
     * nodes on the current path are held. A Kids entry pointing back to an ancestor is therefore
     * skipped instead of recursing forever, while a node reached again through a different branch
     * is still visited.
     */
    private static Set<PdfDictionary5> newNodePath(PdfDictionary5 root) {
        Set<PdfDictionary5> path = Collections.newSetFromMap(new IdentityHashMap<PdfDictionary5, Boolean>());
        path.add(root);
        return path;
    }

    // Walks the page tree and returns the node holding the page with the given index.
    private PdfDictionary5 findPageNode(PdfDictionary5 node, int targetIndex, int[] currentIdx, int[] childIdx) {
        return this.findPageNode(node, targetIndex, currentIdx, childIdx, newNodePath(node));
    }

    /**
     * currentIdx is shared across the whole recursion and counts the pages passed so far in
     * document order. childIdx receives the position, within the returned node's Kids, of the page
     * whose running number equals targetIndex. For root Kids [P0, N(P1, P2), P3] and targetIndex
     * 2: P0 raises the counter to 1, the walk enters N, P1 raises it to 2, and P2 matches, so N is
     * returned with childIdx 1. The result is null when the tree holds fewer than targetIndex + 1
     * pages.
     */
    private PdfDictionary5 findPageNode(PdfDictionary5 node, int targetIndex, int[] currentIdx, int[] childIdx, Set<PdfDictionary5> path) {
        PdfDictionary5 result = null;
        childIdx[0] = 0;
        PdfArray2 kids = this.getKids(node);
        for (int i = 0; i < kids.size(); i++) {
            PdfDictionary5 child = TypeUtil.cast(this.objectSource.resolveObject(kids.getItem(i)), PdfDictionary5.class);
            // A kid with no positive Count may still be an empty intermediate node, so it counts
            // as a page only if it is not typed Pages and carries neither Kids nor Count.
            if (this.isLeafNode(child)) {
                if (!child.containsKey("Type") || !PdfName.areEqual((PdfName) TypeUtil.cast(child.get("Type"), PdfName.class),
                        new PdfName("Pages"))) {
                    if (!child.containsKey("Kids") && !child.containsKey("Count")) {
                        if (currentIdx[0] == targetIndex) {
                            childIdx[0] = i;
                            return node;
                        }

                        currentIdx[0]++;
                    }
                }
            } else if (this.getPageCount(child) > 0 && path.add(child)) {
                result = this.findPageNode(child, targetIndex, currentIdx, childIdx, path);
                path.remove(child);
                if (result != null && result.size() > 0) {
                    return result;
                }
            }
        }

        return result;
    }

    /**
     * Returns the tree node that holds the page at pageIndex, or under which a new page there
     * should go, and writes the matching Kids position to remainingIndex[0]. A new page at index 0
     * goes to position 0 of the root, and an index below getCount() is located with findPageNode.
     * Any other index appends after the root's last kid: a root with five kids and pageIndex 5
     * gives the root with position 5. With isExistingPage true, index 0 is looked up like any
     * other index.
     */
    private PdfDictionary5 findInsertionNode(int pageIndex, int[] remainingIndex, boolean isExistingPage) {
        if (pageIndex < 0 && pageIndex > this.getCount()) {
            throw new IllegalArgumentException(BulletBase.decode(""));
        } else {
            PdfObject3 pagesRef = this.document.getCatalog().get("Pages");
            PdfDictionary5 rootNode = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(pagesRef), PdfDictionary5.class);
            remainingIndex[0] = this.getPageCount(rootNode);
            if (pageIndex == 0 && !isExistingPage) {
                remainingIndex[0] = 0;
            } else if (pageIndex < this.getCount()) {
                int[] pagesSeen = new int[]{0};
                // If findPageNode does not reach pageIndex it returns null, and that null becomes
                // this method's result.
                rootNode = this.findPageNode(rootNode, pageIndex, pagesSeen, remainingIndex);
                int seenCount = pagesSeen[0];
            } else {
                remainingIndex[0] = this.getKids(rootNode).size();
            }

            return rootNode;
        }
    }

    /**
     * Appends the page in a section of its own through addPageInternal with shouldRegister true,
     * and unlike createPageAt it also sets the page location from origin. Orientation is taken
     * from the size before the empty-size default is applied, so an empty size yields a Portrait
     * A4 page. A null margins argument becomes 40 on every side.
     */
    private PdfPageBase createRotatedPage(Point4 origin, SizeVector size, PdfMargins margins, PdfPageRotateAngle rotate) {
        PdfPageOrientation orientation = size.getWidth() > size.getHeight() ? PdfPageOrientation.Landscape : PdfPageOrientation.Portrait;
        if (SizeVector.same(size, new SizeVector())) {
            size = SizeVector.fromSizeF(PdfPageSize.A4);
        }

        if (margins == null) {
            margins = new PdfMargins();
            margins.setAll(40.0F);
        }

        PdfNewPage pg = new PdfNewPage();
        PdfPageSettings settings = new PdfPageSettings(SizeVector.toSizeF(size), orientation, 0.0F);
        pg.objectSource = this.objectSource;
        settings.setSize(SizeVector.toSizeF(size));
        settings.setMargins(margins);
        settings.setRotate(rotate);
        settings.setLocation(Point4.toPointF(origin));
        return this.addPageInternal(this.getCount(), pg, settings, true);
    }

    /**
     * The Kids entry may be an indirect reference, so it is resolved through objectSource before
     * the cast.
     */
    private PdfArray2 getKids(PdfDictionary5 parentNode) {
        PdfObject3 kidsRef = parentNode.get("Kids");
        PdfArray2 kidsArr = (PdfArray2) TypeUtil.cast(this.objectSource.resolveObject(kidsRef), PdfArray2.class);
        return kidsArr;
    }

    /**
     * A leaf is a node without a positive Count: page dictionaries carry no Count, and
     * getPageCount reads a missing one as 0. An empty Pages node also passes this test, which is
     * why callers check Type, Kids and Count as well.
     */
    private boolean isLeafNode(PdfDictionary5 node) {
        return this.getPageCount(node) == 0;
    }

    private PdfPageBase insertWithAngle(SizeVector size, PdfMargins margins, PdfPageRotateAngle angle, int index) {
        return this.createPageWithOrientation(index, size, margins, angle);
    }

    /**
     * Shared builder behind most add and insert overloads. It replaces a zero size with A4 and
     * null margins with 40 on every side, packs size, orientation, margins and rotation into new
     * page settings, and hands them to addPageInternal. The orientation is used as given and is
     * not derived from the size here.
     */
    private PdfPageBase createPageAt(int index, SizeVector size, PdfMargins margins, PdfPageRotateAngle rotation, PdfPageOrientation orientation, boolean createNewSection) {
        if (SizeVector.same(size, SizeVector.zero)) {
            size = SizeVector.fromSizeF(PdfPageSize.A4);
        }

        if (margins == null) {
            margins = new PdfMargins();
            margins.setAll(40.0F);
        }

        PdfNewPage newPage = new PdfNewPage();
        PdfPageSettings pgSettings = new PdfPageSettings(SizeVector.toSizeF(size), orientation, 0.0F);
        newPage.objectSource = this.objectSource;
        pgSettings.setSize(SizeVector.toSizeF(size));
        pgSettings.setMargins(margins);
        pgSettings.setRotate(rotation);
        return this.addPageInternal(index, newPage, pgSettings, createNewSection);
    }

    /**
     * Locates the parent node and Kids position of the page at index, then wraps the dictionary
     * found there through getOrCreatePage, so the same wrapper comes back for the same page. A kid
     * without a Type entry is treated as a page.
     */
    private PdfPageBase getPageAt(int index) {
        int[] remainingIdx = new int[]{0};
        PdfDictionary5 parentNode = this.findInsertionNode(index, remainingIdx, true);
        int idx = remainingIdx[0];
        PdfArray2 kids = this.getKids(parentNode);
        int nextIdx = idx;
        while (true) {
            PdfDictionary5 child = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(kids.getItem(idx)), PdfDictionary5.class);
            String nodeType = "Page";
            if (child.containsKey("Type")) {
                nodeType = ((PdfName) TypeUtil.cast(child.get("Type"), PdfName.class)).getValue();
            }

            // When the kid at that position is a Pages node, the next sibling is used instead; if
            // that sibling has a non-empty Kids array, its first kid is the one returned.
            if ("Pages".equals(nodeType)) {
                ++nextIdx;
                child = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(kids.getItem(nextIdx)), PdfDictionary5.class);
                PdfArray2 childKids = this.getKids(child);
                if (childKids != null) {
                    if (childKids.size() <= 0) {
                        continue;
                    }
                    child = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(childKids.getItem(0)), PdfDictionary5.class);
                }
            }

            return this.getOrCreatePage(child);
        }
    }

    /**
     * A node counts as a page only if its Type name is exactly Page; a null node never does.
     */
    private boolean isPageNode(PdfDictionary5 node) {
        if (node == null) {
            return false;
        } else {
            String type = ((PdfName) TypeUtil.cast(node.get("Type"), PdfName.class)).getValue();
            return type != null && "Page".equals(type);
        }
    }

    /**
     * Landscape only when the width is strictly greater than the height: 842 × 595 gives
     * Landscape, while 595 × 842 or a square size gives Portrait. The page is placed without
     * forcing a new section.
     */
    private PdfPageBase createPageWithOrientation(int index, SizeVector size, PdfMargins margins, PdfPageRotateAngle angle) {
        PdfPageOrientation orientation = size.getWidth() > size.getHeight() ? PdfPageOrientation.Landscape : PdfPageOrientation.Portrait;
        return this.createPageAt(index, size, margins, angle, orientation, false);
    }

    /**
     * Same orientation rule as createPageWithOrientation, but passes true, so addPageInternal
     * resets the section's crop box and links it with insertPageIntoSectionAt.
     */
    private PdfPageBase addPageAtEnd(SizeVector size, PdfMargins margins, PdfPageRotateAngle rotation) {
        PdfPageOrientation orientation = size.getWidth() > size.getHeight() ? PdfPageOrientation.Landscape : PdfPageOrientation.Portrait;
        return this.createPageAt(this.getCount(), size, margins, rotation, orientation, true);
    }

    private PdfPageBase addPageToEnd(SizeVector size, PdfMargins margins, PdfPageRotateAngle rotation) {
        return this.createPageWithOrientation(this.getCount(), size, margins, rotation);
    }

    /**
     * Climbs from node through each Parent link and lowers every Count by one, so the root's
     * Count, which getCount reports, stays in step after a page leaves node. For a page removed
     * from N (Count 2) whose parent is the root (Count 5), the counts become 1 and 4. It must
     * start at the node that actually held the page.
     */
    private void decrementCounts(PdfDictionary5 node) {
        for(PdfDictionary5 curNode = node; curNode != null; curNode = (PdfDictionary5) TypeUtil.cast(PdfDocumentWriter2.dereference(curNode.get("Parent")), PdfDictionary5.class)) {
            int count = this.getPageCount(curNode);
            curNode.setNumber("Count", count - 1);
        }

    }

    private PdfPageBase insertPageWithMargins(int index, SizeVector size, PdfMargins margins) {
        return this.createPageWithOrientation(index, size, margins, PdfPageRotateAngle.Rotate_Angle_0);
    }

    private PdfPageBase insertPageWithSizeAt(int index, SizeVector size) {
        // Uses the document's default margins; insertPageWithMargins then fixes the rotation at 0.
        PdfMargins margins = this.document != null ? this.document.getPageSettings().getMargins() : null;
        return this.insertPageWithMargins(index, size, margins);
    }

    /**
     * Orientation is taken as given rather than derived from the size, and the page is appended
     * without forcing a new section.
     */
    private PdfPageBase addPageWithOrientation(SizeVector size, PdfMargins margins, PdfPageRotateAngle angle, PdfPageOrientation orientation) {
        return this.createPageAt(this.getCount(), size, margins, angle, orientation, false);
    }

    // Counts the pages that come before targetPage in the tree under node.
    private void countPagesBefore(PdfDictionary5 node, PdfPageBase targetPage, int[] count, boolean[] found) {
        this.countPagesBefore(node, targetPage, count, found, newNodePath(node));
    }

    /**
     * Walks Kids in document order and increments count for every Page node up to and including
     * targetPage, so the final count is the target's position plus one: for Kids [P0, P1, P2] and
     * target P1 it ends at 2 with found set. Only kids stored as references are resolved; a direct
     * kid gives null and is neither counted nor entered. Matching compares by identity with the
     * target's page dictionary, and once found is true every remaining kid at every level is
     * skipped.
     */
    private void countPagesBefore(PdfDictionary5 node, PdfPageBase targetPage, int[] count, boolean[] found, Set<PdfDictionary5> path) {
        PdfArray2 kids = (PdfArray2) TypeUtil.cast(node.get("Kids"), PdfArray2.class);
        Iterator iterator = kids.iterator();

        while(true) {
            while(iterator.hasNext()) {
                PdfObject3 kid = (PdfObject3) iterator.next();
                if (!found[0]) {
                    PdfDictionary5 kidDict = null;
                    if (kid instanceof PdfReference2) {
                        PdfReference2 ref = (PdfReference2) TypeUtil.cast(kid, PdfReference2.class);
                        kidDict = (PdfDictionary5) TypeUtil.cast(ref.getObject(), PdfDictionary5.class);
                    }

                    if (this.isPageNode(kidDict)) {
                        count[0]++;
                        if (kidDict == targetPage.getPageDictionary()) {
                            found[0] = true;
                            break;
                        }
                    } else if (kidDict != null && path.add(kidDict)) {
                        this.countPagesBefore(kidDict, targetPage, count, found, path);
                        path.remove(kidDict);
                    }
                }
            }

            return;
        }
    }

    private void collectPages(PdfDictionary5 node, ArrayList<PdfPageBase> result) {
        this.collectPages(node, result, newNodePath(node));
    }

    /**
     * Gathers every page in document order, using the same page test and cycle guard as
     * findPageNode. Each page is wrapped through getOrCreatePage, so the list holds the cached
     * wrappers.
     */
    private void collectPages(PdfDictionary5 node, ArrayList<PdfPageBase> result, Set<PdfDictionary5> path) {
        PdfArray2 kids = this.getKids(node);

        for(int i = 0; i < kids.size(); ++i) {
            PdfDictionary5 child = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(kids.getItem(i)), PdfDictionary5.class);
            if (this.isLeafNode(child)) {
                if (!child.containsKey("Type") || !PdfName.areEqual((PdfName) TypeUtil.cast(child.get("Type"), PdfName.class), new PdfName("Pages"))) {
                    if (!child.containsKey("Kids") && !child.containsKey("Count")) {
                        PdfPageBase page = this.getOrCreatePage(child);
                        if (page != null) {
                            result.add(page);
                        }
                    }
                }
            } else if (this.getPageCount(child) > 0 && path.add(child)) {
                this.collectPages(child, result, path);
                path.remove(child);
            }
        }

    }

    private PdfDocumentWidget getWidgetDocument() {
        return this.widgetDocument;
    }

    /**
     * A missing Count entry, or one that does not resolve to a number, reads as 0; this is what
     * makes page dictionaries count as leaves.
     */
    private int getPageCount(PdfDictionary5 node) {
        PdfObject3 countRef = node.getEntry(PdfNameKeys.count);
        PdfNumber2 num = (PdfNumber2) TypeUtil.cast(this.objectSource.resolveObject(countRef), PdfNumber2.class);
        return num == null ? 0 : num.intValue();
    }

    private PdfPageBase adjustSectionPage(PdfSection section, PdfNewPage page) {
        int sectionPageCount = 0;

        for(Iterator i = section.getParent().iterator(); i.hasNext(); ) {
            sectionPageCount = ((PdfSection) i.next()).getPages().getCount() + sectionPageCount;
        }

        if (section.document != null && this.document.getPages().getCount() > sectionPageCount) {
        }

        return page;
    }

    /**
     * Returns the first section, in section order, whose page range contains index. It returns
     * null when there is no sections collection, index is negative, the document has no pages, or
     * the loop reaches a section with no pages first. A section's start comes from
     * countPagesBefore on its first page, which counts that page too. A section starting at tree
     * position 0 with three pages gets cumulativePages 1 and matches indices 1 through 4.
     */
    private PdfSection findSectionForIndex(int index) {
        PdfSection targetSection = null;
        int cumulativePages;
        if (this.document.getSections() != null && index >= 0 && this.getCount() != 0) {
            PdfDictionary5 catalog = (PdfDictionary5) TypeUtil.cast(this.getDocument().getCatalog(), PdfDictionary5.class);
            PdfDictionary5 pagesNode = null;
            // The catalog's Pages entry may be a reference or a direct dictionary; anything else
            // leaves pagesNode null.
            if (catalog.get("Pages") instanceof PdfReference2) {
                pagesNode = (PdfDictionary5) TypeUtil.cast(((PdfReference2) catalog.get("Pages")).getObject(), PdfDictionary5.class);
            } else if (catalog.get("Pages") instanceof PdfDictionary5) {
                pagesNode = (PdfDictionary5) catalog.get("Pages");
            }

            for(Iterator i = this.document.getSections().iterator(); i.hasNext(); ) {
                PdfSection section = (PdfSection) i.next();
                if (section.getPages().getCount() == 0) {
                    return targetSection;
                }

                int[] count = new int[]{0};
                boolean[] found = new boolean[]{false};
                this.countPagesBefore(pagesNode, section.getPages().get(0), count, found);
                cumulativePages = count[0];
                boolean pageFound = found[0];
                if (index >= cumulativePages && index <= cumulativePages + section.getPages().getCount()) {
                    targetSection = section;
                    break;
                }
            }
        }

        return targetSection;
    }

    /**
     * Unlinks the page at index from the tree. Bookmarks pointing at the page lose their
     * destination, and if it is the first page of a widget document its reference is dropped from
     * the OpenAction. The reference is then removed from its parent's Kids, and decrementCounts
     * lowers the Count of that parent and every ancestor. The page dictionary keeps a Parent
     * reference to the node it left.
     */
    private void detachPage(int index, PdfPageBase page) {
        boolean isWidgetDoc = this.document instanceof PdfDocumentWidget;
        PdfDocumentBase documentBase = this.document;
        Hashtable<PdfPageBase, Object> dict = documentBase.buildPageBookmarkMap();

        if (dict != null) {
            List bookmarkList = null;
            if (dict.containsKey(page)) {
                bookmarkList = (List) TypeUtil.cast(dict.get(page), List.class);
            }

            if (bookmarkList != null) {
                for(int i = 0; i < bookmarkList.size(); ++i) {
                    PdfBookmark bk = (PdfBookmark) TypeUtil.cast(bookmarkList.get_Item(i), PdfBookmark.class);
                    if (bk != null) {
                        if (bk.getDictionary().get("") != null) {
                            bk.getDictionary().setValue("", (PdfObject3) null);
                        }

                        bk.getDictionary().setValue("Dest", (PdfObject3) null);
                    }
                }
            }

            // In a widget document the bookmark collection is reset after the destinations are
            // cleared.
            if (isWidgetDoc) {
                documentBase.getBookmarks().reset();
            }
        }

        PdfDictionary5 pageDict = (PdfDictionary5) TypeUtil.cast(((IPdfWrapper) TypeUtil.cast(page, IPdfWrapper.class)).getElement(), PdfDictionary5.class);
        int[] count = new int[]{0};
        PdfDictionary5 parentNode = this.findInsertionNode(index, count, true);
        int kidIndex = count[0];
        pageDict.setProperty("Parent", new PdfReference2(parentNode));
        PdfArray2 parentKids = this.getKids(parentNode);
        // OpenAction may be an array that holds the page reference directly, or a reference to a
        // dictionary whose array entry holds it; the page reference is removed from whichever is
        // present.
        if (index == 0 && isWidgetDoc) {
            PdfDocumentWriter2 container = this.objectSource;
            PdfArray2 action = (PdfArray2) TypeUtil.cast(container.getCatalog().get("OpenAction"), PdfArray2.class);
            if (action != null) {
                action.remove(new PdfReference2(pageDict));
            } else {
                PdfReference2 oaRef = (PdfReference2) TypeUtil.cast(container.getCatalog().get("OpenAction"), PdfReference2.class);
                if (oaRef != null) {
                    PdfDictionary5 parentDict = (PdfDictionary5) TypeUtil.cast(oaRef.getObject(), PdfDictionary5.class);
                    PdfArray2 parentDestATK = (PdfArray2) TypeUtil.cast(parentDict.get(""), PdfArray2.class);
                    if (parentDestATK != null) {
                        parentDestATK.remove(new PdfReference2(pageDict));
                    }
                }
            }
        }

        parentKids.remove(new PdfReference2(pageDict));
        this.decrementCounts(parentNode);
    }

    /**
     * Static setter that stores value as the collection's only handler, replacing any earlier one,
     * and returns it.
     */
    public static PageAddedEventHandler setPageAddedHandler(PdfPageCollection pdfPageCollection, PageAddedEventHandler value) {
        pdfPageCollection.pageAddedHandler = value;
        return value;
    }

    /**
     * Links the section at position getCount() through insertPageIntoSectionAt. Outside a
     * PdfNewDocument, this inserts the section reference without checking whether it is already
     * present.
     */
    public void addPageToSection(PdfSection section, PdfPageBase page) {
        this.insertPageIntoSectionAt(section, this.getCount(), page);
    }

    public PdfDocumentWriter2 getObjectSource() {
        return this.objectSource;
    }

    public PdfDocumentBase getDocument() {
        return this.document;
    }

    /**
     * Cuts the tree so that only the first pageCount pages remain, starting from the catalog's
     * root when dictionary is null. Kids after the one holding the last kept page are removed from
     * the end of the array. An intermediate kid holding more pages than are still needed is cut by
     * a recursive call with the remaining count, and each level sets its own Count to the number
     * it was asked to keep. For root Kids [P0, N(P1, P2, P3), P4] and pageCount 3, P4 is dropped,
     * N is cut to P1 and P2 with Count 2, and the root's Count becomes 3.
     */
    public void truncatePages(int pageCount, PdfDictionary5 dictionary) {
        int currentPage = 0;
        PdfDictionary5 pages = dictionary;
        if (dictionary == null) {
            PdfObject3 rootRef = this.document.getCatalog().get("Pages");
            PdfReference2 rootReference = (PdfReference2) TypeUtil.cast(new PdfReference2(rootRef), PdfReference2.class);
            pages = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(rootRef), PdfDictionary5.class);
        }

        PdfArray2 kidsArray = this.getKids(pages);

        for(int i = 0; i < kidsArray.size(); ++i) {
            Object kidObject = this.objectSource.resolveObject(kidsArray.getItem(i));
            PdfDictionary5 kid = (PdfDictionary5) TypeUtil.cast(kidObject, PdfDictionary5.class);
            if (this.isLeafNode(kid)) {
                // A leaf that is not yet the last page to keep is counted and passed over; the
                // leaf that reaches pageCount stays, and every later kid is removed.
                if (currentPage + 1 < pageCount) {
                    ++currentPage;
                    continue;
                }

                for(int j = kidsArray.size() - 1; j > i; --j) {
                    kidsArray.removeAt(kidsArray.size() - 1);
                }
                break;
            } else {
                int kidCount = this.getPageCount(kid);
                // This kid holds the last kept page. On an exact fit the whole kid stays;
                // otherwise its later siblings go and the kid itself is cut down to the pageCount
                // - currentPage pages still needed.
                if (currentPage + kidCount >= pageCount) {
                    if (kidCount + currentPage == pageCount) {
                        for(int j = kidsArray.size() - 1; j > i; --j) {
                            kidsArray.removeAt(kidsArray.size() - 1);
                        }
                    } else {
                        for(int j = kidsArray.size() - 1; j > i; --j) {
                            kidsArray.removeAt(kidsArray.size() - 1);
                        }

                        this.truncatePages(pageCount - currentPage, kid);
                    }
                    break;
                }

                currentPage += kidCount;
            }
        }

        pages.setNumber("Count", pageCount);
    }

    /**
     * Created on first use, so callers always get a non-null table.
     */
    public Hashtable<PdfDictionary5, PdfPageBase> getPageCache() {
        if (this.pageCache == null) {
            this.pageCache = new Hashtable<PdfDictionary5, PdfPageBase>();
        }

        return this.pageCache;
    }

    /**
     * Returns a new list of every page in document order, starting at the catalog's Pages node;
     * changing the list does not touch the tree.
     */
    public ArrayList<PdfPageBase> getAllPages() {
        ArrayList<PdfPageBase> result = new ArrayList<PdfPageBase>();
        PdfObject3 pagesRef = this.document.getCatalog().get("Pages");
        Object rootObject = this.objectSource.resolveObject(pagesRef);
        PdfDictionary5 rootNode = (PdfDictionary5) rootObject;
        this.collectPages(rootNode, result);
        return result;
    }

    /**
     * Acts only while the static PdfDocumentBase.evaluationMode flag is set and the document,
     * catalog and object source are present. It overwrites the root Count without changing any
     * Kids array or any lower Count.
     */
    public void updatePageCount(int count) {
        if (PdfDocumentBase.evaluationMode && this.document != null && this.document.getCatalog() != null && this.objectSource != null) {
            PdfObject3 pagesRef = this.document.getCatalog().get("Pages");
            PdfDictionary5 rootNode = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(pagesRef), PdfDictionary5.class);
            rootNode.setProperty("Count", new PdfNumber2(count));
        }

    }

    /**
     * Mirror of decrementCounts that adds one to the Count of node and of each ancestor reached
     * through Parent links, so getCount grows by one per call. Call it once for each page linked
     * under node.
     */
    public void incrementCounts(PdfDictionary5 node) {
        PdfDictionary5 curNode = node;

        int count;
        for(; curNode != null; curNode = (PdfDictionary5) TypeUtil.cast(PdfDocumentWriter2.dereference(curNode.get("Parent")), PdfDictionary5.class)) {
            count = this.getPageCount(curNode);
            curNode.setNumber("Count", count + 1);
        }

    }

    /**
     * Does nothing when no handler was set through setPageAddedHandler; otherwise it passes this
     * collection as the sender.
     */
    public void raisePageAdded(PageAddedEventArgs e) {
        if (this.pageAddedHandler != null) {
            this.pageAddedHandler.invoke(this, e);
        }

    }

    /**
     * Reuses the section already covering index only when its page size equals the size in
     * settings; otherwise it adds a new section with settings. Either way, the chosen section's
     * settings are replaced by settings. The new page is registered with the section first, and
     * then the section is linked into the tree at index. That uses insertPageIntoSectionAt when
     * newSection is true and insertPageIntoSection otherwise.
     */
    public PdfPageBase insertPageWithSettings(int index, PdfPageSettings settings, boolean newSection) {
        PdfSection targetSection = null;
        if (this.document.getSections().getSectionCount() > 0) {
            targetSection = this.findSectionForIndex(index);
        }

        if (targetSection == null || !SizeVector.same(SizeVector.fromSizeF(targetSection.getPageSettings().getSize()), SizeVector.fromSizeF(settings.getSize()))) {
            targetSection = this.document.getSections().add(settings);
        }

        PdfNewPage newPage = new PdfNewPage();
        newPage.objectSource = this.objectSource;
        targetSection.setPageSettings(settings);
        targetSection.addPageWithRegistration(newPage, false);
        if (!newSection) {
            this.insertPageIntoSection(targetSection, index, newPage);
        } else {
            this.insertPageIntoSectionAt(targetSection, index, newPage);
        }

        return newPage;
    }

    /**
     * What goes into the tree is the section's dictionary, not the page's. It gets index's parent
     * node as its Parent and is inserted at the computed Kids position, unless that Kids array
     * already holds a reference to it. Counts on the parent and its ancestors are raised by one
     * unconditionally. The page's wrapper is then cached under its dictionary and given the
     * document's color space on its canvas and page layer.
     */
    public void insertPageIntoSection(PdfSection section, int index, PdfPageBase page) {
        PdfDictionary5 sectionDict = (PdfDictionary5) TypeUtil.cast(((IPdfWrapper) TypeUtil.cast(section, IPdfWrapper.class)).getElement(), PdfDictionary5.class);
        int[] remainingIndex = new int[]{0};
        PdfDictionary5 parentNode = this.findInsertionNode(index, remainingIndex, false);
        int idx = remainingIndex[0];
        sectionDict.setProperty("Parent", new PdfReference2(parentNode));
        PdfArray2 kids = this.getKids(parentNode);
        if (!kids.contains(new PdfReference2(sectionDict))) {
            kids.insert(idx, new PdfReference2(sectionDict));
        }

        this.incrementCounts(parentNode);
        PdfDictionary5 pageDict = (PdfDictionary5) TypeUtil.cast(((IPdfWrapper) TypeUtil.cast(page, IPdfWrapper.class)).getElement(), PdfDictionary5.class);
        this.getPageCache().put(pageDict, page);
        page.getCanvas().setColorSpace(this.document.getColorSpace());
        page.getCanvas().getPageLayer().setColorspace(this.document.getColorSpace());
    }

    /**
     * Appends through insert, so the document's default page settings decide the new page when
     * they are present.
     */
    public PdfPageBase add() {
        int index = this.getCount();
        return this.insert(index);
    }

    public PdfPageBase add(SizeF size) {
        return this.addPageWithSize(SizeVector.fromSizeF(size));
    }

    public PdfPageBase add(SizeF size, PdfMargins margins) {
        return this.addPageWithMargins(SizeVector.fromSizeF(size), margins);
    }

    /**
     * Orientation is derived from the size and rotation is used as given; no new section is
     * forced.
     */
    public PdfPageBase add(SizeF size, PdfMargins margins, PdfPageRotateAngle rotation) {
        return this.addPageToEnd(SizeVector.fromSizeF(size), margins, rotation);
    }

    /**
     * Inserts at pageIndex rather than at the end, with orientation derived from the size.
     */
    public PdfPageBase add(SizeF size, PdfMargins margins, PdfPageRotateAngle angle, int pageIndex) {
        return this.insertWithAngle(SizeVector.fromSizeF(size), margins, angle, pageIndex);
    }

    /**
     * Orientation is used as given rather than derived from the size.
     */
    public PdfPageBase add(SizeF size, PdfMargins margins, PdfPageRotateAngle rotation, PdfPageOrientation orientation) {
        return this.addPageWithOrientation(SizeVector.fromSizeF(size), margins, rotation, orientation);
    }

    /**
     * Links the section at the end through insertPageIntoSection, which skips the Kids insert when
     * the section is already linked.
     */
    public void appendPageToSection(PdfSection section, PdfPageBase page) {
        this.insertPageIntoSection(section, this.getCount(), page);
    }

    /**
     * Walks the tree on every call; only the wrapper is cached, by getOrCreatePage.
     */
    public PdfPageBase get(int index) {
        PdfPageBase page = this.getPageAt(index);
        return page;
    }

    /**
     * The count is the root node's Count entry rather than a walk of the tree, so it depends on
     * the Count bookkeeping being in step. It is 0 when the document, catalog or object source is
     * missing.
     */
    public int getCount() {
        int count = 0;
        if (this.document != null && this.document.getCatalog() != null && this.objectSource != null) {
            PdfObject3 pagesRef = this.document.getCatalog().get("Pages");
            PdfDictionary5 rootNode = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(pagesRef), PdfDictionary5.class);
            count = this.getPageCount(rootNode);
        }

        return count;
    }

    public PdfPageBase addPageWithMargins(SizeVector size, PdfMargins margins) {
        return this.insertPageWithMargins(this.getCount(), size, margins);
    }

    /**
     * Looks the page up section by section and adds the page counts of earlier sections: with
     * sections of 3 and 2 pages, the second page of the second section gives 1 + 3 = 4. If no
     * section knows the page, it compares extracted text against every page in tree order and
     * returns the first index whose text matches. Pages with identical text therefore resolve to
     * the first of them. Returns -1 when neither search matches; a null page throws
     * NullPointerException.
     */
    public int indexOf(PdfPageBase page) {
        if (page == null) {
            throw new NullPointerException("page");
        } else {
            int sectionsCount = this.document.getSections().getSectionCount();
            int n = 0;
            int cumulativeCount = 0;
            int result = -1;

            for(int p = 0; p < sectionsCount; ++p) {
                PdfSection section = this.document.getSections().get(p);
                result = section.indexOf(page);
                if (result >= 0) {
                    result += cumulativeCount;
                    break;
                }

                cumulativeCount += section.getCount();
            }

            ArrayList<PdfPageBase> pages = this.document.getPages().getAllPages();
            if (result == -1 && pages.size() > 0) {
                for(n = 0; n < pages.size(); ++n) {
                    if (StringUtils2.equalsNullSafe(page.getText(), pages.get(n).getText())) {
                        return n;
                    }
                }
            }

            return result;
        }
    }

    /**
     * With document page settings present, it inserts through insertPageWithSettings without
     * forcing a new section; otherwise an empty size is passed on toward createPageAt.
     */
    public PdfPageBase insert(int index) {
        return this.document.getPageSettings() != null ? this.insertPageWithSettings(index, this.document.getPageSettings(), false) : this.insertPageWithSizeAt(index, new SizeVector());
    }

    public PdfPageBase insert(int index, SizeF size) {
        return this.insertPageWithSizeAt(index, SizeVector.fromSizeF(size));
    }

    public PdfPageBase insert(int index, SizeF size, PdfMargins margins) {
        return this.insertPageWithMargins(index, SizeVector.fromSizeF(size), margins);
    }

    public PdfPageBase insert(int index, SizeF size, PdfMargins margins, PdfPageRotateAngle rotation) {
        return this.createPageWithOrientation(index, SizeVector.fromSizeF(size), margins, rotation);
    }

    /**
     * Every page property is given explicitly. createNewSection true also resets the new section's
     * crop box to its media box and links it with insertPageIntoSectionAt.
     */
    public PdfPageBase insert(int index, SizeF size, PdfMargins marins, PdfPageRotateAngle rotation, PdfPageOrientation orientation, boolean createNewSection) {
        return this.createPageAt(index, SizeVector.fromSizeF(size), marins, rotation, orientation, createNewSection);
    }

    @Override
    public IEnumerator iterator() {
        return new PageIterator(this);
    }

    /**
     * Links the section like insertPageIntoSection, except that the duplicate check on the Kids
     * array applies only to a PdfNewDocument; for other documents the section reference is
     * inserted every time.
     */
    public void insertPageIntoSectionAt(PdfSection section, int index, PdfPageBase page) {
        PdfDictionary5 sectionDict = (PdfDictionary5) TypeUtil.cast(((IPdfWrapper) TypeUtil.cast(section, IPdfWrapper.class)).getElement(), PdfDictionary5.class);
        int[] remainingIndex = new int[]{0};
        PdfDictionary5 parentNode = this.findInsertionNode(index, remainingIndex, false);
        int idx = remainingIndex[0];
        sectionDict.setProperty("Parent", new PdfReference2(parentNode));
        PdfArray2 kids = this.getKids(parentNode);
        if (!(this.getDocument() instanceof PdfNewDocument)) {
            kids.insert(idx, new PdfReference2(sectionDict));
        } else if (!kids.contains(new PdfReference2(sectionDict))) {
            kids.insert(idx, new PdfReference2(sectionDict));
        }

        this.incrementCounts(parentNode);
        PdfDictionary5 pageDict = (PdfDictionary5) TypeUtil.cast(((IPdfWrapper) TypeUtil.cast(page, IPdfWrapper.class)).getElement(), PdfDictionary5.class);
        this.getPageCache().put(pageDict, page);
        page.getCanvas().setColorSpace(this.document.getColorSpace());
        page.getCanvas().getPageLayer().setColorspace(this.document.getColorSpace());
    }

    /**
     * Appends a copy of page: a new page of the same size and rotation with default margins, with
     * the source content drawn onto it as a template at the origin and annotations copied with
     * newDocument. A PdfPageWidget source gets its copy through addPageAtEnd, and any other source
     * through addPageToEnd. A null newDocument or page throws NullPointerException.
     */
    public PdfPageBase copyPageToWidget(PdfDocumentWidget newDocument, PdfPageBase page) {
        if (newDocument == null) {
            throw new NullPointerException(ErrorMessages2.decode(""));
        } else if (page == null) {
            throw new NullPointerException("page");
        } else {
            PdfTemplate tmpl = page.createTemplate2();
            PdfNewPage np;
            if (page instanceof PdfPageWidget) {
                np = (PdfNewPage) TypeUtil.cast(this.addPageAtEnd(SizeVector.fromSizeF(page.getSize()), new PdfMargins(), page.getRotation()), PdfNewPage.class);
            } else {
                np = (PdfNewPage) TypeUtil.cast(this.addPageToEnd(SizeVector.fromSizeF(page.getSize()), new PdfMargins(), page.getRotation()), PdfNewPage.class);
            }

            if (tmpl != null) {
                np.getCanvas().drawTemplate(tmpl, Point4.toPointF(Point4.origin()));
            }

            np.copyAnnotations(newDocument, page);
            return np;
        }
    }

    /**
     * Places an existing new page in a section of its own. The settings take the page's size and
     * orientation, margins of 40 on every side and no rotation, and the crop box is reset to the
     * media box. The section dictionary is inserted at the end of the tree, counts are raised, the
     * wrapper is cached, and the color space comes from the document cast to PdfDocumentWidget.
     */
    public void addNewPage(PdfNewPage page) {
        if (page == null) {
            throw new NullPointerException("page");
        } else {
            PdfPageSettings pgSettings = new PdfPageSettings(page.getSize(), page.getPageOrientation(), 0.0F);
            pgSettings.setSize(page.getSize());
            PdfMargins margins = new PdfMargins();
            margins.setAll(40.0F);
            pgSettings.setMargins(margins);
            pgSettings.setRotate(PdfPageRotateAngle.Rotate_Angle_0);
            PdfSection section = this.document.getSections().add();
            section.setPageSettings(pgSettings);
            section.resetCropBoxToMediaBox();
            section.addPage(page);
            PdfDictionary5 sectionDict = (PdfDictionary5) TypeUtil.cast(((IPdfWrapper) TypeUtil.cast(section, IPdfWrapper.class)).getElement(), PdfDictionary5.class);
            int[] remainingIndex = new int[]{0};
            PdfDictionary5 parentNode = this.findInsertionNode(this.getCount(), remainingIndex, false);
            int idx = remainingIndex[0];
            sectionDict.setProperty("Parent", new PdfReference2(parentNode));
            PdfArray2 kids = this.getKids(parentNode);
            kids.insert(idx, new PdfReference2(sectionDict));
            this.incrementCounts(parentNode);
            PdfDictionary5 pageDict = (PdfDictionary5) TypeUtil.cast(((IPdfWrapper) TypeUtil.cast(page, IPdfWrapper.class)).getElement(), PdfDictionary5.class);
            this.getPageCache().put(pageDict, page);
            page.getCanvas().setColorSpace(TypeUtil.cast(this.document, PdfDocumentWidget.class).getColorSpace());
            page.getCanvas().getPageLayer().setColorspace(TypeUtil.cast(this.document, PdfDocumentWidget.class).getColorSpace());
        }
    }

    /**
     * Applies newPageOrder to the root Kids array. Any index not below getCount() throws
     * IllegalArgumentException before the tree changes. A repeated index first causes copies to be
     * appended, and pages under nested nodes are lifted into the root Kids. The array is then
     * reordered and the root Count lowered by any surplus. After a lift, every root kid is
     * re-parented under one node and the root Count is set to the order's length.
     */
    public void reArrange(int[] newPageOrder) {
        int[] ordered = new int[newPageOrder.length];
        int[] ar = new int[newPageOrder.length];
        int[] array = new int[newPageOrder.length];
        int y = 0;
        int pageOrderLength = newPageOrder.length;
        int count = getCount();
        for (int i = 0; i < newPageOrder.length; i++) {
            if (newPageOrder[i] >= getCount())
                throw new IllegalArgumentException(BulletBase.decode(""));
        }
        PdfObject3 pagesRef = this.document.getCatalog().get("Pages");
        PdfDictionary5 rootNode = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(pagesRef), PdfDictionary5.class);
        PdfArray2 rootKids = (PdfArray2) TypeUtil.cast(rootNode.get("Kids"), PdfArray2.class);
        rootKids.size();
        this.widgetDocument = (PdfDocumentWidget) TypeUtil.cast(this.document, PdfDocumentWidget.class);
        savedPageCount = getCount();
        int x = 0;
        // Marks every later repetition of a page index as a duplicate.
        for (int k = 0; k < pageOrderLength; k++) {
            for (int m = k + 1; m < pageOrderLength; m++)
                if (newPageOrder[k] == newPageOrder[m]) {
                    this.duplicatesFound = 1;
                    // For the order [0, 1, 0, 2, 1], positions 2 and 4 are marked, ar starts as
                    // [2, 4] and x is 2; a position matched by several earlier ones is recorded
                    // only once.
                    if (ordered[m] == 0) {
                        x++;
                        ordered[m] = 1;
                        ar[y++] = m;
                    }
                }
        }
        if (this.duplicatesFound == 1) {
            // Sorts the recorded positions in ascending order. Unused slots stay 0 and are never
            // swapped forward, so ar[0] ends as the first repeated position.
            for (int p = 0; p < ar.length; p++) {
                for (int m = p + 1; m < ar.length; m++)
                    if (ar[m] != 0)
                        if (ar[p] > ar[m]) {
                            int temp = ar[p];
                            ar[p] = ar[m];
                            ar[m] = temp;
                        }
            }
            int i = ar[0];
            firstChangedIndex = i;
            // Both branches copy the pages named at x consecutive positions, starting at the first
            // repeated one, into the widget document's pages, marking each position in array. The
            // loop below then copies the page at every later unmarked position. For [0, 1, 0, 2,
            // 1] the positions 2, 3 and 4 are copied, in that order, as pages 0, 2 and 1.
            if (pageOrderLength > count) {
                int n = pageOrderLength - count;
                for (int j = 0, k = i; j < x; j++) {
                    int pageCount = getCount();
                    PdfPageBase page = getPageAt(newPageOrder[k]);
                    this.widgetDocument.getPages().copyPageToWidget(this.widgetDocument, page);
                    array[k++] = 1;
                }
            } else {
                for (int j = 0, k = i; j < x; k++) {
                    int pageCount = getCount();
                    PdfPageBase page = getPageAt(newPageOrder[k]);
                    this.widgetDocument.getPages().copyPageToWidget(this.widgetDocument, page);
                    j++;
                    array[k] = 1;
                    pageCount = getCount();
                }
            }
            for (int k = i; k < pageOrderLength; k++) {
                if (array[k] == 0) {
                    int pageCount = getCount();
                    PdfPageBase page = getPageAt(newPageOrder[k]);
                    this.widgetDocument.getPages().copyPageToWidget(this.widgetDocument, page);
                }
            }
        }
        // Records the object number of each root kid reference, so that kids already in the root
        // are not lifted a second time; each root kid is cast to a reference here.
        List<Long> seenKids = new List<Long>();
        PdfArray2 kids = this.getKids(rootNode);
        lastKidsCount = kids.size();
        int rootKidsSize = kids.size();
        for (int nodeCount = 0; nodeCount < kids.size(); nodeCount++) {
            PdfReference2 kid = (PdfReference2) TypeUtil.cast(kids.getItem(nodeCount), PdfReference2.class);
            NumericPair pr = (NumericPair) TypeUtil.cast(kid.getIdentifier(), NumericPair.class);
            seenKids.add(Long.valueOf(pr.primary));
        }
        int passCount = 0;
        int currentIndex = 0;
        // Pulls pages of nested page nodes up into the root kids array.
        while (rootKidsSize < getCount()) {
            reorderNeeded = 1;
            int[] remainingIndex = { currentIndex };
            // Each pass locates the node holding the page at tree position rootKidsSize and
            // appends to the root Kids those of its kids, of the types named by the ErrorMessages2
            // and BulletBase strings, whose object numbers are not yet recorded. rootKidsSize
            // grows with each append, and the loop runs until it reaches getCount(), the root
            // Count.
            PdfDictionary5 contentNode = findInsertionNode(rootKidsSize, remainingIndex, true);
            currentIndex = remainingIndex[0];
            PdfArray2 subKids = (PdfArray2) TypeUtil.cast(contentNode.get("Kids"), PdfArray2.class);
            for (int tempCounter = 0; tempCounter < getKids(contentNode).size(); tempCounter++) {
                PdfDictionary5 subNode = (PdfDictionary5) TypeUtil.cast(((PdfReference2) TypeUtil.cast(subKids.getItem(tempCounter), PdfReference2.class)).getObject(), PdfDictionary5.class);
                NumericPair subNodePair = (NumericPair) TypeUtil.cast(((PdfReference2) TypeUtil.cast(subKids.getItem(tempCounter), PdfReference2.class)).getIdentifier(), NumericPair.class);
                if (ErrorMessages2.decode("").equals(subNode.get("Type").toString())) {
                    PdfArray2 subKidsArray = getKids(subNode);
                    for (int k = 0; k < subKidsArray.size(); k++) {
                        subNodePair = (NumericPair) TypeUtil.cast(((PdfReference2) TypeUtil.cast(subKidsArray.getItem(k), PdfReference2.class)).getIdentifier(), NumericPair.class);
                        if (!seenKids.contains(subNodePair.primary)) {
                            seenKids.add(Long.valueOf(subNodePair.primary));
                            PdfArray2 resolvedRefObj = getKids(contentNode);
                            kids.insert(rootKidsSize, resolvedRefObj.getItem(tempCounter));
                            rootKidsSize++;
                        }
                    }
                }
                if (BulletBase.decode("").equals(subNode.get("Type").toString()) && !seenKids.contains(subNodePair.primary)) {
                    seenKids.add(Long.valueOf(subNodePair.primary));
                    kids.insert(rootKidsSize, getKids(contentNode).getItem(tempCounter));
                    rootKidsSize++;
                }
            }
            passCount++;
        }
        lastKidsCount = kids.size();
        kids.reorder(newPageOrder);
        // The root Count is lowered once for each root kid beyond the order length: six kids and
        // an order of five lower it by one. A shorter kids array makes difference negative, and
        // the loop leaves Count alone.
        int difference = rootKidsSize - newPageOrder.length;
        if (difference != 0) {
            for (int counter = 0; counter < difference; counter++) {
                this.decrementCounts(rootNode);
            }
        }
        // After a lift, every root kid takes the Parent of the first root kid, and the root gets a
        // new Kids array with the same references in the same order. Its Count is set to the order
        // length, or 0 when the array is empty.
        if (reorderNeeded == 1) {
            PdfReference2 firstPg = (PdfReference2) TypeUtil.cast(rootKids.getItem(0), PdfReference2.class);
            long firstPageId = firstPg.getIdentifier().primary;
            int[] arr = new int[rootKidsSize];
            int[] arr2 = new int[rootKidsSize];
            long[] docPages = new long[rootKidsSize];
            PdfReference2[] docRef = new PdfReference2[rootKidsSize];
            PdfArray2 pageKids = (PdfArray2) TypeUtil.cast(rootNode.get("Kids"), PdfArray2.class);
            PdfReference2[] AllRefs = new PdfReference2[pageKids.size()];
            PdfReference2[] newAllRef = new PdfReference2[pageKids.size()];
            PdfReference2 rootNodeParentRef = (PdfReference2) TypeUtil.cast(
                    ((PdfDictionary5) TypeUtil.cast(firstPg.getObject(), PdfDictionary5.class)).get("Parent"), PdfReference2.class);
            PdfArray2 pdfkids = new PdfArray2();
            for (int kl = 0; kl < pageKids.size(); kl++) {
                PdfArray2 kids1 = new PdfArray2();
                PdfArray2 kids2 = new PdfArray2();
                AllRefs[kl] = (PdfReference2) TypeUtil.cast(pageKids.getItem(kl), PdfReference2.class);
                PdfDictionary5 pag = (PdfDictionary5) TypeUtil.cast(AllRefs[kl].getObject(), PdfDictionary5.class);
                PdfDictionary5 rootNode2 = (PdfDictionary5) TypeUtil.cast(
                        ((PdfReference2) TypeUtil.cast(pag.get("Parent"), PdfReference2.class)).getObject(), PdfDictionary5.class);
                // Copies inherited page boxes onto the page before it is re-parented.
                if (ErrorMessages2.decode("").equals(pag.get("Type").toString())) {
                    if (pag.containsKey("CropBox")) {
                        PdfArray2 rootCropBox = (PdfArray2) TypeUtil.cast(pag.get("CropBox"), PdfArray2.class);
                        pag.setItem("CropBox", rootCropBox);
                    }
                    if (pag.containsKey("MediaBox")) {
                        PdfArray2 rootMediaBox = (PdfArray2) TypeUtil.cast(pag.get("MediaBox"), PdfArray2.class);
                        pag.setItem("MediaBox", rootMediaBox);
                    }
                } else {
                    // For other kids, the old parent's CropBox and MediaBox, when present, are
                    // copied onto the kid before its Parent is replaced, so the boxes it inherited
                    // still apply afterward.
                    if (rootNode2.containsKey("CropBox")) {
                        PdfArray2 rootCropBox = (PdfArray2) TypeUtil.cast(rootNode2.get("CropBox"), PdfArray2.class);
                        pag.setItem("CropBox", rootCropBox);
                    }
                    if (rootNode2.containsKey("MediaBox")) {
                        PdfArray2 rootMediaBox = (PdfArray2) TypeUtil.cast(rootNode2.get("MediaBox"), PdfArray2.class);
                        pag.setItem("MediaBox", rootMediaBox);
                    }
                }
                pag.setItem("Parent", rootNodeParentRef);
                newAllRef[kl] = (PdfReference2) TypeUtil.cast(pag.get("Parent"), PdfReference2.class);
                pdfkids.add(AllRefs[kl]);
            }
            lastKidsCount = pdfkids.size();
            rootNode.setItem("Kids", pdfkids);
            rootNode.setNumber("Count", newPageOrder.length);
            if (pdfkids.size() == 0)
                rootNode.setNumber("Count", 0);
        }
    }

    /**
     * Follows the same steps as detachPage, with the index taken from indexOf; bookmarks found for
     * the page are cast to PdfBookmarkWidget here before their destinations are cleared.
     */
    public void remove(PdfPageBase page) {
        int index = this.indexOf(page);
        boolean isWidgetDoc = this.document instanceof PdfDocumentWidget;
        PdfDocumentBase documentBase = this.document;
        Hashtable<PdfPageBase, Object> dict = documentBase.buildPageBookmarkMap();

        if (dict != null) {
            List bookmarkList = null;
            if (dict.containsKey(page)) {
                bookmarkList = (List) TypeUtil.cast(dict.get(page), List.class);
            }

            if (bookmarkList != null) {
                for(int i = 0; i < bookmarkList.size(); ++i) {
                    PdfBookmarkWidget bk = (PdfBookmarkWidget) TypeUtil.cast(bookmarkList.get_Item(i), PdfBookmarkWidget.class);
                    if (bk.getDictionary().get("") != null) {
                        bk.getDictionary().setValue("", (PdfObject3) null);
                    }

                    bk.getDictionary().setValue("Dest", (PdfObject3) null);
                }
            }

            if (isWidgetDoc) {
                documentBase.getBookmarks().reset();
            }
        }

        PdfDictionary5 pageDict = (PdfDictionary5) TypeUtil.cast(((IPdfWrapper) TypeUtil.cast(page, IPdfWrapper.class)).getElement(), PdfDictionary5.class);
        int[] remainingIndex = new int[]{0};
        PdfDictionary5 parentNode = this.findInsertionNode(index, remainingIndex, true);
        int kidIndex = remainingIndex[0];
        pageDict.setProperty("Parent", new PdfReference2(parentNode));
        PdfArray2 parentKids = this.getKids(parentNode);
        if (index == 0 && isWidgetDoc) {
            PdfDocumentWriter2 container = this.objectSource;
            PdfArray2 action = (PdfArray2) TypeUtil.cast(container.getCatalog().get("OpenAction"), PdfArray2.class);
            if (action != null) {
                action.remove(new PdfReference2(pageDict));
            } else {
                PdfReference2 oaRef = (PdfReference2) TypeUtil.cast(container.getCatalog().get("OpenAction"), PdfReference2.class);
                if (oaRef != null) {
                    PdfDictionary5 parentDict = (PdfDictionary5) TypeUtil.cast(oaRef.getObject(), PdfDictionary5.class);
                    PdfArray2 parentDestATK = (PdfArray2) TypeUtil.cast(parentDict.get(""), PdfArray2.class);
                    if (parentDestATK != null) {
                        parentDestATK.remove(new PdfReference2(pageDict));
                    }
                }
            }
        }

        parentKids.remove(new PdfReference2(pageDict));
        this.decrementCounts(parentNode);
    }

    /**
     * If the lookup yields no page, the tree is left unchanged; otherwise detachPage removes the
     * page at that index.
     */
    public void removeAt(int index) {
        PdfPageBase page = this.getPageAt(index);
        if (page != null) {
            this.detachPage(index, page);
        }

    }

    /**
     * Returns the cached wrapper for dictionary, creating and caching a PdfPageWidget on the first
     * request, so get and getAllPages hand out one object per page dictionary. A null dictionary
     * throws NullPointerException from the Hashtable.
     */
    public PdfPageBase getOrCreatePage(PdfDictionary5 dictionary) {
        Hashtable<PdfDictionary5, PdfPageBase> cache = this.getPageCache();
        PdfPageBase existingPage = null;
        if (cache.containsKey(dictionary)) {
            existingPage = (PdfPageBase) TypeUtil.cast(cache.get(dictionary), PdfPageBase.class);
        }

        if (existingPage == null) {
            existingPage = new PdfPageWidget(this.document, this.objectSource, dictionary);
            cache.put(dictionary, existingPage);
        }

        return existingPage;
    }

    /**
     * Prunes bookmarks at one level, starting from the document's bookmarks when inputBookmarks is
     * null. The first bookmark whose destination page lies after index, or is not found by
     * indexOf, is removed together with every later sibling. The sibling before it then has its
     * own children pruned recursively and its next link cleared. For bookmarks on pages 0, 2, 5
     * and 7 with index 4, the last two go. A bookmark without a destination never starts the cut.
     */
    public void removeBookmarksAfter(int index, PdfBookmarkCollection inputBookmarks) {
        PdfBookmarkCollection bookmarksToProcess = inputBookmarks;
        if (inputBookmarks == null) {
            bookmarksToProcess = this.document.getBookmarks();
        }

        if (bookmarksToProcess != null) {
            for(int j = 0; j < bookmarksToProcess.getChildren().size(); ++j) {
                PdfDestination destination = ((PdfBookmark) TypeUtil.cast(bookmarksToProcess.get(j), PdfBookmark.class)).getDestination();
                if (destination != null) {
                    int pgIndex = this.document.getPages().indexOf(destination.getPage());
                    if (pgIndex > index || pgIndex == -1) {
                        int size = bookmarksToProcess.getChildren().size();
                        // Children are removed from the end until only the first j remain.
                        while (size > j) {
                            List<PdfBookmarkCollection> children = bookmarksToProcess.getChildren();
                            int childCount = bookmarksToProcess.getChildren().size();
                            size--;
                            children.removeAt(childCount - 1);
                        }

                        if (j > 0 && bookmarksToProcess.get(j - 1).getCount() > 0) {
                            this.removeBookmarksAfter(index, bookmarksToProcess.get(j - 1));
                        }

                        if (j > 0) {
                            bookmarksToProcess.get(j - 1).clearNextLink();
                        }
                        break;
                    }
                }
            }

            bookmarksToProcess.updateDictionary();
        }

    }

    /**
     * Counts the root's direct kids rather than pages, so intermediate nodes count as one each;
     * the Kids entry is read without resolving a reference.
     */
    public int getKidsCount() {
        PdfObject3 pagesRef = this.document.getCatalog().get("Pages");
        PdfDictionary5 rootNode = (PdfDictionary5) TypeUtil.cast(this.objectSource.resolveObject(pagesRef), PdfDictionary5.class);
        PdfArray2 rootKids = (PdfArray2) TypeUtil.cast(rootNode.get("Kids"), PdfArray2.class);
        return rootKids.size();
    }

    /**
     * Every call adds a new section with settings: explicitly when shouldRegister is true, and
     * otherwise because sec is still null when the size check runs. shouldRegister additionally
     * resets the section's crop box to its media box and selects insertPageIntoSectionAt over
     * insertPageIntoSection. The page takes the rotation from settings and is registered with the
     * section before the section is linked into the tree at index.
     */
    public PdfPageBase addPageInternal(int index, PdfNewPage page, PdfPageSettings settings, boolean shouldRegister) {
        PdfSection sec = null;
        if (shouldRegister) {
            sec = this.document.getSections().add(settings);
            sec.resetCropBoxToMediaBox();
        } else if (sec == null || !SizeVector.same(SizeVector.fromSizeF(sec.getPageSettings().getSize()), SizeVector.fromSizeF(settings.getSize()))) {
            sec = this.document.getSections().add(settings);
        }

        sec.setPageSettings(settings);
        page.setRotation(settings.getRotate());
        sec.addPageWithRegistration(page, false);
        if (!shouldRegister) {
            this.insertPageIntoSection(sec, index, page);
        } else {
            this.insertPageIntoSectionAt(sec, index, page);
        }

        return page;
    }

    /**
     * Imports page as a new page appended here. The source content is captured as a template and a
     * page of the same size and rotation is created. The template is drawn at the source's
     * getMargins2 point and annotations are copied with arrayList. The source's CropBox and
     * MediaBox are copied when they are not the zero rectangle. The offset point also sets negated
     * margins: a point (10, 20) gives margins -10, -20, -10, -20. A null sourceDocument or page
     * throws NullPointerException.
     */
    public PdfPageBase importPage(PdfDocumentBase sourceDocument, PdfPageBase page, java.util.List<PdfArray2> arrayList) {
        if (sourceDocument == null) {
            throw new NullPointerException(BulletBase.decode(""));
        } else if (page == null) {
            throw new NullPointerException("page");
        } else {
            PdfTemplate tmpl = page.createTemplate2();
            PdfNewPage np;
            // For a widget target, a source with a non-zero offset point gets a positioned page
            // through createRotatedPage; otherwise it gets a plain page at the end with default
            // margins.
            if (this.document instanceof PdfDocumentWidget) {
                if (Point4.notEquals(page.getMargins2(), Point4.origin())) {
                    np = (PdfNewPage) TypeUtil.cast(
                            this.createRotatedPage(page.getMargins2(),
                                    SizeVector.fromSizeF(page.getSize()),
                                    new PdfMargins(-page.getMargins2().getX(), -page.getMargins2().getY(), -page.getMargins2().getX(), -page.getMargins2().getY()),
                                    page.getRotation()),
                            PdfNewPage.class);
                } else {
                    np = (PdfNewPage) TypeUtil.cast(
                            this.addPageAtEnd(SizeVector.fromSizeF(page.getSize()),
                                    new PdfMargins(),
                                    page.getRotation()),
                            PdfNewPage.class);
                }
            } else if (page.getPageDictionary().containsKey("MediaBox")) {
                PdfArray2 mediaBox = (PdfArray2) TypeUtil.cast(page.getPageDictionary().getInherited(page.getObjectResolver(), "MediaBox", "Parent"), PdfArray2.class);
                PdfNumber2 num1 = (PdfNumber2) TypeUtil.cast(mediaBox.getItem(3), PdfNumber2.class);
                PdfNumber2 num2 = (PdfNumber2) TypeUtil.cast(mediaBox.getItem(1), PdfNumber2.class);
                // A MediaBox whose upper y (item 3) lies below its lower y (item 1), such as [0
                // 792 612 0] where 0 - 792 < 0, moves the page origin down by the page height.
                if ((num1.floatValue() - num2.floatValue()) < 0.0F) {
                    np = (PdfNewPage) TypeUtil.cast(
                            this.createRotatedPage(
                                    new Point4(page.getMargins2().getX(), page.getMargins2().getY() - page.getSize().getHeight()),
                                    SizeVector.fromSizeF(page.getSize()),
                                    new PdfMargins(-page.getMargins2().getX(), -page.getMargins2().getY(), -page.getMargins2().getX(), -page.getMargins2().getY()),
                                    page.getRotation()),
                            PdfNewPage.class);
                } else {
                    np = (PdfNewPage) TypeUtil.cast(
                            this.createRotatedPage(
                                    page.getMargins2(),
                                    SizeVector.fromSizeF(page.getSize()),
                                    new PdfMargins(-page.getMargins2().getX(), -page.getMargins2().getY(), -page.getMargins2().getX(), -page.getMargins2().getY()),
                                    page.getRotation()),
                            PdfNewPage.class);
                }
            } else {
                np = (PdfNewPage) TypeUtil.cast(
                        this.createRotatedPage(
                                page.getMargins2(),
                                SizeVector.fromSizeF(page.getSize()),
                                new PdfMargins(-page.getMargins2().getX(), -page.getMargins2().getY(), -page.getMargins2().getX(), -page.getMargins2().getY()),
                                page.getRotation()),
                        PdfNewPage.class);
            }

            if (tmpl != null) {
                np.getCanvas().drawTemplate(tmpl, Point4.toPointF(page.getMargins2()));
            }

            np.copyAnnotations(sourceDocument, page, arrayList);
            if (!PdfRectangle2.areEqual(PdfRectangle2.fromRectF(page.getCropBox()), PdfRectangle2.origin())) {
                PdfArray2 cropbox = (PdfArray2) TypeUtil.cast(page.getPageDictionary().getInherited(this.getObjectSource(), "CropBox", "Parent"), PdfArray2.class);
                np.getPageDictionary().setProperty("CropBox", cropbox);
            }

            if (!PdfRectangle2.areEqual(PdfRectangle2.fromRectF(page.getMediaBox()), PdfRectangle2.origin())) {
                PdfArray2 mediaBox = (PdfArray2) TypeUtil.cast(page.getPageDictionary().getInherited(this.getObjectSource(), "MediaBox", "Parent"), PdfArray2.class);
                np.getPageDictionary().setProperty("MediaBox", mediaBox);
            }

            return np;
        }
    }
}
