package com.spire.pdf.packages;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A stream of bytes: reads, writes and seeks, with asynchronous reads and writes, and the methods
 * that write binary data or numeric values to it. It is the same stream as InputSource, which it
 * extends.
 */
@Marker
public abstract class ByteSink2 extends InputSource
	implements IDisposable
{
  public static ByteSink2 EMPTY = new NullStream();

    private AutoResetEvent pool;
    private AsyncByteWriter pendingWrite;
    private ReaderBase pendingRead;
    private AtomicInteger activeCount = new AtomicInteger(1);

    // Closes the event once the stream is closed and no asynchronous operation is outstanding.
    private void releaseIfUnused(int count) {
        if (pool != null && count == 0) {
            pool.close();
            pool = null;
        }
    }

public abstract long getLength();

public boolean isClosed()
{
	return false;
}

public abstract boolean isOpen();

/**
 * Reads what is left of the stream and drops it, as a kept-alive connection does with the rest
 * of a request's body before it takes the next request; true once the end is reached.
 */
public boolean process(Object state)
{
	byte[] buffer = new byte[4096];
	while (read(buffer, 0, buffer.length) > 0)
	{
	}
	return true;
}

public abstract boolean canRead();

public abstract boolean canWrite();

public abstract long getSize();

public abstract long readFrom(long offset, int size);

public abstract int read(@NonNull @Nullable2 byte[] b, int offset, int size);

public abstract void write(byte[] b, int offset, int size);

public abstract void setOffset(long offset);

public void setMark(int pos)
{
	throw new InvalidStateException(MessageStrings.decode(""));
}

public int getMark()
{
	throw new InvalidStateException(ResourceStrings.decode(""));
}

public void setLength(int newlen)
{
	throw new InvalidStateException(MessageStrings.decode(""));
}
public int getLimit()
{
	throw new InvalidStateException(ResourceStrings.decode(""));
}

public void close()
{
	releaseRef(true);
	HandleRegistry.suppressFinalize(this);
}

public void releaseRef(boolean fromClose)
{
	if (fromClose && pool != null)
	{
releaseIfUnused(activeCount.decrementAndGet());
	}
}

public static InputStream asInputStream(ByteSink2 writer)
{
	return writer == null ? null : writer.openInputStream();
}

public InputStream openInputStream()
{
	return new RandomAccessInputStream(this);
}

public static ByteSink2 fromInputStream(InputStream source)
{
	return source == null ? null : DocumentWriter3.wrapInputStream(source);
}

public static ByteSink2 wrap(InputStream source)
{
	return fromInputStream(source);
}

public static ByteSink2 fromStream(InputStream source)
{
	return fromInputStream(source);
}

/**
 * The position in the stream, which getLength gives.
 */
public long getPosition()
{
	return getLength();
}

public long position()
{
	return getLength();
}

/**
 * Where the next byte goes, as getPosition gives it.
 */
public long getOffset()
{
	return getPosition();
}

public OutputStream openOutputStream()
{
	return new OutputStreamAdapter3(this);
}
public TaskHandle beginRead(
	@NonNull @Nullable2 byte[] buffer,
	int offset,
	int size,
	CompletionCallback completionCallback,
	Object stateObject)
{
	if (!canRead())
	{
		throw new UnsupportedFeatureException(ResourceStrings.decode(""));
	}
	activeCount.incrementAndGet();
	ReaderBase reader = new WrappingReader(this);
	if (pool == null)
	{
		synchronized (this)
		{
			if (pool == null)
			{
				pool = new AutoResetEvent(true);
			}
		}
	}

	pool.waitOne();

	pendingRead = reader;
	return reader.scheduleRead(
		buffer,
		offset,
		size,
		completionCallback,
		stateObject
	);
}

public int endRead(TaskHandle asyncResult)
{
	if (asyncResult == null)
	{
		throw new NullValueException(MessageStrings.decode(""));
	}

	if (pendingRead == null)
	{
		throw new ArgumentException(ResourceStrings.decode(""));
	}

	try
	{
		return pendingRead.completeRead(asyncResult);
	}
	finally
	{
		pendingRead = null;
pool.set();
        releaseIfUnused(activeCount.decrementAndGet());
	}
}

public TaskHandle beginWrite(
	byte[] buffer,
	int offset,
	int size,
	CompletionCallback completionCallback,
	Object stateObject)
{
	if (!canWrite())
	{
		throw new UnsupportedFeatureException(MessageStrings.decode(""));
	}
	activeCount.incrementAndGet();
	AsyncByteWriter writer = new ForwardingDigestSink(this);

	if (pool == null)
	{
		synchronized (this)
		{
			if (pool == null)
			{
				pool = new AutoResetEvent(true);
			}
		}
	}

	pool.waitOne();

	pendingWrite = writer;
	return writer.scheduleWrite(
		buffer,
		offset,
		size,
		completionCallback,
		stateObject
	);
}

public void endWrite(
	TaskHandle asyncResult)
{
	if (asyncResult == null)
	{
		throw new NullValueException(ResourceStrings.decode(""));
	}

	if (pendingWrite == null)
	{
		throw new ArgumentException(MessageStrings.decode(""));
	}

	try
	{
		pendingWrite.completeWrite(asyncResult);
	}
	finally
	{
		pendingWrite = null;
pool.set();
        releaseIfUnused(activeCount.decrementAndGet());
	}
}

@Override
public void dispose()
{
	close();
}
public abstract void flush();

public abstract void setPosition(long newPos);

	public static InputSource wrapStream(ByteSink2 underlying)
	{
		return new SynchronizedStream(underlying);
	}

public int readByte()
{
	byte[] x = new byte[1];
	return read(x, 0, 1) == 1 ? x[0] & 0xFF : -1;
}

public void writeByte(byte value)
{
	write(new byte[]{ value }, 0, 1);
}

/**
 * Writes a slice of a byte array.
 */
public void writeRange(byte[] src, int srcOffset, int srcLength)
{
	write(src, srcOffset, srcLength);
}

/**
 * Writes the contents of a byte array.
 */
public void writeAll(byte[] data)
{
	write(data, 0, data.length);
}

/**
 * Writes a long value, most significant byte first.
 */
public void writeLong(long value)
{
	byte[] bytes = new byte[8];
	for (int i = 7; i >= 0; i--)
	{
		bytes[i] = (byte) value;
		value >>>= 8;
	}
	write(bytes, 0, 8);
}

/**
 * Writes a block of bytes.
 */
public void writeBlock(byte[] value)
{
	writeAll(value);
}
}
