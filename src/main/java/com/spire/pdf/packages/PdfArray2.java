/*
 * Holds an ordered list of PDF objects and writes it as a space-separated sequence. Each mutating
 * method sets a dirty flag (addAll only for a non-empty argument), which only markClean with a
 * parser or the array itself, or setMarked, clears, so writers can tell whether the array changed
 * after reading. Helpers convert between the array and rectangles or numeric arrays, and reorder
 * rearranges page references using shared counters kept in PdfPageCollection.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.widget.PdfPageCollection;

import java.util.ArrayList;

public class PdfArray2 implements PdfObject3, IEnumerable, PdfContainer {
    private boolean indirect;

    public static final String EMPTY_PREFIX = "";
    public static final String EMPTY_SUFFIX = "";

    /**
     * Element order is the written order; getItems and getElements return this list itself, so
     * changes made through it do not set dirty.
     */
    private List<PdfObject3> items;

    public List<PdfObject3> getItems() {
        return this.items;
    }

    @Override
    public void writeTo(PdfSink sink) {
        // A null sink throws before anything is written.
        if (sink == null)
            throw new NullPointerException(SymbolNameLookup.decodeString(""));
        sink.setTitle("");
        // A single space goes only between neighbours: with three items, spaces follow items 0 and
        // 1 but not item 2.
        for (int i = 0, count = size(); i < count; i++) {
            getItem(i).writeTo(sink);
            if (i + 1 != count)
                sink.setTitle(" ");
        }
        sink.setTitle("");
    }

    private ObjectStatus kind = ObjectStatus.None;

    @Override
    public void setKind(ObjectStatus objectFlags){
        this.kind=objectFlags;
    }

    @Override
    public ObjectStatus getKind() {
        return this.kind;
    }

    private boolean dirty;

    public void markDirty() {
        this.dirty = true;
    }

    private int level;

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public boolean isIndirect() {
        return this.indirect;
    }

    @Override
    public void setIndirect(boolean indirect) {
        this.indirect = indirect;
    }

    public PdfArray2() {
        this.items = new List<PdfObject3>();
    }

    /**
     * containerBase must be non-null; a new List is built from its items field, and the new array
     * starts with kind None, not dirty, not indirect and at level 0.
     */
    public PdfArray2(PdfArray2 containerBase) {
        this.items = new List<PdfObject3>(containerBase.items);
    }

    public PdfArray2(double[] values) {
        this();
        for (double value : values)
            add(new PdfNumber2(value));
    }

    public PdfArray2(float[] values) {
        this();
        for (float value : values)
            add(new PdfNumber2(value));
    }

    public static PdfArray2 fromIntRect(Rectangle3 rect){
        // Converts origin plus size to corner form: x 10, y 20, width 30, height 40 gives [10, 20,
        // 40, 60].
        int[] values = new int[] { rect.getX(), rect.getY(), rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight() };
        return new PdfArray2(values);
    }

    public static PdfArray2 fromFloatRect(PdfRectangle2 rect){
        float[] values= new float[]{rect.getX(), rect.getY(), rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()};
        return new PdfArray2(values);
    }

    public PdfArray2(int[] values){
        this();
        for (int value : values) {
            add(new PdfNumber2(value));
        }
    }

    /**
     * Accepts a number directly or a reference whose target object is a number; anything else
     * throws IllegalStateException.
     */
    private PdfNumber2 numericAt(int pos){
        PdfNumber2 numberBase = TypeUtil.cast(getItem(pos), PdfNumber2.class);
        if(numberBase == null){
            if(getItem(pos) instanceof PdfReference2){
                PdfReference2 referenceBase=TypeUtil.cast(getItem(pos), PdfReference2.class);
                if(referenceBase != null && referenceBase.getObject() instanceof  PdfNumber2){
                    numberBase=TypeUtil.cast(referenceBase.getObject(), PdfNumber2.class);
                }
                else{
                    throw new IllegalStateException(AltLabels.decodeString(""));
                }
            }
            else{
                throw new IllegalStateException(SymbolNameLookup.decodeString(""));
            }
        }
        return numberBase;
    }

    public PdfRectangle2 toRect(){
        if(size() < 4){
            throw new IllegalStateException(AltLabels.decodeString(""));
        }
        else{
            // Needs at least four entries; entries beyond the fourth are ignored.
            float l1 = numericAt(0).getFloatValue();
            float l2 = numericAt(1).getFloatValue();
            float r1 = numericAt(2).getFloatValue();
            float r2 = numericAt(3).getFloatValue();
                // Corners may come in either order: [100, 200, 50, 20] gives x 50, y 20, width 50,
                // height 180.
                float x = Math.min(l1, r1);
                float y = Math.min(l2, r2);
                float w = Math.abs(l1 - r1);
                float h = Math.abs(l2 - r2);
            return new PdfRectangle2(x, y, w, h);
        }
    }

    public int size() {
        return this.items.size();
    }

    public int getSize() {
        return size();
    }

    public PdfObject3 get(int index) {
        return getItem(index);
    }

    public List<PdfObject3> getElements() {
        return this.items;
    }

    public PdfRectangle2 toRectangle() {
        return toRect();
    }

    @Override
    public void setParser(PdfObjectParser parser) {
        // Since markClean accepts only PdfObjectParser instances or this, passing a parser clears
        // dirty while null leaves it unchanged.
        markClean(parser);
    }

    public PdfObject3 getItem(int index) {
        // Out-of-range indices throw IllegalArgumentException rather than an index exception.
        if (index < 0 || index >= size())
            throw new IllegalArgumentException(SymbolNameLookup.decodeString(""));
        return TypeUtil.cast(this.items.get_Item(index),PdfObject3.class);
    }

    public void add(PdfObject3 obj) {
        if(obj == null)
            throw new NullPointerException("obj");
        this.items.add(obj);
        markDirty();
    }

    public void clear() {
        this.items.clear();
        markDirty();
    }

    public boolean contains(PdfObject3 obj) {
        return this.items.containsItem(obj);
    }

    public int indexOf(PdfObject3 obj) {
        return this.items.indexOfItem(obj);
    }

    /**
     * Unlike add, this does no null check.
     */
    public void insert(int index, PdfObject3 obj) {
        this.items.insertItem(index, obj);
        markDirty();
    }

    @Override
    public boolean isDirty() {
        return this.dirty;
    }

    /** The changed mark of the object: whether the array was changed since it was read. */
    @Override
    public boolean isMarked() {
        return this.dirty;
    }

    @Override
    public void setMarked(boolean marked) {
        this.dirty = marked;
    }

    @Override
    public void markClean(Object item) {
        if (item instanceof PdfObjectParser || item == this)
            this.dirty = false;
    }

    public void remove(PdfObject3 obj) {
        if (obj == null)
            throw new NullPointerException("");
        this.items.removeItem(obj);
        markDirty();
    }

    public void removeAt(int index) {
        this.items.removeAt(index);
        markDirty();
    }

    /**
     * order[i] names the original position whose item moves to slot i; each entry must be a valid
     * index into the array.
     */
    public void reorder(int[] order) {
        int len = order.length;
        int[] arr = new int[size()];
        PdfReference2[] reference2s = new PdfReference2[size()];
        int size = 0, index = 0;
        // Snapshots every item as a reference before any slot is overwritten, so moved items are
        // read from their original positions.
        while (size < size()) {
            reference2s[index] = TypeUtil.cast(this.items.get_Item(index), PdfReference2.class);
            index++;
            size = index;
        }
        if (len <= size()) {
            // When PdfPageCollection.firstChangedIndex is non-zero only that many leading slots
            // are rewritten; otherwise the first order.length slots are.
            if (PdfPageCollection.firstChangedIndex != 0) {
                int totalLen = 0, number = 0;
                while (totalLen < PdfPageCollection.firstChangedIndex) {
                    this.items.set_Item(number, reference2s[order[number]]);
                    // arr records which original positions have been placed.
                    arr[order[number]] = 1;
                    number++;
                    totalLen = number;
                }
            } else {
                int totalLen = 0, number = 0;
                while (totalLen < len) {
                    this.items.set_Item(number, reference2s[order[number]]);
                    arr[order[number]] = 1;
                    number++;
                    totalLen = number;
                }
            }
        }
        // An order longer than the array rewrites only as many slots as exist, using the first
        // size() entries of order.
        if (len > size()) {
            int totalLen = 0, number = 0;
            while (totalLen < size()) {
                this.items.set_Item(number, reference2s[order[number]]);
                arr[order[number]] = 1;
                number++;
                totalLen = number;
            }
        }
        if(size() != len) {
            // When the lengths differ, the number of positions checked is
            // PdfPageCollection.lastKidsCount if reorderNeeded is 1, else savedPageCount.
            int length = 0, num = 0, c = PdfPageCollection.reorderNeeded == 1 ? PdfPageCollection.lastKidsCount : PdfPageCollection.savedPageCount;
            while (length < c) {
                // Each unplaced original position causes one removal at a fixed index, trimming
                // the tail: four items with order [2, 0] become [r2, r0, r2, r3], positions 1 and
                // 3 are unplaced, and two removals at index 2 leave [r2, r0].
                if (arr[num] == 0) {
                    if (PdfPageCollection.firstChangedIndex != 0)
                        removeAt(PdfPageCollection.firstChangedIndex);
                    else
                        removeAt(len);
                }
                length++;
                num = length;
            }
        }
        markDirty();
    }

    @Override
    public IEnumerator iterator() {
        return this.items.iterator();
    }

    public int[] toIntArray() {
        if (size() >= 0) {
            List<Integer> intList = new List<Integer>();
            // Returns null as soon as an item is not a PdfNumber2, since references are not
            // followed here as they are in numericAt; an empty array yields an empty int array.
            for (Object item : this) {
                if (item instanceof PdfNumber2)
                    intList.add(TypeUtil.cast(item, PdfNumber2.class).getIntValue());
                else
                    return null;
            }
            int[] array = new int[intList.size()];
            int next = 0, i = 0;
            while (next < intList.size()) {
                array[i] = Integer.parseInt(intList.toArray()[i] + "");
                i++;
                next = i;
            }
            return array;
        } else
            return null;
    }

    public void addAll(PdfObject3... obs) {
        for (int i = 0, len = obs.length; i < len; i++) {
            PdfObject3 item = obs[i];
            // A null element throws after earlier elements were already appended, and in that case
            // dirty is not set.
            if (item == null)
                throw new NullPointerException("");
            this.items.add(item);
        }
        if(obs.length > 0)
            markDirty();
    }

    public float[] toFloatArray() {
        if (size() >= 0) {
            ArrayList<Float> floatList = new ArrayList<Float>();
            // Same rules as toIntArray: any non-number item gives null, and an empty array gives
            // an empty result.
            for (Object item : this) {
                if (item instanceof PdfNumber2)
                    floatList.add(TypeUtil.cast(item, PdfNumber2.class).getFloatValue());
                else
                    return null;
            }
            float[] array = new float[floatList.size()];
            int next=0, i = 0;
            while (next < floatList.size()) {
                array[i] = Float.parseFloat(floatList.toArray()[i] + "");
                i++;
                next=i;
            }
            return array;
        } else {
            return null;
        }
    }
}
