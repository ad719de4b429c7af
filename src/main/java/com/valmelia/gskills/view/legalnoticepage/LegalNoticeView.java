/*
 * Builds a fixed 617x275 legal disclaimer panel: a title, a scrollable area holding the disclaimer
 * text and a software version line, a scrollbar, and an OK button. The constructor creates and
 * styles every component. initView must then be called to position them and add them to the panel.
 * Pressing OK first disables the button, then asks the view controller to remove the legal page. A
 * theme is applied before the scroll components are built and is cleared at the end of initView.
 */
package com.valmelia.gskills.view.legalnoticepage;

import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.controller.GskillsViewController;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.util.GSkillsXletProperties;
import com.valmelia.gskills.view.common.CommonButtonContainer;
import com.valmelia.gskills.view.common.CommonLabel;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.evdaro.chrysler.common.gui.ResourceManager;
import com.evdaro.chrysler.common.gui.ScrollableContainer;
import com.evdaro.chrysler.common.gui.ScrollableContainerScrollManager;
import com.evdaro.chrysler.common.gui.Scrollbar;
import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.CoordinateLayout;
import com.sun.lwuit.plaf.UIManager;

import java.io.IOException;
import java.util.Hashtable;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * User Agreement view
 * 
 */
public class LegalNoticeView extends Container {
	private Logger logger = LoggerFactory.getLogger(LegalNoticeView.class);

	private CommonLabel titleLabel = null;
	private Button okButton;

	private GskillsFontsStyleFactory fontStyleFactory = null;

	private String IMAGES_PATH = ResKeyPropertiesFactory.getImgRoot();

	private String ACTIVE_IMAGE_PATH;
	private String PRESSED_IMAGE_PATH;
	private String DEFAULT_MAINVIEW_BACKGROUND;

	private ScrollableContainer scrollArea = null;
	private ScrollableContainerScrollManager scrollMgr = null;
	private Scrollbar scroller = null;

	private Container titleInfoCtn = null;
	private TextArea mainInfoArea = null;

	public LegalNoticeView() {
		this.setPreferredSize(new Dimension(617, 275));
		// The coordinate layout uses the same 617x275 size as the preferred size; children are
		// placed by the setX/setY calls in initView.
		this.setLayout(new CoordinateLayout(new Dimension(617, 275)));
		this.getStyle().setMargin(0, 5);
		// File names are appended directly to the image root with no separator added here.
		ACTIVE_IMAGE_PATH = IMAGES_PATH + "btn_legal_active.png";
		PRESSED_IMAGE_PATH = IMAGES_PATH + "btn_legal_pressed.png";
		DEFAULT_MAINVIEW_BACKGROUND = IMAGES_PATH + "image_bg_legal.png";

		fontStyleFactory = GskillsFontsStyleFactory.getInstance();
		// A missing background image is only logged, and the panel is still built without it.
		try {
			this.getStyle().setBgImage(
					Image.createImage(DEFAULT_MAINVIEW_BACKGROUND));
		} catch (Exception e) {
			logger.error("loading background image for other page error: ", e);
		}

		Font f_16 = fontStyleFactory.getNimbusSanTOTFontWithSize16();
		{ // title info
			titleLabel = new CommonLabel(
					CommonViewResourceManager.getInstance()
							.getLanguageResByKey("legal_disclaimer_title"));
			titleLabel.setLabelStyle(ColorConstants.WHITE_COLOR, new Dimension(520, 20), LEFT);
			titleLabel.getStyle().setFont(f_16);
			titleLabel.getStyle().setMargin(2, 18);
			// Vertical column that stacks the title above the scroll area; initView places it at
			// (20,19).
			titleInfoCtn = new Container(new BoxLayout(BoxLayout.Y_AXIS));
			titleInfoCtn.setPreferredSize(new Dimension(520, 176));

		}

		{ // ok button
			try {
				Image activeImage = Image.createImage(ACTIVE_IMAGE_PATH);
				Image pressedImage = Image.createImage(PRESSED_IMAGE_PATH);

				okButton = new CommonButtonContainer(f_16, new Dimension(
						activeImage.getWidth(), activeImage.getHeight()));

				okButton.getStyle().setPadding(0, 3, 0, 3);
				okButton.getPressedStyle().setPadding(0, 3, 0, 3);

				okButton.getStyle().setFgColor(ColorConstants.LEGAL_GREEN);
				okButton.getPressedStyle().setFgColor(ColorConstants.LEGAL_GREEN);

				// Registered before sureActionListener; disabling the button means a repeated
				// press cannot fire removal again while the page is being torn down.
				okButton.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent arg0) {

						okButton.setEnabled(false);

						logger.trace("OK SYS PRESS");

					}
				});
				// sureActionListener is already non-null here, because field initializers run
				// before the constructor body, even though the field is declared later in the
				// class.
				okButton.addActionListener(sureActionListener);
				okButton.setText("common_btn_ok");

				okButton.getStyle().setBgImage(activeImage);
				okButton.getPressedStyle().setBgImage(pressedImage);

			} catch (IOException e) {
				// If either image fails to load, the button is not created or styled in this
				// block.
				e.printStackTrace();
			}
		}

		{
			// The theme is applied before the ScrollableContainer and Scrollbar are created, so
			// they take its styles at construction; initView clears it again.
			ResourceManager.ApplyTheme();
			scrollArea = new ScrollableContainer(new BoxLayout(BoxLayout.Y_AXIS));
			scrollMgr = new ScrollableContainerScrollManager(scrollArea, 140);

			// The scrollbar is a separate component driven by the same scroll manager, and
			// initView places it beside the text.
			scroller = new Scrollbar(scrollMgr, Scrollbar.SBAR_SIZE_LONG);

			String infoText = CommonViewResourceManager.getInstance()
					.getLanguageResByKey("legal_disclaimer_content");

			Font f_14 = fontStyleFactory.getNimbusSanTOTFontWithSize14();

			mainInfoArea = new TextArea();
			// At 240 pixels the text area alone is taller than the 176-pixel column, so the
			// content must scroll inside scrollArea.
			mainInfoArea.setPreferredSize(new Dimension(540, 240));
			mainInfoArea.setEditable(false);
			// Display-only text: not editable and not focusable.
			mainInfoArea.setFocusable(false);

			// No border and a transparent background, so the panel's background image shows behind
			// the text.
			mainInfoArea.getStyle().setBorder(null);
			mainInfoArea.getStyle().setBgTransparency(0);
			mainInfoArea.setAlignment(LEFT);

			mainInfoArea.getStyle().setFgColor(ColorConstants.WHITE_COLOR);
			mainInfoArea.getStyle().setFont(f_14);

			mainInfoArea.setText(infoText);

			CommonLabel swVersionLabel = new CommonLabel(ColorConstants.WHITE_COLOR,
					LEFT, fontStyleFactory
							.getNimbusSanTOTFontWithSize12());

			swVersionLabel.setPreferredSize(new Dimension(450, 25));

			// Final text is the localized prefix, one space, then the xlet version string.
			swVersionLabel.setText(CommonViewResourceManager.getInstance()
					.getLanguageResByKey("legal_sw_version")
					+ " "
					+ GSkillsXletProperties.getXletVersion());

			scrollArea.setScrollbar(scrollMgr);
			scrollArea.addComponent(mainInfoArea);
			scrollArea.addComponent(swVersionLabel);
		}
	}

	/**
	 * Adds the components built by the constructor at absolute coordinates inside the 617x275
	 * layout. Call it once, after construction.
	 */
	public void initView() {

		titleInfoCtn.addComponent(titleLabel);

		titleInfoCtn.addComponent(scrollArea);

		titleInfoCtn.setX(20);
		titleInfoCtn.setY(19);

		// x=560 places the scrollbar just to the right of the 540-wide text column, which starts
		// at x=20.
		scroller.setX(560);
		scroller.setY(12);

		okButton.setX(246);
		okButton.setY(213);

		this.addComponent(titleInfoCtn);
		this.addComponent(okButton); // ok button
		this.addComponent(scroller);

		// Resets the theme properties so components created afterwards elsewhere are not styled by
		// the theme applied in the constructor.
		UIManager.getInstance().setThemeProps(new Hashtable()); // clear theme
																// style
	}

	/**
	 * Second OK listener; it hands removal of this page to the view controller.
	 */
	ActionListener sureActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
			GskillsViewController.getInstance().removeLegalPage();

		}
	};

}
