/*
 * Base class for keyed values whose content of type T is either given directly or built from a
 * list of token segments. The segment constructors check the list through setSegments, record the
 * leading and trailing marks, and call the subclass's buildContent unless a leading mark is set.
 * copy and copyFrom use createEmpty to get a fresh subclass instance, then carry over the content
 * and state.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public abstract class SegmentContainer<T extends Content> extends KeyedValue implements ElementResult {
    private T content;

    public SegmentContainer() {
    }

    public SegmentContainer(ListKind listKind, T content) {
        this(listKind, content, null);
    }

    public SegmentContainer(ListKind listKind, T content, Options options) {
        super(options);
        setListKind(listKind);
        this.content = content;
    }

    public SegmentContainer(ListKind listKind, Token3 tag, IGenericList<Token3> segments) {
        this(listKind, tag, segments, null);
    }

    public SegmentContainer(ListKind listKind, Token3 tag, IGenericList<Token3> segments, Options options) {
        super(options);
        setListKind(listKind);

        setTag(tag);
        setSegments(segments);
    }

    public SegmentContainer(ListKind listKind, Token3 tag, T content) {
        this(listKind, tag, content, null);
    }

    public SegmentContainer(ListKind listKind, Token3 tag, T content, Options options) {
        super(options);
        setListKind(listKind);

        setTag(tag);
        this.content = content;
    }

    public SegmentContainer(ListKind listKind, Token3 tag, Token3[] segments) {
        this(listKind, tag, segments, null);
    }

    public SegmentContainer(ListKind listKind, Token3 tag, Token3[] segments, Options options) {
        super(options);
        setListKind(listKind);

        setTag(tag);

        // The array's entries are placed into a new list at matching indexes.
        List<Token3> segmentsList = new List<>();
        int idx = 0;
        while (idx < segments.length) {
            segmentsList.set(idx, segments[idx]);
            ++idx;
        }

        setSegments(segmentsList);
    }

    public SegmentContainer(Options options) {
        super(options);
    }

    private void setSegments(IGenericList<Token3> segments) {
        TokenItemList shbItemCollection = new TokenItemList(getContext(), segments);
        // An empty segment list is rejected before any mark or content is recorded.
        shbItemCollection.throwIfEmpty();

        // The marks are read only when the list holds at most two items; for longer lists the
        // marks keep their earlier values.
        if (shbItemCollection.hasAtMostTwo()) {
            setTrailingMark(shbItemCollection.isSecondTagged());
            setLeadingMark(shbItemCollection.isFirstTagged());
        }

        // buildContent runs inside the superclass constructor, before subclass field initialisers,
        // so overrides must not rely on subclass instance fields. With a leading mark,
        // buildContent is skipped and content is left unset.
        if (!hasLeadingMark()) {
            content = buildContent(segments);
        }
    }

    @Override
    public SegmentContainer copy() {
        SegmentContainer newTwoItem = createEmpty();
        // The copy shares the same content object rather than a deep copy of it.
        newTwoItem.setContent(content);
        copyStateTo(newTwoItem);
        return newTwoItem;
    }

    @Override
    public SegmentContainer copyFrom(KeyedValue start) {
        SegmentContainer newTwoItem = copy();
        // The result starts as a full copy of this object, and only its content is replaced with
        // that of start.
        newTwoItem.setContent(start.getContent());
        return newTwoItem;
    }

    public abstract SegmentContainer createEmpty();

    public abstract T buildContent(IGenericList<Token3> segments);

    @Override
    public T getContent() {
        return content;
    }

    @Override
    public T getValue() {
        return getContent();
    }

    /** The content this container resolves to, as the object factories read it. */
    public T resolve() {
        return getContent();
    }

    public void setContent(T content) {
        this.content = content;
    }
}
