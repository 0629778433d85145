/*
 * Reads and writes a PDF document's viewer preferences: page mode, page layout, print scaling and
 * six window flags, plus the open or closed state of its bookmarks. Every getter and setter treats
 * the document observer as the catalog dictionary. Page mode and page layout sit directly on the
 * catalog. The other settings sit in a ViewerPreferences entry, which may be an inline dictionary
 * or an indirect reference, and both forms are handled. Each value is cached in a field, so
 * getters return the last read or set value when the catalog lacks the entry. The outline walk
 * starts from the catalog's Outlines root and follows First, Next and Parent links, changing the
 * sign of each visited Count.
 */
package com.spire.pdf;

import com.spire.pdf.exporting.xps.schema.Relationship;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentObserver;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.TypeRegistry4;
import com.spire.pdf.packages.TypeUtil;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Each preference field is both a cache and a fallback: getters overwrite it only when the catalog
 * holds the entry, and setters assign it before writing through, so it keeps the newest known
 * value.
 */
public class PdfViewerPreferences implements IPdfWrapper {
    private PdfPageMode pageMode;
    private PdfPageLayout pageLayout;
    /**
     * Has no default, unlike the other fields, so it stays null until a catalog read or a setter
     * assigns it.
     */
    private PrintScalingMode printScaling;
    private boolean hideToolbar = false;
    private boolean hideMenubar = false;
    private boolean hideWindowUI = false;
    private boolean fitWindow = false;
    private boolean centerWindow = false;
    private boolean displayTitle = false;
    /**
     * Source of the catalog; every getter and setter casts it to a dictionary again instead of
     * keeping a separate catalog handle.
     */
    private PdfDocumentObserver document;
    /**
     * Starts as an empty dictionary and is replaced by the cast document each time a getter or
     * setter runs; getElement returns whatever it holds at that moment.
     */
    private PdfDictionary5 catalog;

    public PdfViewerPreferences() {
        this.pageMode = PdfPageMode.Use_None;
        this.pageLayout = PdfPageLayout.Single_Page;
        this.document = null;
        this.catalog = new PdfDictionary5();
    }

    /**
     * Same defaults as the no-argument constructor, but the observer must be non-null; the field
     * is assigned only after that check passes.
     */
    public PdfViewerPreferences(PdfDocumentObserver document) {
        this.pageMode = PdfPageMode.Use_None;
        this.pageLayout = PdfPageLayout.Single_Page;
        this.document = null;
        this.catalog = new PdfDictionary5();
        if (document == null) {
            throw new NullPointerException(Relationship.decode(""));
        } else {
            this.document = document;
        }
    }

    /**
     * Returns the dictionary stored under whichObject, following one indirect reference if needed;
     * it returns null when the parent is null, the key is absent, or the value is neither a
     * dictionary nor a reference.
     */
    private PdfDictionary5 resolveDictionary(PdfDictionary5 parentNode, PdfName whichObject) {
        PdfDictionary5 node = null;
        if (parentNode != null && parentNode.containsKey(whichObject)) {
            if (parentNode.getItem(whichObject) instanceof PdfDictionary5) {
                node = TypeUtil.cast(parentNode.getItem(whichObject), PdfDictionary5.class);
            } else if (parentNode.getItem(whichObject) instanceof PdfReference2) {
                node = TypeUtil.cast(TypeUtil.cast(parentNode.getItem(whichObject), PdfReference2.class).getObject(), PdfDictionary5.class);
            }
        }

        return node;
    }

    // A positive Count shows an outline item expanded, a negative one collapsed.
    private void updateCount(PdfDictionary5 node, boolean isOpen) {
        // Leaves the node untouched when it is null, has no Count, or its Count is not a number.
        // Example: Count -3 with isOpen true becomes 3, Count 4 with isOpen false becomes -4, and
        // 0 stays 0 either way.
        PdfName countKey = new PdfName("Count");
        if (node != null && node.containsKey(countKey) && node.getItem(countKey) instanceof PdfNumber2) {
            PdfNumber2 countValue = TypeUtil.cast(node.getItem(countKey), PdfNumber2.class);
            if (isOpen) {
                node.setItem(countKey, new PdfNumber2(Math.abs(countValue.getIntValue())));
            }

            if (!isOpen) {
                node.setItem(countKey, new PdfNumber2(-Math.abs(countValue.getIntValue())));
            }
        }

    }

    // Walks the outline tree through its First, Next and Parent links and updates the Count of each visited item.
    private void setOutlineState(PdfDictionary5 outline, PdfName first, PdfName last, boolean uOpen) {
        // Begins at the node that findOutlineNode reaches by descending First links from the root,
        // so the deepest reachable item is updated before the loop moves outward.
        PdfDictionary5 current = this.findOutlineNode(outline, first, last);
        this.updateCount(current, uOpen);
        PdfName nextKey = new PdfName("Next");
        PdfName parentKey = new PdfName("Parent");
        // Identity-based set: each dictionary object is processed once even if two items hold
        // equal contents, and a Next or Parent link that loops back ends the walk instead of
        // spinning forever.
        Set<PdfDictionary5> visited = Collections.newSetFromMap(new IdentityHashMap<PdfDictionary5, Boolean>());

        while(current != null) {
            if (!visited.add(current)) {
                return;
            }

            // Next present: moves to the sibling. Only a sibling with both First and Last, meaning
            // it has children, is searched further in this pass; a sibling without children
            // becomes current and is handled on the next iteration.
            if (current.containsKey(nextKey)) {
                current = this.resolveDictionary(current, nextKey);
                if (current.containsKey(first) && current.containsKey(last)) {
                    // A null result means the search met an item it had already seen, so the walk
                    // stops here.
                    PdfDictionary5 innerNode = this.findOutlineNode(current, first, last);
                    if (innerNode == null) {
                        return;
                    }

                    // An item with a Parent is a real outline entry and not the root. After
                    // updating it, the walk enters the next sibling's subtree if there is one, and
                    // otherwise climbs back to the parent.
                    if (innerNode.containsKey(parentKey)) {
                        this.updateCount(innerNode, uOpen);
                        if (innerNode.containsKey(nextKey)) {
                            current = this.findOutlineNode(this.resolveDictionary(innerNode, nextKey), first, last);
                            this.updateCount(current, uOpen);
                        } else if (innerNode.containsKey(parentKey)) {
                            current = this.resolveDictionary(innerNode, parentKey);
                            this.updateCount(current, uOpen);
                        }
                    } else {
                        // The node found has no Parent, so it is treated as top level: the current
                        // item and its Next sibling are updated, and the loop continues from that
                        // sibling.
                        this.updateCount(current, uOpen);
                        current = this.resolveDictionary(current, nextKey);
                        this.updateCount(current, uOpen);
                    }
                }
            } else if (current.containsKey(parentKey)) {
                current = this.resolveDictionary(current, parentKey);
                this.updateCount(current, uOpen);
                if (current.containsKey(nextKey)) {
                    current = this.findOutlineNode(this.resolveDictionary(current, nextKey), first, last);
                    this.updateCount(current, uOpen);
                }
            } else {
                // Neither Next nor Parent means the outline root itself has been reached, so there
                // is nothing left to climb to.
                return;
            }
        }

    }

    /**
     * Starts each top-level search with a fresh identity set, so nodes seen by an earlier search
     * do not block this one.
     */
    private PdfDictionary5 findOutlineNode(PdfDictionary5 node, PdfName firstPara, PdfName lastPara) {
        return this.findOutlineNode(node, firstPara, lastPara, Collections.newSetFromMap(new IdentityHashMap<PdfDictionary5, Boolean>()));
    }

    /**
     * Descends First links while items have children. At a leaf it moves to Next, and at the last
     * leaf it returns the parent. Example: root R has child A, and A has leaves A1 then A2. The
     * search goes R, A, A1, A2 and returns A.
     */
    private PdfDictionary5 findOutlineNode(PdfDictionary5 node, PdfName firstPara, PdfName lastPara, Set<PdfDictionary5> visited) {
        if (!visited.add(node)) {
            // A revisited node yields null, which setOutlineState treats as a signal to stop.
            return null;
        }

        PdfDictionary5 root = null;
        if (node.containsKey(firstPara) && node.containsKey(lastPara)) {
            root = this.resolveDictionary(node, firstPara);
            if (root.containsKey(new PdfName("Parent"))) {
                root = this.findOutlineNode(root, firstPara, lastPara, visited);
            }
        } else if (node.containsKey(new PdfName("Parent")) && node.containsKey(new PdfName("Next"))) {
            root = this.resolveDictionary(node, new PdfName("Next"));
            root = this.findOutlineNode(root, firstPara, lastPara, visited);
        } else if (node.containsKey(new PdfName("Parent"))) {
            root = this.resolveDictionary(node, new PdfName("Parent"));
        }

        return root;
    }

    @Override
    @Alias
    @Deprecated
    public PdfObject3 getElement() {
        // Returns the cached catalog field; before any getter or setter has run, that is the empty
        // dictionary made by the constructor.
        return this.catalog;
    }

    public boolean getCenterWindow() {
        // The catalog is consulted only while the observer reports a document; otherwise the
        // cached field is returned unchanged.
        if (this.document.getDocument() != null) {
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            // ViewerPreferences may be stored as an indirect reference or inline, so both forms
            // are checked; if the entry is missing or the key is absent, the cached value stays.
            if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
                PdfDictionary5 _dictionary = TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (_dictionary.hasKey("CenterWindow")) {
                    // Converting the boolean to a string and parsing it back gives the same
                    // boolean, so the field receives the stored PdfBoolean value directly.
                    this.centerWindow = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("CenterWindow"), PdfBoolean.class).getValue()));
                }
            } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
                PdfDictionary5 _dictionary = TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class);
                if (_dictionary.hasKey("CenterWindow")) {
                    this.centerWindow = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("CenterWindow"), PdfBoolean.class).getValue()));
                }
            }
        }

        return this.centerWindow;
    }

    /**
     * Reads the DisplayDocTitle key, whose name differs from the property name; the lookup is
     * otherwise the same as in getCenterWindow.
     */
    public boolean getDisplayTitle() {
        if (this.document.getDocument() != null) {
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
                PdfDictionary5 _dictionary = TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (_dictionary.hasKey("DisplayDocTitle")) {
                    this.displayTitle = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("DisplayDocTitle"), PdfBoolean.class).getValue()));
                }
            } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
                PdfDictionary5 _dictionary = TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class);
                if (_dictionary.hasKey("DisplayDocTitle")) {
                    this.displayTitle = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("DisplayDocTitle"), PdfBoolean.class).getValue()));
                }
            }
        }

        return this.displayTitle;
    }

    /**
     * Same lookup path as the other window flags, using the FitWindow key.
     */
    public boolean getFitWindow() {
        if (this.document.getDocument() != null) {
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
                PdfDictionary5 _dictionary = TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (_dictionary.hasKey("FitWindow")) {
                    this.fitWindow = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("FitWindow"), PdfBoolean.class).getValue()));
                }
            } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
                PdfDictionary5 _dictionary = TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class);
                if (_dictionary.hasKey("FitWindow")) {
                    this.fitWindow = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("FitWindow"), PdfBoolean.class).getValue()));
                }
            }
        }

        return this.fitWindow;
    }

    /**
     * Same lookup path, using the HideMenubar key; an absent key returns the cached flag, false by
     * default.
     */
    public boolean getHideMenubar() {
        if (this.document.getDocument() != null) {
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
                PdfDictionary5 _dictionary = TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (_dictionary.hasKey("HideMenubar")) {
                    this.hideMenubar = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("HideMenubar"), PdfBoolean.class).getValue()));
                }
            } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
                PdfDictionary5 _dictionary = TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class);
                if (_dictionary.hasKey("HideMenubar")) {
                    this.hideMenubar = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("HideMenubar"), PdfBoolean.class).getValue()));
                }
            }
        }

        return this.hideMenubar;
    }

    /**
     * Same lookup path, using the HideToolbar key.
     */
    public boolean getHideToolbar() {
        if (this.document.getDocument() != null) {
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
                PdfDictionary5 _dictionary = TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (_dictionary.hasKey("HideToolbar")) {
                    this.hideToolbar = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("HideToolbar"), PdfBoolean.class).getValue()));
                }
            } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
                PdfDictionary5 _dictionary = TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class);
                if (_dictionary.hasKey("HideToolbar")) {
                    this.hideToolbar = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("HideToolbar"), PdfBoolean.class).getValue()));
                }
            }
        }

        return this.hideToolbar;
    }

    /**
     * Same lookup path, using the HideWindowUI key.
     */
    public boolean getHideWindowUI() {
        if (this.document.getDocument() != null) {
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
                PdfDictionary5 _dictionary = TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (_dictionary.hasKey("HideWindowUI")) {
                    this.hideWindowUI = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("HideWindowUI"), PdfBoolean.class).getValue()));
                }
            } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
                PdfDictionary5 _dictionary = TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class);
                if (_dictionary.hasKey("HideWindowUI")) {
                    this.hideWindowUI = Boolean.parseBoolean(Boolean.toString(TypeUtil.cast(_dictionary.get("HideWindowUI"), PdfBoolean.class).getValue()));
                }
            }
        }

        return this.hideWindowUI;
    }

    public PdfPageLayout getPageLayout() {
        if (this.document.getDocument() != null) {
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            // PageLayout is read from the catalog itself rather than from ViewerPreferences; the
            // stored name is parsed into the enum through TypeRegistry4 and converted with
            // fromValue.
            if (this.catalog.hasKey("PageLayout")) {
                this.pageLayout = PdfPageLayout.fromValue(TypeRegistry4.parse(PdfPageLayout.class, TypeUtil.cast(this.catalog.get("PageLayout"), PdfName.class).getValue().toString(), true));
            }
        }

        return this.pageLayout;
    }

    public PdfPageMode getPageMode() {
        if (this.document.getDocument() != null) {
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            // Checks for a non-null entry rather than using hasKey, then resolves the stored name
            // directly with the enum's valueOf.
            if (this.catalog.get("PageMode") != null) {
                this.pageMode = PdfPageMode.valueOf(TypeUtil.cast(this.catalog.get("PageMode"), PdfName.class).getValue());
            }
        }

        return this.pageMode;
    }

    public PrintScalingMode getPrintScaling() {
        if (this.document.getDocument() != null) {
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
                PdfDictionary5 _dictionary = TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (_dictionary.hasKey("PrintScaling")) {
                    // The stored name is parsed into the enum through TypeRegistry4; if the key is
                    // absent in both layouts, the result may still be null.
                    this.printScaling = PrintScalingMode.getPrintScalingModeFromValue(TypeRegistry4.parse(PrintScalingMode.class, TypeUtil.cast(_dictionary.get("PrintScaling"), PdfName.class).getValue().toString(), true));
                }
            } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
                PdfDictionary5 _dictionary = TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class);
                if (_dictionary.hasKey("PrintScaling")) {
                    this.printScaling = PrintScalingMode.getPrintScalingModeFromValue(TypeRegistry4.parse(PrintScalingMode.class, TypeUtil.cast(_dictionary.get("PrintScaling"), PdfName.class).getValue().toString(), true));
                }
            }
        }

        return this.printScaling;
    }

    public void setBookMarkExpandOrCollapse(boolean isExpand) {
        // Unlike the getters, no check on the observer's document is made before the cast.
        this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
        PdfName documentOutline = new PdfName("Outlines");
        // With no Outlines entry, or with an Outlines value that is neither a dictionary nor a
        // reference, no Count is changed.
        if (this.catalog != null && this.catalog.containsKey(documentOutline)) {
            PdfDictionary5 root = null;
            if (this.catalog.getItem(documentOutline) instanceof PdfDictionary5) {
                root = TypeUtil.cast(this.catalog.getItem(documentOutline), PdfDictionary5.class);
            } else if (this.catalog.getItem(documentOutline) instanceof PdfReference2) {
                root = TypeUtil.cast(TypeUtil.cast(this.catalog.getItem(documentOutline), PdfReference2.class).getObject(), PdfDictionary5.class);
            }

            PdfName first = new PdfName("First");
            PdfName last = new PdfName("Last");
            if (root != null) {
                // isExpand true makes every visited Count positive, so items show expanded, and
                // false makes it negative, so they show collapsed.
                this.setOutlineState(root, first, last, isExpand);
            }
        }

    }

    public void setCenterWindow(boolean value) {
        // The field is assigned before the write, so a later getter returns the new value even
        // when the catalog has no ViewerPreferences to receive it.
        this.centerWindow = value;
        this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
        // Writes into the existing ViewerPreferences in either form; when the entry is absent, no
        // dictionary is created and the value lives only in the field.
        if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
            TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class).setBoolean("CenterWindow", this.centerWindow);
        } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
            TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class).setBoolean("CenterWindow", this.centerWindow);
        }

    }

    public void setDisplayTitle(boolean value) {
        // Stored under the DisplayDocTitle key, matching the key getDisplayTitle reads.
        this.displayTitle = value;
        this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
        if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
            TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class).setBoolean("DisplayDocTitle", this.displayTitle);
        } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
            TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class).setBoolean("DisplayDocTitle", this.displayTitle);
        }

    }

    /**
     * Same write-through pattern as setCenterWindow, using the FitWindow key.
     */
    public void setFitWindow(boolean value) {
        this.fitWindow = value;
        this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
        if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
            TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class).setBoolean("FitWindow", this.fitWindow);
        } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
            TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class).setBoolean("FitWindow", this.fitWindow);
        }

    }

    /**
     * Same write-through pattern, using the HideMenubar key.
     */
    public void setHideMenubar(boolean value) {
        this.hideMenubar = value;
        this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
        if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
            TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class).setBoolean("HideMenubar", this.hideMenubar);
        } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
            TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class).setBoolean("HideMenubar", this.hideMenubar);
        }

    }

    /**
     * Same write-through pattern, using the HideToolbar key.
     */
    public void setHideToolbar(boolean value) {
        this.hideToolbar = value;
        this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
        if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
            TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class).setBoolean("HideToolbar", this.hideToolbar);
        } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
            TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class).setBoolean("HideToolbar", this.hideToolbar);
        }

    }

    /**
     * Same write-through pattern, using the HideWindowUI key.
     */
    public void setHideWindowUI(boolean value) {
        this.hideWindowUI = value;
        this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
        if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
            TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class).setBoolean("HideWindowUI", this.hideWindowUI);
        } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
            TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class).setBoolean("HideWindowUI", this.hideWindowUI);
        }

    }

    public void setPageLayout(PdfPageLayout value) {
        this.pageLayout = value;
        // Written as a name entry directly on the document, the same place getPageLayout reads it
        // from.
        PdfDictionary5.setNameEntry(this.document, "PageLayout", this.pageLayout.getName());
    }

    public void setPageMode(PdfPageMode value) {
        this.pageMode = value;
        // Written as a name entry directly on the document, matching where getPageMode reads it.
        PdfDictionary5.setNameEntry(this.document, "PageMode", this.pageMode.getName());
    }

    public void setPrintScaling(PrintScalingMode value) {
        // Only modes whose numeric value is 0 or 1 are accepted; any other mode is ignored
        // entirely, leaving both the cached field and the catalog unchanged.
        if (value.getValue() == 0 || value.getValue() == 1) {
            this.printScaling = value;
            this.catalog = TypeUtil.cast(this.document, PdfDictionary5.class);
            if (this.catalog.get("ViewerPreferences") instanceof PdfReference2) {
                // Stored as a name entry, which getPrintScaling later parses back into the enum.
                TypeUtil.cast(TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary5.class).setName("PrintScaling", this.printScaling.getName());
            } else if (this.catalog.get("ViewerPreferences") instanceof PdfDictionary5) {
                TypeUtil.cast(this.catalog.get("ViewerPreferences"), PdfDictionary5.class).setName("PrintScaling", this.printScaling.getName());
            }
        }

    }
}
