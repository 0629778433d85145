package com.spire.pdf.packages;

/**
 * The animation property of a style node, kept under its kind: an animation mode
 * ({@link AnimationMode}), none where a node gives none. Its lookups make the empty entry by the static
 * {@link #createEmpty()}, so it holds its content itself rather than as a segment container,
 * whose copies are made by an instance method of that name.
 */
public class AnimationEntry extends KeyedValue {
    private ItemWrapper<AnimationMode> content;

    private AnimationEntry(ItemWrapper<AnimationMode> content) {
        setListKind(ListKind.Animation);
        this.content = content;
    }

    /** The property as it stands where a node gives none: no animation. */
    public static AnimationEntry createEmpty() {
        return new AnimationEntry(new ItemWrapper<AnimationMode>(Token3.getDefault(), AnimationMode.None));
    }

    @Override
    public AnimationEntry copy() {
        AnimationEntry entry = new AnimationEntry(this.content);
        copyStateTo(entry);
        return entry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AnimationEntry copyFrom(KeyedValue source) {
        AnimationEntry entry = copy();
        entry.content = (ItemWrapper<AnimationMode>) source.getContent();
        return entry;
    }

    @Override
    public ItemWrapper<AnimationMode> getContent() {
        return this.content;
    }

    @Override
    public ItemWrapper<AnimationMode> getValue() {
        return this.content;
    }
}
