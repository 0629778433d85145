/*
 * Holds two 256-slot object tables plus a 1x1 bitmap and the canvas drawn on it. Every index is
 * masked with & 255, so any int maps into 0..255: 257 reaches slot 1 and -1 reaches slot 255. The
 * setters ignore null and dispose a Disposable2 occupant before replacing it. After dispose the
 * tables are null, so no accessor may be called.
 */
package com.spire.pdf.packages;

public class ResourceTable {
    private static final int MASK = 255;
    private Image2 resources = new PdfBitmap4(1, 1);
    /**
     * Created from resources, so releaseAll disposes this canvas before the bitmap it wraps.
     */
    private PdfCanvas2 stateTable = PdfCanvas2.of(resources);
    private Object[] primaryEntries = new Object[256];
    private Object[] secondaryEntries = new Object[256];

    private void releaseAll() {
        Disposable2 item;
        if (primaryEntries != null) {
            for (int i = 0; i < primaryEntries.length; i++) {
                // Only entries that cast to Disposable2 are disposed and cleared; the others stay
                // until the array itself is dropped.
                item = TypeUtil.tryCast(primaryEntries[i], Disposable2.class);
                if (item != null) {
                    item.dispose();
                    primaryEntries[i] = null;
                }
            }
            primaryEntries = null;
        }
        if (secondaryEntries != null) {
            for (int i = 0; i < secondaryEntries.length; i++) {
                item = TypeUtil.tryCast(secondaryEntries[i], Disposable2.class);
                if (item != null) {
                    item.dispose();
                    secondaryEntries[i] = null;
                }
            }
            secondaryEntries = null;
        }
        if (stateTable != null) {
            stateTable.dispose();
            stateTable = null;
        }
        if (resources != null) {
            resources.dispose();
            resources = null;
        }
    }

    public FontCache getFontCacheAt(int i) {
        // The typed getters read only the primary table; the secondary table is reached only
        // through getSecondaryAt.
        return TypeUtil.tryCast(getEntry(i & 255), FontCache.class);
    }

    public void dispose() {
        releaseAll();
    }

    public TableObject getTableObjectAt(int i) {
        return TypeUtil.tryCast(getEntry(i & 255), TableObject.class);
    }

    public void setSecondaryEntry(int i, Object obj) {
        i &= 255;
        if (i >= 0) {
            Object[] objArr = secondaryEntries;
            if (i < objArr.length) {
                // A null obj leaves the slot unchanged, so this method cannot empty a slot.
                if (obj != null) {
                    Disposable2 disposable2 = TypeUtil.tryCast(objArr[i], Disposable2.class);
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                    secondaryEntries[i] = obj;
                    return;
                }
                return;
            }
        }
    }

    public void setPrimaryEntry(int i, Object obj) {
        i &= 255;
        if (i >= 0) {
            Object[] objArr = primaryEntries;
            if (i < objArr.length) {
                if (obj != null) {
                    Disposable2 disposable2 = TypeUtil.tryCast(objArr[i], Disposable2.class);
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                    primaryEntries[i] = obj;
                    return;
                }
                return;
            }
        }
    }

    public void setTableObjectAt(int i, TableObject tableObject) {
        // Writes to the primary table, which getEntry and the typed getters read.
        setPrimaryEntry(i & 255, tableObject);
    }

    public PdfCanvas2 getStateTable() {
        return stateTable;
    }

    public Object getEntry(int i) {
        i &= 255;
        return (i < 0 || i >= primaryEntries.length) ? null : primaryEntries[i];
    }

    public Brush2 getGlyphStyleAt(int i) {
        return TypeUtil.tryCast(getEntry(i & 255), Brush2.class);
    }

    public Object getSecondaryAt(int i) {
        i &= 255;
        return (i < 0 || i >= secondaryEntries.length) ? null : secondaryEntries[i];
    }
}
