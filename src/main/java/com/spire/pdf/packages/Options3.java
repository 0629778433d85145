package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * What the writing of one document template into formatting objects looks things up in: the
 * document's styles by their identifier (all of them, and the paragraph styles alone), its
 * default paragraph style, its list instances by number and its list definitions by identifier,
 * its font table, and the absolutely placed containers already written, by their geometry, so
 * that blocks with the same frame share one.
 */
public class Options3 {
    private final Map styles = new HashMap();
    private final Map paragraphStyles = new HashMap();
    private final Map lists = new HashMap();
    private final Map listDefinitions = new HashMap();
    private final Map positionedBlocks = new HashMap();
    private ShapeNode defaultStyle;
    private final TreeNodeList fonts;

    public Options3(DocumentTemplate template) {
        this.fonts = template.getBodyStyle();
        if (template.getHeader() != null) {
            for (Object item : template.getHeader().getStyles()) {
                ShapeNode style = (ShapeNode) item;
                styles.put(style.getDisplayName(), style);
                if (style.getKind() == NodeKind.PARAGRAPH) {
                    paragraphStyles.put(style.getDisplayName(), style);
                    // The first paragraph style of the sheet is the normal one.
                    if (defaultStyle == null) {
                        defaultStyle = style;
                    }
                }
            }
        }
        TableStructure numbering = template.getOwner();
        if (numbering != null) {
            for (Object item : numbering.getGroups()) {
                FieldDescriptor2 definition = (FieldDescriptor2) item;
                listDefinitions.put(definition.getType().getValue(), definition);
            }
            for (Object item : numbering.getRows()) {
                FormNode list = (FormNode) item;
                lists.put(list.getValueRef().getValue(), list);
            }
        }
    }

    /** Every style by its identifier. */
    public Map getNodes() {
        return styles;
    }

    /** The paragraph styles by their identifier. */
    public Map getShapes() {
        return paragraphStyles;
    }

    public ShapeNode getDefaultStyle() {
        return defaultStyle;
    }

    /** The list instances by their number. */
    public Map getForms() {
        return lists;
    }

    /** The list definitions by their identifier. */
    public Map getFieldDescriptors() {
        return listDefinitions;
    }

    public Map getFieldTable() {
        return listDefinitions;
    }

    public Map getFieldGroups() {
        return listDefinitions;
    }

    /** The document's font table. */
    public TreeNodeList getNameTable() {
        return fonts;
    }

    /** The absolutely placed containers written so far, by their geometry. */
    public Map getPositionedBlocks() {
        return positionedBlocks;
    }
}
