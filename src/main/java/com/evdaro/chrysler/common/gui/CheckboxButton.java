/*
 * A checkbox drawn only by an icon: one of four shared images chosen by the selected and enabled
 * flags. Clicks toggle the selection only when the box was built as selectable, and setSelected is
 * also ignored for a locked box. UpdateCheckbox must run after any flag change so the icon matches
 * the state.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class CheckboxButton extends TransparentButton
{
    protected static Logger _logger = null;

    /**
     * The four icons are static, loaded once when the class is first used and shared by every
     * instance.
     */
    protected static Image _imgCheck = null;

    protected static Image _imgUncheck = null;

    protected static Image _imgCheckLocked = null;

    protected static Image _imgUncheckLocked = null;

    private boolean _selected = false;

    /**
     * Set only by the constructor's selectable argument; no method here changes it later.
     */
    private boolean _enabled = true;

    static
    {
        Log.getInstance();
        _logger = Log.createLogger("CheckboxButton");

        _imgCheck = ResourceManager.getBrandedResourceImage("btn_checkbox_marked.png");
        _imgUncheck = ResourceManager.getBrandedResourceImage("btn_checkbox_unmarked.png");
        _imgCheckLocked = ResourceManager.getBrandedResourceImage("btn_checkbox_marked_disabled.png");
        _imgUncheckLocked = ResourceManager.getBrandedResourceImage("btn_checkbox_unmarked_disabled.png");
    }

    public CheckboxButton(boolean selectable, boolean selected)
    {
        _selected = selected;
        _enabled = selectable;

        // Zero padding on all three styles lets the icon fill the button area.
        getStyle().setPadding(0, 0, 0, 0);
        getSelectedStyle().setPadding(0, 0, 0, 0);
        getPressedStyle().setPadding(0, 0, 0, 0);

        UpdateCheckbox();

        this.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // The click toggles only when the box is selectable; a locked box keeps its state
                // and icon.
                if (_enabled)
                {
                    toggle();
                }
            }
        });
    }

    private void UpdateCheckbox()
    {
        if (_enabled)
        {
            if (_selected)
                setIcon(_imgCheck);
            else
                setIcon(_imgUncheck);
        }
        else
        {
            if (_selected)
                setIcon(_imgCheckLocked);
            else
                setIcon(_imgUncheckLocked);
        }
    }

    /**
     * Does not check _enabled itself, so direct calls also flip a locked box; the click listener
     * applies that check.
     */
    public void toggle()
    {
        if (_selected)
            _selected = false;
        else
            _selected = true;

        UpdateCheckbox();
    }

    public boolean isSelected()
    {
        return _selected;
    }

    public void setSelected(boolean val)
    {
        // Requests on a locked box are ignored, leaving both the flag and the icon unchanged.
        if (_enabled)
        {
            _selected = val;
            UpdateCheckbox();
        }
    }
}
