package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.msArrayList;

public class AttributedText implements LexerSource
{
    public Hashtable chars = new Hashtable();
    public int position = 0;
    public Hashtable attributes = new Hashtable();
    public ArrayList layers = new ArrayList();
    public String text;
    public static int MARK_NONE = 0;
    public static int MARK_SKIP = 1;
    public static int MARK_ALT = 2;
    public static int MARK_SET = 3;
    private int startOffset = 0;
    private int length = 0;
    public int[] marks;

    public AttributedText()
    {
    }

    public AttributedText(String text)
    {
        if ((getAttributes().containsKey(text) != true))
        {
            getAttributes().addItem(text,"");
        }
        this.text = "";
        this.initialize();
    }

    public AttributedText(AttributedText source)
    {
        this.copyFrom(source);
    }

    private void initialize()
    {
        attributes = new Hashtable();
        layers = new ArrayList();
        int count = 0;
        for (int i = count; i < text.length(); i++)
        {
            msArrayList.add(layers, new Hashtable());
        }
        marks = new int[this.text.length()];
        for (int i = 0; i < marks.length; i++) {
            marks[i] = AttributedText.MARK_NONE;
        }
    }

    private void copyFrom(AttributedText source)
    {
        this.attributes = source.getAttributes();
        int length = source.getLength() - source.getStart();
        layers = new ArrayList(length);
        marks = new int[length];
        char element;
        element = source.getFirstChar();
        char[] text = new char[length];
        for (int i = 0; i < length; i++) {
            text[i] = element;
            marks[i] = AttributedText.MARK_NONE;
            msArrayList.add(layers, new Hashtable(source.currentAttributes()));
            element = source.nextChar();
        }
        this.text = new String(text);
    }

    @Override
    public char getFirstChar() {
        return (getAttributes().size() > 0 ? (char)getAttributes().get(0) : '0');
    }

    @Override
    public void setText(String value) {
        text = value;
        this.initialize();
    }

    public void rebuild(String text)
    {
        this.initialize();
    }

    @Override
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getAttribute(String key)
    {
        return (attributes.containsKey(key) ? attributes.get(key) : null);
    }

    /**
     Scan forward from the current position past characters marked as skipped.
     @return The first following position that is not marked as skipped.
     */
    @Override
    public int nextUnmarked() {
        int i = position;
        do {
            i++;
        } while (marks[i] == MARK_SKIP);
        return (int)i;
    }

    @Override
    public char previousChar()
    {
        return (position - 1 >= 1 ?(char)chars.get(position - 1) : (char)chars.get(0));
    }

    @Override
    public char currentChar() {
        return (char)chars.get(position);
    }

    @Override
    public char lastChar()
    {
        return (char)chars.get(chars.size() - 1);
    }

    /**
     Mark the character range from startIndex to end (inclusive) with the given attribute.
     @param attrib The attribute key.
     @param value The values to store; the last one is used for positions past its length.
     @param startIndex The start of the range.
     @param end The end of the range.
     */
    public void markRange(AttributedText attrib, final Object[] value, int startIndex, int end) {
        startIndex = Math.max(startIndex, 0);
        end = Math.min(end, text.length());

        if (marks[startIndex] == MARK_SET)
        {
            if (marks[startIndex - 1] == MARK_SKIP)
            {
                marks[startIndex - 1] = MARK_SET;
            }
            else
            {
                marks[startIndex - 1] = MARK_NONE;
            }
        }
        if (marks[end + 1] == MARK_SET)
        {
            marks[end + 1] = MARK_NONE;
        }
        else if (marks[end + 1] == MARK_SKIP)
        {
            marks[end + 1] = MARK_ALT;
        }
        for (int i = startIndex; i <= end; ++i)
        {
            marks[i] = MARK_NONE;
            int j = Math.min(i, value.length - 1);
            ((IDictionary) layers.get(i)).addItem(attrib, value[j]);
        }
    }

    /**
     Scan backwards from the current position for a matching attribute run.
     @param attrib The attribute to match.
     @return The run start position.
     */
    @Override
    public int findRunStart(AttributedText attrib) {
        int start = position - 1;
        Object val = currentAttributes().get_Item(attrib);
        if (val == null) {
            while (true) {
                try {
                    if (((IDictionary) layers.get(start - 1)).get_Item(attrib) != null) {
                        break;
                    }
                    --start;
                } catch (IndexOutOfRangeException exception) {
                    exception.getMessage();
                    return start;
                }
            }
        }
        else {
            while (true)  {
                try {
                    if (!val.equals(((IDictionary) layers.get(start - 1)).get_Item(attrib)))
                    {
                        break;
                    }
                    --start;
                } catch (IndexOutOfRangeException exception) {
                    exception.getMessage();
                    return start;
                }
            }
        }
        try {
            return start;
        }
        catch (IndexOutOfRangeException exception2) {
            exception2.getMessage();
        }
        return start;
    }

    /**
     Scan forward from the current position for the end of a matching attribute run.
     @param attrib The attribute to match.
     @return The position after the run.
     */
    @Override
    public int findRunLimit(AttributedText attrib) {
        int limit = position;
        Object val = currentAttributes().get_Item(attrib);
        if (val == null) {
            do {
                ++limit;
            } while (((IDictionary) layers.get(limit)).get_Item(attrib) == null);
        }
        else {
            do {
                ++limit;
            } while (val.equals(((IDictionary) layers.get(limit)).get_Item(attrib)));
        }
        return limit;
    }


    /**
     Scan forward for a position where the given attributes aren't applied.

     @param attributes The attributes to match.

     @return The position of the first range that doesn't have the given attributes.
     */
    @Override
    public int skipAttributes(Hashtable attributes) {
        int start = (int)position;
        do
        {
            ++start;
        } while (attributes.equals(layers.get(start)));
        return start;
    }

    /**
     Scan backwards while the preceding positions have the given attributes.

     @param attributes The attributes to match.

     @return The start of the range that has the given attributes.
     */
    @Override
    public int skipAttributesBackward(Hashtable attributes) {
        int start = position;
        try {
            for (; attributes.equals(layers.get(start - 1)); start--) {
            }
        } catch (IndexOutOfRangeException exception) {
            exception.getMessage();
        }
        return start;
    }

    @Override
    public IDictionary currentAttributes() {
        return (IDictionary)layers.get(position);
    }

    @Override
    public Hashtable getAttributes() {
        return attributes;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public int getStart() {
        return startOffset;
    }

    /**
     Return the character after the current position, or the current one at the end.

     @return The next character.
     */
    @Override
    public char nextChar() {
        return (position + 1 <= chars.size() - 1 ? (char)chars.get(position + 1) : (char)chars.get(position));
    }

    /**
     Scan backwards from the current position past characters marked as skipped.

     @return The nearest position, at or before the current one, that is not marked as skipped.
     */
    @Override
    public int previousUnmarked() {
        int i;
        for (i = position; marks[i] == MARK_SKIP; i--) {
        }
        return i;
    }

    /**
     Move to the specified index and return the character there.

     @param index The index of the character you want to get.

     @return The character at the specified index, or a space if the index is out of range.
     */
    @Override
    public char charAt(int index)
   {
       position = (int)index;
       return (((chars.size() - 1 >= index) &&  (index >= 0)) ? (char)chars.get(index) : ' ');
    }

}
