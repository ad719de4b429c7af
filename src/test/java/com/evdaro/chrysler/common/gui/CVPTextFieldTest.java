package com.evdaro.chrysler.common.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;

import org.junit.BeforeClass;
import org.junit.Test;

public class CVPTextFieldTest {

	@BeforeClass
	public static void screen() throws Exception {
		HeadlessScreen.start();
	}

	/** Tapping a field opens the CVPKeyboard over its form; the keys typed reach the field when OK is pressed. */
	@Test(timeout = 20000)
	public void keyboardTypesIntoTheField() throws Exception {
		CVPTextField name = TextFieldFactory.createTextField(TextFieldFactory.IMAGE_XTRA_LARGE);
		CVPTextField pin = TextFieldFactory.createPINTextField(TextFieldFactory.IMAGE_SMALL);
		Container fields = new Container();
		fields.addComponent(name);
		fields.addComponent(pin);
		Form form = HeadlessScreen.show(fields);

		// The keyboard is shown asynchronously, so wait for it before pressing keys.
		Display.getInstance().press(name);
		HeadlessScreen.waitForCurrent(CVPKeyboard.class);
		HeadlessScreen.press("h");
		HeadlessScreen.press("i");
		HeadlessScreen.press("x");
		// ".com" types four characters in one press and "del" removes one: "hix.com" becomes
		// "hix.co".
		HeadlessScreen.press(".com");
		HeadlessScreen.press("del");
		// Typed text stays on the keyboard until OK hands it to the field.
		assertEquals("the field gets nothing before OK", "", name.getText());
		HeadlessScreen.press("OK");
		assertEquals("hix.co", name.getText());
		assertSame(form, Display.getInstance().getCurrent());

		Display.getInstance().press(pin);
		CVPKeyboard numbers = HeadlessScreen.waitForCurrent(CVPKeyboard.class);
		HeadlessScreen.press("4");
		HeadlessScreen.press("2");
		assertEquals("42", numbers.getText());
		HeadlessScreen.press("OK");
		assertEquals("42", pin.getText());
		assertSame(form, Display.getInstance().getCurrent());
		// After OK the closed keyboard no longer holds its key buttons.
		assertNull("the keyboard's keys are gone with it", HeadlessScreen.findIn(numbers, "4"));
	}
}
