/*
 * Turns a list of positioned text elements into an array of HorizontalSpan lines. Elements are
 * first bucketed by the offset of their first position, with a tolerance that scales with their
 * extent. buildLines then walks the buckets from the highest offset down, deciding per element
 * whether it joins the current line or opens another, and either splits its text into word and
 * space cells or stores it whole. Cleanup passes then drop duplicated cells, blank lines and, on
 * request, the ranges between marked lines. buildLinesFromRuns is a simpler path that makes one
 * line per consecutive run, and getLines returns the result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.SortedList;

import java.util.Iterator;

public class TextLayoutBuilder {
    /**
     * Result of the most recent buildLines or buildLinesFromRuns call; null until one of them
     * runs.
     */
    private HorizontalSpan[] lines;

    /**
     * Finds lines flagged by hasUnsetFirstEntry and passes each pair of consecutive flagged
     * indices to mergeRange, so only lines strictly between two flagged lines are touched.
     * Example: flags at 1, 5 and 6 call mergeRange(1, 5) and mergeRange(5, 6), and lines before
     * index 1 are left alone.
     */
    private void mergeMarkedLines(SortedList<Double, HorizontalSpan> list) {
        int num4 = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.getValues().get_Item(i).hasUnsetFirstEntry()) {
                if (num4 >= 0) {
                    mergeRange(num4, i, list);
                }
                // The current flagged line becomes the start of the next range.
                num4 = i;
            }
        }
    }

    /**
     * Slides a window of three consecutive groups (keys a, b, c with their smallest element
     * extents) and folds a middle group that overlaps both neighbours into the neighbour it
     * overlaps more. Fewer than three groups are returned unchanged. Groups that are not folded
     * are copied into a new sorted list under their original keys.
     */
    private com.spire.ms.System.Collections.SortedList joinNearbyGroups(com.spire.ms.System.Collections.SortedList list) {
        if (list.size() >= 3) {
            com.spire.ms.System.Collections.SortedList list2 = new com.spire.ms.System.Collections.SortedList();
            // The first group is always kept; list2 holds the same List object, so a later fold
            // into iterableList still shows up in the result.
            list2.addItem(list.getKey(0), list.getByIndex(0));
            List iterableList = (List) list.getByIndex(0);
            Double a = (Double) list.getKey(0);
            double firstRectWidth = minWidth(iterableList);
            List list4 = (List) list.getByIndex(1);
            Double b = (Double) list.getKey(1);
            double secondRectWidth = minWidth(list4);
            List list5 = (List) list.getByIndex(2);
            Double c = (Double) list.getKey(2);
            double thirdRectWidth = minWidth(list5);
            int index = 2;

            while (list5 != null) {
                // The smallest of the three extents sets the tolerance scale for the fold test.
                double minRectWidth = Math.min(Math.min(firstRectWidth, secondRectWidth), thirdRectWidth);
                double nextSecondWidth;
                // the middle group overlaps both neighbours: fold it into one of them
                if (b < a + firstRectWidth && b + secondRectWidth > c
                        && Math.abs(a.doubleValue() + firstRectWidth - c.doubleValue()) < minRectWidth / 5.0) {
                    // Example: a=100, b=103, c=110 with all extents 10, so the minimum is 10; b <
                    // 110, b+10 = 113 > 110 and |110-110| < 2, so the middle folds, and 100+10-103
                    // = 7 exceeds 5, so it joins the first group. With b=106 the overlap is 4, so
                    // it would join the third.
                    if (firstRectWidth + a - b > minRectWidth / 2.0) {
                        iterableList.addAll(list4);
                    } else {
                        list5.addAll(list4);
                    }
                    // The middle group's key is dropped; the third group is emitted and becomes
                    // the new first of the window, which then advances by two groups.
                    list2.addItem(c, list5);
                    index++;
                    if (index < list.size()) {
                        list4 = (List) list.getByIndex(index);
                        b = (Double) list.getKey(index);
                        nextSecondWidth = minWidth(list4);
                        a = c;
                        iterableList = list5;
                        firstRectWidth = thirdRectWidth;
                    } else {
                        // No group remains for the middle slot, so list4 is cleared.
                        a = c;
                        iterableList = list5;
                        firstRectWidth = thirdRectWidth;
                        nextSecondWidth = secondRectWidth;
                        list4 = null;
                    }
                } else {
                    // No fold: emit the middle group and slide the window by one.
                    list2.addItem(b, list4);
                    a = b;
                    iterableList = list4;
                    nextSecondWidth = thirdRectWidth;
                    b = c;
                    list4 = list5;
                    firstRectWidth = secondRectWidth;
                }
                index++;
                if (index < list.size()) {
                    list5 = (List) list.getByIndex(index);
                    c = (Double) list.getKey(index);
                    thirdRectWidth = minWidth(list5);
                    secondRectWidth = nextSecondWidth;
                    continue;
                }
                // Running out of groups clears list5, which ends the loop.
                secondRectWidth = nextSecondWidth;
                list5 = null;
            }
            // The loop only exits once list5 is null, so this adds the remaining middle group when
            // one is left.
            if (list4 != null) {
                list2.addItem(b, list4);
            }
            if (list5 != null) {
                list2.addItem(c, list5);
            }
            list = list2;
        }
        return list;
    }

    /**
     * Buckets elements in a sorted map keyed by the offset of their first position. Each element
     * is compared with the element that opened the most recent bucket, not with the last one
     * joined. It joins that bucket when the extents are similar and the offsets lie within a third
     * of the extent, when the previous extent is at least 2.5 times larger and the offsets lie
     * within half, or when the offsets lie within a fifth of the smaller extent. Example: a bucket
     * at 100 with extent 10 and an element at 102 with extent 11 give a ratio of 0.91 and 2 <
     * 3.67, so the element joins.
     */
    private com.spire.ms.System.Collections.SortedList groupByPosition(List list) {
        com.spire.ms.System.Collections.SortedList list2 = new com.spire.ms.System.Collections.SortedList();
        Iterator iterator = list.iterator();
        // The sentinel offset and zero extent make every join test fail for the first element, so
        // it always opens a bucket.
        double num = -2147483648.0;
        double measureswidth = 0.0;
        while (iterator.hasNext()) {
            TextElementBase current = (TextElementBase) iterator.next();
            double startOffset = current.getOffsetAt(0);
            double num4 = current.measureExtent();
            // close enough to the previous group's position to join it
            if (measureswidth / num4 >= 0.8 && measureswidth / num4 <= 1.2 && Math.abs(startOffset - num) < num4 / 3.0
                    || measureswidth >= 2.5 * num4 && Math.abs(startOffset - num) < num4 / 2.0
                    || Math.abs(startOffset - num) < Math.min(num4, measureswidth) / 5.0) {
                ((List) list2.get_Item(num)).add(current);
                continue;
            }
            // A non-joining element whose exact offset already has a bucket is appended to it, and
            // it becomes the reference for later elements.
            if (!list2.containsKey(startOffset)) {
                list2.addItem(startOffset, new List());
            }
            ((List) list2.get_Item(startOffset)).add(current);
            measureswidth = num4;
            num = startOffset;
        }
        return list2;
    }

    /**
     * Returns the line stored under key d2, or builds one from d and stores it under d2.
     * flagArray[0] is an out-parameter set true only when a line was created. The two keys differ
     * when buildLines inserts spacer lines at computed offsets.
     */
    private HorizontalSpan getOrCreateLine(double d, SortedList<Double, HorizontalSpan> list, double d2, boolean[] flagArray) {
        HorizontalSpan[] lineArray = new HorizontalSpan[] { null };
        boolean flag = !list.tryGetValue(d2, lineArray);
        HorizontalSpan gpdinfoxx = lineArray[0];
        if (flag) {
            gpdinfoxx = null;
        }
        if (gpdinfoxx != null) {
            flagArray[0] = false;
        } else {
            gpdinfoxx = new HorizontalSpan(d);
            list.addItem(d2, gpdinfoxx);
            flagArray[0] = true;
        }

        return gpdinfoxx;
    }

    private void mergeRange(int num, int num2, SortedList<Double, HorizontalSpan> list) {
        try {
            if ((num2 - num) > 2) {
                SegmentTable dpdrectanglex = new SegmentTable(this);
                dpdrectanglex.startTable(list.getValues().get_Item(num));
                dpdrectanglex.addTable(list.getValues().get_Item(num2 - 1));
                for (int i = num2 - 2; i > num; i--) {
                    dpdrectanglex.mergeTable(list.getValues().get_Item(i));
                }
            }
        } catch (Exception ignored) {
        }
        for (int k = num2 - 1; k > num; k--) {
            list.getValues().get_Item(k).visible = false;
        }
    }

    /**
     * Splits elements into consecutive runs with the same join test as groupByPosition, but
     * without looking up earlier buckets by key, so an element can only join the run just before
     * it. An empty input gives an empty result.
     */
    private List<WeightedSamples> groupIntoRuns(List list) {
        List<WeightedSamples> iterableList = new List<WeightedSamples>();
        double x = 0.0;
        Iterator iterator = list.iterator();
        double num = -2147483648.0;
        List iterableList2 = null;
        double measureswidth = 0.0;
        while (iterator.hasNext()) {
            TextElementBase current = (TextElementBase) iterator.next();
            x = current.getOffsetAt(0);
            double num4 = current.measureExtent();
            // The first element always fails this test, as in groupByPosition, so iterableList2 is
            // already set whenever an element joins.
            if (measureswidth / num4 >= 0.8 && measureswidth / num4 <= 1.2 && Math.abs(x - num) < num4 / 3.0
                    || measureswidth >= 2.5 * num4 && Math.abs(x - num) < num4 / 2.0
                    || Math.abs(x - num) < Math.min(num4, measureswidth) / 5.0) {
                iterableList2.add(current);
                continue;
            }
            if (iterableList2 != null) {
                // Closes the previous run, tagged with the offset of the element that opened it.
                iterableList.add(new WeightedSamples(this, num, iterableList2));
            }
            iterableList2 = new List();
            iterableList2.add(current);
            measureswidth = num4;
            num = x;
        }
        if (iterableList2 != null) {
            iterableList.add(new WeightedSamples(this, x, iterableList2));
        }
        return iterableList;
    }

    /**
     * For lines that hold only child cells, removes each word cell that repeats one met earlier in
     * the scan: same text, and scaled values close within 1.0 and within a fifth of the
     * candidate's first measured width. Duplicates are collected with their owning lists and
     * removed only after the scan. A cell already marked is not used as a reference, so the first
     * cell of each matching set is kept. Lines with several entries go to removeDuplicateChars
     * instead.
     */
    private static void pruneDuplicateCells(SortedList<Double, HorizontalSpan> list) {
        for (int i = 0; i < list.size(); i++) {
            HorizontalSpan gpdinfoxx = list.getValues().get_Item(i);
            if ((gpdinfoxx.getEntries().size() == 0) && (gpdinfoxx.getChildren().size() > 0)) {
                Dictionary<StringAccumulator, LastItemList> dictionary = new Dictionary<StringAccumulator, LastItemList>();
                for (int j = 0; j < gpdinfoxx.getChildren().size(); j++) {
                    LastItemList g = gpdinfoxx.getChildren().getByIndex(j);
                    for (int k = 0; k < g.size(); k++) {
                        StringAccumulator s = (StringAccumulator) g.get_Item(k);
                        if (!dictionary.containsKey(s)) {
                            for (int m = 0; m < gpdinfoxx.getChildren().size(); m++) {
                                LastItemList g2 = gpdinfoxx.getChildren().getByIndex(m);
                                for (int n = 0; n < g2.size(); n++) {
                                    StringAccumulator s2 = (StringAccumulator) g2.get_Item(n);
                                    if (s2 != s && RotationUtils.approximatelyEqual(s2.getScaledValue(), s.getScaledValue(), 1.0)
                                            && RotationUtils.approximatelyEqual(s2.getScaledValue(), s.getScaledValue(), s2.getMetrics().first().measureWidth(0, 0, false) / 5.0)
                                            && StringUtils2.compareNullSafe(s2.getText(), s.getText()) == 0) {
                                        dictionary.set_Item(s2, g2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Each duplicate is removed from the child list it was found in.
                for (StringAccumulator s3 : dictionary.getKeys()) {
                    dictionary.get_Item(s3).remove(s3);
                }
            } else if (gpdinfoxx.getEntries().size() > 1) {
                removeDuplicateChars(gpdinfoxx);
            }
        }
    }

    /**
     * Records the key of each entry whose start offset and offset both approximately match the
     * entry just before it, with tolerance 1.0, and whose text is equal. The comparison is always
     * with the immediate predecessor, even when that predecessor was itself recorded, so a chain
     * of near-identical glyphs keeps only its first. Keys are removed after the walk, so the
     * entries are not changed while being iterated.
     */
    private static void removeDuplicateChars(HorizontalSpan gpdinfoxx) {
        List iterableList = new List();
        Iterator iterator = gpdinfoxx.getEntries().iterator();
        TextElementBase current = null;
        while (iterator.hasNext()) {
            KeyValuePair pair2 = (KeyValuePair) iterator.next();
            if (current != null && RotationUtils.approximatelyEqual(((TextElementBase) pair2.getValue()).getStartOffset(0), current.getStartOffset(0), 1.0)
                    && RotationUtils.approximatelyEqual(((TextElementBase) pair2.getValue()).getOffsetAt(0), current.getOffsetAt(0), 1.0)
                    && StringUtils2.equalsNullSafe(((TextElementBase) pair2.getValue()).getTextBuffer().getText(), current.getTextBuffer().getText())) {
                iterableList.add(pair2.getKey());
            }
            current = (TextElementBase) pair2.getValue();
        }
        Iterator keys = iterableList.iterator();
        while (keys.hasNext()) {
            double num = (Double) keys.next();
            gpdinfoxx.getEntries().removeItemByKey(num);
        }
    }

    /**
     * Returns the smallest measureExtent among TextElementBase items, or 10000 for an empty list
     * or one with no such items.
     */
    private double minWidth(List list) {
        Iterator iterator = list.iterator();
        double measureswidth = 10000.0;
        while (iterator.hasNext()) {
            Object current = iterator.next();
            if (current instanceof TextElementBase) {
                measureswidth = Math.min(measureswidth, ((TextElementBase) current).measureExtent());
            }
        }
        return measureswidth;
    }

    /**
     * For lines holding only children, drops child keys whose list is empty, collecting the keys
     * first so the children are not changed during iteration. A line with entries is removed when
     * its non-newline text trims to nothing and it holds no NewlineElement. Lines with neither
     * entries nor children are kept.
     */
    private static void removeEmptyEntries(SortedList<Double, HorizontalSpan> list) {
        for (int i = 0; i < list.size(); i++) {
            HorizontalSpan gpdinfoxx = list.getValues().get_Item(i);
            if ((gpdinfoxx.getEntries().size() == 0) && (gpdinfoxx.getChildren().size() > 0)) {
                Dictionary dictionary = new Dictionary<>();
                for (KeyValuePair pair : (Iterable<KeyValuePair>) (Iterable<?>) gpdinfoxx.getChildren()) {
                    if (((LastItemList) pair.getValue()).size() == 0) {
                        dictionary.addItem(pair.getKey(), gpdinfoxx);
                    }
                }
                Iterator keys = dictionary.getKeys().iterator();
                while (keys.hasNext()) {
                    double num2 = (Double) keys.next();
                    gpdinfoxx.getChildren().removeItem(num2);
                }
            } else if (gpdinfoxx.getEntries().size() > 0) {
                Iterator iterator = gpdinfoxx.getEntries().iterator();
                boolean flag = false;
                String str = "";
                while (iterator.hasNext()) {
                    KeyValuePair pair2 = (KeyValuePair) iterator.next();
                    if (pair2.getValue() instanceof NewlineElement) {
                        flag = true;
                    } else {
                        str = StringUtils2.concat2(str, ((TextElementBase) pair2.getValue()).getTextBuffer().getText());
                    }
                }
                // A line holding only whitespace text is removed, but any newline entry keeps it.
                if ("".equals(StringUtils2.trimWhitespace(str)) && !flag) {
                    list.removeItemByKey(list.getKeys().get_Item(i));
                }
            }
        }
    }

    /**
     * Builds lines with no group joining and without keeping newline elements.
     */
    public void layoutLines(List list, int i) {
        buildLines(list, i, false, false);
    }

    public HorizontalSpan[] getLines() {
        return lines;
    }

    /**
     * Main entry point. Mode 0 splits each element's text into word and space cells under the
     * line's children, and any other mode stores elements whole under its entries. autoCorrect
     * adds the joinNearbyGroups pass, and keepNewlines keeps newline elements and enables
     * mergeMarkedLines. The lines field is replaced with the result.
     */
    public void buildLines(List list, int mode, boolean autoCorrect, boolean keepNewlines) {
        com.spire.ms.System.Collections.SortedList groups = groupByPosition(list);
        if (autoCorrect) {
            groups = joinNearbyGroups(groups);
        }
        // Set to 1 while a word is being accumulated in builder3 during mode 0 splitting.
        int flag = 0;

        // Lower bound on startX for moving the current line's right edge; it is reset to the
        // line's right minus half its extent whenever a line is opened.
        double startOffset = 0.0;
        double num2;
        HorizontalSpan lineForProcessing = null;
        SortedList<Double, HorizontalSpan> values = new SortedList<Double, HorizontalSpan>();
        StringAccumulator builder3 = new StringAccumulator();
        boolean[] flagArray = new boolean[] { false };
        boolean[] flagArray2 = new boolean[] { false };
        TextElementBase current;
        // Groups are visited from the highest offset key to the lowest.
        for (int i = groups.size() - 1; i >= 0; i--) {
            double startX = (Double) groups.getKey(i);
            List groupEntries = (List) groups.get_Item(startX);

            for (Object item : groupEntries) {
                current = (TextElementBase) item;
                if (current instanceof NewlineElement) {
                    if (keepNewlines) {
                        // Newline elements go onto the line keyed at the group's offset, creating
                        // it if needed, and never change lineForProcessing.
                        getOrCreateLine(startX, values, startX, new boolean[] { false }).getEntries().addEntry(current.getStartOffset(0), current);
                    }
                    continue;
                }
                // Example: an extent of 25 becomes 22.5 and one of 100 becomes 80, while extents
                // below 9 are used as they are.
                double num5 = current.measureExtent();
                // large extents are shrunk before the line end is computed
                if (num5 >= 80.0) {
                    num5 *= 0.800000011920929;
                } else if (num5 >= 20.0) {
                    num5 *= 0.8999999761581421;
                } else if (num5 >= 9.0) {
                    num5 *= 0.9200000166893005;
                }

                // The element's far edge, measured from startX with the reduced extent.
                num2 = startX + num5;
                // The element stays on the current line when it overlaps the line's span; when it
                // starts past the line's right minus 0.6 extents and overshoots by more than 0.6
                // of the smaller extent; when an element at most a third of the line's extent
                // overshoots by over a quarter of its own; or when an element at least three times
                // larger overshoots by over a quarter of the line's extent yet ends before the
                // line's left.
                if (lineForProcessing != null && (num2 > lineForProcessing.getLeft() && startX < lineForProcessing.getRight()
                        || lineForProcessing.getRight() - lineForProcessing.measureExtent() * 0.6000000238418579 < startX
                        && num2 - lineForProcessing.getRight() > Math.min(lineForProcessing.measureExtent(), num5) * 0.6000000238418579
                        || num2 - lineForProcessing.getRight() > num5 / 4.0 && num5 <= lineForProcessing.measureExtent() / 3.0
                        || num2 - lineForProcessing.getRight() > lineForProcessing.measureExtent() / 4.0
                        && num5 >= lineForProcessing.measureExtent() * 3.0 && num2 < lineForProcessing.getLeft())) {
                    // Pulls the right edge to the midpoint with startX when the element starts
                    // inside the line but above startOffset. Example: right 200, startX 196 and
                    // startOffset 195 give a right of 198.
                    if (startX < lineForProcessing.getRight() && startX > startOffset) {
                        lineForProcessing.adjustRight((lineForProcessing.getRight() + startX) / 2.0);
                    }
                } else {
                    // Otherwise the element opens, or reuses, the line keyed at startX.
                    flagArray[0] = false;
                    // leave empty lines where the gap to the previous line is large
                    if ((mode == 0) && (((lineForProcessing != null) && ((lineForProcessing.measureExtent() != 0.0) && (num2 < (lineForProcessing.getRight() - lineForProcessing.measureExtent())))))) {
                        // Example: previous right 200 and extent 10 with num2 169.2, which is
                        // below both 190 and 170, put spacer lines at about 172.53 and 175.87;
                        // with num2 175 only one goes in, at 180.
                        if (num2 < (lineForProcessing.getRight() - (lineForProcessing.measureExtent() * 3.0))) {
                            flagArray2[0] = false;
                            getOrCreateLine(startX, values, num2 + (lineForProcessing.measureExtent() / 3.0), flagArray2);
                            flagArray[0] = flagArray2[0];
                            flagArray2[0] = false;
                            getOrCreateLine(startX, values, num2 + ((lineForProcessing.measureExtent() / 3.0) * 2.0), flagArray2);
                            flagArray[0] = flagArray2[0];
                        } else {
                            flagArray2[0] = false;
                            getOrCreateLine(startX, values, num2 + (lineForProcessing.measureExtent() / 2.0), flagArray2);
                            flagArray[0] = flagArray2[0];
                        }
                    }
                    // getOrCreateLine overwrites flagArray2[0], so only the result of the startX
                    // lookup matters from here on.
                    flagArray2[0] = flagArray[0];
                    lineForProcessing = getOrCreateLine(startX, values, startX, flagArray2);
                    flagArray[0] = flagArray2[0];
                    // Only a newly created line gets its right edge here; a reused line keeps its
                    // existing edge.
                    if (flagArray[0]) {
                        lineForProcessing.setRight(num2);
                    }
                    startOffset = lineForProcessing.getRight() - (lineForProcessing.measureExtent() / 2.0);
                    // Clearing the word state stops a word cell from carrying over into another
                    // line.
                    builder3 = null;
                    flag = 0;
                }

                if (mode == 0) {
                    char[] charArray = current.getTextBuffer().getText().toCharArray();
                    int index = 0;
                    for (Character local4 : charArray) {
                        // Spaces close any open word and add a RuleElement cell at their own start
                        // offset. A run of non-space characters becomes one StringAccumulator cell
                        // keyed at its first character's offset, with X and Y holding its first
                        // and last character indices.
                        if (flag != 0) {
                            if (local4.charValue() == ' ') {
                                flag = 0;
                                builder3 = null;
                                lineForProcessing.getChildren().addItem(current.getStartOffset(index), new RuleElement(current, index));
                            } else {
                                builder3.setY(index);
                                builder3.appendChar(local4);
                            }
                        } else if (local4.charValue() == ' ') {
                            lineForProcessing.getChildren().addItem(current.getStartOffset(index), new RuleElement(current, index));
                        } else {
                            flag = 1;
                            double num4 = current.getStartOffset(index);
                            if (builder3 == null) {
                                builder3 = new StringAccumulator();
                                builder3.setX(index);
                                builder3.setY(index);
                                lineForProcessing.getChildren().addItem(num4, builder3);
                                builder3.appendChar(local4);
                            }
                            // Metrics are recorded only for the character that starts a word,
                            // since later characters take the flag != 0 branch.
                            builder3.getMetrics().add(num4, current);
                        }
                        index++;
                    }
                    // Words never span elements: any open word is closed at the element's end.
                    if (flag != 0) {
                        flag = 0;
                        builder3 = null;
                    }
                } else {
                    // Non-zero modes keep the element whole, keyed by its first start offset.
                    lineForProcessing.getEntries().addEntry(current.getStartOffset(0), current);
                }
            }
        }

        // Duplicates are pruned first, so child lists emptied by that pruning are then dropped by
        // removeEmptyEntries.
        pruneDuplicateCells(values);
        removeEmptyEntries(values);
        if (keepNewlines) {
            mergeMarkedLines(values);
        }
        // Copies the lines in descending key order, matching the order in which groups were
        // visited.
        lines = new HorizontalSpan[values.size()];
        int length = 0;
        for (int j = values.size() - 1; j >= 0; j--) {
            lines[length++] = values.getValues().get_Item(j);
        }
    }

    /**
     * Makes one line per run from groupIntoRuns, kept in run order. Each line starts at the run's
     * offset, and its right edge comes only from the first element's extent, reduced by the same
     * thresholds as in buildLines. Lines with more than one entry then lose adjacent duplicate
     * glyphs.
     */
    public void buildLinesFromRuns(List list) {
        TextElementBase current;
        List<WeightedSamples> list2 = groupIntoRuns(list);
        this.lines = new HorizontalSpan[list2.size()];
        int selectionY = 0;
        for (int i = 0; i < list2.size(); i++) {
            WeightedSamples runs = list2.get(i);
            HorizontalSpan lineForProcessing = new HorizontalSpan(runs.weight);
            int index = 0;
            for (Object item : runs.items) {
                current = (TextElementBase) item;
                double num3 = current.measureExtent();
                if (index == 0) {
                    if (num3 >= 80.0) {
                        num3 *= 0.800000011920929;
                    } else if (num3 >= 20.0) {
                        num3 *= 0.8999999761581421;
                    } else if (num3 >= 9.0) {
                        num3 *= 0.9200000166893005;
                    }

                    lineForProcessing.setRight(runs.weight + num3);
                }
                lineForProcessing.getEntries().addEntry(current.getStartOffset(0), current);
                index++;
            }
            if (lineForProcessing.getEntries().size() > 1) {
                removeDuplicateChars(lineForProcessing);
            }
            lines[selectionY++] = lineForProcessing;
        }
    }

    /**
     * Same as layoutLines, but the caller can turn on the joinNearbyGroups pass.
     */
    public void layoutLinesMerged(List list, int min, boolean autoCorrect) {
        buildLines(list, min, autoCorrect, false);
    }
}
