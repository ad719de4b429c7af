/*
 * Keeps an index into a string array as the selection and shows the selected string as the button
 * text. A click replaces the selection with whatever index SelectDialog returns. The label text
 * becomes the dialog title, and the requested width only chooses between two background images and
 * preferred widths.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

/* Button that opens a selection dialog over a list of strings
 * and shows the chosen entry as its text.
 */
public class DropDown extends Button
{
    private String _list[];
    private int _current;
    private String _labelStr;
    private Label _label;
    private int _width;
    private int _height;
    
    public DropDown(String label, String[] list, int current, int width)
    {
        this(new Label(label), list, current, width);
    }
    
    public DropDown(Label label, String[] list, int current, int width)
    {
        // Only the text at construction time is kept; later changes to the label do not reach the
        // dialog title.
        _labelStr = label.getText();
		_label = label;
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				// The returned index is used unchecked to index _list, so its range is decided by
				// SelectDialog.
				_current = SelectDialog.getSelectDialog(_labelStr, _list);
                String txt = DropDown.this._list[_current];
				setText(txt);
            }
		});

		new ScrollableContainer(new BoxLayout(BoxLayout.Y_AXIS));

		// A negative starting index falls back to the first entry; there is no upper-bound check,
		// so list must be non-empty and current must be below its length.
		if (current < 0)
		{
            current = 0;
        }
		
        _current = current;
        _list = list;
        setText(_list[_current]);
		_width = width;
		_height = 44;
        
		getUnselectedStyle().setFgColor(0x666666);
        // Widths above 112 select the large style: width 200 gives the large image and a preferred
        // width of 300, while width 112 gives the small image and 112.
        if (_width > 112)
		{
			getUnselectedStyle().setBgImage(ResourceManager.getCommonResourceImage("input_dropdwn_lg.png"));
			getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("input_dropdwn_lg.png"));
			setPreferredW(300);
		}
		else 
		{
			getUnselectedStyle().setBgImage(ResourceManager.getCommonResourceImage("input_dropdwn_sm.png"));
			getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("input_dropdwn_sm.png"));
			setPreferredW(112);
		}


		setPreferredH(_height);
    }
    
    
    public void setTitle(String text)
    {
    	// No-op; the title is not used.
    }

    public int getCurrent()
    {
        return _current;
    }

    public String getCurrentStr()
    {
        return _list[_current];
    }
    
    public void setCurrent(int current)
    {
        // There is no range check, so an index outside the list throws when its text is looked up.
        _current = current;
        setText(_list[_current]);
    }

    /**
     * Selects the first list entry equal to the given string, if any.
     * 
     * @param str
     */
    public void setCurrent(String str)
    {
    	for (int i = 0; i < _list.length; ++i)
		{
			// Null entries are skipped rather than compared.
			if (_list[i] != null && _list[i].equals(str)) 
			{
				this.setCurrent(i);	
				break;
			}
		}
    }
}
