/*
 * Turns a non-negative number into a glyph name by sorting its source's items and spelling the
 * number out from their symbols, much like repeated-symbol numerals. Negative codes, and codes
 * that need too many repeats of one symbol, are passed to the source's fallback. getGlyphName
 * sorts with whichever comparator was last set through setCurrentItem.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.lang.Event;

public class SortedItemsText extends CharacterEncoding
{
    private AsyncComparator currentItem;
    public Event<AsyncComparator> sortChanged = new SignalEvent(this);

    public SortedItemsText(ObjectSource source) {
        super(source);
    }

    public static int compareDescending(Sortable one, Sortable two) { int order = -1;
        // Multiplying by -1 reverses the order that compareInts gives, so items with larger values
        // sort first.
        int result = IntegerHelper.compareInts(one.getValue(), two.getValue()) * order;

        return result;
    }

    public static AsyncComparator setCurrentItem(SortedItemsText ds, AsyncComparator currentItem) {
        ds.currentItem = currentItem;

        return currentItem; }

    @Override
    public String getGlyphName(int code) {
        String result;

        if (code >= 0) {
            // Sorts the source's item list in place on every call.
            getSource().getItems().sort(this.currentItem);

            if (code == 0) {
                // Zero uses the last item after sorting, but only when that item's value is 0;
                // otherwise the fallback names it.
                result = ((Sortable)getSource().getItems().get_Item(getSource().getItems().size() - 1)).getValue() == 0 ? ((Sortable)getSource().getItems().get_Item(getSource().getItems().size() - 1)).getSymbol() : getSource().getFallback().getGlyphName(code);
            }
            else
            {
                // Limit on how many times one item's symbol may repeat; a quotient above 3 sends
                // the whole code to the fallback.
                char split_count = '\003';
                StringBuilder sb = new StringBuilder();
                IEnumerator enumerator = getSource().getItems().iterator();
                int value = code;
                while (value > 0 && enumerator.hasNext()) {
                    int left = value / ((Sortable)enumerator.next()).getValue();

                    // more repetitions than allowed: use the fallback instead
                    if (left > split_count) {
                        return getSource().getFallback().getGlyphName(code);
                    }
                    while (left > 0) {
                        StrBuilder.appendIfNotNull(sb, ((Sortable)enumerator.next()).getSymbol());
                        Sortable item = (Sortable)enumerator.next();
                        left--;
                        value -= item.getValue();
                    }
                }
                result = sb.toString();
            }
        }
        else
        {
            result = getSource().getFallback().getGlyphName(code);
        }

        return result; }
}
