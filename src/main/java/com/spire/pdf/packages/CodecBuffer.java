package com.spire.pdf.packages;

public class CodecBuffer extends PixelSink {
    public int generation;
    public int size;
    public int[] entries;

    public CodecBuffer(int maxSize) {
        entries = new int[maxSize];
        size = 0;
    }

    public void setGeneration(int value) {
        generation = value;
    }

    public void advanceGeneration() {
        generation++;
        size = 0;
    }

    /**
     * Merges the given start/end pairs into the current entries: equal ranges get their
     * counter bumped, others are removed or appended as new table records.
     */
    public void mergeEntries(int[] newEntries, int newEntryCount) {
        int existingIndex = 0;
        int newIndex = 0;
        int tableIndex = 0;
        int startKey = 0, endKey = 0;
        int tableStart = 0, tableEnd = 0;
        int currentSize = size;
        boolean hasCurrent = false, hasNew = false;

        while (existingIndex < currentSize || newIndex < newEntryCount) {
            if (existingIndex < currentSize) {
                tableIndex = entries[existingIndex];
                tableStart = table[tableIndex];
                tableEnd = table[tableIndex + 2];
                hasCurrent = true;
            } else {
                hasCurrent = false;
            }

            if (newIndex < newEntryCount) {
                startKey = newEntries[newIndex];
                endKey = newEntries[newIndex + 1];
                hasNew = true;
            } else {
                hasNew = false;
            }

            // Without a current entry the new one is inserted; without a new one the current is removed
            boolean shouldInsert = !hasCurrent;
            boolean shouldRemove = !hasNew;
            if (hasNew && hasCurrent) {
                if (startKey == tableStart && endKey == tableEnd) {
                    table[tableIndex + 3] = table[tableIndex + 3] + 1;
                    newIndex += 2;
                    existingIndex++;
                    continue;
                }
                shouldInsert = startKey <= tableEnd;
                shouldRemove = endKey >= tableStart;
            }

            if (shouldRemove) {
                if (existingIndex < size - 1) {
                    tableIndex -= 4;
                    System.arraycopy(entries, existingIndex + 1, entries, existingIndex, size - existingIndex - 1);
                }
                size--;
                currentSize--;
            }

            if (shouldInsert) {
                int slot = table[0];
                entries[size++] = slot;
                table = IntArrays.grow(table, 4);
                table[slot] = startKey;
                table[slot + 1] = generation;
                table[slot + 2] = endKey;
                table[slot + 3] = generation;
                newIndex += 2;
            }
        }

        generation++;
        refresh();
    }

    /**
     * Puts the open records back in the order of their left ends: records begun in this row were
     * added at the end, and the next merge walks both lists from left to right.
     */
    public void refresh() {
        for (int i = 1; i < size; i++) {
            int entry = entries[i];
            int j = i - 1;
            while (j >= 0 && table[entries[j]] > table[entry]) {
                entries[j + 1] = entries[j];
                j--;
            }
            entries[j + 1] = entry;
        }
    }
}
