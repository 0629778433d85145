/*
 * Builds a LayoutGroup tree from a Pipeline's content and later writes BlockElement trees from it.
 * buildTree walks the content position by position: operator glyphs become nested LayoutGroup
 * entries parsed by a Tagger, other text becomes StyledBlock children written by a
 * ParagraphStreamWriter, and Marker2 markers are attached at cross-reference offset boundaries.
 * writeDocument emits four named section nodes filled from the tree owner's properties, content,
 * text, form properties and text style. writeRoot emits a fixed outline node whose last child
 * receives the template layout's tree through writeTree. The tree must be set by buildTree or
 * setTree before the write methods or getNodes run, and its owner, which buildTree sets last, must
 * be present for writeDocument.
 */
package com.spire.pdf.packages;

public class PageLayout implements FieldSource {

	/**
	 * Shared by every instance and every thread, so ids keep rising across all layouts in the
	 * process.
	 */
	private static int idCounter = 1;
	/**
	 * Post-increment hands out the current value and then bumps it, so the first call returns 1,
	 * the next 2, and so on.
	 */
	public static int nextId() {
		return idCounter++;
	}
	
	private LayoutGroup tree;
	/**
	 * Starts false, which makes getNodes return a single placeholder node instead of the tree's
	 * own nodes.
	 */
	private boolean enabled = false;

	/** The header of the JPEG 2000 codestream read with this as its header information, once read. */
	public TileHeaderParser imageInfo;
	
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/**
	 * Always writes the one set of sections at level 1.
	 */
	private void writeHeader(BlockElement parent, Options3 options) {
		writeSection(parent, options, 1);
		
	}
	
	/**
	 * Emits four sibling nodes under output in a fixed order. Each node carries its own name,
	 * built by wrapping the level number between a prefix and a suffix, so level 1 puts "1"
	 * between them. The first three nodes have the same shape, and each owner part is written only
	 * when it is non-null. The fourth node refers back to the other three by name, so the names
	 * must be computed before any node is built.
	 */
	private void writeSection(BlockElement output, Options3 options, int level) {
		String firstName = Labels.decode("") + level + Literals.decode("");
		String secondName = Labels.decode("") + level + Literals.decode("");
		String thirdName = Labels.decode("") + level + Literals.decode("");
		String fourthName = Labels.decode("") + level + Literals.decode("");
		
		// First section: the node is attached to output before it is filled, so later writes land
		// inside a node that is already in place.
		BlockElement node = new BlockElement(Labels.decode(""));
		output.addNode(BlockElement.toNode(node));
		node.addAttribute(new XslFoElement(Literals.decode(""), firstName));
		// tree.getOwner() is dereferenced without a check, so an owner must already be set, as
		// buildTree does at its end.
		if (this.tree.getOwner().getProperties() != null) {
			this.tree.getOwner().getProperties().write(node, options);
		}
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(node, options, Labels.decode(""), this.tree.getOwner());
		}
		
		// The style child gets the content element again, then the text, form properties and text
		// style, in that order, which fixes the order of its children.
		BlockElement styleNode = new BlockElement(Literals.decode(""));
		node.addNode(BlockElement.toNode(styleNode));
		
		
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(styleNode, options, Labels.decode(""), this.tree.getOwner());
		}
		if (this.tree.getOwner().getText() != null) {
			this.tree.getOwner().getText().writeText(styleNode, options, "");
		}
		if (this.tree.getOwner().getFormProperties() != null) {
			this.tree.getOwner().getFormProperties().write(styleNode, options);
		}
		if (this.tree.getOwner().getTextStyle() != null) {
			this.tree.getOwner().getTextStyle().write(styleNode, options);
		}
	
		// The pair child holds two fixed attributes before the content writes its element into it.
		BlockElement pairNode = new BlockElement(Literals.decode(""));
		node.addNode(BlockElement.toNode(pairNode));
		
		pairNode.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		pairNode.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(pairNode, options, Labels.decode(""), this.tree.getOwner());
		}
		
		// The triple child has three attributes, the last with an empty value, and then the
		// content is written with a different tag argument than the earlier children.
		BlockElement tripleNode = new BlockElement(Literals.decode(""));
		node.addNode(BlockElement.toNode(tripleNode));
		
		tripleNode.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		tripleNode.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		tripleNode.addAttribute(new XslFoElement(Labels.decode(""), ""));
		
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(tripleNode, options, Literals.decode(""), this.tree.getOwner());
		}
		
		// Second section: the same shape as the first, named with secondName.
		BlockElement node2 = new BlockElement(Labels.decode(""));
		output.addNode(BlockElement.toNode(node2));
		node2.addAttribute(new XslFoElement(Literals.decode(""), secondName));
		if (this.tree.getOwner().getProperties() != null) {
			this.tree.getOwner().getProperties().write(node2, options);
		}
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(node2, options, Labels.decode(""), this.tree.getOwner());
		}
		
		BlockElement styleNode2 = new BlockElement(Literals.decode(""));
		node2.addNode(BlockElement.toNode(styleNode2));
		
		
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(styleNode2, options, Labels.decode(""), this.tree.getOwner());
		}
		if (this.tree.getOwner().getText() != null) {
			this.tree.getOwner().getText().writeText(styleNode2, options, "");
		}
		if (this.tree.getOwner().getFormProperties() != null) {
			this.tree.getOwner().getFormProperties().write(styleNode2, options);
		}
		if (this.tree.getOwner().getTextStyle() != null) {
			this.tree.getOwner().getTextStyle().write(styleNode2, options);
		}
	
		BlockElement pairNode2 = new BlockElement(Literals.decode(""));
		node2.addNode(BlockElement.toNode(pairNode2));
		
		pairNode2.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		pairNode2.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(pairNode2, options, Labels.decode(""), this.tree.getOwner());
		}
		
		BlockElement tripleNode2 = new BlockElement(Literals.decode(""));
		node2.addNode(BlockElement.toNode(tripleNode2));
		
		tripleNode2.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		tripleNode2.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		tripleNode2.addAttribute(new XslFoElement(Labels.decode(""), ""));
		
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(tripleNode2, options, Literals.decode(""), this.tree.getOwner());
		}
		
		// Third section: the same shape again, named with thirdName.
		BlockElement node3 = new BlockElement(Labels.decode(""));
		output.addNode(BlockElement.toNode(node3));
		node3.addAttribute(new XslFoElement(Literals.decode(""), thirdName));
		if (this.tree.getOwner().getProperties() != null) {
			this.tree.getOwner().getProperties().write(node3, options);
		}
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(node3, options, Labels.decode(""), this.tree.getOwner());
		}
		
		BlockElement styleNode3 = new BlockElement(Literals.decode(""));
		node3.addNode(BlockElement.toNode(styleNode3));
		
		
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(styleNode3, options, Labels.decode(""), this.tree.getOwner());
		}
		if (this.tree.getOwner().getText() != null) {
			this.tree.getOwner().getText().writeText(styleNode3, options, "");
		}
		if (this.tree.getOwner().getFormProperties() != null) {
			this.tree.getOwner().getFormProperties().write(styleNode3, options);
		}
		if (this.tree.getOwner().getTextStyle() != null) {
			this.tree.getOwner().getTextStyle().write(styleNode3, options);
		}
	
		BlockElement pairNode3 = new BlockElement(Literals.decode(""));
		node3.addNode(BlockElement.toNode(pairNode3));
		
		pairNode3.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		pairNode3.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(pairNode3, options, Labels.decode(""), this.tree.getOwner());
		}
		
		BlockElement tripleNode3 = new BlockElement(Literals.decode(""));
		node3.addNode(BlockElement.toNode(tripleNode3));
		
		tripleNode3.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		tripleNode3.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		tripleNode3.addAttribute(new XslFoElement(Labels.decode(""), ""));
		
		if (this.tree.getOwner().getContent() != null) {
			this.tree.getOwner().getContent().writeElement(tripleNode3, options, Literals.decode(""), this.tree.getOwner());
		}
		
		// The fourth node holds only references to the other sections, not content of its own.
		BlockElement node5 = new BlockElement(Labels.decode(""));
		output.addNode(BlockElement.toNode(node5));
		node5.addAttribute(new XslFoElement(Literals.decode(""), fourthName));
		
		// The reference to the first section is added only when bookmarks exist and report active,
		// and it goes directly under node5, ahead of the reference list.
		if (this.tree.getOwner().getBookmarks() != null
				&& this.tree.getOwner().getBookmarks().isActive()) {
			
			BlockElement firstRef = new BlockElement(Labels.decode(""));
			firstRef.addAttribute(new XslFoElement(Literals.decode(""), firstName));
			node5.addNode(BlockElement.toNode(firstRef));
		}
	
		// The reference list always gets references to the second and third sections, in that
		// order, whatever the bookmark state.
		BlockElement refList = new BlockElement(Labels.decode(""));
		node5.addNode(BlockElement.toNode(refList));
		
		BlockElement secondRef = new BlockElement(Literals.decode(""));
		secondRef.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		secondRef.addAttribute(new XslFoElement(Labels.decode(""), secondName));
		
		refList.addNode(BlockElement.toNode(secondRef));
		
		BlockElement thirdRef = new BlockElement(Literals.decode(""));
		thirdRef.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		thirdRef.addAttribute(new XslFoElement(Labels.decode(""), thirdName));
		
		refList.addNode(BlockElement.toNode(thirdRef));
	}

	/**
	 * Builds one outline node with fixed children, each child carrying preset attributes. The
	 * node's id comes from nextId, so every call uses up one value of the shared counter. Only the
	 * last child, node18, receives content, which is taken from the template rather than from this
	 * layout.
	 */
	private void writeOutline(BlockElement parent, Options3 options,
			int level, DocumentTemplate template) {
		String name = Literals.decode("") + level + Labels.decode("");
		
		BlockElement node = new BlockElement(Literals.decode(""));
		parent.addNode(BlockElement.toNode(node));
		node.addAttribute(new XslFoElement(Labels.decode(""), name));
				
		// The id attribute goes in as a decimal string, for example "7" when six ids were handed
		// out before.
		node.addAttribute(new XslFoElement("", Integer.toString(nextId())));
		node.addAttribute(new XslFoElement("", ""));
		
		BlockElement childNode = new BlockElement(Literals.decode(""));
		childNode.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		node.addNode(BlockElement.toNode(childNode));
		
		BlockElement node2 = new BlockElement(Labels.decode(""));
		node2.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		node2.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		node2.addAttribute(new XslFoElement(Literals.decode(""), ""));
		
		childNode.addNode(BlockElement.toNode(node2));
		
		BlockElement node3 = new BlockElement(Labels.decode(""));
		node3.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		
		node.addNode(BlockElement.toNode(node3));
		
		BlockElement node4 = new BlockElement(Literals.decode(""));
		node4.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		node4.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));	
		node4.addAttribute(new XslFoElement(Labels.decode(""), ""));
		node3.addNode(BlockElement.toNode(node4));		
		
		BlockElement node5 = new BlockElement(Literals.decode(""));
		node5.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		node.addNode(BlockElement.toNode(node5));
		
		BlockElement node6 = new BlockElement(Labels.decode(""));
		node6.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		node6.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));	
		node6.addAttribute(new XslFoElement(Literals.decode(""), ""));
		node5.addNode(BlockElement.toNode(node6));	
		
		BlockElement node7 = new BlockElement(Labels.decode(""));
		node7.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		node.addNode(BlockElement.toNode(node7));
		
		BlockElement node8 = new BlockElement(Literals.decode(""));
		node8.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		node8.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));	
		node8.addAttribute(new XslFoElement(Labels.decode(""), ""));
		node7.addNode(BlockElement.toNode(node8));	
		
		BlockElement node9 = new BlockElement(Literals.decode(""));
		node9.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		node.addNode(BlockElement.toNode(node9));
		
		BlockElement node10 = new BlockElement(Labels.decode(""));
		node10.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		node10.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));	
		node10.addAttribute(new XslFoElement(Literals.decode(""), ""));
		node9.addNode(BlockElement.toNode(node10));	
		
		BlockElement node11 = new BlockElement(Labels.decode(""));
		node11.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		node.addNode(BlockElement.toNode(node11));
		
		BlockElement node12 = new BlockElement(Literals.decode(""));
		node12.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		node12.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		node12.addAttribute(new XslFoElement(Labels.decode(""), ""));
		node11.addNode(BlockElement.toNode(node12));	
		
		BlockElement node15 = new BlockElement(Literals.decode(""));
		node15.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
		node.addNode(BlockElement.toNode(node15));
		
		// node16 is created with an empty name and sits between node15 and node17.
		BlockElement node16 = new BlockElement("");
		node15.addNode(BlockElement.toNode(node16));
		
		BlockElement node17 = new BlockElement(Labels.decode(""));
		node16.addNode(BlockElement.toNode(node17));						
		node17.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		node17.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));	
		node17.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		node17.addAttribute(new XslFoElement(Literals.decode(""), ""));	
		node17.addAttribute(new XslFoElement(Labels.decode(""), Literals.decode("")));
	
		BlockElement node18 = new BlockElement(Labels.decode(""));
		node18.addAttribute(new XslFoElement(Literals.decode(""), Labels.decode("")));
		node.addNode(BlockElement.toNode(node18));
		
		// Reads the tree from template.getLayout(), so the content written here belongs to the
		// template's layout, which may be a different PageLayout than this one, and starts at
		// level 0.
		PageLayout.writeTree(node18, options, template.getLayout().tree, 0, template);
	}

	/**
	 * Does all its work through group.applyStyles, which writes into parent using the template.
	 */
	public static void writeTree(BlockElement parent, Options3 options, LayoutGroup group, int level,  DocumentTemplate template) {
		group.applyStyles(parent, options, template);
	}

	@Override
	public Attribute2[] getNodes() {
		// When enabled, the tree supplies its own nodes; otherwise one Attribute2 wraps the whole
		// tree with a set kind and an empty value, so the result always has at least one entry in
		// that case.
		if (enabled == true) {
			return tree.getNodes();
		} else {
			Attribute2 node = new Attribute2(Labels.decode(""), tree);
			node.setKind(Literals.decode(""));
			node.setValue("");
			return new Attribute2[] { node };
		}
	}
	
	/**
	 * Starts the outline at level 1.
	 */
	public void writeRoot(BlockElement parent, Options3 options, DocumentTemplate template) {
		writeOutline(parent, options, 1, template);
	
	}

	/**
	 * Replaces any earlier tree with a fresh one built from the pipeline. streamWriter and tagger
	 * are both bound to the same pipeline, and tagger writes through streamWriter, so their
	 * bindings must be in place before the loop starts. position is the current index into the
	 * content, and idx is the index of the current entry in the cross-reference offset list.
	 */
	public void buildTree(Pipeline pipeline, Options2 writer) throws Exception {
		ParagraphStreamWriter streamWriter = new ParagraphStreamWriter();
		streamWriter.setOptions(writer);
		Tagger tagger = new Tagger();
		streamWriter.bind(pipeline);
		tagger.bind(pipeline);
		tagger.setWriter(streamWriter);
		
		tree = new LayoutGroup();
		
		// Starts at offset entry 1, and pageEnd sits three units before it. For an offset of 50,
		// pageEnd is 47.
		long offset = (Long)pipeline.getXref().getOffsets().get(1);
		long pageEnd = offset - 3;
		int position = 0;
		int idx = 1;
		
		// The pipeline's state mode decides which loop runs: PAGED uses the first loop, and every
		// other mode uses the second.
		Mode complexCls = pipeline.getOptions().getState().getMode();	
		
		if (complexCls == Mode.PAGED) {
			// Stops when position reaches the data size or when exactly three units remain. For a
			// size of 100, the loop ends once position is 97.
			while (position < pipeline.getOptions().getData().size && pipeline.getOptions().getData().size - position != 3) {
				// The boundary is handled only when a parse step lands exactly on pageEnd, because
				// the test is plain equality.
				if (position == pageEnd) {
					Marker2 marker = new Marker2();
					// The marker is built from the token just before the offset, using 0 instead
					// when the offset is 0, so the lookup never takes index -1.
					marker.init(pipeline, pipeline.getXref().tokenAt(offset == 0 ? 0 : offset - 1));
					
					StyledBlock block;
					// The marker goes on the most recent child, cast to StyledBlock. When the tree
					// has no children yet, an empty styled block with fresh style and layout is
					// created, added and written first, so there is always a block to hold the
					// marker.
					if (tree.getChildren().size() > 0) {
						block = TypeUtil.cast(tree.getChildren().get(tree.getChildren().size() - 1), StyledBlock.class);
					} else {
						block = new StyledBlock();
						block.setStyle(new Properties2());
						block.getStyle().setLayout(new Content());
						tree.addChild(block);
						
						streamWriter.writeBlock(block, position, pageEnd, false);
						
					}
						
					block.getStyle().setSubtable(marker);
					
					// Moves to the next offset and skips four units past pageEnd. With an offset
					// of 50, position jumps from 47 to 51, one past the old offset, and pageEnd
					// becomes the new offset minus 3.
					++idx;
					offset = (Long)pipeline.getXref().getOffsets().get(idx);
					position = position + 4;
					pageEnd = offset - 3;
					
				}
				
				// The glyph at the current position decides the kind of child: an operator starts
				// a nested group, and anything else starts a text block.
				char glyph = pipeline.getContents().glyphAt(position);
				OperatorCheck check = new OperatorCheck(glyph);
				if (check.isOperator) {
					LayoutGroup entry = new LayoutGroup();
					// Both the tagger and the stream writer return the position where they
					// stopped, which is how the loop moves forward.
					position = tagger.parseEntry(entry, position, 1L);
					
					tree.addGroup(entry);
				} else {
					StyledBlock block = new StyledBlock();
					tree.addChild(block);
					// In PAGED mode, text blocks are written only up to pageEnd, so a block cannot
					// run past the next boundary.
					position = streamWriter.writeBlock(block, position, pageEnd, false);
				}
			}
		} else {
			// Other modes take this loop with the same stopping rule.
			while (position < pipeline.getOptions().getData().size && pipeline.getOptions().getData().size - position != 3) {
				if (complexCls == Mode.FLAT || (complexCls == Mode.PAGED && pipeline.getOptions().getData().size - position != 3)) {
				
					if (position == pageEnd && complexCls == Mode.PAGED) {
						Marker2 marker = new Marker2();
						marker.init(pipeline, pipeline.getXref().tokenAt(offset == 0 ? 0 : offset - 1));
						
						StyledBlock block;
						if (tree.getChildren().size() > 0) {
							block = TypeUtil.cast(tree.getChildren().get(tree.getChildren().size() - 1), StyledBlock.class);
						} else {
							block = new StyledBlock();
							block.setStyle(new Properties2());
							block.getStyle().setLayout(new Content());
							tree.addChild(block);
							streamWriter.writeIndexed(block, position, pageEnd, false);
							
						}
							
						block.getStyle().setSubtable(marker);
						
						++idx;
						offset = (Long)pipeline.getXref().getOffsets().get(idx);
						position = position + 4;
						pageEnd = offset - 3;
						
					} else if (position >= offset) {
						Marker2 marker = new Marker2();
						marker.init(pipeline, pipeline.getXref().tokenAt(offset == 0 ? 0 : offset - 1));
						
						StyledBlock block = new StyledBlock();
						block.setStyle(new Properties2());
						block.getStyle().setLayout(new Content());
						
						block.getStyle().setSubtable(marker);
						tree.addChild(block);
						++idx;
						offset = (Long)pipeline.getXref().getOffsets().get(idx);
					}
					
					char glyph = pipeline.getContents().glyphAt(position);
					OperatorCheck check = new OperatorCheck(glyph);
					if (check.isOperator) {
						LayoutGroup entry = new LayoutGroup();
						position = tagger.parseEntry(entry, position, 1L);
						
						tree.addGroup(entry);
					} else {
						StyledBlock block = new StyledBlock();
						tree.addChild(block);
						if (complexCls == Mode.PAGED) {
							position = streamWriter.writeIndexed(block, position, pageEnd, false);
						} else {
							// FLAT text blocks are written with no page end limit.
							position = streamWriter.writeFlat(block, position, false);
						}
					}
				}
			}
		}
		
		// The owner is set only after the loop, from the token at the second-to-last offset entry.
		// With five entries, that is index 3.
		tree.setOwner(new Marker2());
		Token token = pipeline.getXref().tokenAt((Long)pipeline.getXref().getOffsets().get(pipeline.getXref().getOffsets().size() - 2));
		tree.getOwner().init(pipeline, token);
	}

	/**
	 * Wraps all sections in one child node, so the four section nodes sit one level below parent.
	 */
	public void writeDocument(BlockElement parent, Options3 options) {
		BlockElement child = new BlockElement(Literals.decode(""));
		parent.addNode(BlockElement.toNode(child));
		
		writeHeader(child, options);
	}

	public LayoutGroup getTree() {
		return tree;
	}

	/**
	 * Lets a caller supply a tree without running buildTree. The write methods still need this
	 * tree to have an owner.
	 */
	public void setTree(LayoutGroup tree) {
		this.tree = tree;
	}

	@Override
	public Attribute3[] getExtras() {
		return new Attribute3[0];
	}

   
}
