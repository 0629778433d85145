/*
 * Drives AbstractValueWriter.writeNamedValue through a subclass that logs which of its three
 * value-writing methods is reached, and checks that an int array produces exactly one writeArray
 * call carrying the given name.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.ms.System.DateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Named values handed to a value writer, each to the one writer its type picks. */
public class AbstractValueWriterTest {

    /** Notes the writers an array or other value reaches. */
    private static final class RecordingWriter extends AbstractValueWriter {
        /**
         * Filled in call order as kind and name, so a second dispatch of the same value would show
         * up as an extra entry.
         */
        final List<String> calls = new ArrayList<String>();

        /**
         * Only these three writers record anything, and the entry's prefix tells which one the
         * base class picked.
         */
        @Override public void writeArray(Object value, String name, RuntimeType2 type) { calls.add("array " + name); }
        @Override public void writeTypedValue(Object value, String name, RuntimeType2 type) { calls.add("typed " + name); }
        @Override public void writeValueType(Object value, String name, RuntimeType2 type) { calls.add("value " + name); }
        /**
         * The remaining overrides do nothing or return null, so reaching any of them adds no entry
         * to calls.
         */
        @Override public void setInputState(StringDecoder13 state) { }
        @Override public void setOutputState(TaggedValue4 state) { }
        @Override public Object getValue(InputSource source) { return null; }
        @Override public ChainNode3 getDefaultState() { return null; }
        @Override public TaggedValue4 getOutputState() { return null; }
        @Override public void writeByte(byte value, String name) { }
        @Override public void writeStructValue(CallbackHandle value, String name) { }
        @Override public void writeUnsignedByte(byte value, String name) { }
        @Override public void writeFloat(float value, String name) { }
        @Override public void writeChar(char value, String name) { }
        @Override public void writeBoolean(boolean value, String name) { }
        @Override public void writeInt(int value, String name) { }
        @Override public void writeGenericValue(DecimalValue value, String name) { }
        @Override public void writeUnsignedInt(int value, String name) { }
        @Override public void writeDate(DateTime value, String name) { }
        @Override public void writeShort(short value, String name) { }
        @Override public void writeUnsignedLong(long value, String name) { }
        @Override public void writeDouble(double value, String name) { }
        @Override public void writeLong(long value, String name) { }
        @Override public void writeVarLong(long value, String name) { }
        @Override public StringDecoder13 getInputState() { return null; }
        @Override public void setDefaultState(ChainNode3 state) { }
        @Override public void setValue(InputSource source, Object value) { }
    }

    @Test
    public void anArrayIsWrittenOnceByTheArrayWriter() {
        RecordingWriter writer = new RecordingWriter();
        // An int[] must go whole to writeArray under the name points; what happens to its two
        // elements is not checked here.
        writer.writeNamedValue("points", new int[] {1, 2});
        // ArrayList.toString joins entries as "[a, b]", so this string holds only when exactly one
        // entry was logged.
        assertEquals("[array points]", writer.calls.toString());
    }
}
