/*
 * Content value holding either a raw SizedFont or a VolumeLevel, with typed recording which
 * constructor built it. toText renders a typed value through the converter looked up from
 * ServiceLocator, and a raw value through its toString.
 */
package com.spire.pdf.packages;

public class TaggedValue2 extends Content {
    private SizedFont rawValue;
    private VolumeLevel typeValue;
    private boolean typed;

    public TaggedValue2(Token3 type, SizedFont rawValue) {
        super(type);
        this.rawValue = rawValue;
        typed = false;
    }

    public TaggedValue2(Token3 type, VolumeLevel typeValue) {
        super(type);
        this.typeValue = typeValue;
        typed = true;
    }

    public static TaggedValue2 createDefault() {
        // Default is typed, with an empty token and level MEDIUM.
        return new TaggedValue2(Token3.empty(), VolumeLevel.MEDIUM);
    }

    public VolumeLevel getTypeValue() {
        return typeValue;
    }

    public boolean isTyped() {
        return typed;
    }

    @Override
    public String toText() {
        if (isTyped()) {
            // The converter is found by the VolumeLevel class key, and nameOf supplies the text.
            BaseConverter<VolumeLevel> resolver = ServiceLocator.getHandler(TypeUtil.keyOf(VolumeLevel.class));
            return resolver.nameOf(getTypeValue());
        } else {
            return rawValue.toString();
        }
    }

    public SizedFont getRawValue() {
        return rawValue;
    }
}
