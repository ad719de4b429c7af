// Stands in for LWUIT's com.sun.lwuit.util.Resources: reads the stand-in's own plain .res format (below), not LWUIT's binary one.
package com.sun.lwuit.util;

import com.sun.lwuit.Font;
import com.sun.lwuit.Image;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * A .res file is UTF-8 properties text in java.util.Properties syntax (a space in a key is written "\ "), one
 * entry a line:
 * <pre>
 * l10n.&lt;bundle&gt;.&lt;locale&gt;.&lt;key&gt;=&lt;text&gt;   a string of the bundle in the locale (e.g. en_US)
 * font.&lt;name&gt;=&lt;size&gt;[,bold]                a SansSerif font, size in pixels
 * image.&lt;name&gt;=&lt;width&gt;x&lt;height&gt;            a blank placeholder image of that size, named &lt;name&gt;
 * image.&lt;name&gt;=&lt;path&gt;                       a PNG on the class path (absent: a blank placeholder named by the path)
 * theme.&lt;theme&gt;.&lt;key&gt;=&lt;value&gt;              a theme entry (keys: see plaf.UIManager); the values of
 *                                             "font" and "bgImage" keys name a font or image of this file
 * </pre>
 * Bundle, locale and theme names hold no dot; keys and names may.
 */
public class Resources {

	private final Properties entries = new Properties();
	private final Hashtable fonts = new Hashtable();
	private final Hashtable images = new Hashtable();

	private Resources(InputStream in) throws IOException {
		entries.load(new InputStreamReader(in, "UTF-8"));
	}

	public static Resources open(InputStream in) throws IOException {
		if (in == null) {
			throw new IOException("no resource file to read");
		}
		try {
			return new Resources(in);
		} finally {
			in.close();
		}
	}

	/** The font of that name, or null. */
	public Font getFont(String name) {
		Font f = (Font) fonts.get(name);
		String value = entries.getProperty("font." + name);
		if (f == null && value != null) {
			String[] parts = value.split(",");
			f = new Font(Integer.parseInt(parts[0].trim()), parts.length > 1 && parts[1].trim().equals("bold"));
			fonts.put(name, f);
		}
		return f;
	}

	/** The image of that name (the same one each time), or null. */
	public Image getImage(String name) {
		Image img = (Image) images.get(name);
		String value = entries.getProperty("image." + name);
		if (img == null && value != null) {
			value = value.trim();
			if (value.matches("\\d+x\\d+")) {
				int x = value.indexOf('x');
				img = Image.createPlaceholder(name, Integer.parseInt(value.substring(0, x)),
						Integer.parseInt(value.substring(x + 1)));
			} else {
				try {
					img = Image.createImage(value);
				} catch (IOException e) {
					return null;
				}
			}
			images.put(name, img);
		}
		return img;
	}

	/** The strings of the bundle in the locale, by key, or null when there are none. */
	public Hashtable getL10N(String bundle, String locale) {
		Hashtable strings = entriesUnder("l10n." + bundle + "." + locale + ".");
		return strings.isEmpty() ? null : strings;
	}

	/** The locales the bundle has strings in. */
	public Enumeration listL10NLocales(String bundle) {
		String prefix = "l10n." + bundle + ".";
		Vector locales = new Vector();
		for (Enumeration e = entries.propertyNames(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			int dot = key.indexOf('.', prefix.length());
			if (key.startsWith(prefix) && dot > 0 && !locales.contains(key.substring(prefix.length(), dot))) {
				locales.addElement(key.substring(prefix.length(), dot));
			}
		}
		return locales.elements();
	}

	/** The theme's entries for UIManager.setThemeProps, or null when the file has no such theme. */
	public Hashtable getTheme(String theme) {
		Hashtable found = entriesUnder("theme." + theme + ".");
		Hashtable props = new Hashtable();
		for (Enumeration e = found.keys(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			Object value = found.get(key);
			if (key.equals("font") || key.endsWith(".font")) {
				value = getFont((String) value);
			} else if (key.equals("bgImage") || key.endsWith(".bgImage")) {
				value = getImage((String) value);
			}
			if (value != null) {
				props.put(key, value);
			}
		}
		return props.isEmpty() ? null : props;
	}

	private Hashtable entriesUnder(String prefix) {
		Hashtable found = new Hashtable();
		for (Enumeration e = entries.propertyNames(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			if (key.startsWith(prefix)) {
				found.put(key.substring(prefix.length()), entries.getProperty(key));
			}
		}
		return found;
	}
}
