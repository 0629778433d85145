package com.spire.pdf.packages;

/**
 * An event of a type as the reflection's member cache lists it: its name, the type that declares
 * it and the type it was looked up on, and the binding flags (public or not, static or instance)
 * that a lookup filters members by.
 */
public class EventEntry extends EventInfo {
    /** The kind of member an event is, as member types number the kinds. */
    private static final int EVENT_MEMBER = 2;

    private final String name;
    private final RuntimeType2 declaringType;
    private final RuntimeType2 reflectedType;
    private final int attributeFlags;

    public EventEntry(String name, RuntimeType2 declaringType, RuntimeType2 reflectedType, int attributeFlags) {
        this.name = name;
        this.declaringType = declaringType;
        this.reflectedType = reflectedType;
        this.attributeFlags = attributeFlags;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public RuntimeType2 getDeclaringType() {
        return declaringType;
    }

    @Override
    public RuntimeType2 getReflectedType() {
        return reflectedType;
    }

    @Override
    public int getMemberType() {
        return EVENT_MEMBER;
    }

    /** The binding flags of the event. */
    public int getAttributeFlags() {
        return attributeFlags;
    }
}
