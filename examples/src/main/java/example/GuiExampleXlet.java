package example;

import com.evdaro.chrysler.common.gui.AlertDialog;
import com.evdaro.chrysler.common.gui.AlertPopup;
import com.evdaro.chrysler.common.gui.CVPInformationBar;
import com.evdaro.chrysler.common.gui.CVPInformationSubBar;
import com.evdaro.chrysler.common.gui.CVPMainButton;
import com.evdaro.chrysler.common.gui.CVPTitleHeader;
import com.evdaro.chrysler.common.gui.CheckboxButton;
import com.evdaro.chrysler.common.gui.ConfirmationDialog;
import com.evdaro.chrysler.common.gui.IconAlertDialog;
import com.evdaro.chrysler.common.gui.LWUITHelper;
import com.evdaro.chrysler.common.gui.LoadingScreen;
import com.evdaro.chrysler.common.gui.ScreenManager;
import com.evdaro.chrysler.common.gui.ScrollableVehicleBaseForm;
import com.evdaro.chrysler.common.gui.SelectDialog;
import com.evdaro.chrysler.common.gui.TextFieldFactory;
import com.evdaro.chrysler.common.gui.VehicleBaseForm;
import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

import javax.microedition.xlet.Xlet;
import javax.microedition.xlet.XletContext;
import javax.microedition.xlet.XletStateChangeException;

/**
 * The evdaro GUI library's example. A LoadingScreen, then two screens that a ScreenManager keeps: the first shows
 * the title and information bars, opens the dialogs, and holds the three kinds of text field and a check box; the
 * second, a ScrollableVehicleBaseForm, scrolls when the head unit's knob (DeviceInput key 7) turns. The back
 * arrow pops it.
 */
public class GuiExampleXlet implements Xlet {

	private static final int MAIN = 1;
	private static final int PAGE = 2;

	/**
	 * Both overloads build a fresh form for the id and ignore params; every id other than MAIN
	 * gets the scrolling page.
	 */
	private final ScreenManager screens = new ScreenManager() {
		protected VehicleBaseForm createForm(int screenId, Object params) {
			return createForm(screenId);
		}

		protected VehicleBaseForm createForm(int screenId) {
			VehicleBaseForm form = screenId == MAIN ? mainScreen() : page();
			// The form is given this manager and its id before anything shows it.
			form.setManager(this, screenId);
			return form;
		}
	};

	public void initXlet(XletContext context) throws XletStateChangeException {
		// Without a container the Xlet will not start, so nothing tries to draw.
		if (!LWUITHelper.init(context)) {
			throw new XletStateChangeException("no container to draw in");
		}
	}

	public void startXlet() {
		new LoadingScreen("Loading the GUI example") {
			public void themeLoaded() {
				try {
					Thread.sleep(2000); // the example has nothing more to load: the screen stays a moment to be seen
				} catch (InterruptedException e) {
					// go on
				}
				// Runs after the pause; an interrupt only shortens the wait, and the main screen
				// still opens.
				screens.gotoScreen(MAIN);
			}
		}.show();
	}

	public void pauseXlet() {
	}

	public void destroyXlet(boolean unconditional) {
	}

	private VehicleBaseForm mainScreen() {
		VehicleBaseForm form = new VehicleBaseForm("GUI library") {
		};
		// Final so the button actions can write into it; the same label is also added to the
		// content below.
		final Label answer = form.constructInformationBar("Answers show here");
		Container dialogs = new Container(new BoxLayout(BoxLayout.X_AXIS));
		dialogs.addComponent(button("Alert", new Runnable() {
			public void run() {
				AlertDialog.showDialog("Alert", "An AlertDialog: Close ends it.");
			}
		}));
		dialogs.addComponent(button("Popup", new Runnable() {
			public void run() {
				AlertPopup.showPopup("Popup", "An AlertPopup: it goes by itself in 5 s.");
			}
		}));
		dialogs.addComponent(button("Confirm", new Runnable() {
			public void run() {
				int state = ConfirmationDialog.showDialog("Confirm", "Save this run?", "Yes", "No");
				// Any state other than STATE_POS reads as "no".
				answer.setText("Confirm: " + (state == ConfirmationDialog.STATE_POS ? "yes" : "no"));
			}
		}));
		final String[] brands = { "Chrysler", "Dodge", "Jeep", "Ram", "SRT" };
		dialogs.addComponent(button("Select", new Runnable() {
			public void run() {
				// The returned index goes straight into brands, so it must lie in 0..4.
				answer.setText("Selected: " + brands[SelectDialog.getSelectDialog("Pick a brand", brands)]);
			}
		}));
		dialogs.addComponent(button("Icon alert", new Runnable() {
			public void run() {
				new IconAlertDialog(IconAlertDialog.ICON_WARNING, "Warning", "An IconAlertDialog.").showCVPDialog();
			}
		}));
		dialogs.addComponent(button("Next page", new Runnable() {
			public void run() {
				screens.gotoScreen(PAGE);
			}
		}));

		Container fields = new Container(new BoxLayout(BoxLayout.X_AXIS));
		fields.addComponent(TextFieldFactory.createTextField(TextFieldFactory.IMAGE_LARGE));
		fields.addComponent(TextFieldFactory.createNumericTextField(TextFieldFactory.IMAGE_SMALL));
		fields.addComponent(TextFieldFactory.createPINTextField(TextFieldFactory.IMAGE_SMALL));
		fields.addComponent(new CheckboxButton(true, false));

		Container content = new Container(new BoxLayout(BoxLayout.Y_AXIS));
		content.addComponent(new CVPTitleHeader("Dialogs"));
		content.addComponent(dialogs);
		content.addComponent(answer);
		content.addComponent(new CVPInformationSubBar("Text, number, PIN, check box", "tap to type"));
		content.addComponent(fields);
		form.setCenterContainer(content);
		return form;
	}

	private VehicleBaseForm page() {
		ScrollableVehicleBaseForm form = new ScrollableVehicleBaseForm("Scrolling page");
		form.getContentArea().addComponent(new CVPInformationBar("Turn the knob: key 7"));
		// Thirty lines, so that the page has content for the knob to scroll.
		for (int i = 1; i <= 30; i++) {
			form.getContentArea().addComponent(new Label("Line " + i));
		}
		return form;
	}

	/**
	 * Adapts a Runnable to a CVPMainButton: each press runs it once.
	 */
	private static Button button(String text, final Runnable action) {
		Button b = new CVPMainButton(text);
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				action.run();
			}
		});
		return b;
	}
}
