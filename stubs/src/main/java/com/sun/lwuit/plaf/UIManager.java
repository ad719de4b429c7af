// Stands in for LWUIT's com.sun.lwuit.plaf.UIManager: the theme, the look and feel and the localized strings.
package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;
import com.sun.lwuit.Image;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Theme entries are "UIID.attribute" (or a bare "attribute" for every component), read when a component's styles
 * are made: fgColor, bgColor (hex RRGGBB or an Integer), transparency (0-255), font (a Font), bgImage (an Image),
 * padding and margin ("top,bottom,left,right"). util.Resources.getTheme hands them on in this form.
 */
public class UIManager {

	private static final UIManager INSTANCE = new UIManager();

	private Hashtable themeProps = new Hashtable();
	private LookAndFeel lookAndFeel = new DefaultLookAndFeel();
	private Hashtable resourceBundle;

	public static UIManager getInstance() {
		return INSTANCE;
	}

	public void setThemeProps(Hashtable themeProps) {
		this.themeProps = themeProps == null ? new Hashtable() : themeProps;
	}

	public LookAndFeel getLookAndFeel() {
		return lookAndFeel;
	}

	public void setLookAndFeel(LookAndFeel lookAndFeel) {
		this.lookAndFeel = lookAndFeel;
	}

	public void setResourceBundle(Hashtable resourceBundle) {
		this.resourceBundle = resourceBundle;
	}

	/** The bundle's text for key, or defaultValue when there is no bundle or no such key. */
	public String localize(String key, String defaultValue) {
		Object value = resourceBundle == null ? null : resourceBundle.get(key);
		return value == null ? defaultValue : value.toString();
	}

	/** A new style for the UIID, with the theme applied: first the bare attributes, then the UIID's own. */
	public Style getComponentStyle(String uiid) {
		Style s = new Style();
		if ("Form".equals(uiid)) {
			s.setBgTransparency(255);
		}
		apply(s, null);
		apply(s, uiid);
		return s;
	}

	private void apply(Style s, String uiid) {
		Hashtable props = themeProps;
		for (Enumeration e = props.keys(); e.hasMoreElements();) {
			String key = e.nextElement().toString();
			int dot = key.lastIndexOf('.');
			String owner = dot < 0 ? null : key.substring(0, dot);
			if (uiid == null ? owner == null : uiid.equals(owner)) {
				set(s, key.substring(dot + 1), props.get(key));
			}
		}
	}

	private static void set(Style s, String attribute, Object value) {
		if (attribute.equals("fgColor")) {
			s.setFgColor(number(value, 16));
		} else if (attribute.equals("bgColor")) {
			s.setBgColor(number(value, 16));
		} else if (attribute.equals("transparency")) {
			s.setBgTransparency(number(value, 10));
		} else if (attribute.equals("font") && value instanceof Font) {
			s.setFont((Font) value);
		} else if (attribute.equals("bgImage") && value instanceof Image) {
			s.setBgImage((Image) value);
		} else if (attribute.equals("padding") || attribute.equals("margin")) {
			String[] sides = value.toString().split(",");
			int[] v = new int[4];
			for (int i = 0; i < 4; i++) {
				v[i] = Integer.parseInt(sides[i].trim());
			}
			if (attribute.equals("padding")) {
				s.setPadding(v[0], v[1], v[2], v[3]);
			} else {
				s.setMargin(v[0], v[1], v[2], v[3]);
			}
		}
	}

	private static int number(Object value, int radix) {
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim(), radix);
	}
}
