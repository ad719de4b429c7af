package com.evdaro.chrysler.common.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Container;
import com.sun.lwuit.Display;

import org.junit.BeforeClass;
import org.junit.Test;

public class ControlsTest {

	@BeforeClass
	public static void screen() throws Exception {
		HeadlessScreen.start();
	}

	/** A numeric field opens the keyboard of digits, and gets the number typed. */
	@Test(timeout = 20000)
	public void numericFieldTakesANumberFromTheDigitKeyboard() throws Exception {
		CVPTextField number = TextFieldFactory.createNumericTextField(TextFieldFactory.IMAGE_LARGE);
		HeadlessScreen.show(number);
		Display.getInstance().press(number);
		CVPKeyboard keyboard = HeadlessScreen.waitForCurrent(CVPKeyboard.class);
		// The digit keyboard has no letter keys.
		assertNull("no letters", HeadlessScreen.findIn(keyboard, "a"));
		HeadlessScreen.press("7");
		HeadlessScreen.press("5");
		HeadlessScreen.press("OK");
		assertEquals("75", number.getText());
	}

	/** A tap toggles a check box and its picture; a locked one keeps its state. */
	@Test(timeout = 20000)
	public void checkboxTogglesWhenTappedUnlessLocked() {
		CheckboxButton box = new CheckboxButton(true, false);
		CheckboxButton locked = new CheckboxButton(false, true);
		Container boxes = new Container();
		boxes.addComponent(box);
		boxes.addComponent(locked);
		HeadlessScreen.show(boxes);

		Display.getInstance().press(box);
		// The tap is handled on the EDT. Flushing waits for it before the state is read.
		Display.getInstance().flushEdt();
		assertTrue(box.isSelected());
		// assertSame works because ResourceManager hands out one image instance per name, so
		// identity tells which picture is shown.
		assertSame(ResourceManager.getBrandedResourceImage("btn_checkbox_marked.png"), box.getIcon());
		Display.getInstance().press(box);
		Display.getInstance().flushEdt();
		assertFalse(box.isSelected());
		assertSame(ResourceManager.getBrandedResourceImage("btn_checkbox_unmarked.png"), box.getIcon());

		Display.getInstance().press(locked);
		Display.getInstance().flushEdt();
		// A locked box ignores taps and even setSelected(false). It keeps the disabled marked
		// picture.
		locked.setSelected(false);
		assertTrue(locked.isSelected());
		assertSame(ResourceManager.getBrandedResourceImage("btn_checkbox_marked_disabled.png"), locked.getIcon());
	}
}
