/*
 * Base for LazyBufferState wrappers that keep the PageContext they were created with. create
 * dispatches on the context's kind to the matching table factory and falls back to GenericTable
 * for any kind it does not list. When a value is created while the wrapper is locked or pending,
 * onCreated attaches a new PageContext of the same kind, owned by the value's owner, to that
 * value.
 */
package com.spire.pdf.packages;

public abstract class TypedWrapper<T extends BaseFilter> extends LazyBufferState<T> {

    /**
     * Fixed at construction; it carries the kind that onCreated copies into new contexts.
     */
    private final PageContext settings;

    public TypedWrapper(PageContext base) {
        // The cast chooses the AnnotationSettings overload over the ByteBuffer3 one, which a bare
        // null would make ambiguous.
        this(base, (AnnotationSettings) null);
    }

    public TypedWrapper(PageContext base, AnnotationSettings table) {
        super(table);
        this.settings = base;
    }

    public TypedWrapper(PageContext base, ByteBuffer3 stream) {
        super(stream);
        this.settings = base;
    }

    public static TypedWrapper<? extends BaseFilter> create(PageContext base, ByteBuffer3 stream) {
        // The kind is read once and compared in order, and the first match wins.
        int kind = base.getKind();

        if (kind == FontKeys.KIND_RECORD_TABLE) return RecordTable4.open(base, stream);
        if (kind == FontKeys.KIND_SIZE_TABLE) return SizeTable.create(base, stream);
        if (kind == FontKeys.KIND_TABLE_RECORD_VIEW) return TableRecordView2.create(base, stream);
        if (kind == FontKeys.KIND_BORDER) return BorderBuilder.create(base, stream);
        if (kind == FontKeys.KIND_RESOURCE_TABLE) return MaximumProfileBuilder.create(base, stream);
        if (kind == FontKeys.KIND_SEGMENT_TABLE) return SegmentTable2.create4(base, stream);
        if (kind == FontKeys.KIND_HEADER) return PdfHeaderBlock.create(base, stream);
        if (kind == FontKeys.KIND_PAGE_OBJECT) return PageObjectFactory.create(base, stream);
        if (kind == FontKeys.KIND_FLAG_TABLE) return FlagTable.create(base, stream);
        if (kind == FontKeys.KIND_LAYOUT_TABLE) return LayoutTable.create(base, stream);
        if (kind == FontKeys.KIND_COLOR_TABLE) return ColorTableWrapper.create(base, stream);
        if (kind == FontKeys.KIND_OBJECT_COLLECTION) return ObjectCollection.create(base, stream);
        if (kind == FontKeys.KIND_LAYER_MAP) return LayerMap.createWithBuffer(base, stream);
        if (kind == FontKeys.KIND_HINT_TABLE) return HintTable.createFromStream(base, stream);
        if (kind == FontKeys.KIND_SHAPE_TABLE) return ShapeTable.create(base, stream);
        if (kind == FontKeys.KIND_GLYPH_TABLE) return GlyphTable.create(base, stream);
        if (kind == FontKeys.KIND_INDEXED_FACTORY) return IndexedObjectFactory.create6(base, stream);
        // The alternate size, layer-map and hint kinds reuse the factories of their primary kinds.
        if (kind == FontKeys.KIND_SIZE_TABLE_ALT) return SizeTable.create(base, stream);
        if (kind == FontKeys.KIND_LAYER_MAP_ALT) return LayerMap.createWithBuffer(base, stream);
        if (kind == FontKeys.KIND_HINT_TABLE_ALT) return HintTable.createFromStream(base, stream);

        // Any kind not listed above, unknown values included, gives a GenericTable.
        return GenericTable.create(base, stream);
    }

    public final PageContext getSettings() {
        return settings;
    }

    @Override
    public void onCreated(T value) {
        // Outside the locked and pending states the value is left untouched.
        if (isLocked() || isPending()) {
            // Builds a new context for each value, with this wrapper's kind and the value's owner.
            final PageContext base = new PageContext(getSettings().getKind(), value.getOwner());

            BaseFilter.attach(value, base);
        }
    }

    @Override
    public String toString() {
        // Inserting at index 0 of an empty builder is the same as appending, so the result is the
        // fixed prefix followed by the settings text.
        return new StringBuilder().insert(0, (StringDecoderC3.reverseString(""))).append(settings.toString()).toString();
    }
}
