/*
 * A GROUP list node that builds its children from tokens. newInner seeds a registry with one
 * default branch and one default leaf, and mergeWith turns each token into a leaf or a branch by
 * its type.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NodeGroupBuilder extends AbstractContentNode{

	private NodeGroupBuilder() {}
	
	public NodeGroupBuilder(Token3 ruleId,IGenericList<Token3> children)
	{
		super(ListKind.GROUP, ruleId,children);
	}

	@Override
	public ItemRegistry newInner() {
		ItemRegistry list = new ItemRegistry();
		list.add(BranchNode.createDefault());
		list.add(LeafNode.createDefault());
		return list;
	}

	@Override
	public  ItemRegistry mergeWith(IGenericList<Token3> tokens,ItemRegistry mergeTarget) {
		Iterator<Token3> iterator = tokens.iterator();
		while(iterator.hasNext()){
			Token3 token = iterator.next();
			
			// Types 196, 408 and 409 become leaves, and 404 to 407 become branches, each wrapping
			// that single token with the node's owner; any other type falls to the default branch.
			switch(token.getType())
	        {
	            case 196:
	            case 408:
	            case 409:
	            	mergeTarget.add(new LeafNode(getOwner(),new Token3[]{token}));
	            	break;
	            case 404:
	            case 405:
	            case 406:
	            case 407:
	            	mergeTarget.add(new BranchNode(getOwner(),new Token3[]{token}));
	            	break;
		            default:
		            	// unsupported token types are reported and skipped
		            	try {
		            		throw new ChainException(token);
						} catch (ChainException e) {
							e.printStackTrace();	
						}
		    }
		}
		
		
		// The given registry is filled in place and returned.
		return mergeTarget;
	}

	@Override
	public SegmentContainer<ElementType2> createEmpty() {
		return new NodeGroupBuilder();
	}
	
}
