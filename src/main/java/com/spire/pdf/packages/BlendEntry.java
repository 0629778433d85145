package com.spire.pdf.packages;

/**
 * The blend property of a style node, kept under its kind: a blend mode ({@link BlendKind}),
 * normal where a node gives none. Its lookups make the empty entry by the static
 * {@link #createEmpty()}, so it holds its content itself rather than as a segment container,
 * whose copies are made by an instance method of that name.
 */
public class BlendEntry extends KeyedValue {
    private ItemWrapper<BlendKind> content;

    private BlendEntry(ItemWrapper<BlendKind> content) {
        setListKind(ListKind.Blend);
        this.content = content;
    }

    /** The property as it stands where a node gives none: the normal mode. */
    public static BlendEntry createEmpty() {
        return new BlendEntry(new ItemWrapper<BlendKind>(Token3.getDefault(), BlendKind.Normal));
    }

    @Override
    public BlendEntry copy() {
        BlendEntry entry = new BlendEntry(this.content);
        copyStateTo(entry);
        return entry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public BlendEntry copyFrom(KeyedValue source) {
        BlendEntry entry = copy();
        entry.content = (ItemWrapper<BlendKind>) source.getContent();
        return entry;
    }

    @Override
    public ItemWrapper<BlendKind> getContent() {
        return this.content;
    }

    @Override
    public ItemWrapper<BlendKind> getValue() {
        return this.content;
    }
}
