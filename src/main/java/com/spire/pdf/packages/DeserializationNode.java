/*
 * Tracks one object while it is rebuilt from serialized data and wires it into its parent once
 * done. materialize finishes the object from pendingValue, through resolver or a reflective
 * constructor, follows ResolvableReference chains, then stores the result into the parent node
 * found by typeId, as a member or as an array element. Dependencies between nodes are
 * DependencyLink objects threaded on two intrusive lists, forward and backward, which processNodes
 * drains as links resolve.
 */
package com.spire.pdf.packages;

public class DeserializationNode {
	/**
	 * 0 means no state yet, so hasState is false; 3 marks a completed object, so isPending is
	 * false; any other value counts as present but pending.
	 */
	public byte state = 0;
	public Object instance;
	public MemberInfo memberInfo;
	public int[] arrayIndices;
	public long typeId;
	public SerializationInfo pendingValue;
	public InstanceResolver resolver;
	public ChainNode3 provider;
	public long sequence;
	public Object value;
	public DeserializationNode next;
	public DependencyLink forwardHead;
	public DependencyLink backwardHead;

	/**
	 * A null prev means node is the head of the chosen list, so the head field itself is moved
	 * past it.
	 */
	private void unlinkNode(DependencyLink node, DependencyLink prev, boolean forward) {
		if (prev == null) {
			if (forward)
				forwardHead = node.nextForward;
			else
				backwardHead = node.nextBackward;
		} else if (forward)
			prev.nextForward = node.nextForward;
		else
			prev.nextBackward = node.nextBackward;
	}

	/**
	 * Prepends in constant time; a link has separate forward and backward next pointers, so it can
	 * sit in one list of each kind at once.
	 */
	public void pushNode(DependencyLink node, boolean forward) {
		if (forward) {
			node.nextForward = forwardHead;
			forwardHead = node;
		} else {
			node.nextBackward = backwardHead;
			backwardHead = node;
		}
	}

	/**
	 * Searches by identity and unlinks only the first match; a node not in the list leaves it
	 * unchanged.
	 */
	public void removeNode(DependencyLink node, boolean forward) {
		DependencyLink head = null;
		DependencyLink prev = null;
		if (forward)
			head = forwardHead;
		else {
			head = backwardHead;
		}

		DependencyLink cur = head;
		while (cur != null) {
			if (cur == node) {
				unlinkNode(cur, prev, forward);
				break;
			}
			prev = cur;
			if (forward)
				cur = cur.nextForward;
			else
				cur = cur.nextBackward;
		}
	}

	public boolean hasForwardNodes() {
		return forwardHead != null;
	}

	public boolean isPending() {
		return state != 3;
	}

	/**
	 * Returns false only when a reference step throws NullValueException, leaving the node for a
	 * later call. With a resolver, a non-null result replaces instance; without one, a Disposable
	 * instance needs a constructor taking SerializationInfo and TaggedValue4, and any other
	 * instance throws.
	 */
	public boolean materialize(InvocationState state, ChainNode3 frame, TaggedValue4 options) {
		if (pendingValue != null) {
			if (resolver != null) {
				Object resolved = resolver.resolve(instance, pendingValue, options.Clone(), provider);
				if (resolved != null)
					instance = resolved;
				this.state = 3;
			}
			else if ((instance instanceof Disposable)) {
				// The argument order must match the constructor signature looked up below:
				// SerializationInfo first, then TaggedValue4.
				Object[] parms = { pendingValue, options };

				// binding flags 4 | 16 | 32
				ConstructorInfo ctor = ObjectUtils.typeOf(instance).getConstructor(
						52, null, new TypeInfo[] {
								TypeUtil.toTypeInfo(SerializationInfo.class),
								TypeUtil.toTypeInfo(TaggedValue4.class) }, null);

				if (ctor == null) {
					throw new KeyNotFoundException2(StringUtils2
							.concatAll(new String[] { TextCodecAlt.decodeString(""),
									ObjectUtils.typeOf(instance).getFullName(),
									Strings6.decodeString("") }));
				}

				if (!ctor.getAccessibleObject().isAccessible()) {
					ctor.getAccessibleObject().setAccessible(true);
				}

				ctor.invoke(parms);
			} else {
				throw new KeyNotFoundException2(StringUtils2.concatAll(new String[] {
						TextCodecAlt.decodeString(""), ObjectUtils.typeOf(instance).getFullName() }));
			}

			// Clearing pendingValue keeps a later call from completing the object a second time.
			pendingValue = null;
		}

		// Skipped once the node is complete, so a resolver's result is not dereferenced again.
		if (((instance instanceof ResolvableReference)) && (this.state != 3)) {
			try {
				instance = ((ResolvableReference) instance).resolveNext(options.Clone());
				// Follow chained references, at most 100 steps.
				int guard = 100;
				while (((instance instanceof ResolvableReference)) && (guard > 0)) {
					Object newRef = ((ResolvableReference) instance).resolveNext(options.Clone());
					// A reference that resolves to itself ends the walk early.
					if (newRef == instance)
						break;
					guard--;
					instance = newRef;
				}

				// Zero means all 100 further steps were used; the lookup then fails with
				// KeyNotFoundException2.
				if (guard == 0) {
					throw new KeyNotFoundException2(Strings6.decodeString(""));
				}

				this.state = 3;
			} catch (NullValueException e) {
				return false;
			}
		}

		// With neither memberInfo nor arrayIndices set, the finished instance is not pushed to any
		// parent.
		if (memberInfo != null) {
			DeserializationNode target = state.getNode(typeId);
			target.setMember(state, memberInfo, instance);
		} else if (arrayIndices != null) {
			DeserializationNode target = state.getNode(typeId);
			target.setArrayElements(state, instance, arrayIndices);
		}
		return true;
	}

	/**
	 * Arrays are unwrapped to their raw form before assignment; a FieldInfo is set directly, an
	 * AbstractMember through putValue, and any other member kind throws.
	 */
	public void setMember(InvocationState scope, MemberInfo info, Object member) {
		if (ObjectUtils.typeOf(member).isArray()) {
			member = ArrayBase2.getRawArray((ArrayBase2) member);
		}
		if ((info instanceof FieldInfo)) {
			FieldInfo field = (FieldInfo) info;

			// Made accessible so non-public fields can be written.
			field.getRawField().setAccessible(true);

			field.setValue(instance, member);
		} else if ((info instanceof AbstractMember))
			((AbstractMember) info).putValue(instance, member, null);
		else {
			throw new KeyNotFoundException2(TextCodecAlt.decodeString(""));
		}
		// Pushes the updated instance up one level only when the parent already has state; the
		// parent's own setMember then continues further up.
		if (memberInfo != null) {
			DeserializationNode parent = scope.getNode(typeId);
			if (parent.hasState()) {
				parent.setMember(scope, memberInfo, instance);
			}
		} else if (arrayIndices != null) {
			DeserializationNode parent = scope.getNode(typeId);
			if (parent.hasState()) {
				parent.setArrayElements(scope, instance, arrayIndices);
			}
		}
	}

	/**
	 * Returns true only if every link resolved, which includes an empty list; force is passed on
	 * to each tryResolve.
	 */
	public boolean processNodes(boolean forward, InvocationState state, boolean force) {
		boolean resolved = true;
		DependencyLink cur = null;
		DependencyLink prev = null;
		if (forward)
			cur = forwardHead;
		else {
			cur = backwardHead;
		}

		while (cur != null) {
			if (cur.tryResolve(state, force)) {
				// A resolved link leaves both lists: this node's list here and the owner's
				// opposite list below. Unlinking keeps cur's own next pointers, so advancing from
				// cur still works, and prev stays on the last kept link.
				unlinkNode(cur, prev, forward);
				if (forward) {
					cur.forwardOwner.removeNode(cur, false);
				} else {
					cur.backwardOwner.removeNode(cur, true);
				}
			} else {
				resolved = false;
				prev = cur;
			}

			if (forward)
				cur = cur.nextForward;
			else
				cur = cur.nextBackward;
		}

		return resolved;
	}

	public boolean hasState() {
		return state != 0;
	}

	/**
	 * Requires pendingValue; each value is recorded with the runtime type of member.
	 */
	public void setNamedValue(InvocationState context, String name, Object member) {
		if (pendingValue == null) {
			throw new KeyNotFoundException2(Strings6.decodeString(""));
		}
		pendingValue.addValue(name, member, ObjectUtils.typeOf(member));
	}

	public void setArrayElements(InvocationState state, Object item, int[] indices) {
		((ArrayBase2) instance).setItemMulti(item, indices);
	}

	/**
	 * Needs state set and complete; value types must also have no forward links and no pending
	 * info, while other types are final as soon as complete.
	 */
	public boolean isFinalValue() {
		if (hasState()) {
			if (!isPending()) {
				if (ObjectUtils.typeOf(instance).isValueType())
					return (!hasForwardNodes()) && (pendingValue == null);
				return true;
			}
			return false;
		}
		return false;
	}
}
