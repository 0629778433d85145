/*
 * Models a choice form field: a list of options read from the field's Opt array, plus a selection
 * stored in the field dictionary either as values or as option indexes. getValues builds the
 * option collection once, and the selection getters map stored indexes or strings onto it. On the
 * write side, setSelectedValues turns values into indexes and writes the value entry.
 * applySelectedIndexes checks and writes indexes, then passes the matching values to
 * setSelectedValues; the two call each other, and setSelectedValues calls back only when the
 * stored indexes differ. The flag setters copy the flag set before changing it.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.FileSpecPathMessages;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.StringTable4;
import com.spire.pdf.packages.TypeUtil;

import java.util.EnumSet;

public class PdfChoiceWidgetFieldWidget extends PdfStyledFieldWidget {

    /**
     * Option collection built on first use by getValues and returned unchanged on later calls.
     */
    private PdfListWidgetItemCollection valueCollection;

    public PdfChoiceWidgetFieldWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 crossTable)
    {
        super(dictionary, crossTable);
    }

    public PdfListWidgetItemCollection createItems()
    {
        // Builds a fresh collection from the Opt array on every call; when there is no Opt array
        // the collection is empty.
        PdfListWidgetItemCollection list = new PdfListWidgetItemCollection(this);
        PdfArray2 array = TypeUtil.cast(lookupEntry(getDictionary2(), getDocument3(), "Opt", true), PdfArray2.class);
        if (array != null)
        {
            int index = 0;
            for (int i = 0; i < array.size(); i++) {
                PdfObject3 element = getDocument3().resolveObject(array.getItem(index));
                index += 1;
                if (element instanceof PdfString) {
                    PdfString pdfString = TypeUtil.cast(element, PdfString.class);
                    // A plain string option uses the same text for both the display text and the
                    // value.
                    list.addItemOnly(new PdfListWidgetItem(pdfString.getText(), pdfString.getText(), this, getDocument3()));
                } else {
                    // Option given as a pair: element 0 is the value, element 1 the displayed text
                    PdfArray2 arrayElement = TypeUtil.cast(element, PdfArray2.class);
                    PdfString key = TypeUtil.cast(getDocument3().resolveObject(arrayElement.getItem(0)), PdfString.class);
                    PdfString value = TypeUtil.cast(getDocument3().resolveObject(arrayElement.getItem(1)), PdfString.class);
                    list.addItemOnly(new PdfListWidgetItem(value.getText(), key.getText(), this, getDocument3()));
                }
            }
        }
        return list;
    }

    @Deprecated
    public PdfListWidgetItemCollection getSelectedItems()
    {
        return getSelectedItem();
    }

    public String[] getSelectedValues()
    {
        List<String> list = new List<String>();

        // When the stored entry exists it is used directly: a single string gives one value, and
        // an array gives one value per element.
        if (getDictionary2().containsKey(""))
        {
            PdfObject3 element = getDocument3().resolveObject(getDictionary2().getObject(""));
            if (element instanceof PdfString)
                list.add(TypeUtil.cast(element, PdfString.class).getText());
            else
            {
                PdfArray2 array = TypeUtil.cast(element, PdfArray2.class);
                int index = 0;
                for (int i = 0; i < array.size(); i++) {
                    // Array elements are cast directly without being resolved, unlike the numbers
                    // read in readSelectedIndexes.
                    PdfString item = TypeUtil.cast(array.getItem(index), PdfString.class);
                    index += 1;
                    list.add(item.getText());
                }
            }
        }
        else
        {
            // Otherwise the selected indexes are mapped to option values and -1 entries are
            // skipped, so a field with no selection returns an empty array; with indexes [1] and
            // options a, b, c the result is [b].
            int[] indexArray = getSelectedIndexs();
            int index = 0;
            for (int i = 0; i < indexArray.length; i++) {
                int array = indexArray[index];
                index += 1;
                if (array > -1)
                    list.add(getValues().get(array).getValue());
            }
        }
        String[] array = new String[list.size()];
        return list.toArray(array);
    }

    public int[] readSelectedIndexes()
    {
        List<Integer> list = new List<Integer>();
        if (getDictionary2().containsKey(""))
        {
            PdfArray2 array = TypeUtil.cast(getDocument3().resolveObject(getDictionary2().getObject("")), PdfArray2.class);
            if (array.size() > 0)
            {
                int index = 0;
                for (int i = 0; i < array.size(); i++) {
                    // Each element is resolved and read as an int, so the stored entry must be an
                    // array of numbers; for [0, 2] the result is {0, 2}.
                    PdfNumber2 arrayElement = TypeUtil.cast(getDocument3().resolveObject(array.getItem(index)), PdfNumber2.class);
                    index += 1;
                    list.add(arrayElement.getIntValue());
                }
            }
        }
        // No selection is reported as a single -1
        if (list.size() == 0)
            list.add(-1);
        int[] array = new int[list.size()];
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            array[index] = list.get_Item(index);
            index += 1;
        }
        return array;
    }

    public boolean getCommitOnSelChange()
    {
        // True when COMMIT_ON_SELECTION_CHANGE is among the field's flags.
        return getFlags().contains(FieldFlags.COMMIT_ON_SELECTION_CHANGE);
    }

    public int[] getSelectedIndexs()
    {
        return readSelectedIndexes();
    }

    public PdfListWidgetItemCollection getSelectedItem()
    {
        // Collects the option items at the selected indexes and skips -1, so an unselected field
        // gives an empty collection; items are added with add, not addItemOnly as in createItems.
        PdfListWidgetItemCollection collection = new PdfListWidgetItemCollection(this);
        int[] array = getSelectedIndexs();
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            int n = array[index];
            index += 1;
            if (n > -1)
                collection.add(getValues().get(n));
        }
        return collection;
    }

    public String getSelectedValue()
    {
        // Returns the first of getSelectedValues, so at least one value must be stored or
        // selected.
        String[] values = getSelectedValues();
        return values[0];
    }

    public PdfListWidgetItemCollection getValues()
    {
        // The cache is filled only once, so later calls return the same collection even if Opt
        // changes.
        if (valueCollection == null)
            valueCollection = createItems();
        return valueCollection;
    }

    public void setSelectedValues(String[] value)
    {
        List<Integer> list = new List<Integer>();
        List<String> strList = new List<String>();
            PdfListWidgetItemCollection values = getValues();
            int index = 0;
            for (int i = 0; i < value.length; i++)
            {
                int ind = 0;
                String dis = value[index];
                // Each requested value is matched to the index of the first option with an equal
                // value; with options a, b, c and the request [c], list becomes [2].
                for (PdfListWidgetItem item : (Iterable<PdfListWidgetItem>) values)
                {
                    // strList gathers every option value scanned so far, so it contains the
                    // requested value only when some option matched it.
                    strList.add(item.getValue());
                    if (StringUtils2.equalsNullSafe(item.getValue(), dis))
                    {
                        list.add(ind);
                        break;
                    }
                    ind += 1;
                }
                if (!strList.contains(dis))
                    throw new IllegalArgumentException(FileSpecPathMessages.getMessage(""));
                index += 1;
            }
            // Update the selected indexes only when they differ from the requested values
            int[] selectedIndexes = readSelectedIndexes();
            // When the stored and requested counts differ, no index update is made here; only
            // lists of the same length are compared element by element.
            if (selectedIndexes.length == list.size())
            {
                boolean flag = true;
                int num = 0;
                for (int i = 0; i < selectedIndexes.length; i++) {
                    if (selectedIndexes[num] != ((Integer) list.toArray()[num]).intValue())
                    {
                        flag = false;
                        break;
                    }
                    num += 1;
                }
                if (!flag)
                {
                    int[] ls = new int[list.size()];
                    int m = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ls[m] = list.get_Item(m);
                        m += 1;
                    }
                    // applySelectedIndexes calls back into setSelectedValues, which calls it again
                    // only while the indexes still differ.
                    applySelectedIndexes(ls);
                }
            }
            if (getDictionary2().containsKey(""))
            {
                PdfObject3 obj = getDocument3().resolveObject(getDictionary2().getObject(""));
                // A missing or single-string entry keeps only the first requested value, stored as
                // a string.
                if (obj == null || (obj instanceof PdfString))
                    getDictionary2().putString("", value[0]);
                else
                {
                    // An existing array is emptied, refilled in request order and then stored
                    // again.
                    PdfArray2 vl = TypeUtil.cast(obj, PdfArray2.class);
                    vl.clear();
                    for (String s : value)
                        vl.add(new PdfString(s));

                    getDictionary2().put("", vl);
                }
            }
            else
            {
                // With no entry present, the values are stored as a new array of strings.
                PdfArray2 vl = new PdfArray2();
                for (String s : value)
                    vl.add(new PdfString(s));

                getDictionary2().put("", vl);
            }
            // Marks the widget for redraw after the values change.
            setRefreshNeeded(true);
    }

    public void applySelectedIndexes(int[] value)
    {
        // Rejects an empty array or more indexes than there are options; with three options, {0,
        // 1, 2, 0} fails on the count even though each index is valid.
        if (value.length == 0 || value.length > getValues().getCount())
            throw new IllegalArgumentException(FileSpecPathMessages.getMessage(""));
        int index = 0;
        for (int i = 0; i < value.length; i++) {
            int n = value[index];
            index+=1;
            // Every index must lie between 0 and the option count minus one.
            if (n < 0 || n >= getValues().getCount())
                throw new IllegalArgumentException(StringTable4.decodeString(""));
        }
        // A read-only field passes validation but stores nothing and raises no error.
        if (!getReadOnly())
        {
            // The index array is stored first, and then the matching option values are passed to
            // setSelectedValues, which writes the value entry.
            getDictionary2().put("", new PdfArray2(value));
            List<String> selectItems = new List<String>();
            int n = 0;
            for (int i = 0; i < value.length; i++) {
                int item = value[n];
                n += 1;
                PdfListWidgetItemCollection values = getValues();
                selectItems.add(values.get(item).getValue());
            }
            String[] array = new String[selectItems.size()];
            setSelectedValues(selectItems.toArray(array));
            setRefreshNeeded(true);
        }
    }

    public void setCommitOnSelChange(boolean value)
    {
        if (value)
        {
            // The flag set is cloned, changed and handed to setFlags2, so the set returned by
            // getFlags is not changed in place.
            EnumSet<FieldFlags> flags = getFlags().clone();
            flags.add(FieldFlags.COMMIT_ON_SELECTION_CHANGE);
            setFlags2(flags);
        }
        else
        {
            EnumSet<FieldFlags> flags = getFlags().clone();
            flags.remove(FieldFlags.COMMIT_ON_SELECTION_CHANGE);
            setFlags2(flags);
        }
    }

    public void setSelectedIndex(int value)
    {
        // Wraps the single index in an array, so it goes through the same count and range checks
        // as setSelectedIndexs.
        setSelectedIndexs(new int[]{value});
    }

    public void setSelectedIndexs(int[] value)
    {
        applySelectedIndexes(value);
    }

    public void setSelectedValue(String value)
    {
        String[] values = new String[1];
        values[0] = value;
        setSelectedValues(values);
    }
}
