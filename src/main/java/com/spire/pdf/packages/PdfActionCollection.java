package com.spire.pdf.packages;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.actions.PdfAction;

public class PdfActionCollection extends PdfCollection {

    private PdfArray2 history = new PdfArray2();

    private void removeAtIndex(int index) {
        history.removeAt(index);
        getList().removeItem(index);
    }

    private PdfAction getAction(int index) {
        return (PdfAction) getList().get_Item(index);
    }

    private int appendAction(PdfAction action){
        history.add(new PdfReference2(action));
        getList().addItem(action);
        return getList().size() - 1;
    }

    private void removeActionItem(PdfAction action){
        int index = getList().indexOf(action);
        history.removeAt(index);
        getList().removeItem(action);
    }

    private void clearItems() {
        history.clear();
        getList().clear();
    }

    private void insertActionAt(int ndx, PdfAction action) {
        history.insert(ndx, new PdfReference2(action));
        getList().insertItem(ndx, action);
    }


    /**
     * Insert a PdfAction object at an index.
     */
    public void insertAt(int index, PdfAction action) {
        if (action == null) {
            throw new NullPointerException(StyleHolder.decodeString(""));
        }
        this.insertActionAt(index, action);
    }

    /**
     * Remove an PdfAction object at an index from the collection.
     */
    public void removeAt(int index) {
        this.removeAtIndex(index);
    }

    /**
     * Get the index of the specified PdfAction object.
     * @return PdfAction's index.
     */
    public int indexOfAction(PdfAction action) {
        if (action == null) {
            throw new NullPointerException(ScaleMetrics.decodeString(""));
        }
        return this.getList().indexOf(action);
    }

    /**
     * Removes all the elements from the collection.
     */
    public void clearActions() {
        this.clearItems();
    }

    /**
     * Remove the specified PdfAction object from the collection.
     */
    public void removeAction(PdfAction action) {
        if (action == null) {
            throw new NullPointerException(ScaleMetrics.decodeString(""));
        }
        this.removeActionItem(action);
    }

    /**
     * Add a PdfAction object into collection.
     * @return the index of the added action.
     */
    public int addAction(PdfAction action) {
        if (action == null) {
            throw new NullPointerException(ScaleMetrics.decodeString(""));
        }
        return this.appendAction(action);
    }

    public boolean containsAction(PdfAction action) {
        if (action == null) {
            throw new NullPointerException(StyleHolder.decodeString(""));
        }
        return this.getList().contains(action);
    }

}
