/*
 * A box layout that first lets BoxLayout place the components, then shifts them all by the same
 * amount along the layout axis, so the group sits centred in the container. Components are only
 * moved, never resized.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Style;

/**
 * Box Layout manager which modifies the base BoxLayout to center
 * all of its components.
 */
public class CenteredBoxLayout extends BoxLayout
{
    /**
     * Kept locally because layoutContainer needs the axis to choose which direction to shift.
     */
    private int _axis;
    
    public CenteredBoxLayout(int axis)
    {
        super(axis);
        
        _axis = axis;
    }

    public void layoutContainer(Container target)
    {
        // The base layout sets each component's size and position first; the loop below only reads
        // those results.
        super.layoutContainer(target);
        
        
        //
        // Calculate the height and width of all components
        // contained in this container
        //
        Style s = target.getStyle();
        // Totals start from the container's leading padding, then add each child's outer margins
        // and size; sides 1 and 3 are left and right, sides 0 and 2 top and bottom.
        int totalX = s.getPadding(target.isRTL(), 1);
        int totalY = s.getPadding(false, 0);

        int numOfcomponents = target.getComponentCount();
        for (int iter = 0; iter < numOfcomponents; iter++)
        {
            Component cmp = target.getComponentAt(iter);

            totalX += cmp.getStyle().getMargin(false, 1) + cmp.getWidth() + cmp.getStyle().getMargin(false, 3);
            totalY += cmp.getStyle().getMargin(false, 0) + cmp.getHeight() + cmp.getStyle().getMargin(false, 2);
        }
        
        
        //
        // Calculate the top and bottom of the target's bounds
        //
        int top = s.getPadding(false, 0);

        int bottom = target.getLayoutHeight() - target.getBottomGap() - s.getPadding(false, 2);

        //
        // Calculate the left and right of the target's bounds 
        //
        int left = s.getPadding(target.isRTL(), 1);

        int right = target.getLayoutWidth() - target.getSideGap() - s.getPadding(target.isRTL(), 3);

        // Any axis other than X_AXIS is centred vertically.
        if (_axis == X_AXIS)
        {
            // Half the leftover width moves each child right: with width 300 and totalX 200, every
            // component shifts by 50.
            int diff = target.getWidth() - totalX;
            // When the children fill or overflow the container, diff is zero or negative and the
            // positions from BoxLayout stay unchanged.
            if (diff > 0)
            {
                int offset = diff / 2;
                for (int iter = 0; iter < numOfcomponents; iter++)
                {
                    Component cmp = target.getComponentAt(iter);
                    cmp.setX(cmp.getX() + offset);
                }
            }
        }
        else
        {
            int diff = target.getHeight() - totalY;
            if (diff > 0)
            {
                int offset = diff / 2;
                for (int iter = 0; iter < numOfcomponents; iter++)
                {
                    Component cmp = target.getComponentAt(iter);
                    cmp.setY(cmp.getY() + offset);
                }
            }
        }
    }

}
