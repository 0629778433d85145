/*
 * Holds the state of one node in a chain: four PdfRectangle2 references, four lists, and links to
 * the previous and next node. All of it is read and replaced through plain getters and setters.
 * The getters hand out the live lists, so a caller that adds to one changes the node. Each link
 * setter works in one direction only, so joining two nodes takes setNextNode on one and
 * setPrevNode on the other.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class GraphNode {

    private PdfRectangle2 startRef;

    private PdfRectangle2 endRef;

    private PdfRectangle2 lastRef;


    private PdfRectangle2 pivotRef;

    /**
     * The lists start empty, and the setters replace them outright, including with null.
     */
    private ArrayList inputs = new ArrayList();

    private ArrayList outputs = new ArrayList();

    private ArrayList edges = new ArrayList();

    private ArrayList labels = new ArrayList();



    /**
     * Null marks the start or the end of the chain.
     */
    private GraphNode prevNode = null;

    private GraphNode nextNode = null;


    public void setNextNode(GraphNode nextNode){
        this.nextNode = nextNode;
    }

    public PdfRectangle2 getEndRef() {
        return endRef;
    }

    public void setPivotRef(PdfRectangle2 pivotRef) {
        this.pivotRef = pivotRef;
    }
    public void setEdges(ArrayList edges) {
        this.edges = edges;
    }
    public GraphNode getNextNode(){
        return this.nextNode;
    }
    public void setLabels(ArrayList  labels){
        this.labels = labels;
    }

    public void setPrevNode(GraphNode prevNode){
        this.prevNode = prevNode;
    }
    public GraphNode getPrevNode(){
        return this.prevNode;
    }

    public void setInputs(ArrayList inputs) {
        this.inputs = inputs;
    }
    public ArrayList getOutputs() {
        return outputs;
    }
    public ArrayList getInputs() {
        return inputs;
    }
    public PdfRectangle2 getStartRef() {
        return startRef;
    }
    public void setOutputs(ArrayList outputs) {
        this.outputs = outputs;
    }
    public void setEndRef(PdfRectangle2 endRef) {
        this.endRef = endRef;
    }
    public ArrayList getLabels() {
        return labels;
    }
    public PdfRectangle2 getLastRef() {
        return lastRef;
    }
    public void setLastRef(PdfRectangle2 lastRef) {
        this.lastRef = lastRef;
    }
    public ArrayList getEdges() {
        return edges;
    }
    public PdfRectangle2 getPivotRef() {
        return pivotRef;
    }
    public void setStartRef(PdfRectangle2 startRef) {
        this.startRef = startRef;
    }
}
