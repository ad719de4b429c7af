package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The GUI tests' screen: the LWUIT stand-in's Display on a plain AWT container with no window, and the pictures
 * that ResourceManager hands out as blank placeholders of a plausible size.
 */
final class HeadlessScreen {

	private static final String COMMON = "image.btn_top_active.png=50x50\nimage.btn_top_locked.png=50x50\n"
			+ "image.btn_down_active.png=50x50\nimage.btn_down_locked.png=50x50\n"
			+ "image.scrollbar_track_short.png=50x120\nimage.scrollbar_track_long.png=50x200\n"
			+ "image.slider_scrollbar.png=20x20\nimage.input_field_xl.png=516x44\nimage.cursor.png=2x30\n"
			+ "image.btn_main_active.png=124x60\nimage.btn_main_locked.png=124x60\n"
			+ "image.btn_radio_on.png=30x30\nimage.btn_radio_off.png=30x30\n"
			+ "image.vkb_1_active.png=60x60\nimage.vkb_2_active.png=121x60\nimage.vkb_4_active.png=243x60\n"
			+ "image.vkb_schar_selected.png=60x60\nimage.ico_warning.png=60x60\nimage.bkg-header.png=535x35\n"
			+ "theme.cvp.fgColor=ffffff\n";

	/**
	 * The brand set holds the pressed, modal frame and check box pictures that
	 * getBrandedResourceImage looks up.
	 */
	private static final String BRAND = "image.btn_top_pressed.png=50x50\nimage.btn_down_pressed.png=50x50\n"
			+ "image.modal_north.png=781x10\nimage.modal_south.png=781x10\nimage.modal_west.png=10x311\n"
			+ "image.modal_east.png=10x311\nimage.btn_main_pressed.png=124x60\nimage.vkb_1_pressed.png=60x60\n"
			+ "image.vkb_2_pressed.png=121x60\nimage.vkb_4_pressed.png=243x60\n"
			+ "image.btn_checkbox_marked.png=32x32\nimage.btn_checkbox_unmarked.png=32x32\n"
			+ "image.btn_checkbox_marked_disabled.png=32x32\nimage.btn_checkbox_unmarked_disabled.png=32x32\n";

	private HeadlessScreen() {
	}

	/** Shows nothing yet: the display on an 800x480 container, the resources and the vehicle look and feel. */
	static void start() throws IOException {
		java.awt.Container screen = new java.awt.Container();
		screen.setSize(800, 480);
		// The container has a size but no window, so nothing appears on a real screen.
		Display.init(screen);
		// Assigning ResourceManager's fields directly means no resource file is read. The theme
		// below comes from this set.
		ResourceManager._commonResources = Resources.open(new ByteArrayInputStream(COMMON.getBytes("UTF-8")));
		ResourceManager._brandResources = Resources.open(new ByteArrayInputStream(BRAND.getBytes("UTF-8")));
		UIManager.getInstance().setThemeProps(ResourceManager._commonResources.getTheme("cvp"));
		UIManager.getInstance().setLookAndFeel(new VehicleLookAndFeel());
	}

	/** Shows a form holding the component and waits until it is on the screen. */
	static Form show(Component content) {
		Form form = new Form();
		form.addComponent(content);
		form.show();
		// show is processed on the EDT. Flushing waits until the form is current.
		Display.getInstance().flushEdt();
		return form;
	}

	/** Waits until a form of the class is the current one. */
	static <T extends Form> T waitForCurrent(Class<T> type) throws InterruptedException {
		// Polls at most 200 × 10 ms = 2 s. If another form is still current then, type.cast throws
		// ClassCastException; if none is current, it answers null.
		for (int i = 0; i < 200 && !type.isInstance(Display.getInstance().getCurrent()); i++) {
			Thread.sleep(10);
		}
		Display.getInstance().flushEdt();
		return type.cast(Display.getInstance().getCurrent());
	}

	/** Taps the button of the current form whose text or "name" property is the label. */
	static void press(String label) {
		// Only the current form is searched, depth first. Hidden buttons are skipped, and the
		// first match wins.
		Button b = findIn(Display.getInstance().getCurrent(), label);
		if (b == null) {
			throw new AssertionError("no button " + label + " on " + Display.getInstance().getCurrent());
		}
		Display.getInstance().press(b);
		Display.getInstance().flushEdt();
	}

	static Button findIn(Container root, String label) {
		for (int i = 0; i < root.getComponentCount(); i++) {
			Component c = root.getComponentAt(i);
			if (c instanceof Button && c.isVisible()
					&& (label.equals(((Button) c).getText()) || label.equals(c.getClientProperty("name")))) {
				return (Button) c;
			}
			Button inside = c instanceof Container ? findIn((Container) c, label) : null;
			if (inside != null) {
				return inside;
			}
		}
		return null;
	}
}
