/*
 * Task that, when the scheduler runs it, calls runAction on its TreeWriter with the TreeNode and
 * ChunkOffsets fixed at construction.
 */
package com.spire.pdf.packages;

public class CallbackTask3 extends Task
{
	public final TreeWriter owner;

	public final TreeNode action;

	public final ChunkOffsets target;

	public CallbackTask3(TreeWriter aActionOwner, AsyncScheduler aPool, CompletionCallback aCallBack, Object aState, TreeNode anAction, ChunkOffsets aNode)
	{
		super(aPool, aCallBack, aState);

		this.owner = aActionOwner;
		this.action = anAction;
		this.target = aNode;
	}

	@Override
	public void run()
	{
		this.owner.runAction(this.action, this.target);
	}
}
