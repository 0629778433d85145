package com.spire.pdf.packages;

/**
 * A call that runs a tree node's action on a node's chunk offsets; its task runs it on a task
 * thread of the scheduler it is given.
 */
public abstract class TreeWriter extends AbstractNumber {

    public abstract void runAction(TreeNode action, ChunkOffsets target);
}
