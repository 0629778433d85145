package com.spire.pdf.packages;

/**
 * A lookup by name that can also run in the background: the subclass gives the
 * entry for a name, {@link #createOperation} starts the lookup as a task, and
 * {@link #execute} waits for it and hands back what it found.
 */
public abstract class KeyedLookupBase extends AbstractNumber
{
	public KeyedLookupBase(ConstructionToken token)
	{
	}

	/** Keeps the result of a finished lookup for {@link #execute}. */
	public static void applyResolved(KeyedLookupBase lookup, Object result)
	{
		lookup.setResult(result);
	}

	/** The entry for a name. */
	public abstract NamedEntries getEntry(String key);

	/** Looks the name up; the work the background task runs. */
	public final NamedEntries resolve(String key)
	{
		return getEntry(key);
	}

	public final TaskHandle createOperation(String key, CompletionCallback callback, Object state)
	{
		return TaskRunner2.start(new DeferredRefresh(this, this, callback, state, key));
	}

	public final NamedEntries execute(TaskHandle handle)
	{
		TaskRunner2.waitFor(this, handle);
		return (NamedEntries) getResult();
	}
}
