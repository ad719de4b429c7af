package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.layouts.Layout;

/**
 * Container with page-wise scrolling, optional wrap-around on each axis, and edge tests that allow
 * a few pixels of slack.
 */
public class ScrollableContainer extends Container {
	
	/**
	 * Edge slack in pixels: isAtTop and isAtBottom accept up to 2 px off, isAtLeft and isAtRight
	 * up to 1 px.
	 */
	protected int yThreshold = 2;
	protected int xThreshold = 1;
    /**
     * A value of 0 means the getters below compute a default from the current size.
     */
    protected int scrollIncrementX = 0;
    protected int scrollIncrementY = 0;
    
    protected boolean scrollAroundY = false;
    protected boolean scrollAroundX = false;
    
    
    private ScrollableContainerScrollManager _scrollMgr = null;

	public ScrollableContainer(Layout layout) {
		super(layout);
		setScrollable(true);
	}
	
	
	/**
	 * Scroll up, down, left or right by a set amount
	 * @param direction Direction to scroll: 1 up, 2 left, 5 right, 6 down
	 */
    public void scrollPage(int direction) {
    	if (isScrollable()) {
    		int x = getScrollX();
	    	int y = getScrollY();
	    	int w = getWidth();
	    	int h = getHeight();
	    	
	    	int scrollIncrementX = getScrollIncrementX();
	    	int scrollIncrementY = getScrollIncrementY();
	    	
	    	
	    	// Any other direction value leaves x and y at the current scroll position.
	    	switch (direction) {
	    	case 1:
	    		// Wrap-around happens only when already at the edge; otherwise the step is clamped
	    		// to the scrollable range.
	    		if (isAtTop() && scrollAroundY) {
	    			// Jumps to the last page: layout height minus visible height.
	    			y = this.getLayoutHeight() - this.getHeight();
	    		}
	    		else {
	    			y = getScrollY() - scrollIncrementY;
	    			if (y < 0) {
	    				y = 0;
	    			}
	    		}
	    		break;
	    	case 2:
	    		if (isAtLeft() && scrollAroundX) {
	    			x = getScrollDimension().getWidth() - getWidth();
	    		}
	    		else {
	    			x = getScrollX() - scrollIncrementX;
		    		if (x < 0) {
		    			x = 0;
		    		}
	    		}
	    		break;
	    	case 5:
	    		if (isAtRight() && scrollAroundX) {
	    			x = 0;
	    		}
	    		else {
	    			x = getScrollX() + scrollIncrementX;
		    		if (x > (getScrollDimension().getWidth() - getWidth())) {
		    			x = (getScrollDimension().getWidth() - getWidth());
		    		}
	    		}
	    		break;
	    	case 6:
	    		if (isAtBottom() && scrollAroundY) {
	    			y = 0;
	    		}
	    		else {
	    			y = getScrollY() + scrollIncrementY;
		    		if (y > (getScrollDimension().getHeight() - getHeight())) {
		    			y = (getScrollDimension().getHeight() - getHeight());
		    		}
	    		}
	    		break;
	    	} //switch
    	
	    	scrollRectToVisible(x, y, w, h, this);
    	
    	}
    }
    
    public void setScrollIncrementX(int s) {
        scrollIncrementX = s;
    }
    
    public void setScrollIncrementY(int s) {
        scrollIncrementY = s;
    }
    

    public int getScrollIncrementY() {
        if (scrollIncrementY == 0) {
            // Integer division runs first: height 400 gives 300, height 10 gives 6 rather than 7.
            return (getHeight() / 4 * 3); //move down 75% of the visible area
        }
        return scrollIncrementY;
    }
    
    
    public int getScrollIncrementX() {
        if (scrollIncrementX == 0) {
            return (getWidth()); //move right the whole visible area
        }
        return scrollIncrementX;
    }
    
    
    
    /**
     * Scroll the view to it's default position (top, left) 
     */
    public void resetScrolling() {
        scrollRectToVisible(0, 0, getWidth(), getHeight(), this);
    }
    
	/** 
	 * Check to see if the scroll window is at the left of the scrollable area
	 * @return 
	 */
	public boolean isAtLeft() {
        if (getScrollX() <= xThreshold) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Check to see if the scroll window is at the right of the scrollable area
     * @return 
     */
    public boolean isAtRight() {
        // Example: scroll width 1000, width 300 and scrollX 699 leave 1 px, which still counts as
        // the right edge.
        if (this.getScrollDimension().getWidth() - (getScrollX() + this.getWidth()) <= xThreshold) {
            return true;
        }
        
        return false;
    }
    
	/**
	 * Check to see if the scroll window is at the top of the scrollable area
	 * @return
	 */
	public boolean isAtTop() {
		if( this.getScrollY() <= yThreshold) {
			return true;
		}

		return false;
	}

    /**
     * Check to see if the scroll window is at the bottom of the scrollable area
     * @return
     */
    public boolean isAtBottom() {
        if (this.getLayoutHeight() - (getScrollY() + getHeight()) <= yThreshold) {
            return true;
        }
        
        return false;
    }

    
    public void setScrollAroundX(boolean s) {
        scrollAroundX = s;
    }
    
    
    public void setScrollAroundY(boolean s) {
        scrollAroundY = s;
    }
    
    
	public int getDisplayedHeight() {
		
		return this.getHeight();
		
	}
	
	
	public int getTotalHeight() {
		
		return this.getLayoutHeight(); 
		
	}
	
	
    public int getTotalWidth() {
        
        return this.getScrollDimension().getWidth(); 
        
    }
    
    
    public int getDisplayedWidth() {
        
        return this.getWidth();
        
    }
    
	public void setScrollbar(ScrollableContainerScrollManager scrollMgr) {
		
		_scrollMgr = scrollMgr;
		
	}
	
	
    /**
     * Iterate up the parent stack from startCmp until the first ScrollableContainer is found and return it.
     * @param startCmp The component to start searching.
     * @return The parent container or null if not found.
     */
    public static ScrollableContainer findParentScrollableContainer(Component startCmp) {
        Container parent = startCmp.getParent();
        while (parent != null) {
            // Exact class match, so subclasses of ScrollableContainer are passed over. startCmp
            // must not be null.
            if (parent.getClass() == ScrollableContainer.class) {
                return (ScrollableContainer)parent;
            }
            else if (parent != parent.getParent()) { //avoid looping with self
                parent = parent.getParent();
            }
            else {
                parent = null;
            }
        }
        
        return null;
    }
}
