/*
 * Implements a growable, mutable character buffer with a lazily cached string view, plus static
 * helpers that make the same kinds of edits on java.lang.StringBuilder. Content lives in the first
 * size slots of buffer. Before writing, mutating paths call ensureCapacity whenever a cached
 * string exists or room is short, so the array grows and cachedString is cleared and toString
 * cannot return stale text. Most typed append and insert overloads turn their value into a String
 * and pass it to append or insert, which shift and copy with System.arraycopy. The static
 * appendFormatTo parses composite format strings and renders each argument according to its
 * runtime type.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.util.Arrays;

/**
 * Instances are not synchronized. Callers that share one builder across threads must coordinate
 * access themselves, because even toString writes the cachedString field.
 */
@Marker
public final class StrBuilder {
    private static final int defaultCapacity = 16;
    /**
     * Only indices 0 to size-1 are content. Slots past size are slack left by earlier growth or
     * deletes and are never exposed by charAt or toString.
     */
    private char[] buffer;
    /**
     * Upper bound for buffer growth, checked by ensureCapacity, setCapacity and setLength. Every
     * constructor except the (int, int) one uses Integer.MAX_VALUE.
     */
    private int maxCapacity;
    /**
     * Result of the last toString, or the adopted input string. It is non-null only while it
     * matches the first size characters of buffer, and ensureCapacity resets it to null before any
     * in-place write.
     */
    private String cachedString;
    private int size;
    
    public StrBuilder() {
        this(null);
    }
    
    public StrBuilder(final int initialCapacity) {
        this(StringUtils2.EMPTY, 0, 0, initialCapacity);
    }
    
    public StrBuilder(final int intialCapacity, final int maxCapacity) {
        this(StringUtils2.EMPTY, 0, 0, intialCapacity, maxCapacity);
    }
    
    public StrBuilder(String initialValue) {
        // A null initial value is treated as empty. The builder then starts with a zero-length
        // buffer, and its first growth goes straight to 32 slots.
        initialValue = ((initialValue == null) ? StringUtils2.EMPTY : initialValue);
        this.size = initialValue.length();
        // toCharArray gives an exact-size copy, so the first append of any character forces
        // ensureCapacity to grow and to drop the cached string set on the next line.
        this.buffer = initialValue.toCharArray();
        this.cachedString = initialValue;
        this.maxCapacity = Integer.MAX_VALUE;
    }
    
    public StrBuilder(final String initialValue, final int capacity) {
        this((initialValue == null) ? "" : initialValue, 0, (initialValue == null) ? 0 : initialValue.length(), capacity);
    }
    
    public StrBuilder(final String initialValue, final int startIndex, final int length, final int capacity) {
        this(initialValue, startIndex, length, capacity, Integer.MAX_VALUE);
    }
    
    /**
     * Shared constructor. It validates the arguments, then sizes the buffer to the larger of
     * length and capacity and copies length characters of initialValue starting at startIndex. For
     * example, ("hello", 1, 3, 10) gives a 10-slot buffer holding "ell" with size 3.
     */
    private StrBuilder(String initialValue, final int startIndex, final int length, int capacity, final int maxCapacity) {
        initialValue = ((initialValue == null) ? "" : initialValue);
        if (startIndex < 0) {
            throw new CalendarException(ErrorMessages.decode(""), startIndex, ArgumentMessages.decode(""));
        }
        if (length < 0) {
            throw new CalendarException("", length, ErrorMessages.decode(""));
        }
        if (capacity < 0) {
            throw new CalendarException(ArgumentMessages.decode(""), capacity, ErrorMessages.decode(""));
        }
        if (maxCapacity < 1) {
            throw new CalendarException(ArgumentMessages.decode(""), ErrorMessages.decode(""));
        }
        if (capacity > maxCapacity) {
            throw new CalendarException(ArgumentMessages.decode(""), ErrorMessages.decode(""));
        }
        // Written as a subtraction so that a large startIndex plus length cannot wrap around.
        // ("abc", 2, 2, ...) fails here because 2 > 3 - 2.
        if (startIndex > initialValue.length() - length) {
            throw new CalendarException(ArgumentMessages.decode(""), startIndex, ErrorMessages.decode(""));
        }
        // A requested capacity of zero becomes 16 when maxCapacity allows it. Otherwise an empty
        // array is installed, and because buffer is then non-null, the sizing step below is
        // skipped.
        if (capacity == 0) {
            if (maxCapacity > 16) {
                capacity = 16;
            }
            else {
                this.buffer = new char[0];
                this.cachedString = StringUtils2.EMPTY;
            }
        }
        this.maxCapacity = maxCapacity;
        if (this.buffer == null) {
            this.buffer = new char[(length > capacity) ? length : capacity];
        }
        if (length > 0) {
            this.copyFromString(0, initialValue, startIndex, length);
        }
        this.size = length;
    }
    
    public int capacity() {
        // An empty buffer reports the capacity it would get on first growth, limited by
        // maxCapacity, rather than 0.
        return (this.buffer.length == 0) ? Math.min(this.maxCapacity, 16) : this.buffer.length;
    }
    
    /**
     * The new capacity must lie between the current size and maxCapacity. ensureCapacity only ever
     * grows the array, so a value below the current buffer length leaves the array as it is but
     * still clears the cached string.
     */
    public void setCapacity(final int value) {
        if (value < this.size) {
            throw new ArgumentException(ArgumentMessages.decode(""));
        }
        if (value > this.maxCapacity) {
            throw new CalendarException("", ErrorMessages.decode(""));
        }
        this.ensureCapacity(value);
    }
    
    /**
     * Returns the resulting buffer length, which can exceed value because growth at least doubles.
     * For example, a 16-slot buffer asked for 20 reports 32.
     */
    public int capacityAtLeast(final int value) {
        if (value < 0) {
            throw new CalendarException(ArgumentMessages.decode(""));
        }
        int length;
        if (value <= this.buffer.length) {
            length = this.buffer.length;
        }
        else {
            this.ensureCapacity(value);
            length = this.buffer.length;
        }
        return length;
    }
    
    public int getMaxCapacity() {
        return this.maxCapacity;
    }
    
    @IndexerName(name = "Chars")
    public char charAt(final int index) {
        // Bounds are checked against size, not buffer length, so slack slots past the content
        // throw IndexOutOfRangeException.
        if (index >= this.size || index < 0) {
            throw new IndexOutOfRangeException();
        }
        return this.buffer[index];
    }
    
    public int length() {
        return this.size;
    }
    
    public void setLength(final int length) {
        if (length < 0 || length > this.maxCapacity) {
            throw new CalendarException();
        }
        if (length == this.size) {
            return;
        }
        // Shrinking keeps the array and only lowers size. The ensureCapacity call is there for its
        // side effect of clearing the cached string, which would otherwise still hold the longer
        // text.
        if (length < this.size) {
            this.ensureCapacity(length);
            this.size = length;
        }
        else {
            // Growing pads with NUL characters. For example, "ab" set to length 4 becomes
            // "ab\0\0".
            this.appendCharRepeated('\0', length - this.size);
        }
    }
    
    public StrBuilder appendBoolean(final boolean value) {
        return this.append(Boolean.toString(value));
    }
    
    public StrBuilder appendByte(final byte value) {
        return this.append(Byte.toString(value));
    }
    
    public StrBuilder appendCharRepeated(final char value, final int repeatCount) {
        if (repeatCount < 0) {
            throw new CalendarException();
        }
        // Reserves the whole run at once, so a repeat count of zero allocates nothing and still
        // clears the cached string.
        this.ensureCapacity(this.size + repeatCount);
        for (int i = 0; i < repeatCount; ++i) {
            this.setCharUnchecked(this.size++, value);
        }
        return this;
    }
    
    public StrBuilder appendChar(final char value) {
        final int newSize = this.size + 1;
        // Growth is also forced when a cached string exists. That is the only way the cache gets
        // invalidated before the buffer is written.
        if (this.cachedString != null || this.buffer.length < newSize) {
            this.ensureCapacity(newSize);
        }
        this.setCharUnchecked(this.size, value);
        this.size = newSize;
        return this;
    }
    
    public StrBuilder appendDouble(final double value) {
        return this.append(Double.toString(value));
    }
    
    public StrBuilder appendFloat(final float value) {
        // Floats are rendered by FloatUtils.toPlainString, not Float.toString, so the text may
        // differ from what appendDouble produces for the same value.
        return this.append(FloatUtils.toPlainString(value));
    }
    
    public StrBuilder appendInt(final int value) {
        return this.append(Integer.toString(value));
    }
    
    public StrBuilder appendLong(final long value) {
        return this.append(Long.toString(value));
    }
    
    public StrBuilder appendObject(final Object value) {
        // A null object appends nothing at all, not the text "null".
        if (value != null) {
            return this.append(value.toString());
        }
        return this;
    }
    
    public StrBuilder appendShort(final short value) {
        return this.append(Short.toString(value));
    }
    
    /**
     * A null array is ignored, and an empty array still counts as a write because of the cache
     * check.
     */
    public StrBuilder appendCharArray(final char[] value) {
        if (value != null) {
            final int newSize = this.size + value.length;
            if (this.cachedString != null || this.buffer.length < newSize) {
                this.ensureCapacity(newSize);
            }
            this.copyChars(this.size, value, 0, value.length);
            this.size = newSize;
        }
        return this;
    }
    
    public StrBuilder appendCharArray(final char[] value, final int startIndex, final int charCount) {
        // A null array is accepted only as an empty request, with start and count both zero.
        // Otherwise NullValueException is thrown.
        if (value == null) {
            if (startIndex != 0 || charCount != 0) {
                throw new NullValueException("");
            }
        }
        else {
            // Range check done by subtraction, so startIndex + charCount cannot overflow. For
            // example, a length-5 array with start 3 and count 3 fails because 3 > 5 - 3.
            if (charCount < 0 || startIndex < 0 || startIndex > value.length - charCount) {
                throw new CalendarException();
            }
            final int newSize = this.size + charCount;
            this.ensureCapacity(newSize);
            this.copyChars(this.size, value, startIndex, charCount);
            this.size = newSize;
        }
        return this;
    }
    
    public StrBuilder appendCharSequenceSource(final DecimalValue source) {
        return this.append(source.toString());
    }
    
    public StrBuilder appendFormat(final String format, final Object... args) {
        return this.appendFormatLocale((FormatProvider2)null, format, args);
    }
    
    /**
     * All parsing and rendering happens in StringUtils2.appendFormat, which writes back into this
     * builder. The provider may be null, as appendFormat passes.
     */
    public StrBuilder appendFormatLocale(final FormatProvider2 provider, final String format, final Object... args) {
        StringUtils2.appendFormat(this, provider, format, args);
        return this;
    }
    
    public StrBuilder appendLine(final String value) {
        // The line separator comes from SystemEnvironment, whereas the static appendLineTo always
        // writes a carriage return and line feed.
        return this.append(value).append(SystemEnvironment.lineSeparator);
    }
    
    public StrBuilder appendNewLine() {
        return this.append(SystemEnvironment.lineSeparator);
    }
    
    public StrBuilder appendSubstring(final String value, final int startIndex, final int count) {
        if (value == null) {
            if (startIndex != 0 && count != 0) {
                throw new NullValueException("");
            }
        }
        else {
            // Same overflow-free range check as the char-array variant. For example, "hello" with
            // start 2 and count 4 fails because 2 > 5 - 4.
            if (count < 0 || startIndex < 0 || startIndex > value.length() - count) {
                throw new CalendarException();
            }
            final int newSize = this.size + count;
            if (this.cachedString != null || this.buffer.length < newSize) {
                this.ensureCapacity(newSize);
            }
            this.copyFromString(this.size, value, startIndex, count);
            this.size = newSize;
        }
        return this;
    }
    
    public boolean contentEquals(final StrBuilder other) {
        // Compares sizes first as a cheap filter, then compares full string forms. This fills the
        // cached string of both builders as a side effect.
        return other != null && this.size == other.length() && StringUtils2.equalsNullSafe(this.toString(), other.toString());
    }
    
    public StrBuilder insertBoolean(final int index, final boolean value) {
        return this.insert(index, Boolean.toString(value));
    }
    
    public StrBuilder insertByte(final int index, final byte value) {
        return this.insert(index, Byte.toString(value));
    }
    
    public StrBuilder insertChar(final int index, final char value) {
        // index may equal size, which appends at the end.
        if (index > this.size || index < 0) {
            throw new CalendarException("");
        }
        this.ensureCapacity(this.size + 1);
        // Moves the tail right by one. System.arraycopy copies overlapping ranges as if through a
        // temporary array, so the shift does not smear characters.
        this.copyCharsAt(index + 1, this.buffer, index, this.size - index);
        this.setCharUnchecked(index, value);
        ++this.size;
        return this;
    }
    
    public StrBuilder insertCharArray(final int index, final char[] charArray) {
        // A null array makes the String constructor throw NullPointerException.
        return this.insert(index, new String(charArray));
    }
    
    public StrBuilder insertCharArray(final int index, final char[] charArray, final int charAt, final int charCount) {
        if (charArray == null) {
            if (charAt != 0 || charCount != 0) {
                throw new NullValueException("");
            }
        }
        else {
            if (charCount < 0 || charAt < 0 || charAt > charArray.length - charCount) {
                throw new CalendarException();
            }
            // Converts the selected range to a String, then reuses insert for the shifting and
            // size update.
            this.insert(index, StringUtils2.charsToStringRange(charArray, charAt, charCount));
        }
        return this;
    }
    
    public StrBuilder insertCharSequenceSource(final int index, final DecimalValue source) {
        return this.insert(index, source.toString());
    }
    
    public StrBuilder insertDouble(final int index, final double value) {
        return this.insert(index, Double.toString(value));
    }
    
    public StrBuilder insertFloat(final int index, final float value) {
        return this.insert(index, FloatUtils.toPlainString(value));
    }
    
    public StrBuilder insertInt(final int index, final int value) {
        return this.insert(index, Integer.toString(value));
    }
    
    public StrBuilder insertLong(final int index, final long value) {
        return this.insert(index, Long.toString(value));
    }
    
    public StrBuilder insertObjectValue(final int index, final Object value) {
        // A null value makes value.toString() throw NullPointerException, unlike appendObject,
        // which ignores null.
        return this.insert(index, value.toString());
    }
    
    public StrBuilder insertRepeated(final int index, final String str, final int count) {
        if (count < 0) {
            throw new CalendarException();
        }
        // Null or empty text is skipped entirely. Each pass inserts at the same index, and because
        // all the copies are identical, ("X", 3) at 1 turns "ab" into "aXXXb".
        if (str != null && !StringUtils2.equalsNullSafe(str, StringUtils2.EMPTY)) {
            for (int i = 0; i < count; ++i) {
                this.insert(index, str);
            }
        }
        return this;
    }
    
    public StrBuilder insertShort(final int index, final short value) {
        return this.insert(index, Short.toString(value));
    }
    
    public StrBuilder replace(final String old, final String newValue) {
        // Searches the whole content. The last argument is this.size, which replaceRange treats as
        // the number of characters in the window.
        return this.replaceRange(old, newValue, 0, this.size);
    }
    
    public StrBuilder replaceAllChars(final char oldChar, final char newChar) {
        return this.replaceCharsFromTo(oldChar, newChar, 0, this.size);
    }
    
    public StrBuilder replaceCharsFromTo(final char oldChar, final char newChar, final int startIndex, final int endIndex) {
        // endIndex is used as a character count from startIndex, both here and in the loop bound.
        // For example, (1, 2) scans indices 1 and 2.
        if (startIndex > this.size - endIndex || startIndex < 0 || endIndex < 0) {
            throw new CalendarException();
        }
        if (this.cachedString != null) {
            // Calling ensureCapacity with the current length does not reallocate. It only clears
            // the cached string before characters change in place.
            this.ensureCapacity(this.buffer.length);
        }
        for (int i = startIndex; i < startIndex + endIndex; ++i) {
            if (this.buffer[i] == oldChar) {
                this.setCharUnchecked(i, newChar);
            }
        }
        return this;
    }
    
    /**
     * Copies a window of endIndex characters starting at startIndex into a temporary string, runs
     * StringUtils2.replaceText on it, and splices the result back if it changed. If the text has
     * no match, nothing is written.
     */
    public StrBuilder replaceRange(final String old, final String newValue, final int startIndex, final int endIndex) {
        if (old == null) {
            throw new NullValueException(ErrorMessages.decode(""));
        }
        if (startIndex < 0 || endIndex < 0 || startIndex > this.size - endIndex) {
            throw new CalendarException();
        }
        if (old.length() == 0) {
            throw new ArgumentException(ArgumentMessages.decode(""));
        }
        final char[] newBuffer = new char[endIndex];
        System.arraycopy(this.buffer, startIndex, newBuffer, 0, endIndex);
        final String temp = new String(newBuffer);
        final String builtValue = StringUtils2.replaceText(temp, old, newValue);
        if (!StringUtils2.equalsNullSafe(builtValue, temp)) {
            // Room is needed for the rewritten window plus the untouched characters outside it,
            // that is, size - endIndex.
            this.ensureCapacity(builtValue.length() + (this.size - endIndex));
            // The tail after the window moves left when the window shrinks and right when it
            // grows. For example, "xaay" with window (1, 2) and "a" replaced by "bbb" moves "y"
            // from index 3 to index 7, then writes "bbbbbb" at 1, for size 8.
            if (builtValue.length() < endIndex) {
                this.copyChars(startIndex + builtValue.length(), this.buffer, startIndex + endIndex, this.size - startIndex - endIndex);
            }
            else if (builtValue.length() > endIndex) {
                this.copyCharsAt(startIndex + builtValue.length(), this.buffer, startIndex + endIndex, this.size - startIndex - endIndex);
            }
            this.copyFromString(startIndex, builtValue, 0, builtValue.length());
            this.size = builtValue.length() + (this.size - endIndex);
        }
        return this;
    }
    
    /**
     * Thin wrappers over System.arraycopy into this.buffer. They handle overlapping ranges
     * correctly, which insert and delete rely on when shifting inside the same array.
     */
    private void copyChars(final int index, final char[] chars, final int charAt, final int count) {
        System.arraycopy(chars, charAt, this.buffer, index, count);
    }
    
    private void copyCharsAt(final int index, final char[] chars, final int charAt, final int count) {
        System.arraycopy(chars, charAt, this.buffer, index, count);
    }
    
    private void copyFromString(final int index, final String value, final int charAt, final int count) {
        // toCharArray copies the whole string even when only count characters starting at charAt
        // are needed.
        this.copyChars(index, value.toCharArray(), charAt, count);
    }
    
    // Grows the buffer (doubling, bounded by maxCapacity) and always drops the cached string.
    private void ensureCapacity(final int capacity) {
        if (capacity > this.buffer.length) {
            int newLength = this.buffer.length;
            if (capacity > newLength) {
                if (newLength < 16) {
                    newLength = 16;
                }
                // Doubling near the int limit can produce a negative value, which the check two
                // steps below turns into Integer.MAX_VALUE.
                newLength <<= 1;
                if (capacity > newLength) {
                    newLength = capacity;
                }
                if (newLength >= Integer.MAX_VALUE || newLength < 0) {
                    newLength = Integer.MAX_VALUE;
                }
                // If doubling overshoots maxCapacity but the request itself fits, growth is capped
                // at maxCapacity. If the request itself exceeds maxCapacity, the next check
                // throws.
                if (newLength > this.maxCapacity && capacity <= this.maxCapacity) {
                    newLength = this.maxCapacity;
                }
                if (newLength > this.maxCapacity) {
                    throw new CalendarException(ArgumentMessages.decode(""), ErrorMessages.decode(""));
                }
            }
            final char[] oldBuffer = this.buffer;
            this.buffer = new char[newLength];
            // Only the live characters are copied, so slack from earlier deletes is not carried
            // into the new array.
            if (this.size > 0) {
                this.copyChars(0, oldBuffer, 0, this.size);
            }
        }
        // Clearing the cache here even without growth lets callers use ensureCapacity purely for
        // invalidation before writing in place.
        this.cachedString = null;
    }
    
    @Override
    public boolean equals(final Object obj) {
        // Requires the exact same runtime class, then compares content, not capacity or
        // maxCapacity.
        return this == obj || (obj != null && this.getClass() == obj.getClass() && this.contentEquals((StrBuilder)obj));
    }
    
    @Override
    public int hashCode() {
        // Hashes only the live characters plus size times 31. Builders with equal content
        // therefore hash equally whatever their buffer lengths, which matches equals.
        final int result = this.size * 31;
        return ((this.buffer != null) ? Arrays.hashCode(Arrays.copyOf(this.buffer, this.size)) : 0) + result;
    }
    
    public StrBuilder append(String value) {
        if (value != null) {
            // Shortcut for an empty builder receiving text longer than its buffer. It adopts an
            // exact-size copy and caches the argument itself, so the next toString returns that
            // very String without copying.
            if (this.size == 0 && value.length() < this.maxCapacity && value.length() > this.buffer.length) {
                this.size = value.length();
                this.buffer = value.toCharArray();
                this.cachedString = value;
            }
            else {
                final int newSize = this.size + value.length();
                // A general append grows through ensureCapacity when space is short or a cached
                // string must be invalidated, then copies after the current content.
                if (this.cachedString != null || this.buffer.length < newSize) {
                    this.ensureCapacity(newSize);
                }
                this.copyFromString(this.size, value, 0, value.length());
                this.size = newSize;
            }
        }
        return this;
    }
    
    public StrBuilder delete(final int index, final int length) {
        // The check is arranged to avoid overflow. For example, "abcdef" with delete(1, 2) passes
        // because 1 <= 6 - 2.
        if (index < 0 || length < 0 || index > this.size - length) {
            throw new CalendarException();
        }
        if (this.cachedString != null) {
            this.ensureCapacity(this.size);
        }
        // Moves the surviving tail left over the removed range. In the example above, "def" moves
        // to index 1, leaving "adef" with size 4. Nothing is moved when the range reaches the end.
        if (this.size - (index + length) > 0) {
            this.copyChars(index, this.buffer, index + length, this.size - (index + length));
        }
        this.size -= length;
        return this;
    }
    
    public void copyTo(final int sourceStart, final char[] destination, final int destinationStart, final int count) {
        if (destination == null) {
            throw new NullValueException(ArgumentMessages.decode(""));
        }
        // Checks both arrays by subtraction before copying, so a failed check leaves destination
        // untouched. A count of zero with valid starts copies nothing.
        if (this.length() - count < sourceStart || destination.length - count < destinationStart || sourceStart < 0 || destinationStart < 0 || count < 0) {
            throw new CalendarException();
        }
        for (int i = 0; i < count; ++i) {
            // Reads straight from buffer, so the cached string is neither used nor created.
            destination[destinationStart + i] = this.buffer[sourceStart + i];
        }
    }
    
    public StrBuilder insert(final int index, final String value) {
        // index may equal size, which appends. Null or empty text changes nothing, and it does not
        // clear the cached string either.
        if (index > this.size || index < 0) {
            throw new CalendarException();
        }
        if (value != null && value.length() != 0) {
            this.ensureCapacity(this.size + value.length());
            // The tail is shifted right by the inserted length before the text is written. For
            // example, "abef" with "cd" at 2 moves "ef" to index 4, then writes "cd" at index 2.
            this.copyCharsAt(index + value.length(), this.buffer, index, this.size - index);
            this.copyFromString(index, value, 0, value.length());
            this.size += value.length();
        }
        return this;
    }
    
    /**
     * Writes into the array without touching size or the cache. Callers must already have grown
     * the buffer and cleared cachedString.
     */
    private void setCharUnchecked(final int index, final char value) {
        if (index > this.buffer.length) {
            throw new CalendarException(ErrorMessages.decode(""));
        }
        this.buffer[index] = value;
    }
    
    @IndexerName(name = "Chars")
    public void setCharAt(final int index, final char value) {
        if (index >= this.size || index < 0) {
            throw new IndexOutOfRangeException();
        }
        if (this.cachedString != null) {
            // Same invalidation trick as in replaceCharsFromTo: the content keeps its size, but
            // the cached string must be dropped before the write.
            this.ensureCapacity(this.size);
        }
        this.setCharUnchecked(index, value);
    }
    
    public String substring(final int startIndex, final int length) {
        if (startIndex < 0 || length < 0 || startIndex > this.size - length) {
            throw new CalendarException();
        }
        final String s = this.toString();
        // Returns the cached whole-content string itself when the full range is requested,
        // avoiding another copy.
        if (startIndex == 0 && length == this.size) {
            return s;
        }
        return StringUtils2.substringRange(s, startIndex, length);
    }
    
    @Override
    public String toString() {
        String result;
        // An empty builder returns StringUtils2.EMPTY without filling the cache.
        if (this.size == 0) {
            result = StringUtils2.EMPTY;
        }
        else {
            if (this.cachedString == null) {
                // When the buffer has no slack, the whole array is used. Either way the String
                // constructor copies the characters, so later writes to buffer cannot change the
                // returned string.
                this.cachedString = ((this.buffer.length == this.size) ? new String(this.buffer) : new String(this.buffer, 0, this.size));
            }
            result = this.cachedString;
        }
        return result;
    }
    
    /**
     * Builds one array of count copies and inserts it in one call, so the tail of the builder
     * moves once rather than count times. A count of zero returns immediately.
     */
    public static StringBuilder insertRepeatedChar(StringBuilder builder, final int index, final char value, final int count) {
        if (count != 0) {
            if (count < 0) {
                throw new IllegalArgumentException(ErrorMessages.decode(""));
            }
            final char[] chars = new char[count];
            for (int i = 0; i < count; ++i) {
                chars[i] = value;
            }
            builder = builder.insert(index, chars);
        }
        return builder;
    }
    
    /**
     * Checks the arguments, treats a null replacement as empty text, then replaces across the
     * whole content through the instance replace method.
     */
    public static StrBuilder replaceAll(final StrBuilder builder, final String str, final String replace) {
        if (builder == null) {
            throw new NullValueException();
        }
        if (str == null) {
            throw new NullValueException(ArgumentMessages.decode(""));
        }
        if ("".equals(str)) {
            throw new ArgumentException(ErrorMessages.decode(""));
        }
        return builder.replace(str, (replace == null) ? "" : replace);
    }
    
    /**
     * Scans left to right, replacing each match in place.
     */
    public static StringBuilder replaceAllOccurrences(final StringBuilder from, final String to, String replaceElement) {
        if (to == null) {
            throw new NullPointerException(ArgumentMessages.decode(""));
        }
        if ("".equals(to)) {
            throw new IllegalArgumentException(ErrorMessages.decode(""));
        }
        if (replaceElement == null) {
            replaceElement = "";
        }
        final int from_length = to.length();
        final int replaceElement_length = replaceElement.length();
        int position = 0;
        while ((position = from.indexOf(to, position)) >= 0) {
            from.replace(position, position + from_length, replaceElement);
            // The search resumes after the inserted text, so replacement text that contains the
            // search string is not matched again. For example, "a" replaced by "aa" in "aa" ends
            // with "aaaa" instead of looping forever.
            position += replaceElement_length;
        }
        return from;
    }
    
    /**
     * Replaces from with to within length characters starting at index. The range is checked by
     * subtraction, and a length of zero changes nothing.
     */
    public static StringBuilder replaceCharsInRange(final StringBuilder src, final char from, final char to, final int index, final int length) {
        if (index > src.length()) {
            throw new IllegalArgumentException(ArgumentMessages.decode(""));
        }
        if (length < 0 || index > src.length() - length) {
            throw new IllegalArgumentException(ErrorMessages.decode(""));
        }
        // dst, fm and i always hold the same value, so each character is tested and overwritten at
        // its own position.
        for (int dst = index, fm = index, i = index; i < index + length; ++dst, ++fm, ++i) {
            if (src.charAt(fm) == from) {
                src.setCharAt(dst, to);
            }
        }
        return src;
    }
    
    public static StringBuilder appendRepeatedCharTo(final StringBuilder sb, final char c, final int count) {
        if (count != 0) {
            if (count < 0) {
                throw new IllegalArgumentException(ArgumentMessages.decode(""));
            }
            final char[] ca = new char[count];
            for (int j = 0; j < count; ++j) {
                ca[j] = c;
            }
            // StringBuilder.append(char[]) adds the whole array in one call.
            sb.append(ca);
        }
        return sb;
    }
    
    public static StringBuilder replaceChars(final StringBuilder src, final char from, final char to) {
        for (int dst = 0, fm = 0, i = 0; i < src.length(); ++dst, ++fm, ++i) {
            if (src.charAt(fm) == from) {
                src.setCharAt(dst, to);
            }
        }
        return src;
    }
    
    public static StringBuilder appendLineTo(final StringBuilder sb, final String line) {
        sb.append(line);
        // Always appends a carriage return and line feed, whatever the platform separator is.
        return sb.append("\r\n");
    }
    
    /**
     * Null or empty text, or a count of zero, returns the builder unchanged, and this happens
     * before the count and index are validated.
     */
    public static StringBuilder insertRepeatedString(final StringBuilder to, final int index, final String from, final int count) {
        if (from == null || from.length() == 0 || count == 0) {
            return to;
        }
        if (count < 0) {
            throw new IllegalArgumentException(ArgumentMessages.decode(""));
        }
        if (index < 0 || index > to.length()) {
            throw new IllegalArgumentException(ErrorMessages.decode(""));
        }
        // from.length() * count can overflow int for very large counts, and
        // StringBuilder.ensureCapacity does nothing for a negative argument.
        final int new_length = to.length() + from.length() * count;
        String rest = null;
        to.ensureCapacity(new_length);
        if (index < to.length()) {
            // Cuts off the tail, appends count copies, then restores the tail. For example, "abc"
            // with "xy" twice at index 1 gives "a", then "axyxy", then "axyxybc".
            rest = to.substring(index);
            to.setLength(index);
        }
        for (int i = 0; i < count; ++i) {
            to.append(from);
        }
        if (rest != null) {
            to.append(rest);
        }
        return to;
    }
    
    // Composite formatting: "{index[,width][:format]}" with "{{" and "}}" as literal braces.
    public static StringBuilder appendFormatTo(final StringBuilder builder, final String fmt, final Object... fmt_params) {
        // Works on a copy of the format characters, which toCharArray provides. Doubled braces are
        // collapsed in place, so the caller's string is never altered.
        if (fmt == null || fmt_params == null) {
            throw new IllegalArgumentException((fmt == null) ? "" : ArgumentMessages.decode(""));
        }
        final char[] k = fmt.toCharArray();
        int pos = 0;
        final int m = k.length;
        while (true) {
            int next = pos;
            int write = pos;
            int read = pos;
            // Literal scan. read walks ahead while write lags behind by one for each collapsed
            // "{{" or "}}". The scan stops at a single "{", leaving next on it, or at the end of
            // input. A single "}" throws immediately.
            while (true) {
                if (next >= m) {
                    next = read;
                    break;
                }
                next = read + 1;
                final char ch = k[read];
                if (ch == '}') {
                    if (next >= m || k[next] != '}') {
                        throw new IllegalArgumentException(ErrorMessages.decode("") + next);
                    }
                    next++;
                }
                if (ch == '{') {
                    if (next >= m || k[next] != '{') {
                        next--;
                        break;
                    }
                    next++;
                }
                k[write++] = ch;
                read = next;
            }
            // Flushes the collapsed literal run. For example, "a{{b{0}" appends "a{b" here before
            // parsing "{0}".
            if (write > pos) {
                builder.append(k, pos, write - pos);
            }
            // next equals m only when the scan ran off the end without finding an opening brace,
            // so reaching it means the format is fully consumed.
            if (next == m) {
                return builder;
            }
            int i = next + 1;
            // A brace at the very end, or one not followed by a digit, falls through to the
            // exception after this block.
            if (i != m) {
                char ch = k[i];
                if (ch >= '0' && ch <= '9') {
                    int argIndex = 0;
                    // Accumulates decimal digits, so "{12}" gives index 12. The loop stops once
                    // the value reaches 1000000, which keeps it from overflowing. Running out of
                    // input before the closing brace throws.
                    do {
                        i++;
                        argIndex = ch + argIndex * 10 - '0';
                        if (i == m) {
                            throw new IllegalArgumentException(ErrorMessages.decode("") + i);
                        }
                        ch = k[i];
                    } while (ch >= '0' && ch <= '9' && argIndex < 1000000);
                    if (argIndex >= fmt_params.length) {
                        throw new IllegalArgumentException(ArgumentMessages.decode("") + i);
                    }
                    for (; i < m; i++) {
                        ch = k[i];
                        if (ch != ' ') {
                            break;
                        }
                    }
                    boolean left_justify = false;
                    int target_width = 0;
                    // Optional width after a comma, with spaces allowed before it. A leading minus
                    // sign selects left justification, so "{0,-5}" gives left_justify true and
                    // target_width 5.
                    if (ch == ',') {
                        i++;
                        for (; i < m && k[i] == ' '; i++) {}
                        if (i == m) {
                            throw new IllegalArgumentException(ErrorMessages.decode("") + i);
                        }
                        ch = k[i];
                        if (ch == '-') {
                            i++;
                            left_justify = true;
                            if (i == m) {
                                throw new IllegalArgumentException(ArgumentMessages.decode("") + i);
                            }
                            ch = k[i];
                        }
                        if (ch < '0' || ch > '9') {
                            throw new IllegalArgumentException(ErrorMessages.decode("") + i);
                        }
                        do {
                            i++;
                            target_width = target_width * 10 + ch - '0';
                            if (i == m) {
                                throw new IllegalArgumentException(ArgumentMessages.decode("") + i);
                            }
                            ch = k[i];
                        } while (ch >= '0' && ch <= '9' && target_width < 1000000);
                    }
                    for (; i < m; i++) {
                        ch = k[i];
                        if (ch != ' ') {
                            break;
                        }
                    }
                    final Object arg = fmt_params[argIndex];
                    String formatSpec;
                    // Collects the format spec up to a single "}", collapsing "{{" and "}}" inside
                    // it. A single "{" in the spec throws, and an empty spec such as "{0:}"
                    // becomes null.
                    if (ch == ':') {
                        final int i_from = i + 1;
                        int scan = i_from;
                        int specWrite = i_from;
                        int specRead = i_from;
                        while (true) {
                            if (scan == m) {
                                throw new IllegalArgumentException(ErrorMessages.decode("") + specRead);
                            }
                            scan = specRead + 1;
                            ch = k[specRead];
                            if (ch == '{') {
                                if (scan >= m || k[scan] != '{') {
                                    throw new IllegalArgumentException(ArgumentMessages.decode("") + scan);
                                }
                                scan++;
                            }
                            else if (ch == '}') {
                                if (scan >= m || k[scan] != '}') {
                                    i = scan - 1;
                                    if (specWrite > i_from) {
                                        formatSpec = new String(k, i_from, specWrite - i_from);
                                        break;
                                    }
                                    formatSpec = null;
                                    break;
                                }
                                scan++;
                            }
                            k[specWrite++] = ch;
                            specRead = scan;
                        }
                    }
                    else {
                        formatSpec = null;
                    }
                    // After the index, width and spec, only a closing brace may remain. Anything
                    // else, such as "{0 x}", throws.
                    if (ch != '}') {
                        throw new IllegalArgumentException(ErrorMessages.decode("") + i);
                    }
                    pos = i + 1;
                    String s;
                    String ns;
                    // Chooses rendering by runtime type: numbers go through NumberFormatter,
                    // ByteSource2 and DateTime use their own formatters with the spec, and
                    // anything else uses toString. A null argument renders as empty text.
                    if (arg == null) {
                        s = (ns = "");
                    } else if (arg instanceof String) {
                        s = (ns = arg.toString());
                    } else if (arg instanceof Number) {
                        s = (ns = NumberFormatter.format(arg, formatSpec, null));
                    } else if (arg instanceof ByteSource2) {
                        s = (ns = ((ByteSource2)arg).format(formatSpec));
                    } else if (arg instanceof DateTime) {
                        s = (ns = ((DateTime)arg).toString(formatSpec));
                    } else {
                        s = (ns = arg.toString());
                    }
                    if (ns == null) {
                        s = "";
                    }
                    // Pads with spaces up to target_width and never truncates. For example, "ab"
                    // with width 5 gets three spaces before it, or after it when left-justified.
                    final int padding = target_width - s.length();
                    if (!left_justify && padding > 0) {
                        appendRepeatedCharTo(builder, ' ', padding);
                    }
                    builder.append(s);
                    if (left_justify && padding > 0) {
                        appendRepeatedCharTo(builder, ' ', padding);
                    }
                    continue;
                }
            }
            throw new IllegalArgumentException(ArgumentMessages.decode("") + i);
        }
    }
    
    public static StringBuilder appendIfNotNull(final StringBuilder builder, final String str) {
        if (str != null) {
            builder.append(str);
        }
        return builder;
    }
    
    public static StrBuilder format(final StrBuilder builder, final FormatProvider2 formatProvider, final String template, final Object... args) {
        if (builder == null) {
            throw new NullValueException();
        }
        // Accepts only the cached invariant culture, compared by reference. Any other provider,
        // including null, throws NotImplementedException before formatting starts.
        if (formatProvider != CultureInfo.getCachedInvariant()) {
            throw new NotImplementedException();
        }
        return builder.appendFormat(template, args);
    }
    
    // Decodes text by XOR-ing characters from the end with alternating keys.
    public static String xorText(final Object obj) {
        // A non-String argument throws ClassCastException at this cast.
        final String text = (String) obj;
        final int str_len = text.length();
        final char[] charArray = new char[str_len];
        // Walks backward in steps of two and handles each pair of positions in one pass. For
        // length 3, indices 2 and 0 use the first mask and index 1 uses the second, so the mask
        // depends on distance from the end, not on position from the start.
        int i = str_len - 1;
        while (i >= 0) {
            final char current = text.charAt(i);
            final int previous = i - 1;
            charArray[i] = (char)(current ^ 0x79);
            if (previous < 0) {
                break;
            }
            i = previous - 1;
            charArray[previous] = (char)(text.charAt(previous) ^ 0x76);
        }
        return new String(charArray);
    }
    
    public static StringBuilder appendNewLineTo(final StringBuilder builder) {
        return builder.append("\r\n");
    }
    
    public static StringBuilder appendObjectTo(final StringBuilder builder, final Object obj) {
        if (obj != null) {
            // StringBuilder.append(Object) would write "null" for a null reference, so the guard
            // makes null append nothing.
            builder.append(obj);
        }
        return builder;
    }
    
    public static StrBuilder formatStatic(final StrBuilder builder, final String template, final Object... args) {
        if (builder == null) {
            throw new NullValueException();
        }
        if (template == null || args == null) {
            // The template and the argument array are checked before formatting. A null template
            // or a null args array throws NullValueException instead of reaching the parser.
            throw new NullValueException((template == null) ? "" : ErrorMessages.decode(""));
        }
        return builder.appendFormat(template, args);
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }

    // Further names that callers use for the operations above.
    public StrBuilder append2(String value) {
        // Plain alias, with the same null handling and empty-builder shortcut as append.
        return append(value);
    }

    public StrBuilder appendCharRange(final char[] value, final int startIndex, final int charCount) {
        // Plain alias for the ranged char-array append, with the same range and null rules.
        return appendCharArray(value, startIndex, charCount);
    }

    public static StringBuilder appendRepeated(final StringBuilder sb, final char c, final int count) {
        // Alias for appendRepeatedCharTo. A negative count throws, and zero does nothing.
        return appendRepeatedCharTo(sb, c, count);
    }

    public static StringBuilder replaceChar(final StringBuilder src, final char from, final char to) {
        // Alias that replaces every occurrence of from with to across the whole builder.
        return replaceChars(src, from, to);
    }
}
