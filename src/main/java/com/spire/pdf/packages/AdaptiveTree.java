/*
 * Keeps an adaptive binary code tree over a fixed alphabet and reads it bit by bit to decode
 * symbols, and each leaf's weight grows as its symbol is seen. The nodes array stores the tree
 * heap-style: node i has children 2i and 2i+1, and slot 0 is unused. Each node's index field must
 * match its array slot. The hashtable maps each symbol to its leaf. decodeAndUpdate walks from the
 * root to a leaf with decodeSymbol, then updateWeight raises the weights along that leaf's
 * ancestor path and swaps nodes to lower slots when needed.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class AdaptiveTree
{
    /**
     * Slot 0 stays null. For alphabetSize 4 the slots are 1..7, internal nodes sit at 1..3, and
     * leaves at 4..7 stand for symbols 0..3.
     */
    private TreeNode2[] nodes;
    
    /**
     * Maps a symbol (its leaf rank) to its leaf node. Swaps move nodes between slots but never
     * change their rank, so these entries stay valid.
     */
    private Hashtable leaves = new Hashtable();
    
    private TreeNode2 root;
    
    public AdaptiveTree(int alphabetSize) {
        // There are 2 * the alphabet size nodes
        // the leaves start at index alphabetSize
        nodes = new TreeNode2[2 * alphabetSize];
        for (int i = 1; i < nodes.length; i++) {
            nodes[i] = new TreeNode2();
            nodes[i].index = i;
        }
        for (int i = 1; i < nodes.length; i++) {
            TreeNode2 node = nodes[i];
            if (i > 1) {
                node.parent = (nodes[i / 2]);
            }
            if (i < alphabetSize) {
                node.left = (nodes[i * 2]);
                node.right = (nodes[i * 2 + 1]);
            }
            if (i >= alphabetSize) {
                node.rank = (i - alphabetSize);
                node.size = (1);
                leaves.addItem(node.rank, node);
                
            }
        }
        root = nodes[1];
        root.recalculateSize();
    }
    
    /**
     * Exchanges the two nodes' array slots and rewrites their index fields so each matches its new
     * slot, then hangs each node under the other's parent. Child links are not touched, so each
     * moved node takes its subtree with it.
     */
    private void swapNodes(int from, int to) {
        TreeNode2 node1 = nodes[from];
        TreeNode2 node2 = nodes[to];
        nodes[from] = node2;
        nodes[to] = node1;
        nodes[from].index = (from);
        nodes[to].index = (to);
        relinkParents(node1, node2);
    }

    public static String decodeString(Object value) {
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        // Walks back from the last character, XORing it with 50 and the one before it with 73. The
        // keys alternate counted from the end, and for an odd length index 0 gets the 50 key.
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = (char) ((text.charAt(i) ^ 50));
            if (--i < 0) {
                break;
            }
            chars[i] = (char) ((text.charAt(i) ^ 73));
        }
        return new String(chars);
    }
    
    /**
     * Each node is checked against its own parent's left link to decide which side the other node
     * takes under that parent.
     */
    private void relinkParents(TreeNode2 node1, TreeNode2 node2) {
        TreeNode2 parent1 = node1.parent;
        TreeNode2 parent2 = node2.parent;
        if (parent1.left == node1) {
            parent1.setLeft(node2);
        }
        else {
            parent1.setRight(node2);
        }
        if (parent2.left == node2) {
            parent2.setLeft(node1);
        }
        else {
            parent2.setRight(node1);
        }
    }
    
    /**
     * Increments the weight of the symbol's leaf and of each ancestor up to the root. For example,
     * with slot weights 3, 2, 2 at slots 5, 6, 7, when slot 7 goes from 2 to 3, slot 6 holds 2 ==
     * 3 - 1. The scan stops at 6 because slot 5 holds 3, which is not below 3, so slots 7 and 6
     * are swapped.
     */
    public void updateWeight(int byteVal) {
        TreeNode2 node = (TreeNode2) (leaves.get(byteVal));
        do {
            node.size++;
            if (node == root) {
                break;
            }
            // Move the node in front of the first node with a smaller weight to keep the weights ordered
            if (nodes[node.index - 1].size == (node.size - 1)) {
                int i;
                for (i = node.index - 1; nodes[i - 1].size < node.size; i--)
                    ;
                swapNodes(node.index, i);
            }
            node = node.parent;
        } while (true);
    }
    
    /**
     * Reads one bit per level from the root, taking right on 1 and left on 0, until it reaches a
     * leaf; that leaf's rank is the symbol. Weights are not changed here.
     */
    public int decodeSymbol(BitSource source) throws Exception {
        TreeNode2 node = root;
        while (!node.isLeaf()) {
            if (source.readBit()) {
                node = node.right;
            }
            else {
                node = node.left;
            }
        }
        return node.rank;
    }
    
    /**
     * Updating right after each decode keeps the tree's weights in step with every symbol read so
     * far.
     */
    public int decodeAndUpdate(BitSource source) throws Exception {
        int symbol = decodeSymbol(source);
        updateWeight(symbol);
        return symbol;
    }
}
