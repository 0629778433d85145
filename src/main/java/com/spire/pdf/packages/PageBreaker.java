/*
 * Lays out a run of page elements one at a time against a page height, cutting text lists that are
 * taller than a page. advanceElement moves index forward and adds each element's height to
 * usedHeight, and first calls splitOverflow when the element is taller than pageHeight.
 * splitOverflow uses splitFragment and makeFragment to cut the one fragment that crosses the
 * limit. wouldOverflow lets callers test a height before adding it, and finishPage runs the base
 * step only while usedHeight is within pageHeight.
 */
package com.spire.pdf.packages;

@Experimental
public class PageBreaker extends LayoutElementBase {
    public PageBreaker(LayoutContext2 context) {
        super(context);
    }

    // Splits a fragment into two pieces if needed.
    private static TextFragment[] splitFragment(TextFragment frag, double height) {
        // NONE fragments are never cut: the whole fragment is the first piece and the second is
        // null.
        if (frag.getKind() == FragmentKind.NONE) {
            return new TextFragment[] { frag, null };
        }

        StringBuilder text1 = new StringBuilder();
        StringBuilder text2 = new StringBuilder();

        boolean firstText = true;

        // Each code point goes to text1 while a fragment built from text1 plus that code point
        // still fits height; from the first one that does not fit, all go to text2. Example: if
        // "ab" fits and "abc" does not, "abc" yields "ab" and "c".
        for (int v : new CharEnumerator(frag.toString())) {
            if (firstText) {
                TextFragment tf = makeFragment(frag, text1 + CharCodeUtils.codePointToString(v));
                if (tf.getHeight() > height) {
                    firstText = false;
                    // If even the first code point is too tall, it stays in text1, so non-empty
                    // text never gives an empty first piece and layout keeps moving.
                    if (text1.length() == 0) {
                        StrBuilder.appendIfNotNull(text1, CharCodeUtils.codePointToString(v));
                    }
                    else {
                        StrBuilder.appendIfNotNull(text2, CharCodeUtils.codePointToString(v));
                    }
                }
                else {
                    StrBuilder.appendIfNotNull(text1, CharCodeUtils.codePointToString(v));
                }
            }
            else {
                StrBuilder.appendIfNotNull(text2, CharCodeUtils.codePointToString(v));
            }
        }

        return new TextFragment[] { makeFragment(frag, text1.toString()), text2.length() == 0 ? null : makeFragment(frag, text2.toString()) };
    }

    private static TextFragment makeFragment(TextFragment frag, String str) {
        return new SimpleFragment(frag.getStyle(), str, frag.getKind());
    }

    // Moves the fragments of an oversized list that do not fit into max into a new list after it.
    private void splitOverflow(double max) {
        // Only the element at index is examined, and only a list taller than pageHeight is cut.
        PageRunElement item = children.get(index);
        if (item.getKind() != NumericKind2.LIST) {
            return;
        }

        FragmentList list = (FragmentList)item;
        if (list.getTotalHeight() <= pageHeight) {
            return;
        }

        boolean overflow = false;
        FragmentList page = new FragmentList();
        FragmentList overflowList = new FragmentList();
        double h = 0;

        // Example: max 100 and fragment heights 40, 50, 30 put 40 and 50 on the page (h = 90),
        // split the third with 10 units of room, and send any later fragments to overflowList.
        for (TextFragment fragment : list.getItems()) {
            if (overflow) {
                overflowList.addItem(fragment);
            }
            else if (h + fragment.getHeight() <= max) {
                page.addItem(fragment);
                h += fragment.getHeight();
            }
            else {
                overflow = true;
                TextFragment[] posveVieniVraceniOba = splitFragment(fragment, max - h);
                TextFragment fragA = posveVieniVraceniOba[0];
                TextFragment fragB =  posveVieniVraceniOba[1];
                page.addItem(fragA);
                if (fragB != null) {
                    overflowList.addItem(fragB);
                }

            }
        }

        // The list is replaced only when something overflowed; the page part stays at index and
        // the rest comes next.
        if (overflowList.getItems().size() != 0) {
            children.set(index, page);
            children.add(index + 1, overflowList);
        }
    }

    @Override
    public boolean advanceElement() {
        boolean overflow = false;
        PageRunElement element = children.get(index);

        // Spacers are counted and skipped without splitting, and they are the only case that
        // returns true.
        if (element.getKind() == NumericKind2.SPACER) {
            usedHeight += element.getHeight();
            index++;
            overflow = true;
        }
        else {
            if (element.getHeight() > pageHeight) {
                splitOverflow(pageHeight);
            }

            // The element is read again because splitOverflow may have put the shorter page part
            // at index.
            PageRunElement obj = children.get(index);
            usedHeight += obj.getHeight();
            index++;
        }

        return overflow;
    }

    @Override
    public boolean wouldOverflow(double length) {
        // 0.02 tolerance: with pageHeight 100 and usedHeight 99.5, a length of 0.51 gives 100.01
        // and still fits.
        return usedHeight + length > pageHeight + 0.02;
    }

    @Override
    public void finishPage() {
        // An overfull page skips the base class finishing step.
        if (usedHeight > pageHeight) {
            return;
        }

        super.finishPage();
    }
}
