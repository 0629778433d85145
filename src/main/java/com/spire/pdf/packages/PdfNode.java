/*
 * A node whose resources, children list and settings are each created on first request, so these
 * getters never return null. addChild sets the child's parent to this node before appending it,
 * and makes no check here for a child already present.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class PdfNode {
  
  private CircularNodeRing settings;
  
  private SettingsBlock     resources;
  
  private ArrayList       children;
  
  public SettingsBlock getResources() {
    if (resources == null)
      resources = new SettingsBlock();
    return resources;
  }
  
  public ArrayList getChildren() {
    if (children == null)
      children = new ArrayList();
    return children;
  }
  
  public CircularNodeRing getSettings() {
    if (settings == null)
      settings = new CircularNodeRing();
    return settings;
  }
  
  public void addChild(PdfChild child) {
    child.setParent(this);
    msArrayList.add(getChildren(), child);
  }
}
