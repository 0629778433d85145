/*
 * A mutable holder of a level number and two flags, enabled and visible, which both start false.
 * The getters and setters read and write the fields with no checks.
 */
package com.spire.pdf.packages;

public final class RenderState2
{

    public RenderState2(int level)
    {
        enabled = false;
        visible = false;
        this.level = level;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int i)
    {
        level = i;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setEnabled(boolean flag)
    {
        enabled = flag;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setVisible(boolean flag)
    {
        visible = flag;
    }

    private boolean enabled;
    private boolean visible;
    private int level;
}
