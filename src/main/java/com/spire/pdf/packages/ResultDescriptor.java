/*
 * Pairs a level code from 0 to 8 with a version value and an optional label, and builds a text
 * description from them. The constructor checks the level and stores a deepClone of the value.
 * buildDescription picks a prefix string by level, appends the value and the label, and caches the
 * result on its first call. No field changes after construction, so the cached text stays current.
 */
package com.spire.pdf.packages;

public class ResultDescriptor implements DeepCloneable
{
    private int level;
    private HttpVersion value;
    private String label;
    private String cachedDescription;
    
    public ResultDescriptor(final int level, final HttpVersion value) {
        this(level, value, null);
    }
    
    public ResultDescriptor(final int level, final HttpVersion value, final String label) {
        // Only levels 0 to 8 pass; a null value is rejected next.
        if (level < 0 || level > 8) {
            throw new ArgumentException(DescriptorMessages.decodeString(""));
        }
        if (value == null) {
            throw new NullValueException("");
        }
        this.level = level;
        this.value = (HttpVersion)value.deepClone();
        this.label = label;
    }
    
    public String getLabel() {
        // A missing label is reported as an empty string.
        return (label == null) ? StringUtils2.EMPTY : label;
    }
    
    public int getLevel() {
        return level;
    }
    
    public String buildDescription() {
        if (cachedDescription == null) {
            String typeStr;
            switch (level) {
                case 6: {
                    typeStr = DescriptorMessages.decodeString("");
                    break;
                }
                case 7: {
                    typeStr = Messages3.decodeString("");
                    break;
                }
                case 0: {
                    typeStr = DescriptorMessages.decodeString("");
                    break;
                }
                case 1: {
                    // Level 1 picks its prefix by version: above 4.0, as in 4.1 or 5.0, takes the
                    // first string; 4.0 or lower takes the second.
                    if (value.getMajor() > 4 || (value.getMajor() == 4 && value.getMinor() > 0)) {
                        typeStr = Messages3.decodeString("");
                        break;
                    }
                    typeStr = DescriptorMessages.decodeString("");
                    break;
                }
                case 2: {
                    typeStr = Messages3.decodeString("");
                    break;
                }
                case 3: {
                    typeStr = Messages3.decodeString("");
                    break;
                }
                case 4:
                case 128: {
                    typeStr = DescriptorMessages.decodeString("");
                    break;
                }
                case 5: {
                    typeStr = Messages3.decodeString("");
                    break;
                }
                case 8: {
                    typeStr = DescriptorMessages.decodeString("");
                    break;
                }
                default: {
                    typeStr = Messages3.decodeString("");
                    break;
                }
            }
            // Without a label the value's toString is appended; with one, value.format(2), a space
            // and the label are appended.
            if (StringUtils2.isNullOrEmpty(label)) {
                cachedDescription = typeStr + value.toString();
            }
            else {
                cachedDescription = typeStr + value.format(2) + " " + label;
            }
        }
        return cachedDescription;
    }
    
    public HttpVersion getValue() {
        return value;
    }
    
    @Override
    public Object deepClone() {
        return new ResultDescriptor(level, value);
    }
    
    @Override
    public String toString() {
        return buildDescription();
    }
}
