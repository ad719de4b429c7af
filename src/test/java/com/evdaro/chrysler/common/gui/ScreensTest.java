package com.evdaro.chrysler.common.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BoxLayout;

import kona.deviceinput.DeviceInput;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScreensTest {

	@BeforeClass
	public static void screen() throws Exception {
		HeadlessScreen.start();
	}

	/** Screens made by the manager's createForm: screen n is made[n], the last one made with that id. */
	private final VehicleBaseForm[] made = new VehicleBaseForm[3];
	/**
	 * Records every screen this manager creates, so the tests can compare identities. The params
	 * of createForm are ignored.
	 */
	private final ScreenManager screens = new ScreenManager() {
		protected VehicleBaseForm createForm(int screenId, Object params) {
			return createForm(screenId);
		}

		protected VehicleBaseForm createForm(int screenId) {
			made[screenId] = new VehicleBaseForm("Screen " + screenId) {
			};
			made[screenId].setManager(this, screenId);
			return made[screenId];
		}
	};

	/**
	 * Pending EDT work is flushed first, so getCurrent reflects the last screen change.
	 */
	private static Object current() {
		Display.getInstance().flushEdt();
		return Display.getInstance().getCurrent();
	}

	/** gotoScreen stacks a new screen, the back arrow pops it, and going to a stacked screen drops those above it. */
	@Test(timeout = 20000)
	public void gotoScreenStacksScreensAndTheBackArrowPops() {
		screens.gotoScreen(1);
		assertSame(made[1], current());
		screens.gotoScreen(2);
		VehicleBaseForm second = made[2];
		assertSame(second, current());

		HeadlessScreen.press(""); // the back arrow, the first button without text
		assertSame(made[1], current());
		assertSame(made[1], screens.getCurrentScreen());
		screens.popScreen();
		// Popping the only screen on the stack leaves it shown.
		assertSame("the first screen stays", made[1], current());

		screens.gotoScreen(2);
		// After a pop, gotoScreen(2) calls createForm again, which replaces made[2].
		assertNotSame("a popped screen is made anew", second, current());
		screens.gotoScreen(1);
		assertSame(made[1], current());
		// Going back to stacked screen 1 dropped screen 2. findScreen answers -1 for an id not on
		// the stack.
		assertEquals(-1, screens.findScreen(2));
	}

	/** Turning the knob (key 7) scrolls the shown ScrollableVehicleBaseForm a page down and back up, and no further. */
	@Test(timeout = 20000)
	public void scrollableFormScrollsByTheKnob() {
		ScrollableVehicleBaseForm form = new ScrollableVehicleBaseForm("Page");
		for (int i = 0; i < 20; i++) {
			Label line = new Label("line " + i);
			// 20 lines of 50 px make 1000 px of content, more than one page, so the knob has room
			// to scroll.
			line.setPreferredH(50);
			form.getContentArea().addComponent(line);
		}
		form.show();
		Display.getInstance().flushEdt();
		ScrollableContainer area = (ScrollableContainer) form.getContentArea();
		assertEquals(0, area.getScrollY());

		// Key 7 is the knob. -1 moves a page down, making scrollY equal getScrollIncrementY(), and
		// +1 moves a page back up.
		DeviceInput.getInstance().steps(7, -1);
		Display.getInstance().flushEdt();
		assertEquals(area.getScrollIncrementY(), area.getScrollY());
		DeviceInput.getInstance().steps(3, -1);
		assertEquals("another key does not scroll", area.getScrollIncrementY(), area.getScrollY());
		DeviceInput.getInstance().steps(7, 1);
		Display.getInstance().flushEdt();
		assertEquals(0, area.getScrollY());
		// A further step up at the first page leaves the step at 0.
		DeviceInput.getInstance().steps(7, 1);
		Display.getInstance().flushEdt();
		assertEquals("the knob stops at the first page", 0, form._scrollMgr.getCurrentStep());
	}

	/** The title and information bars lay their texts out across the page. */
	@Test(timeout = 20000)
	public void barsSpanThePageWithTheirTexts() {
		VehicleBaseForm form = new VehicleBaseForm("Bars") {
		};
		CVPTitleHeader title = new CVPTitleHeader("Trip");
		CVPInformationBar info = new CVPInformationBar("Fuel");
		CVPInformationSubBar sub = new CVPInformationSubBar("Range", "300 km");
		Container left = form.constructInformationSubBar("Notes");
		Container page = new Container(new BoxLayout(BoxLayout.Y_AXIS));
		page.addComponent(title);
		page.addComponent(info);
		page.addComponent(sub);
		page.addComponent(left);
		form.setCenterContainer(page);
		form.show();
		Display.getInstance().flushEdt();

		// 35 px is the height of bkg-header.png, the bar's background.
		assertEquals(35, info.getHeight());
		assertSame(ResourceManager.getCommonResourceImage("bkg-header.png"), info.getStyle().getBgImage());
		assertEquals("Fuel", ((Label) info.getComponentAt(0)).getText());
		Label right = (Label) sub.getComponentAt(1);
		assertEquals("300 km", right.getText());
		// The right text ends 10 px short of the bar's right edge.
		assertEquals("right text at the bar's right end", sub.getWidth() - 10, right.getX() + right.getWidth());
		Container inside = (Container) left.getComponentAt(1);
		// With a single text, component 1 holds the left text, which takes at least 520 px.
		assertTrue("no right text: the left one is wide", inside.getComponentAt(0).getWidth() >= 520);
	}
}
