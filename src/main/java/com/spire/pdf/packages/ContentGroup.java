/*
 * A group node in a drawing tree. It holds child operations plus an optional transform (extraData)
 * and clip (parentRef), exposed through the KeyPairHolder getters and the getTransform/getClip
 * aliases. accept uses the group's LayerMembership and the visitor's flags to decide whether the
 * visitor enters the group and its children at all.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

//定义类ContentGroup，继承BaseNode，实现KeyPairHolder和Cloneable
public class ContentGroup extends BaseNode implements KeyPairHolder,
		Cloneable {
	//创建变量extraData
	private AffineMatrix8 extraData;
	//创建变量parentRef
	private DrawItem parentRef;
	//创建变量layout
	private LayerMembership layout;
	//创建变量resource
	private PageResource resource;

	//创建方法setExtraData(AffineMatrix8 extraData)
	public void setExtraData(AffineMatrix8 extraData) {
		this.extraData = extraData;
	}

	//创建方法setParentRef(DrawItem syntacticallyEnclosingParent)
	public void setParentRef(DrawItem syntacticallyEnclosingParent) {
		this.parentRef = syntacticallyEnclosingParent;
	}

	//创建方法setLayout(LayerMembership elementDesc)
	public void setLayout(LayerMembership elementDesc) {
		layout = elementDesc;
	}

	//创建方法cloneNode()
	public ContentGroup cloneNode() {
		return (ContentGroup) cloneObject();
	}

	//创建方法getLayout()
	public LayerMembership getLayout() {
		return layout;
	}

	//获取父对象
	@Override
	public DrawItem getPrivateKey() {
		return this.parentRef;
	}

	//创建方法accept(ElementVisitor visitor)
	@Override
	public void accept(ElementVisitor visitor) {
		if (getLayout() == null) {
			visitor.enterNode(this);
			super.accept(visitor);
			visitor.leaveNode(this);
		} else {
			if (getLayout().matchesAll(visitor.flags)) {
				visitor.enterNode(this);
				super.accept(visitor);
				visitor.leaveNode(this);
			} else {
				// Partial match. On the first such visit (nestingDepth 0) the match count is
				// recorded, and a count above 1 also queues the group on visitor.pending. For
				// example, computeMatch returning 3 sets nestingDepth 3 and queues the group,
				// while returning 1 sets nestingDepth 1 without queuing. With no match at all,
				// enterNode and leaveNode are never called and the children are skipped.
				if (getLayout().matchesAny(visitor.flags)) {
					if (getLayout().nestingDepth == 0) {
						int matches = getLayout().computeMatch(visitor.flags);
						if (matches > 1) {
							getLayout().nestingDepth = matches;
							getLayout().state = 1;
							msArrayList.add(visitor.pending, this);
						} else {
							getLayout().nestingDepth = 1;
							getLayout().state = 1;
						}
					}
					visitor.enterNode(this);
					super.accept(visitor);
					visitor.leaveNode(this);
				}
			}
		}
	}

	//创建方法getResource()
	public PageResource getResource() {

		return resource;
	}
	//创建方法deepCopy()
	@Override
	public ContainerOp deepCopy() {
		// On the clone, the transform and clip are reassigned from copy() and deepCopy() of this
		// group's values. A null one is left as the base copy set it.
		ContentGroup clone = (ContentGroup) super.deepCopy();
		if (getPublicKey() != null)
			clone.setExtraData(getPublicKey().copy());
		if (getPrivateKey() != null)
			clone.setParentRef((DrawItem) getPrivateKey().deepCopy());
		return clone;
	}

	//创建方法setResource(PageResource landing)
	public void setResource(PageResource landing) {
		resource = landing;
	}

	//创建方法isEmptyNode()
	public boolean isEmptyNode() {
		// The transform is ignored here: a group with a transform but no children and no clip
		// still counts as empty.
		return childCount() == 0 && getPrivateKey() == null;
	}

	//获取扩展数据
	@Override
	public AffineMatrix8 getPublicKey() {
		return extraData;
	}
	//创建方法cloneObject()
	@Override
	public Object cloneObject() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// The checked clone exception is rethrown unchecked, so callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}

	//创建方法insertAllAt(int i, ContainerOp[] items)
	public void insertAllAt(int i, ContainerOp[] items) {
		if (items.length == 0)
			return;
		// Items go in at i, i+1 and so on, keeping array order; e.g. i=2 with [a, b] puts a at 2
		// and b at 3.
		int j = 0;
		while (j < items.length) {
			insertAt(i++, items[j++]);
		}
	}

	/** The transform the group's content is drawn under, if any. */
	public AffineMatrix8 getTransform() {
		return getPublicKey();
	}

	public AffineMatrix8 getMatrix() {
		return getPublicKey();
	}

	public void setTransform(AffineMatrix8 transform) {
		setExtraData(transform);
	}

	/** The path the group's content is clipped to, if any. */
	public DrawItem getClip() {
		return getPrivateKey();
	}

	/** Adds a node at the end of the group. */
	public void add(ContainerOp child) {
		addChild(child);
	}
}
