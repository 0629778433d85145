/*
 * Holds four boolean flags and three byte settings for one entry, on top of TiffMetadataBase.
 * enabled and restricted start true and the rest start false or zero. Only setMode checks its
 * input.
 */
package com.spire.pdf.packages;

public class EntryOptions extends TiffMetadataBase {

    private boolean enabled = true;
    private boolean restricted = true;
    private boolean hidden;
    private boolean locked;
    private byte offset;
    private byte level;
    private byte mode;

    public EntryOptions() {
    }

    /**
     * Copies base state through the superclass copy constructor, then the enabled, offset, level,
     * locked and mode fields from the source.
     */
    public EntryOptions(final EntryOptions copy) {
        super(copy);
        this.enabled = copy.enabled;
        this.offset = copy.offset;
        this.level = copy.level;
        this.locked = copy.locked;
        this.mode = copy.mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }

    public byte getLevel() {
        return level;
    }

    public void setLevel(final byte level) {
        this.level = level;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(final boolean restricted) {
        this.restricted = restricted;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(final byte mode) {
        // Rejects the value with a CalendarException when TypeUtil.bitField(mode, 6) is above 7.
        // Otherwise the byte is stored unchanged.
        if (TypeUtil.bitField(mode, 6) > 7) {
            throw new CalendarException("value", DnStringUtil.unmask(""));
        }
        this.mode = mode;
    }

    public byte getOffset() {
        return offset;
    }

    public void setOffset(final byte offset) {
        this.offset = offset;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
    
}
