/*
 * Wraps a non-null key with the time it was created or last touched. Equality and hash follow the
 * key alone, while ordering follows the time, earliest first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class TimestampedKey<TKey> implements KeyEntry<TKey>,Comparable<TimestampedKey<TKey>>{
	/**
	 * The hash is taken once from the key in the constructor, so touch never changes it.
	 */
	private int hash = 0;
	private TKey key = null;
	public boolean hasKey(TKey key){
		return getKey().equals(key);
	};
	private DateTime timeStamp;
	
	public TimestampedKey(TKey key) {
             if (key == null) throw new NullPointerException("key");
             this.hash = key.hashCode();
             this.key = key;
             this.timeStamp = DateTime.getNow();
          
	}
	public void touch()
      {
          this.timeStamp = DateTime.getNow();
      }

	
    @Override
	public boolean equals(Object obj) {
        if (obj instanceof TimestampedKey) {
            return keyEquals((TimestampedKey<TKey>)obj);
        } else {
            return false;
        }
    }
	 
	   
    @Override
	public int compareTo(TimestampedKey<TKey> other) {
	        // Two wrappers with equal keys can still order as unequal, because only their
	        // timestamps are compared.
	        return timeStamp.compareTo(other.timeStamp);
	    }
	 
	@Override
	public int hashCode() { return hash; }
    public TKey getKey() {

		return key;

	}
    public boolean keyEquals(TimestampedKey<TKey> other) {
    	return getKey().equals(other.getKey());
    }
    
}
