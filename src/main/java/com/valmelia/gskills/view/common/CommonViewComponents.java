/*
 * Three CommonLabel variants declared as inner, non-static classes, so each needs an enclosing
 * CommonViewComponents instance. They give black centered, black right-aligned and red
 * left-aligned text.
 */
package com.valmelia.gskills.view.common;

import com.sun.lwuit.Container;

public class CommonViewComponents extends Container
{

	public class CommonBlackLabel extends CommonLabel
	{
		public CommonBlackLabel()
		{			
			super();
			// Color 0 is black and overrides the white set by CommonLabel.
			getStyle().setFgColor(0);
		}
		public CommonBlackLabel(String text)
		{			
			super(text);
			getStyle().setFgColor(0);
		}
	}
	
	public class CommonBlackRightLabel extends CommonLabel
	{
		public CommonBlackRightLabel()
		{			
			super();
			getStyle().setFgColor(0);
			this.setAlignment(RIGHT);
		}
		public CommonBlackRightLabel(String text)
		{			
			super(text);
			getStyle().setFgColor(0);
			this.setAlignment(RIGHT);
		}
	}
	
	public class CommonRedLeftLabel extends CommonLabel
	{
		public CommonRedLeftLabel()
		{			
			super();
			getStyle().setFgColor(0xff0000);
			this.setAlignment(LEFT);
		}
		public CommonRedLeftLabel(String text)
		{			
			super(text);
			getStyle().setFgColor(0xff0000);
			this.setAlignment(LEFT);
		}
	}
}
