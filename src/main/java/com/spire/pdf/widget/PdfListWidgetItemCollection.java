package com.spire.pdf.widget;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.packages.CollectionMessages;
import com.spire.pdf.packages.ItemMessages;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.TypeUtil;


/**
 * represents list widget item collection.
 */
public class PdfListWidgetItemCollection extends PdfCollection {

    private PdfChoiceWidgetFieldWidget widget;

    public PdfListWidgetItemCollection(PdfChoiceWidgetFieldWidget widgetWidget) {
        super();
        this.widget = widgetWidget;
    }

    private PdfArray2 getOptionsArray() {
        PdfArray2 opt = new PdfArray2();
        if (this.widget.getDictionary2().containsKey("Opt")) {
            opt = TypeUtil.cast(this.widget.getDocument3().resolveObject(
                    this.widget.getDictionary2().get("Opt")), PdfArray2.class);
        }
        return opt;
    }

    private PdfArray2 toOption(PdfListWidgetItem item) {
        PdfArray2 opt = new PdfArray2();
        opt.add(new PdfString(item.getValue()));
        opt.add(new PdfString(item.getText()));
        return opt;
    }

    /**
     * Adds the specified obj.
     *
     * @param obj the item.
     *
     * @return the index at which the item has been added.
     */
    public int add(PdfListWidgetItem obj) {
        if (obj == null) {
            throw new NullPointerException(CollectionMessages.decodeString(""));
        }
        PdfArray2 opts = this.getOptionsArray();
        opts.add(this.toOption(obj));
        this.widget.getDictionary2().setProperty("Opt", opts);
        this.getList().addItem(obj);
        return this.getList().size() - 1;
    }

    /**
     * Removes all items.
     */
    public void clear() {
        PdfArray2 opts = this.getOptionsArray();
        opts.clear();
        this.widget.getDictionary2().setProperty("Opt", opts);
        this.getList().clear();

    }

    /**
     * get the item at the specified index.
     *
     * @param index The index.
     * @return The item at the specified index.
     */
    public PdfListWidgetItem get(int index) {
        if (index < 0 || index >= this.getList().size()) {
            throw new IndexOutOfBoundsException("Index");
        }
        return TypeUtil.cast(this.getList().get_Item(index), PdfListWidgetItem.class);
    }

    /**
     * Inserts the specified item.
     *
     * @param index The index.
     * @param obj The item.
     */
    public void insert(int index, PdfListWidgetItem obj) {
        if (index < 0 || index > this.getList().size()) {
            throw new IndexOutOfBoundsException("index");
        }
        if (obj == null) {
            throw new NullPointerException(CollectionMessages.decodeString(""));
        }
        PdfArray2 opts = this.getOptionsArray();
        opts.insert(index, this.toOption(obj));
        this.widget.getDictionary2().setProperty("Opt", opts);
        this.getList().insertItem(index, obj);
    }

    /**
     * Adds the item to the list without touching the field options.
     */
    public int addItemOnly(PdfListWidgetItem obj) {
        if (obj == null) {
            throw new NullPointerException(ItemMessages.decodeString(""));
        }
        this.getList().addItem(obj);
        return getList().size() - 1;
    }

    public void removeAt(int index) {
        if (index < 0 || index > this.getList().size()) {
            throw new IndexOutOfBoundsException("index");
        }
        PdfArray2 opts = this.getOptionsArray();
        opts.removeAt(index);
        this.widget.getDictionary2().setProperty("Opt", opts);
        this.getList().removeItem(index);
    }
}
