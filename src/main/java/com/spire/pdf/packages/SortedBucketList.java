/*
 * A SortedList keyed by double whose entries are buckets of text elements. A Hashtable indexes the
 * same buckets by key, so add appends to an existing bucket and enters each key into the sorted
 * list only once.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.SortedList;

import java.util.Hashtable;

public class SortedBucketList extends SortedList {
    private Hashtable<Double, TextElementBucket> bucketsByKey=new Hashtable<>();
    public void add(double key,TextElementBase item){
        TextElementBucket bucket = null;
        if(bucketsByKey.containsKey(key)){
            bucket=bucketsByKey.get(key);
        }
        if(bucket==null){
            bucket = new TextElementBucket();
            this.bucketsByKey.put(key,bucket);
            super.addItem(key, bucket);
        }
        bucket.addElement(item);

    }
    @Override
    public TextElementBucket getByIndex(int index){
        return (TextElementBucket) super.getByIndex(index);
    }
    public TextElementBucket getBucketFor(double key){
        return bucketsByKey.get(key);
    }
    public TextElementBase getFirst(){
        // Returns null when the first bucket in key order is null or empty.
        TextElementBucket bucket =getByIndex(0);
        if (bucket!=null && bucket.size()>0){
            return bucket.get(0);
        }
        return null;
    }
    public TextElementBase first(){
        return getFirst();
    }
    public TextElementBase getLast(){
        // Has no empty checks: it reads the last element of the bucket at the last key index.
        TextElementBucket bucket =getByIndex(getKeyList().size()-1);
        return bucket.get(bucket.size()-1);
    }
}
