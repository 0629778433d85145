/*
 * Pairs a non-null IpAddress2 group with a long value that must be non-negative and no greater
 * than a bound produced by TypeUtil.convertLong. The constructor and both setters enforce these
 * checks. The file also holds a static XOR string decoder.
 */
package com.spire.pdf.packages;

public class GroupValue {
    private IpAddress2 group;
    private long value;

    /**
     * Initializes a new instance.
     * @param group The address of the group.
     *
     */
    public GroupValue(IpAddress2 group) {
        // The default value is whatever TypeUtil.convertBoxed yields for 0, and it still goes
        // through the two-argument constructor's range check.
        this(group, TypeUtil.convertBoxed(Integer.valueOf(0), 9));
    }

    public GroupValue(IpAddress2 group,
            long value) {
        if (group == null) {
            throw new NullValueException("group");
        }
        // The group is checked first, so a null group with a bad value reports NullValueException.
        // The value check runs before any field is assigned.
        if ((value < 0) || (value
                > TypeUtil.convertLong(4294967295L, 10))) {
            throw new CalendarException(
                    GroupMessages.decodeString(""));

        }
        this.group = group;
        this.value = value;
    }

    public IpAddress2 getGroup() {
        return this.group;
    }

    public void setGroup(IpAddress2 group) {
        if (group == null) {
            throw new NullValueException("value");
        }
        this.group = group;
    }

    public void setValue(long value) {
        if ((value < 0) || (value
                > TypeUtil.convertLong(4294967295L, 10))) {
            throw new CalendarException("value");
        }
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    /**
     * Decodes an obfuscated string.
     * @param encodedString The string to decode.
     * @return The string.
     */
    public static String decode(Object encodedString) {
        String nameString = (String) encodedString;

        int length = nameString.length();
        char[] original = new char[length];
        int i = length - 1;
        int n = 0;
        int key1 = 0x75;
        int key2 = 0x0f;
        // Walks from the last character to the first, XORing characters alternately with key2 and
        // then key1. The last character always uses key2; for length 3, index 2 uses key2, index 1
        // uses key1 and index 0 uses key2. A non-String argument fails at the cast.
        while (i >= 0) {
            n = nameString.charAt(i);
            original[i--] = (char) (n ^ key2);
            if (i >= 0) {
                n = nameString.charAt(i);
                original[i--] = (char) (n ^ key1);
            } else {
                break;
            }
        }

        return new String(original);
    }
}
