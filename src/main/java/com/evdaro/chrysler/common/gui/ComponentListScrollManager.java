/*
 * Moves a highlighted selection through an ordered list of components with wrap-around up and down
 * actions, drawing a line border on the current item and scrolling it into view. Up and down clear
 * the old item's border, then call setCurrentStep, which stores the index, sets the inherited
 * _container's up and down buttons for the first and last positions, updates its count, and
 * focuses the new item. Callers fill the list with addScrollTarget before navigating.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Component;
import com.sun.lwuit.plaf.Border;

import java.util.ArrayList;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class ComponentListScrollManager extends ScrollManager
{
    protected static Logger _logger = null;

    /**
     * Items in navigation order; positions in this list are the step indexes used everywhere else.
     */
    protected ArrayList _componentList = new ArrayList();
    /**
     * May fall outside the list, for example after clearList; both actions then restart at index
     * 0.
     */
    protected int _currentSelection = 0;

    static
    {
        Log.getInstance();
        _logger = Log.createLogger("ComponentListScrollManager");
    }

    public void UpAction()
    {
        _logger.debug("ComponentListScrollManager: UpAction()");

        // Remove the formatting on the old selection
        Component selection = (_currentSelection >= 0 && _currentSelection < _componentList.size()) ? (Component) _componentList.get(_currentSelection) : null;
        if (selection != null)
            selection.getStyle().setBorder(null);

        // Decrement the selected item, wrapping to the last one
        if (_currentSelection >= 0 && _currentSelection < _componentList.size())
        {
            // Moving up from the first item wraps to the last: with three items, index 0 goes to
            // 2.
            if (_currentSelection == 0)
                setCurrentStep(_componentList.size() - 1);
            else
                setCurrentStep(_currentSelection - 1);
        }
        else
        {
            setCurrentStep(0);
        }
    }

    public void DownAction()
    {
        _logger.debug("ComponentListScrollManager: DownAction()");

        // Remove the formatting on the old selection
        Component selection = (_currentSelection >= 0 && _currentSelection < _componentList.size()) ? (Component) _componentList.get(_currentSelection) : null;
        if (selection != null)
            selection.getStyle().setBorder(null);

        // Increment the selected item, wrapping to the first one
        if (_currentSelection >= 0 && _currentSelection < _componentList.size())
        {
            // Moving down from the last item wraps to the first: with three items, index 2 goes to
            // 0.
            if (_currentSelection == _componentList.size() - 1)
                setCurrentStep(0);
            else
                setCurrentStep(_currentSelection + 1);
        }
        else
        {
            setCurrentStep(0);
        }
    }

    public void setCurrentStep(int index)
    {
        _logger.debug("selectListItem called: (" + Integer.toString(index) + ")");

        _currentSelection = index;

        // An empty list disables both buttons and stops here, so an action on an empty list never
        // reaches the get call below.
        if (_componentList.size() == 0)
        {
            _container.disableUpButton();
            _container.disableDownButton();
            _container.repaint();

            return;
        }

        // A non-empty list needs an index in range, or ArrayList throws IndexOutOfBoundsException.
        Component newSelection = (Component) _componentList.get(index);

        if (index == 0)
        {
            _container.disableUpButton();
        }
        else
        {
            _container.enableUpButton();
        }

        if (index == _componentList.size() - 1)
        {
            _container.disableDownButton();
        }
        else
        {
            _container.enableDownButton();
        }

        _container.updateCount();

        // Only the new item gets a border here; clearing the old one is left to UpAction and
        // DownAction, so direct callers must clear it themselves.
        Border b = Border.createLineBorder(1, 0x555555);

        newSelection.getStyle().setBorder(b);

        // Focus comes first, then the form scrolls the item into view and repaints so the new
        // border shows.
        newSelection.requestFocus();
        newSelection.getComponentForm().scrollComponentToVisible(newSelection);
        newSelection.getComponentForm().repaint();
    }

    public void clearList()
    {
        // Leaves _currentSelection unchanged; the next up or down action finds it out of range and
        // restarts at 0.
        _componentList.clear();
    }

    public void addScrollTarget(Component cmp)
    {
        _componentList.add(cmp);
    }

    public ArrayList getComponentList()
    {
        return _componentList;
    }

    public int getSteps()
    {
        // Returns the last valid index, so an empty list gives -1 and a single item gives 0.
        return _componentList.size() - 1;
    }

    public int getCurrentStep()
    {
        return _currentSelection;
    }
}
