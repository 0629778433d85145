/*
 * Wraps an OrderedDictionary so that calls are serialised on that dictionary's own sync root.
 * Nearly every data-touching override enters a synchronized block on that lock and forwards the
 * same arguments to the wrapped dictionary. getSyncRoot hands out the same lock, so a caller can
 * hold it across several calls. isFixedSize and isReadOnly forward without locking, and
 * isSynchronized always reports true.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IList;

/**
 *Synchronized wrapper around an<see cref="T:com.spire.pdf.packages.OrderedDictionary"/>.
 */
public class SynchronizedCollection extends OrderedDictionary
    {
        /// <summary>
        /// Instance wrapped with a synchronized wrapper
        /// </summary>
        private OrderedDictionary delegate;
        /**
         * Taken from the wrapped dictionary, so this wrapper and any code locking that
         * dictionary's sync root exclude each other.
         */
        private Object lock;

        /// <summary>
        /// Wraps the given instance in a synchronized wrapper
        /// </summary>
        /// <param name="collection">The collection to wrap.</param>
        public SynchronizedCollection(OrderedDictionary collection)
        {
            delegate = collection;
            // Passing a null collection throws NullPointerException here, since getSyncRoot is
            // called on it.
            lock =collection.getSyncRoot();
        }



        @Override
        public Object getByIndex(int index )
        {
            // Each method holds the lock only for its single forwarded call. A sequence such as
            // indexOfKey followed by getByIndex is atomic only when the caller holds getSyncRoot()
            // around both.
            synchronized (lock)
            {
                return delegate.getByIndex( index );
            }
        }


        @Override
        public Object getValueByKey(Object key)
        {

            synchronized(lock)
            {
                return delegate.getValueByKey( key );
            }
        }


        @Override
        public int indexOfKey(Object key)
        {
            synchronized(lock)
            {
                return delegate.indexOfKey( key );
            }
        }

        @Override
        public void put(Object key,Object value)
        {

            synchronized(lock)
            {

                delegate.put( key,value);
            }
        }


        @Override
        public boolean containsValue(Object value)
        {
            synchronized(lock)
            {
                return delegate.containsValue( value );
            }
        }

        @Override
        public int indexOfValue(Object value)
        {

            synchronized(lock)
            {
                return delegate.indexOfValue( value);
            }
        }



        @Override
        public void removeAt(int index )
        {
            synchronized(lock)
            {
                delegate.removeAt( index );
            }
        }


        @Override
        public Object getKeyAt(int index)
        {
            synchronized(lock)
            {
                return  delegate.getKeyAt(index);
            }
        }


        @Override
        public int getCapacity()
        {
            synchronized(lock)
            {
                return delegate.getCapacity();
            }
        }


        @Override
        public void remove(Object key)
        {
            synchronized(lock)
            {
                 delegate.remove(key);
            }
  
        }

        
        @Override
        public int getCount()
        {
            
        	 synchronized(lock)
             {
                 return  delegate.getCount();
             }
        }


        @Override
        public void clear()
        {
            
        	synchronized(lock)
            {
               delegate.clear();
            }
        }


        @Override
        public boolean contains(Object  key)
        {
            synchronized(lock)
            {
                return delegate.contains(key);
            }
        }

        
        @Override
        public void copyTo(ArrayBase2 array, int index)
        {
            
        	synchronized(lock)
            {
               delegate.copyTo(array, index);
            }
        }


        @Override
        public Object deepClone() {
            
        	synchronized(lock)
            {
                // Returns whatever the wrapped dictionary's deepClone produces, not a new
                // synchronized wrapper.
                return delegate.deepClone();
            }
        }


        @Override
        public Object getSyncRoot()
        {
            // Returns the shared lock so callers can make several calls, or an enumeration,
            // atomic.
            return lock;
        }


        @Override
        public boolean isFixedSize()
        {
            // Forwarded without taking the lock.
            return delegate.isFixedSize();
        }


        @Override
        public boolean isReadOnly()
        {
            return delegate.isReadOnly();
        }


        @Override
        public boolean isSynchronized()
        {
            // Reports true whatever the wrapped dictionary reports.
            return true;
        }


        @Override
        public IDictionaryEnumerator iterator() {
            
        	synchronized(lock)
            {
                // The lock is released once the enumerator is returned, so the enumeration itself
                // runs unlocked unless the caller holds getSyncRoot().
                return delegate.iterator();
            }
        }


        @Override
        public void add(Object key, Object value) {
            
        	synchronized(lock)
            {
                delegate.add(key, value);
            }
        }


        @Override
        public boolean containsKey(Object key) {
            
        	synchronized(lock)
            {
                return  delegate.containsKey(key);
            }
        }


        @Override
        public IList getValueList() {
            
        	synchronized(lock)
            {
                // The list comes from the wrapped dictionary, and access through it does not go
                // through this wrapper's lock; getKeyList behaves the same way.
                return delegate.getValueList();
            }
        }


        @Override
        public void setValueAt(int index, Object value)
        {
            
        	synchronized(lock)
            {
                 delegate.setValueAt(index,value);
            }
        }

        @Override
        public void trimToSize()
        {
            
        	synchronized(lock)
            {
                delegate.trimToSize();
            }
        }


        @Override
        public IList getKeyList() {
            
        	synchronized(lock)
            {
                return   delegate.getKeyList();
            }
        }



    }
