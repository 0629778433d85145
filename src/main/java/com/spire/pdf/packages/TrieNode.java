/*
 * A binary trie: each node has two children indexed by bit 0 or 1, and a value lives only at a
 * leaf. A caller walks it from tnodes[0] with getChild, stopping when isLeaf is true to read
 * getValue.
 */
package com.spire.pdf.packages;

public class TrieNode {
    private TrieNode[] children = new TrieNode[2];
    private boolean leaf;
    private int value;

    private TrieNode() {
    }

    private void setChild(int nIndex, TrieNode szTrie) {
        this.children[nIndex] = szTrie;
    }

    /**
     * Making a node a leaf drops its children array, so getChild on a leaf throws
     * NullPointerException.
     */
    private void setLeaf(boolean bLeaf) {
        this.leaf = bLeaf;
        if (this.leaf) {
            this.children = null;
        }
    }

    public TrieNode getChild(int nIndex) {
        return this.children[nIndex];
    }

    public boolean isLeaf() {
        return this.leaf;
    }

    public int getValue() {
        return this.value;
    }

    private void setValue(int nVal) {
        this.value = nVal;
    }

    // Follows the lowest bitCount bits of sh from the most significant one down, creating nodes as needed.
    public static void insert(TrieNode[] tnodes, int sh, int bitCount, int val) {
        // The root is created lazily in tnodes[0], so the caller owns and passes the one-slot
        // holder.
        if (tnodes[0] == null) {
            tnodes[0] = new TrieNode();
        }
        TrieNode szNode = tnodes[0];
        // For sh = 5 and bitCount = 3, the bits 1, 0, 1 lead to root.child[1].child[0].child[1].
        // The do-while runs at least once, even for bitCount 0. Inserting the same key again
        // reaches the existing leaf and overwrites its value. A key longer than a stored one hits
        // that leaf's null children and throws NullPointerException.
        do {
            bitCount--;
            int bit = (sh >> bitCount) & 1;
            TrieNode szChild = szNode.getChild(bit);
            if (szChild == null) {
                szChild = new TrieNode();
                szNode.setChild(bit, szChild);
                szNode = szChild;
            } else {
                szNode = szChild;
            }
        } while (bitCount > 0);
        szNode.setValue(val);
        szNode.setLeaf(true);
    }
}
