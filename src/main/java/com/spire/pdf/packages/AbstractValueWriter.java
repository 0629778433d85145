/*
 * Base for writers that emit named values of many kinds and keep track of the objects they refer
 * to. writeNamedValue looks at a value's runtime type and routes it to one of the abstract typed
 * writers that subclasses implement. registerObject gives each non-null object an id from the
 * shared registry and queues it when the registry reports it as new. dequeueObject then takes
 * objects from that queue one at a time, returning each with its id.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Queue;
import com.spire.ms.System.DateTime;

@Marker
public abstract class AbstractValueWriter
  implements PropertyHolder
{
  /**
   * Objects waiting to be taken by dequeueObject; registerObject adds to it.
   */
  public Queue pendingObjects;
  /**
   * Assigns and remembers object ids. registerObject and dequeueObject both read it, so both must
   * see this same instance.
   */
  public ObjectIdRegistry tracker;

  @Override
  public abstract void setInputState(StringDecoder13 paramTextParser3);

  @Override
  public abstract void setOutputState(TaggedValue4 paramWriterState);

  @Override
  public abstract Object getValue(InputSource paramSpecialProperties);

  @Override
  public abstract ChainNode3 getDefaultState();

  public abstract void writeArray(Object paramObject, String paramString, RuntimeType2 paramTypeInfo);

  @Override
  public abstract TaggedValue4 getOutputState();

  public abstract void writeByte(byte paramByte, String paramString);

  public abstract void writeStructValue(CallbackHandle paramStructWrapper, String paramString);

  @UI(enabled=false)
  public abstract void writeUnsignedByte(byte paramByte, String paramString);

  public abstract void writeFloat(float paramFloat, String paramString);

  public abstract void writeChar(char paramChar, String paramString);

  public abstract void writeBoolean(boolean paramBoolean, String paramString);

  public abstract void writeInt(int paramInt, String paramString);

  public abstract void writeGenericValue(DecimalValue paramDecimal, String paramString);

  @UI(enabled=false)
  public abstract void writeUnsignedInt(int paramInt, String paramString);

  public abstract void writeDate(DateTime paramDateTime, String paramString);

  public abstract void writeShort(short paramShort, String paramString);

  public abstract void writeTypedValue(Object paramObject, String paramString, RuntimeType2 paramTypeInfo);

  public abstract void writeValueType(Object paramObject, String paramString, RuntimeType2 paramTypeInfo);

  public AbstractValueWriter()
  {
    this.tracker = new ObjectIdRegistry();
    this.pendingObjects = new Queue();
  }

  /**
   * Returns 0 for null without touching the registry or the queue. For any other object it returns
   * the id from getOrAssignId, and enqueues the object only when that call sets its flag.
   */
  public long registerObject(Object paramObject)
  {
    long l;
    if (paramObject == null)
    {
      l = 0L;
    }
    else
    {
      // One-element array used as an out parameter that getOrAssignId sets.
      boolean[] arrayOfBoolean = { false };
      l = this.tracker.getOrAssignId(paramObject, arrayOfBoolean);
      // Newly registered objects are queued for later writing
      if (arrayOfBoolean[0])
        this.pendingObjects.enqueue(paramObject);
    }
    return l;
  }

  @UI(enabled=false)
  public abstract void writeUnsignedLong(long paramLong, String paramString);

  /**
   * Takes the next queued object and stores its id in slot 0 of the caller's array, which must
   * have at least one element. With an empty queue it returns null and stores 0, the same id
   * registerObject gives null.
   */
  public Object dequeueObject(long[] paramArrayOfLong)
  {
    Object localObject1;
    if (this.pendingObjects.size() == 0)
    {
      localObject1 = null;
      paramArrayOfLong[0] = 0L;
    }
    else
    {
      localObject1 = this.pendingObjects.dequeue();
      boolean[] arrayOfBoolean = { false };
      // The queue holds only objects, so the id is looked up again in the registry.
      paramArrayOfLong[0] = this.tracker.getIdIfPresent(localObject1, arrayOfBoolean);
      boolean bool = arrayOfBoolean[0];
    }
    return localObject1;
  }

  public abstract void writeDouble(double paramDouble, String paramString);

  public abstract void writeLong(long paramLong, String paramString);

  /**
   * Arrays are tested first, then each primitive or known struct type in turn, and the first match
   * wins. Other value types go to writeValueType, and everything else goes to writeTypedValue.
   */
  public void writeNamedValue(String paramString, Object paramObject)
  {
    // A null value has no runtime type to inspect, so it is written as a typed value declared as
    // Object.
    if (paramObject == null)
    {
      writeTypedValue(paramObject, paramString, TypeUtil.typeOf(Object.class));
      return;
    }
    // The branches below compare with ==, so a match needs the very RuntimeType2 instance that
    // TypeUtil.typeOf returns.
    RuntimeType2 localObject = ObjectUtils.typeCodeOf(paramObject);
    // Because of this order, an array of any element type goes to writeArray. DateTime and
    // CallbackHandle values are passed on as the result of their Clone().
    if (((RuntimeType2)localObject).isArray())
      writeArray(paramObject, paramString, (RuntimeType2)localObject);
    else if (localObject == TypeUtil.typeOf(Boolean.TYPE))
      writeBoolean(((Boolean)paramObject).booleanValue(), paramString);
    else if (localObject == TypeUtil.typeOf(Byte.TYPE))
      writeByte(((Byte)paramObject).byteValue(), paramString);
    else if (localObject == TypeUtil.typeOf(Character.TYPE))
      writeChar(((Character)paramObject).charValue(), paramString);
    else if (localObject == TypeUtil.typeOf(DateTime.class))
      writeDate(((DateTime)paramObject).Clone(), paramString);
    else if (localObject == TypeUtil.typeOf(DecimalValue.class))
      writeGenericValue((DecimalValue)paramObject, paramString);
    else if (localObject == TypeUtil.typeOf(Double.TYPE))
      writeDouble(((Double)paramObject).doubleValue(), paramString);
    else if (localObject == TypeUtil.typeOf(Short.TYPE))
      writeShort(((Short)paramObject).shortValue(), paramString);
    else if (localObject == TypeUtil.typeOf(Integer.TYPE))
      writeInt(((Integer)paramObject).intValue(), paramString);
    else if (localObject == TypeUtil.typeOf(Long.TYPE))
      writeLong(((Long)paramObject).longValue(), paramString);
    else if (localObject == TypeUtil.typeOf(Byte.TYPE))
      writeUnsignedByte(((Byte)paramObject).byteValue(), paramString);
    else if (localObject == TypeUtil.typeOf(Float.TYPE))
      writeFloat(((Float)paramObject).floatValue(), paramString);
    else if (localObject == TypeUtil.typeOf(CallbackHandle.class))
      writeStructValue(((CallbackHandle)paramObject).Clone(), paramString);
    else if (localObject == TypeUtil.typeOf(Integer.TYPE))
      writeUnsignedInt(((Integer)paramObject).intValue(), paramString);
    else if (localObject == TypeUtil.typeOf(Long.TYPE))
      writeUnsignedLong(((Long)paramObject).longValue(), paramString);
    else if (localObject == TypeUtil.typeOf(Long.TYPE))
      writeVarLong(((Long)paramObject).longValue(), paramString);
    else if (((RuntimeType2)localObject).isValueType())
      writeValueType(paramObject, paramString, (RuntimeType2)localObject);
    else
      writeTypedValue(paramObject, paramString, (RuntimeType2)localObject);
  }

  @UI(enabled=false)
  public abstract void writeVarLong(long paramLong, String paramString);

  @Override
  public abstract StringDecoder13 getInputState();

  @Override
  public abstract void setDefaultState(ChainNode3 paramOperations);

  @Override
  public abstract void setValue(InputSource paramSpecialProperties, Object paramObject);
}
