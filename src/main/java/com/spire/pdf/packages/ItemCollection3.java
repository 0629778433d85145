/*
 * Keeps StateOperation entries in insertion order in an ArrayList and gives access by index, to
 * the last entry, by removal and by iteration; item reads on an empty collection return null
 * instead of failing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.msArrayList;

/**
 * 状态操作的有序集合
 */
public class ItemCollection3 implements IEnumerable {
    private ArrayList items = new ArrayList();

    /**
     * 移除指定索引的状态操作
     */
    public void removeAt(int index) {
        // An index at or past count() is ignored instead of raising an error.
        if (count() > index) {
            items.remove(index);
        }
    }

    /**
     * 最后一个状态操作
     */
    public StateOperation last() {
        // On an empty collection this asks for index -1, but itemAt returns null before using it
        // because count() is 0.
        return itemAt(count() - 1);
    }

    /**
     * 状态操作数量
     */
    public int count() {
        return items.size();
    }

    /**
     * 指定索引的状态操作
     */
    public StateOperation itemAt(int index) {
        // The emptiness check is the only guard; on a non-empty collection the index goes straight
        // to get.
        return count() > 0 ? (StateOperation) items.get(index) : null;
    }

    /**
     * 清除所有状态操作
     */
    public void clear() {
        items.clear();
    }

    /**
     * 获取迭代器
     */
    @Override
    public IEnumerator iterator() {
        return items.iterator();
    }

    /**
     * 移除指定的状态操作
     */
    public void remove(StateOperation segment) {
        // Removing an entry that is not present does nothing.
        if (items.contains(segment)) {
            items.remove(segment);
        }
    }

    /**
     * 添加状态操作
     */
    public void add(StateOperation item) {
        // There is no duplicate check, so the same operation can be added more than once.
        msArrayList.add(items, item);
    }
}
