/*
 * Parser node with no parent whose single child is a DefinitionLeaf that is given this node. When
 * a DefinitionLeaf notifies it, the node adds that leaf's definition to a DefinitionCollection and
 * then lets the base class handle the notification too. Its own alternative and pattern lists are
 * empty.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.type1.internals.parsing.objects.DefinitionCollection;

public class FontDefinitionsNode extends SourcedParser {
    private DefinitionCollection definitions;

    public FontDefinitionsNode(BufferConfig config) {
        super(config, null);

        super.setChildren(new SourcedParser[]{new DefinitionLeaf(config, this, true, true)});

        alternatives = new byte[0][];
        patterns = new byte[0][];
    }

    public void setDefinitions(DefinitionCollection collection) {
        this.definitions = collection;
    }

    @Override
    public void reset() {
        // The constructor leaves the collection null, so reset or setDefinitions must run before
        // any leaf notifies.
        setDefinitions(new DefinitionCollection());
        super.reset();
    }

    @Override
    public void incrementDepth(int depth) {
        super.incrementDepth(depth);
    }

    @Override
    public void onNotify(Object notification) {
        //
        // If the notification was from a DefinitionLeaf, add its definition to our collection.
        //
        DefinitionLeaf leaf = TypeUtil.castTo(notification, DefinitionLeaf.class);
        if (leaf != null) {
            this.getDefinitions().addDefinition(leaf.getDefinition());
        }

        //
        // Call the base class to handle the notification.
        //
        super.onNotify(notification);
    }

    public DefinitionCollection getDefinitions() {
        return this.definitions;
    }
}
