package com.spire.pdf.packages;

/**
 * This class abstract lazy-load properties of an object.
 *
 *
 * @param <E> type of the object stored or returned
 */
public abstract class LazyBufferState<E extends ByteSequenceHolder>
{
	/**
	 * Creates the value from the current buffer and clears the stored buffers.
	 *
	 * @return created instance, or {@code null} if there is nothing to create it from
	 */
	public E takeValue()
	{
		E newValue = null;

		AnnotationSettings target = currentSource();

		if (isActive())
		{
			if (!hasCapacity())
				return null;
			final ByteBuffer3 buffer = ByteBuffer3.allocate(getCount());
			target = buffer;

			fillBuffer(buffer);
		}

		if (target != null)
		{
			newValue = createItem(target);
			onCreated(newValue);
		}

		source = null;
		mutableRaw = null;

		return newValue;
	}

	/**
	 * Sets new source buffer and marks this property as pending.
	 *
	 * @param value source buffer for this property
	 */
	public void setSource(final AnnotationSettings value)
	{
		setSourceInternal(value, true);
	}

	/**
	 * Returns property value as byte buffer.
	 *
	 * @return byte buffer containing data for underlying array
	 */
	public ByteBuffer3 getRaw()
	{
		if (mutableRaw == null)
		{
			final ByteBuffer3 buffer = ByteBuffer3.allocate(source == null ? 0 : source.length());
			if (source != null)
			{
				source.copyTo(buffer);
			}
			setRawInternal(buffer, false);
		}
		return mutableRaw;
	}

	/**
	 * Sets new raw buffer and marks this property as pending.
	 *
	 * @param pool new raw buffer
	 */
	public void setRaw(final ByteBuffer3 pool)
	{
		setRawInternal(pool, true);
	}

	/**
	 * Switches this property to the active state.
	 *
	 * @return previous 'active' value
	 */
	public boolean activate()
	{
		return setActive(true);
	}

	/**
	 * Sets new 'active' state of this property.
	 *
	 * @param activate new 'active' state
	 * @return previous active state
	 */
	public boolean setActive(boolean activate)
	{
		boolean result = active;
		active = activate;
		return result;
	}

	/**
	 * @return always {@code true}
	 */
	public boolean isReady()
	{
		return true;
	}

	/**
	 * Returns active state of this property.
	 * @return true if the buffer is built from the items, false otherwise
	 */
	public boolean isActive()
	{
		return active;
	}

	/**
	 * Returns the locked state of this property.
	 *
	 * @return {@code true} if this property is locked, {@code false} otherwise
	 */
	public boolean isLocked()
	{
		return locked;
	}

	/**
	 * @return new ByteBuffer3 holding the current data of this property
	 */
	public ByteBuffer3 drainRaw()
	{
		if (active)
		{
			if (!hasCapacity())
				throw new RuntimeException(IntSequence.decode(""));
			ByteBuffer3 result = ByteBuffer3.allocate(getCount());
			fillBuffer(result);
			return result;
		}
		final AnnotationSettings currentSource = currentSource();
		final ByteBuffer3 result = ByteBuffer3.allocate(currentSource != null ? currentSource.length() : 0);
		if (currentSource != null)
			currentSource.copyTo(result);
		return result;
	}

	/**
	 * Calculate current count of items in the property.
	 * 
	 * @return items count
	 */
	public abstract int getCount();

	/**
	 * Creates item based on passed pool.
	 * 
	 * @param target input pool of byte content
	 * @return instance of type E object
	 */
	public abstract E createItem(AnnotationSettings target);

	/**
	 * This method allows to prepare instance, just created.
	 * 
	 * @param newValue instance to prepare
	 */
	public void onCreated(E newValue)
	{
	}

	public abstract void notifyChanged();

	public boolean isCached()
	{
		return isActive() || isLocked();
	}

	/**
	 * @return source buffer if set, otherwise the raw buffer
	 */
	public AnnotationSettings currentSource()
	{
		return source != null ? source : mutableRaw;
	}

	/**
	 * @return <code>true</code> if the source or raw buffer was replaced.
	 */
	public boolean isPending()
	{
		return pending;
	}

	/**
	 * Checks whether this property is pending, active or locked.
	 *
	 * @return {@code true} if this property needs to be updated
	 */
	public boolean needsUpdate()
	{
		return isPending() || isCached();
	}

	/**
	 * @return {@code true} if the items can be written into a buffer
	 */
	public abstract boolean hasCapacity();

	/**
	 * Writes the items into the given buffer.
	 *
	 * @param target target pool to fill with data
	 * @return written byte count
	 */
	public abstract int fillBuffer(ByteBuffer3 target);

	/**
	 * Sets the source buffer and drops the raw buffer.
	 * 
	 * @param value new source buffer
	 * @param raisePending whether to mark this property as pending and notify about the change
	 */
	private void setSourceInternal(AnnotationSettings value, boolean raisePending)
	{
		source = value;
		mutableRaw = null;

		if (raisePending)
		{
			pending = true;
			notifyChanged();
		}
	}

	/**
	 * Internal version of {@link #setRaw(ByteBuffer3)} method, which allows skipping raising the 'pending' state.
	 * 
	 */
	private void setRawInternal(final ByteBuffer3 value, boolean raisePending)
	{
		mutableRaw = value;
		source = null;

		if (raisePending)
		{
			pending = true;
			notifyChanged();
		}
	}

	public LazyBufferState(final ByteBuffer3 pool)
	{
		mutableRaw = pool;
	}

	public LazyBufferState(final int initialbufferSize)
	{
		mutableRaw = ByteBuffer3.allocate(initialbufferSize);
	}

	public LazyBufferState(AnnotationSettings source)
	{
		this.source = source;
	}

	private ByteBuffer3 mutableRaw;

	/**
	 * Locked state of this property.
	 */
	private boolean locked;

	/**
	 * Is true if array is in "active" state, which means that buffers are built from the items.
	 */
	private boolean active;

	/**
	 * If <code>true</code> then the source or raw buffer was replaced.
	 */
	private boolean pending;

	/**
	 * Origin field for the array-like list
	 */
	private AnnotationSettings source;
}
