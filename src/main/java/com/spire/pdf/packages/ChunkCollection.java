package com.spire.pdf.packages;

public class ChunkCollection extends NodeCollection<NodeItem, NodeConfig> {
	public ChunkCollection() {
	}

	public ChunkCollection(AnnotationSettings settings, boolean copyOnWrite) {
		super(settings, copyOnWrite);
	}

	public ChunkCollection(NodeItem item) {
		super(item);
	}

	@Override
	public NodeVisitor<NodeConfig> createVisitor(AnnotationSettings settings, boolean copyOnWrite) {
		return new ContextNode(settings, 0, copyOnWrite);
	}

	@Override
	public NodeVisitor<NodeConfig> createEmptyVisitor() {
		return new ContextNode();
	}

	@Override
	public NodeItem createItem(AnnotationSettings settings, int index, boolean copyOnWrite) {
		return new NodeItem(settings, index, copyOnWrite);
	}

	@Override
	public NodeVisitor<NodeConfig> createVisitor(NodeConfig config) {
		return new ContextNode(config);
	}
}
