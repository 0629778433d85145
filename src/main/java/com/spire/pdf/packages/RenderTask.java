/*
 * Captures every argument of one RenderWorker.process call so that it can run later as a Task. The
 * constructor hands merges, callback and state to the Task superclass and stores the rest in final
 * fields. execute forwards those fields to target.process in the same order in which the
 * constructor received them.
 */
package com.spire.pdf.packages;

public class RenderTask extends Task {
	public final FilterHost context;
	public final int[] indices;
	public final int startIndex;
	public final int endIndex;
	public final RenderWorker target;
	public final int widthA;
	public final int heightA;
	public final int strideA;
	public final int strideB;
	public final byte[] data;
	public final int startData;
	public final int lengthData;
	public final int widthB;
	public final int heightB;
	public final int strideZ;

	/**
	 * The indices and data arrays are stored by reference, so writes made to them before execute
	 * runs are seen by process.
	 */
	public RenderTask(RenderWorker target, MergeableValue merges, CompletionCallback callback, Object state,
			FilterHost context, int[] indices, int startIndex, int endIndex, int widthA, int heightA, int strideA,
			int strideB, byte[] data, int startData, int lengthData, int widthB, int heightB, int strideZ) {
		super(merges, callback, state);
		this.target = target;
		this.context = context;
		this.indices = indices;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.widthA = widthA;
		this.heightA = heightA;
		this.strideA = strideA;
		this.strideB = strideB;
		this.data = data;
		this.startData = startData;
		this.lengthData = lengthData;
		this.widthB = widthB;
		this.heightB = heightB;
		this.strideZ = strideZ;
	}

	/**
	 * Runs the captured process call once per invocation; calling execute again repeats the call
	 * with the same arguments.
	 */
	@Override
	public void execute() {
		this.target.process(this.context, this.indices, this.startIndex, this.endIndex, this.widthA, this.heightA,
				this.strideA, this.strideB, this.data, this.startData, this.lengthData, this.widthB, this.heightB,
				this.strideZ);
	}
}
