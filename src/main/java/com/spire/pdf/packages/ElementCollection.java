package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Collection;
import java.util.Map;

public class ElementCollection {
    private java.util.Hashtable<ElementKey, ElementEntry> entries;

    /**
     * Instantiates a new element collection.
     */
    public ElementCollection() {
        entries = new java.util.Hashtable<ElementKey, ElementEntry>();
    }
    
    /**
     * Compares the node path with the key of every entry.
     *
     * @param <T> the generic type
     * @param nodePath the node path
     * @return the element
     */
    public <T extends KeyedValue> T findMatching(ChainNode nodePath)
    {
        for (Map.Entry<ElementKey, ElementEntry> entry: entries.entrySet()) {
        	if (!ChainNode.differentStructure(entry.getKey().getNodePath(), nodePath)) {
        		return (T) entry.getValue().getElement();
        	}
        }
        
        return null;
    }
    
    /**
     * Gets the first by key.
     *
     * @param key the key
     * @return the first by key
     */
    public ElementResult getFirstByKey(ListKind key) {
        return getFirst(key);
    }

    /**
     * Adds the or replace.
     *
     * @param element the element
     */
    public void addOrReplace(KeyedValue element) {
        ElementKey key = ElementKey.of(element);
        
        if (!entries.containsKey(key)) {
            entries.put(key, new ElementEntry(element, InsertMode.None));
        } else {
            entries.put(key, new ElementEntry(element, InsertMode.None));
        }
    }

    /**
     * Gets the element by key and node value.
     *
     * @param key the key
     * @param nodePath the node value
     * @return the element
     */
    public ElementResult getWithFilter(ListKind key, NodeValueType nodePath) {
        return getByKeyAndFilter(key, nodePath);
    }

    /**
     * Contains key.
     *
     * @param key the key
     * @param nodePath the node path
     * @return true, if successful
     */
    public boolean containsKeyIn(ListKind key, ChainNode nodePath) {
        ElementKey searchKey = ElementKey.of(key, nodePath);
        return entries.containsKey(searchKey);
    }

    /**
     * Gets the list.
     *
     * @return the list
     */
    public IGenericList getValues() {
        List list = new List(entries.size());
        for (ElementEntry entry: entries.values()) {
        	list.add(entry.getElement());
        }
        
        return list;
    }

    /**
     * Gets the element by key and node value.
     *
     * @param <T> the generic type
     * @param key the key
     * @param nodePath the node value
     * @return the element
     */
    public <T extends KeyedValue> T getByKeyAndFilter(ListKind key, NodeValueType nodePath) {
    	T result =	findInScope(key, new ChainNode(nodePath));
    
        return result; 
    }

    /**
     * Contains key.
     *
     * @param key the key
     * @return true, if successful
     */
    public boolean containsKeyOf(ListKind key) {
        return containsKeyIn(key, null);
    }

    /**
     * Gets the element by key and node path, falling back to the element without a node path.
     *
     * @param <T> the generic type
     * @param key the key
     * @param nodePath the node path
     * @return the element, or null
     */
    public <T extends KeyedValue> T findInScope(ListKind key, ChainNode nodePath) {
        KeyedValue value;
        
        value = findExact(key, nodePath);
        if (value == null) { // fallback to the lookup without a node path
            value = nodePath != null ? findExact(key, null) : null;
        }
        
        return (T) value;
    }

    /**
     * Gets the by name.
     *
     * @param name the name
     * @return the by name
     */
    public ElementResult getByName(String name) {
        return getFirstByKey(NameParser.forName(name).getKey());
    }

    /**
     * Gets the element by name and node value.
     *
     * @param name the name
     * @param nodePath the node value
     * @return the element
     */
    public ElementResult getByNameFiltered(String name, NodeValueType nodePath) {
        return getWithFilter(NameParser.forName(name).getKey(), nodePath);
    }

    /**
     * Adds the all.
     *
     * @param elements the elements
     */
    public void addAll(IGenericList<KeyedValue> elements) {
        for (KeyedValue element: elements) {
        	addOrReplace(element);
        }
    }

    /**
     * Gets the count.
     */
    public int size() {
        return entries.size();
    }

    /**
     * Gets the element stored under exactly this key and node path.
     *
     * @param <T> the generic type
     * @param key the key
     * @param nodePath the node path
     * @return the element, or null
     */
    public <T extends KeyedValue> T findExact(ListKind key, ChainNode nodePath) {
        ElementKey searchKey = ElementKey.of(key, nodePath);
        
        return entries.containsKey(searchKey) && entries.get(searchKey).getElement().getKey() == key
        		? (T)entries.get(searchKey).getElement() : null;
    }

    /**
     * Merge all.
     *
     * @param other the other
     * @param renderContext2 the render context
     */
    public void mergeAll(ElementCollection other, RenderContext2 renderContext2) {
        mergeWith(other, InsertMode.None, renderContext2);
    }

    /**
     * To list.
     */
    public Collection<KeyedValue> toList() {
        java.util.ArrayList<KeyedValue> elements = new java.util.ArrayList<KeyedValue>();
        for (ElementEntry entry: entries.values()) {
            elements.add(entry.getElement());
        }
        
        return elements;
    }

    /**
     * Gets the first or default.
     *
     * @param <T> the generic type
     * @param key the key
     * @return the first or default
     */
    public <T extends KeyedValue> T getFirst(ListKind key) {
        return findInScope(key, null);
    }

    /**
     * To string.
     *
     * @return string
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.append(builder, TextTable.decode(""));
        for (ElementEntry entry: entries.values()) {
            StringBuilderHelper.append(builder, entry.getElement().toString());
            StringBuilderHelper.append(builder, StringTable.xorDecode(""));
        }
        StringBuilderHelper.append(builder, TextTable.decode(""));
        return builder.toString();
    }
    
    /**
     * Merge with.
     *
     * @param prototypes the collection to take the elements from
     * @param mode the insert mode
     * @param renderContext2 the render context
     */
    public void mergeWith(ElementCollection prototypes, InsertMode mode, RenderContext2 renderContext2) {
    	for (ElementEntry elementEntry: prototypes.entries.values()) {
            
    		if (mode == InsertMode.Parent) {
                
    			boolean isTable = StringUtils2.equalsOption(renderContext2.getNode().getNamespaceUri(), "table", (short) 5);
        		
                if (isTable && renderContext2.getNode().getParentNode() != null && StringUtils2.equalsOption(renderContext2.getNode().getParentNode().getNamespaceUri(), StringTable.xorDecode(""), (short) 5)) {
                    continue;
                }
                
                NameParser info = NameParser.forKey(elementEntry.getElement().getKey());
        		
                // only inherited elements are taken over
                if (!info.isInherited()) {
                    continue;
                }
                
                // skip elements that do not match the node
                if (renderContext2.getNode().getFormHandler() != null && !elementEntry.getElement().matches(renderContext2)) {
                    continue;
                }
                
                if (elementEntry.getElement().getKey() == ListKind.PATTERN) {
                    PatternBuilder pattern = (PatternBuilder) elementEntry.getElement();
                    if (pattern.getContent() != null
                            && pattern.getContent().hasSpace()
                            && pattern.getContent().getColorSpace().getFont() == ColorSpaces.DEVICE_GRAY) {

                    	PatternElement lineTool = new PatternElement(elementEntry.getElement().getValueNode(), new SizedFont(1.0f, ColorSpaces.DEVICE_GRAY));
                        PatternBuilder grayPattern = new PatternBuilder(lineTool);
                        grayPattern.visit(elementEntry.getElement().getContainer());
                        grayPattern.attach(elementEntry.getElement().getValueNode());
                        this.putCandidate(grayPattern, renderContext2, mode);
                        continue;
                    }
                }
            }
            
        	RenderVisitor containerNode = TypeUtil.cast(elementEntry, RenderVisitor.class);
            if (containerNode != null) {
                this.addChildCandidates(containerNode, renderContext2, mode);
            } else { // default handling
            	this.putCandidate(elementEntry.getElement(), renderContext2, mode);
            }
        }
    	
    }
    
    /**
     * Puts the element into the collection, keeping the preferred candidate per key.
     *
     * @param element the element
     * @param renderContext2 the render context
     * @param mode the insert mode
     */
	private void putCandidate(KeyedValue element, RenderContext2 renderContext2, InsertMode mode) {
    	
    	DocumentNode2 node = renderContext2.getNode();
    	ElementKey elementEntry = ElementKey.of(element);
        if (element.isIndirect() && node != null && node.getParentNode() != null && node.getParentNode().getNodeType() == ReferenceKind.DOCUMENT_ROOT) {
            // look the element up in the store resolved for the parent node
            ScopedEntryStore dom = null;
            try {
            	dom = renderContext2.getSource().resolve(renderContext2.getOwner(), TypeUtil.cast(node.getParentNode(), DocumentNode2.class));
            } catch(java.lang.Exception e)
            {
            	e.printStackTrace();
            }
            
            KeyedValue resource = dom.getStore().getFirst(element.getKey());

            if (resource != null) {
                element = element.copyFrom(resource);
            }
        }

        if (!entries.containsKey(elementEntry)) {
            entries.put(elementEntry, new ElementEntry(element, mode));
        } else {
            InsertMode insertMode = entries.get(elementEntry).getMode();
            
            // same insert mode for both candidates
            if (insertMode == mode) {
                if (insertMode == InsertMode.Primary) {
                	// a value read from the style sheet's own text replaces one read from a sheet it imports
                	if (TokenType2.Name == PdfObjectWeigher.resolveBaseType( (element.getContainer().getValueNode().getPath()).getBaseName())
                	    && TokenType2.LABELED == PdfObjectWeigher.resolveBaseType((entries.get(elementEntry).getElement().getValueNode().getPath()).getBaseName())) {
                        entries.put(elementEntry, new ElementEntry(element, mode));
                    }
                } else {
                    if (entries.get(elementEntry).getElement().compareTo(element) == -1) {
                        entries.put(elementEntry, new ElementEntry(element, mode));
                    }
                }
            } else {
                if (mode == InsertMode.Override) {
                    entries.put(elementEntry, new ElementEntry(element, mode));
                } else if (mode == InsertMode.Primary && insertMode != InsertMode.Override) {
                    entries.put(elementEntry, new ElementEntry(element, mode));
                } else if (entries.get(elementEntry).getElement().compareTo(element) == -1) {
                    entries.put(elementEntry, new ElementEntry(element, mode));
                }
            }
        }
    }
    
    /**
     * Puts the children of the container, descending into nested containers.
     *
     * @param containerNode the container
     * @param renderContext2 the render context
     * @param mode the insert mode
     */
	private void addChildCandidates(RenderVisitor containerNode, RenderContext2 renderContext2, InsertMode mode) {
        if (containerNode.getContent() != null) {
            for (KeyedValue child: ((ElementType2) containerNode.getContent()).getRegistry().values()) {
            	RenderVisitor childContainer = TypeUtil.cast(child, RenderVisitor.class);
                if (childContainer != null) {
                    this.addChildCandidates(childContainer, renderContext2, mode);
                } else {
                	this.putCandidate(child, renderContext2, mode);
                }
            }
        }
    }
    
    /**
     * Contains name.
     *
     * @param name the name
     * @return true, if succeeded
     */
    public boolean containsName(String name) {
        return containsKeyIn(NameParser.forName(name).getKey(), null);
    }
}
