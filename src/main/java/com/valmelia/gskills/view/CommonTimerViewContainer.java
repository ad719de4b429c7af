/*
 * An abstract LWUIT container that shows a timer run as a timeslip: an upper title panel, a lower
 * panel of measurement rows, and a button panel to the right. It lets the user save the run,
 * either locally through the saving-data factory or by upload through UploadTimerRunController,
 * and it builds an HTML page and a file name for that saved run. Subclasses must call
 * initializeTimerContainer first, then updateViewOnLanguageChanged to fill every label text,
 * because the labels are created empty. The lower panel at index 1 of the center container and the
 * button panel at index 1 of the root are swapped in and out by updateDialogAndButtons. Upload
 * results come back through notifyStatus, which hands the UI update to the event thread.
 */
package com.valmelia.gskills.view;

import com.valmelia.aqcommon.factory.FactoryOfFactories;
import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.constants.RecordSaveResultInfoConstants;
import com.valmelia.gskills.constants.TimerSaveOptionsEnum;
import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.controller.savetimerrun.UploadTimerRunController;
import com.valmelia.gskills.factory.GSkillsProjectFactory;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.model.PerformanceSRTAttributesEnum;
import com.valmelia.gskills.view.common.CommonLabel;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.valmelia.gskills.view.timerview.TimerButtonsContainer;
import com.valmelia.gskills.view.timerview.TimerOkButtonContainer;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.CoordinateLayout;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import kona.logger.Log;
import kona.platform.PlatformException;

import net.sf.microlog.core.Logger;

/**
 * The root lays out horizontally, with the center timer panel at index 0 and the current button
 * panel at index 1. Every later swap depends on these positions staying fixed.
 */
abstract class CommonTimerViewContainer extends Container implements GskillsViewDataListener {

	/**
	 * The logger is named after the runtime class, so log lines carry the concrete subclass name.
	 */
	Logger logger =  Log.createLogger(this.getClass().getName());
	/**
	 * Set during initialization and read by getFileName to build the title prefix of the saved
	 * file name.
	 */
	private TimersDisplayStatusEnum timerType;
	/**
	 * The shared width for labels, rows, text areas and lower panels, so that they all line up
	 * inside the 342-wide center panel.
	 */
	private final int containerWidth = 280;
	private CommonLabel websiteLabel;
	private CommonLabel runTitleLabel;
	private CommonLabel tit_TimerTrialsLabel;
	private CommonLabel linesLabel;

	/**
	 * Row title labels, filled with localized text by updateViewOnLanguageChanged. The brake
	 * labels stay null unless initialization is given addBrakeLabel.
	 */
	private CommonLabel zeroToSixtyLabel;
	private CommonLabel eighthEtLabel;
	private CommonLabel eighthMphLabel;
	private CommonLabel quaterEtLabel;
	private CommonLabel quaterMphLabel;
	private CommonLabel brakeDistLabel;
	private CommonLabel brakeSpeedLabel;
	
	/**
	 * Each container is one horizontal row made of a title, a hyphen, a value and a unit label.
	 */
	protected Container zeroToSixtyContainer;
	protected Container eighthEtContainer;
	protected Container eighthMphContainer;
	protected Container quaterEtContainer;
	protected Container quaterMphContainer;
	protected Container brakeDistContainer;
	protected Container brakeSpeedContainer;

	/**
	 * Value labels start at "--". They change only when RefreshCenterDownTimerContainer copies in
	 * the pending strings below.
	 */
	protected CommonLabel zeroToSixtyValueLabel;
	protected CommonLabel eighthEValueLabel;
	protected CommonLabel eighthMphValueLabel;
	protected CommonLabel quaterEtValueLabel;
	protected CommonLabel quaterMphValueLabel;
	protected CommonLabel brakeDistValueLabel;
	protected CommonLabel brakeSpeedValueLabel;
	
	/**
	 * Unit labels. Their text depends on the unit system passed to updateViewOnLanguageChanged.
	 */
	protected CommonLabel zeroToSixtyValueUnitLabel;
	protected CommonLabel eighthEValueUnitLabel;
	protected CommonLabel eighthMphValueUnitLabel;
	protected CommonLabel quaterEtValueUnitLabel;
	protected CommonLabel quaterMphValueUnitLabel;
	protected CommonLabel brakeDistValueUnitLabel;
	protected CommonLabel brakeSpeedValueUnitLabel;
	/**
	 * Pending display values. The protected setters only store them, and nothing is shown until
	 * RefreshCenterDownTimerContainer runs.
	 */
	private String zeroToSixtyValue  = "--";
	private String eighthEValue = "--";
	private String eighthMphValue = "--";
	private String quaterEtValue = "--";
	private String quaterMphValue = "--";
	private String brakeDistValue = "--";
	private String brakeSpeedValue = "--";

	/**
	 * Holds the upper title panel at index 0 and a swappable lower panel at index 1 (summary,
	 * dialog or save status).
	 */
	private Container centerTimerContainer =  null;
	private final int centerDownComponentIndex =1; //0 based
	/**
	 * The three panels that take turns in the lower slot. Only the summary panel is attached at
	 * first, while the dialog and save-status panels wait to be swapped in.
	 */
	private Container timerSummaryContainer =  null;
	private Container centerDownDialogContainer = null; 
	private TextArea dialog; 
	private Container saveStatusContainer =  null;
	/**
	 * Every button swap replaces the root child at this index, so the center panel must remain at
	 * index 0.
	 */
	private final int buttonContainerIndex =1;// 0 based
	/**
	 * The four button panels that take turns in the root's button slot. Only the timer-type panel
	 * is attached during initialization.
	 */
	private TimerButtonsContainer timerTypeButtonConatiner = null;
	private TimerButtonsContainer saveOptionsButtonConatiner = null;
	private TimerButtonsContainer okButtonConatiner = null;
	private TimerButtonsContainer timerCancelButtonContainer = null;

	private CommonViewResourceManager resourceManager;
	private GskillsFontsStyleFactory fontFactory;
	/**
	 * The last status code and save option are kept so that setTextWithSaveStatus can redo the
	 * status texts after a language change.
	 */
	private int saveStatus;
	private TextArea saveStatusTextArea;
	private TextArea saveInfoTextArea;
	private TimerSaveOptionsEnum timerSaveOption;
	/**
	 * Non-null only while an upload is outstanding. It is cleared by notifyStatus, or by CANCEL or
	 * OK after cancelling the task.
	 */
	private UploadTimerRunController uploadTimerRunController = null;

	/**
	 * Like the other value setters, this only stores the string. A refresh runnable must run
	 * afterwards for the label to change.
	 */
	protected void setZeroToSixtyValue(String zeroToSixtyValue) {
		this.zeroToSixtyValue = zeroToSixtyValue;
	}

	protected void setEighthEValue(String eighthEValue) {
		this.eighthEValue = eighthEValue;
	}

	protected void setEighthMphValue(String eighthMphValue) {
		this.eighthMphValue = eighthMphValue;
	}

	protected void setQuaterEtValue(String quaterEtValue) {
		this.quaterEtValue = quaterEtValue;
	}

	protected void setQuaterMphValue(String quaterMphValue) {
		this.quaterMphValue = quaterMphValue;
	}

	protected void setBrakeDistValue(String brakeDistValue) {
		this.brakeDistValue = brakeDistValue;
	}

	protected void setBrakeSpeedValue(String brakeSpeedValue) {
		this.brakeSpeedValue = brakeSpeedValue;
	}

	/**
	 * Only fetches the resource and font singletons. No components exist until
	 * initializeTimerContainer is called.
	 */
	public CommonTimerViewContainer() {
		this.resourceManager = CommonViewResourceManager.getInstance();
		this.fontFactory = GskillsFontsStyleFactory.getInstance();
	}

	/*
	 * Initialization method for the container 
	 * The brake rows are added only when addBrakeLabel is set
	 * Container is initialized accordingly based on the input params 
	 * There are four sub containers which are given depending on the input params
	 *  1. centerup timer container 
	 *  2. centerdown timer container either summary or save options or dialog 
	 *  3. timer button container
	 *  4. save options button container
	 */
	protected void initializeTimerContainer(TimersDisplayStatusEnum timersDisplayStatusEnum, int metricUnit, 
											TimerButtonsContainer timebuttonscontainer,
											TimerButtonsContainer savebuttonscontainer, TimerButtonsContainer timerOkButtonContainer,
											TimerOkButtonContainer timerCancelButtonContainer, boolean addBrakeLabel) {
		//root container
		this.setLayout(new BoxLayout(BoxLayout.X_AXIS));
		// Uses the LWUIT Style.setMargin(orientation, gap) overload.
		getStyle().setMargin(1, 23);
		timerType = timersDisplayStatusEnum;
		//center timer container contains up coloured timer container and downside left corresponding row values  
		centerTimerContainer = initializecenterTimerContainer();
		// The upper panel is added first, so the summary panel inserted at index 1 ends up in the
		// slot that later swaps target through getComponentAt(centerDownComponentIndex).
		centerTimerContainer.addComponent(initializeCenterUpTimerContainer(timersDisplayStatusEnum));
		timerSummaryContainer = initializeCenterDownTimerContainer(metricUnit, addBrakeLabel);
		centerTimerContainer.addComponent(centerDownComponentIndex, timerSummaryContainer);		
		//timer types buttons
		timerTypeButtonConatiner = timebuttonscontainer;
		// The timer-type buttons are initialized with the current display status before they are
		// attached as the first button panel.
		timerTypeButtonConatiner.initView(timersDisplayStatusEnum);
		
		this.addComponent(centerTimerContainer);
		// Inserted at index 1, directly after the center panel, matching buttonContainerIndex.
		this.addComponent(buttonContainerIndex, (Container) timerTypeButtonConatiner);
		// The dialog and save-status panels are built now but left detached.
		// updateDialogAndButtons attaches them later by replacement.
		centerDownDialogContainer = getCenterDownContainer();
		updateDialogContainer(centerDownDialogContainer, timersDisplayStatusEnum);
		saveStatusContainer = getCenterDownContainer();
		// The save-status panel uses an absolute layout of 280x183, and updateViewWithSaveStatus
		// refills it each time a status is shown.
		saveStatusContainer.setLayout(new CoordinateLayout(new Dimension(containerWidth, 183)));		
		//save options buttons. 
		saveOptionsButtonConatiner = savebuttonscontainer;   
		this.timerCancelButtonContainer = timerCancelButtonContainer;
		okButtonConatiner = timerOkButtonContainer;
		// Preferred size of the whole view: a 342-wide center panel plus the button column, 279
		// high.
		setPreferredSize(new Dimension(468,279));
	}

	/**
	 * initializing summary values which is shown in timer trials
	 * @param metricUnit
	 * @param addBrakeLabel
	 * @return the summary container
	 */
	private Container initializeCenterDownTimerContainer(int metricUnit, boolean addBrakeLabel) {
		// The rows are created with "--" values and empty titles. Their titles and units arrive in
		// updateViewOnLanguageChanged.
		Container summaryDisplayContainer  = getCenterDownContainer();
		addUSTimerSummaryRows(summaryDisplayContainer, addBrakeLabel);
		return summaryDisplayContainer;
	}

	/**
	 * Each call returns a new 280x200 container, so the summary, dialog, save-status and info
	 * panels never share an instance.
	 */
	private Container getCenterDownContainer(){
		Container container = new Container();
		container.setPreferredSize(new Dimension(containerWidth,200));
		return container;
	}
	
	/**
	 * Stacks, top to bottom, a 6-pixel spacer, the website line, the run title, the trials title
	 * and a dashed rule. The title colour comes from the display-status enum.
	 */
	private Container initializeCenterUpTimerContainer( TimersDisplayStatusEnum timersDisplayStatusEnum) {
		// up coloured container
		Container centerUpContainer = new Container( );
		//website label
		websiteLabel= initializeLabel();
		// Set only once here and not refreshed on a language change. convertDataToHtml copies this
		// text into the page heading.
		websiteLabel.setText(ResKeyPropertiesFactory.getBrandWebSite());
		// title for the timer type
		runTitleLabel = initializeLabel();	
		runTitleLabel.getStyle().setFgColor(timersDisplayStatusEnum.getFontColor());
		runTitleLabel.setPreferredSize(new Dimension(containerWidth, 25));
		runTitleLabel.getStyle().setFont(fontFactory.getFontSize28());
		//Title for the Trials
		tit_TimerTrialsLabel = initializeLabel(); 
		//for lines (-----------------------)
		linesLabel = initializeLabel();
		linesLabel.setPreferredH(5);
		linesLabel.setAlignment(CENTER);
		linesLabel.getStyle().setFont(fontFactory.getFontSize18());
		linesLabel.setText("-----------------------");
		
		centerUpContainer.addComponent(addPadding(6));
		centerUpContainer.addComponent(websiteLabel);
		centerUpContainer.addComponent(runTitleLabel);
		centerUpContainer.addComponent(tit_TimerTrialsLabel);
		centerUpContainer.addComponent(linesLabel);
		
		return centerUpContainer;
	}

	/**
	 * The default upper-panel label: black, centred, 280x18, font size 18.
	 */
	private CommonLabel initializeLabel() {
		CommonLabel timerLabel = new CommonLabel();
		timerLabel.getStyle().setFgColor(ColorConstants.BLACK_COLOR);
		timerLabel.setAlignment(CENTER);
		timerLabel.setPreferredSize(new Dimension(containerWidth, 18));
		timerLabel.getStyle().setFont(fontFactory.getFontSize18());
		return timerLabel;
	}

	/**
	 * The dialog is a 183-high text area. Its message is filled by updateViewOnLanguageChanged
	 * with the localized timer type.
	 */
	private void updateDialogContainer(Container centerDownDialogContainer, TimersDisplayStatusEnum timersDisplayStatusEnum) {
		// right-down container
		dialog = getDialogTextArea(183, fontFactory.getFontSize22());
		centerDownDialogContainer.addComponent(dialog);
	}
	
	/**
	 * Returns a read-only, non-focusable, borderless, transparent text area of the shared width,
	 * used for the dialog and for both save-status lines.
	 */
	private TextArea getDialogTextArea(int height, Font fontStyle){
		TextArea dialog = new TextArea();
		dialog.setPreferredSize(new Dimension(containerWidth,height));
		dialog.getStyle().setFgColor(ColorConstants.BLACK_COLOR);
		dialog.getStyle().setFont(fontStyle);
		dialog.setAlignment(CENTER);
		dialog.setEditable(false);
		dialog.setFocusable(false);
		dialog.getStyle().setBorder(null);
		dialog.getStyle().setPadding(0,0, 20, 20);
		dialog.getStyle().setBgTransparency(0);
		return dialog;
	}
	
	

	/**
	 * Replaces every occurrence of pattern, rewriting the last occurrence and recursing until none
	 * is left. Example: "a|b|c" with "|" replaced by "i" becomes "a|bic", then "aibic", and is
	 * then returned. The recursion depth equals the number of occurrences.
	 */
	private String replaceTimerType(String source, String pattern, String replacementSubString) {
		if(source.indexOf(pattern) == -1) {
			return source;
		}
		String temString  = source.substring(0, source.lastIndexOf(pattern)) + 
				replacementSubString + 
				source.substring(source.lastIndexOf(pattern) + pattern.length(), source.length());
		return replaceTimerType(temString, pattern, replacementSubString);
	}
	
	/*
	 * adds the timer parameter rows to the container:
	 * 		0-60, 1/8 ET, 1/8 mph, 1/4 ET, 1/4 mph
	 * 		and the brake rows when addBrakeLabel is set
	 */
	private Container addUSTimerSummaryRows(Container downLeftContainer, boolean addBrakeLabel){
		//common style
		Font centerDownTimerContainerFontStyle=  fontFactory.getFontSize18();
		// 0-60 row
		zeroToSixtyContainer = initializeCenterDownContainerRows();
		zeroToSixtyLabel = initializeCenterDownLabels(centerDownTimerContainerFontStyle);
		zeroToSixtyValueLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
		zeroToSixtyValueUnitLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
		
		zeroToSixtyContainer.addComponent(zeroToSixtyLabel);
		zeroToSixtyContainer.addComponent(getHyphenLabel(centerDownTimerContainerFontStyle));
		zeroToSixtyContainer.addComponent(zeroToSixtyValueLabel);
		zeroToSixtyContainer.addComponent(zeroToSixtyValueUnitLabel);
		
		eighthEtContainer = initializeCenterDownContainerRows();
		eighthEtLabel = initializeCenterDownLabels(centerDownTimerContainerFontStyle);
		eighthEValueLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
		eighthEValueUnitLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
		
		eighthEtContainer.addComponent(eighthEtLabel);
		eighthEtContainer.addComponent(getHyphenLabel(centerDownTimerContainerFontStyle));
		eighthEtContainer.addComponent(eighthEValueLabel);
		eighthEtContainer.addComponent(eighthEValueUnitLabel);
		
		
		eighthMphContainer = initializeCenterDownContainerRows();
		eighthMphLabel = initializeCenterDownLabels(centerDownTimerContainerFontStyle);
		eighthMphValueLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
		eighthMphValueUnitLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);

		eighthMphContainer.addComponent(eighthMphLabel);
		eighthMphContainer.addComponent(getHyphenLabel(centerDownTimerContainerFontStyle));
		eighthMphContainer.addComponent(eighthMphValueLabel);
		eighthMphContainer.addComponent(eighthMphValueUnitLabel);
		
		
		quaterEtContainer = initializeCenterDownContainerRows();
		quaterEtLabel = initializeCenterDownLabels(centerDownTimerContainerFontStyle);
		quaterEtValueLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
		quaterEtValueUnitLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
		
		quaterEtContainer.addComponent(quaterEtLabel);
		quaterEtContainer.addComponent(getHyphenLabel(centerDownTimerContainerFontStyle));
		quaterEtContainer.addComponent(quaterEtValueLabel);
		quaterEtContainer.addComponent(quaterEtValueUnitLabel);
		
		quaterMphContainer = initializeCenterDownContainerRows();
		quaterMphLabel = initializeCenterDownLabels(centerDownTimerContainerFontStyle);
		quaterMphValueLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
		quaterMphValueUnitLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
		
		quaterMphContainer.addComponent(quaterMphLabel);
		quaterMphContainer.addComponent(getHyphenLabel(centerDownTimerContainerFontStyle));
		quaterMphContainer.addComponent(quaterMphValueLabel);
		quaterMphContainer.addComponent(quaterMphValueUnitLabel);

		// 4-pixel spacers group the rows as 0-60, then the eighth-mile pair, then the quarter-mile
		// pair.
		downLeftContainer.addComponent(zeroToSixtyContainer);
		downLeftContainer.addComponent(addPadding(4));
		downLeftContainer.addComponent(eighthEtContainer);
		downLeftContainer.addComponent(eighthMphContainer);
		downLeftContainer.addComponent(addPadding(4));
		downLeftContainer.addComponent(quaterEtContainer);
		downLeftContainer.addComponent(quaterMphContainer);

		// Without the flag, the brake fields stay null. RefreshCenterDownTimerContainer and
		// convertDataToHtml test for null, and updateViewOnLanguageChanged relies on its
		// hasBrakeLabel argument matching this flag.
		if(addBrakeLabel) {
			brakeDistContainer = initializeCenterDownContainerRows();
			brakeDistLabel = initializeCenterDownLabels(centerDownTimerContainerFontStyle);
			brakeDistValueLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
			brakeDistValueUnitLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
			
			brakeDistContainer.addComponent(brakeDistLabel);
			brakeDistContainer.addComponent(getHyphenLabel(centerDownTimerContainerFontStyle));
			brakeDistContainer.addComponent(brakeDistValueLabel);
			brakeDistContainer.addComponent(brakeDistValueUnitLabel);

			brakeSpeedContainer = initializeCenterDownContainerRows();
			brakeSpeedLabel = initializeCenterDownLabels(centerDownTimerContainerFontStyle);
			brakeSpeedValueLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
			brakeSpeedValueUnitLabel = initializeCenterDownLabelValues(centerDownTimerContainerFontStyle);
			
			brakeSpeedContainer.addComponent(brakeSpeedLabel);
			brakeSpeedContainer.addComponent(getHyphenLabel(centerDownTimerContainerFontStyle));
			brakeSpeedContainer.addComponent(brakeSpeedValueLabel);
			brakeSpeedContainer.addComponent(brakeSpeedValueUnitLabel);

			downLeftContainer.addComponent(addPadding(4));
			downLeftContainer.addComponent(brakeDistContainer);
			downLeftContainer.addComponent(brakeSpeedContainer);
			
		}
		return downLeftContainer;
	}

	/**
	 * A new separator label is built for each row, because an LWUIT component can have only one
	 * parent.
	 */
	private Component getHyphenLabel(Font centerDownTimerContainerFontStyle){
		CommonLabel hyphenLabel = new CommonLabel("-");
		hyphenLabel.setLabelStyle( ColorConstants.BLACK_COLOR, new Dimension(15,16), LEFT);
		hyphenLabel.getStyle().setPadding(1,4);
		hyphenLabel.getStyle().setFont(centerDownTimerContainerFontStyle);
		return hyphenLabel;
	}

	/**
	 * An empty label of the shared width, used only as a vertical spacer of the given height.
	 */
	private Component addPadding(int height){
		CommonLabel addPadding =  new CommonLabel();
		addPadding.setPreferredSize(new Dimension(containerWidth,height));
		return addPadding;
	}

	/**
	 * A horizontal row 20 high, holding title, hyphen, value and unit from left to right.
	 */
	private Container initializeCenterDownContainerRows(){
		Container centerDownContainerRows  = new Container();
		centerDownContainerRows.setLayout(new BoxLayout(BoxLayout.X_AXIS));
		centerDownContainerRows.setPreferredSize(new Dimension(containerWidth,20));
		return centerDownContainerRows;
	}

	/**
	 * Value and unit labels share this style: red, left-aligned, 101 wide, starting at "--". The
	 * unit text is overwritten on a language change.
	 */
	private CommonLabel initializeCenterDownLabelValues(Font centerDownTimerContainerFontStyle){
		CommonLabel timerLabelValue = new CommonLabel ();
		timerLabelValue.setLabelStyle(ColorConstants.TIMERS_RED, new Dimension(101,20), LEFT);
		timerLabelValue.getStyle().setFont(centerDownTimerContainerFontStyle);
		timerLabelValue.setText("--");
		return timerLabelValue;
	}

	/**
	 * Titles are right-aligned in a 180-wide yellow cell, so they sit against the hyphen.
	 */
	private CommonLabel initializeCenterDownLabels(Font centerDownTimerContainerFontStyle){
		CommonLabel timerLabel = new  CommonLabel();
		timerLabel.setLabelStyle(ColorConstants.BLACK_COLOR, new Dimension(180,20), RIGHT);
		timerLabel.getStyle().setFont(centerDownTimerContainerFontStyle);
		timerLabel.getStyle().setBgColor(ColorConstants.TIMERS_YELLOW);
		return timerLabel;
	}

	/**
	 * Copies the pending value strings into the value labels. It touches components, so it belongs
	 * on the LWUIT event thread.
	 */
	protected class RefreshCenterDownTimerContainer implements Runnable {
		public void run() {
			zeroToSixtyValueLabel.setText(zeroToSixtyValue);
			eighthEValueLabel.setText(eighthEValue);
			eighthMphValueLabel.setText(eighthMphValue);
			quaterEtValueLabel.setText(quaterEtValue);
			quaterMphValueLabel.setText(quaterMphValue);

			// Brake value labels are created together, so one null check covers both.
			if(brakeDistValueLabel != null) {
				brakeDistValueLabel.setText(brakeDistValue);
				brakeSpeedValueLabel.setText(brakeSpeedValue);
			}
		}
	}

	/**
	 * create a new screen and set the background image to center container
	 * @return timer image screen
	 */
	private Container  initializecenterTimerContainer() {
		// A 342x279 vertical panel with the timeslip image as its background. If loading fails,
		// the error is logged and the panel is still returned without an image.
		Container centerTimerContainer = new Container();
		centerTimerContainer.setPreferredSize(new Dimension(342,279));
		try {
			centerTimerContainer.getStyle().setBgImage(Image.createImage(ResKeyPropertiesFactory.getImgRoot()+"image_timeslip.png"));
		} catch (IOException e) {
			logger.error("exception setting background image", e);
		}
		centerTimerContainer.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		centerTimerContainer.getStyle().setBgTransparency(0);
		centerTimerContainer.getStyle().setBackgroundAlignment((byte) -93);		
		return centerTimerContainer;
	}

	public void updateViewOnDataChanged() {
		logger.error("updateViewOnDataChanged: unimplemented method");
	}

	/**
	 * Sets every localized text in the view and must run after initializeTimerContainer, since it
	 * dereferences all the labels and button panels. The unit argument picks the _US or _M
	 * attribute titles: US_UNIT gives US titles, and any other value gives metric.
	 */
	protected void updateViewOnLanguageChanged(TimersDisplayStatusEnum timersDisplayStatusEnum, int unit, boolean hasBrakeLabel){
		runTitleLabel.setText(resourceManager.getLanguageResByKey("timer_state_" +timersDisplayStatusEnum.getTitleName()));
		tit_TimerTrialsLabel.setText(resourceManager.getLanguageResByKey("timer_title_timerTrials"));
		timerTypeButtonConatiner.updateOnLanguageChanged();
		okButtonConatiner.updateOnLanguageChanged();
		timerCancelButtonContainer.updateOnLanguageChanged();
		saveOptionsButtonConatiner.updateOnLanguageChanged();
		// The "[type]" placeholder in the download message is replaced with the localized name of
		// the current timer state.
		dialog.setText(replaceTimerType(resourceManager.getLanguageResByKey("timer_mes_downloadLacation"), "[type]",
				resourceManager.getLanguageResByKey("timer_state_" + timersDisplayStatusEnum.getTitleName())));
		if (unit == UnitConstants.US_UNIT) {
			zeroToSixtyLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_60MPHTM_US.getTimerPageTitle()));
			eighthEtLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_EIGHTHTM_US.getTimerPageTitle()));
			eighthMphLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_ETHSPD_US.getTimerPageTitle()));
			quaterEtLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_QUARTERTM_US.getTimerPageTitle()));
			quaterMphLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_QRTSPD_US.getTimerPageTitle()));

			// Time rows use the same "unit_Timer" unit in both unit systems. Only the brake
			// distance and speed units differ.
			zeroToSixtyValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));
			eighthEValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));
			eighthMphValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));
			quaterEtValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));
			quaterMphValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));

			// Must be true only when the brake labels were built, because these labels are
			// dereferenced without a null check.
			if(hasBrakeLabel){
				brakeDistLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_BRKDIST_US.getTimerPageTitle()));
				brakeSpeedLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_BRKSPD_US.getTimerPageTitle()));
				brakeDistValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_US_BrakeDistance"));
				brakeSpeedValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_US_Speed"));
			}
		}
		else{
			zeroToSixtyLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_60MPHTM_M.getTimerPageTitle()));
			eighthEtLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_EIGHTHTM_M.getTimerPageTitle()));
			eighthMphLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_ETHSPD_M.getTimerPageTitle()));
			quaterEtLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_QUARTERTM_M.getTimerPageTitle()));
			quaterMphLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_QRTSPD_M.getTimerPageTitle()));

			zeroToSixtyValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));
			eighthEValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));
			eighthMphValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));
			quaterEtValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));
			quaterMphValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_Timer"));

			if(hasBrakeLabel){
				brakeDistLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_BRKDIST_M.getTimerPageTitle()));
				brakeSpeedLabel.setText(resourceManager.getLanguageResByKey(PerformanceSRTAttributesEnum.SRT_BRKSPD_M.getTimerPageTitle()));
				brakeDistValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_M_BrakeDistance"));
				brakeSpeedValueUnitLabel.setText(resourceManager.getLanguageResByKey("unit_M_Speed"));
			}
		}
		// refresh the save status texts
		setTextWithSaveStatus();
	}

	/**
	 * Empty: unit texts change only through updateViewOnLanguageChanged.
	 */
	public void updateViewOnUnitChanged(){
	}

	/*
	 * update the saving details based on the parameters
	 * if TimerSaveOptionsEnum SAVE then displays the Download Instructions..
	 * if TimerSaveOptionsEnum CANCEL or TimerSaveOptionsEnum OK then it displays the original container
	 * if TimerSaveOptionsEnum uConnect then it shows the saving status
	 *                                              and uploads the details using UploadTimerRunController.
	 *  otherwise it saves the details locally and shows the operation status
	 */
	protected void updateDialogAndButtons(TimerSaveOptionsEnum timerSaveOption){
		// One Date is used for both the HTML timestamp and the file name, so the two always match.
		Date date = new Date();
		// SAVE shows the download instructions in the lower slot and the save-option buttons in
		// the button slot.
		if (timerSaveOption == TimerSaveOptionsEnum.SAVE) {
			centerTimerContainer.replaceAndWait(centerTimerContainer.getComponentAt(centerDownComponentIndex), centerDownDialogContainer, null);
			replaceButtonContainer((Container) saveOptionsButtonConatiner);
		}
		else if (timerSaveOption == TimerSaveOptionsEnum.CANCEL || timerSaveOption == TimerSaveOptionsEnum.OK) {
			centerTimerContainer.replaceAndWait(centerTimerContainer.getComponentAt(centerDownComponentIndex), timerSummaryContainer, null);
			replaceButtonContainer((Container) timerTypeButtonConatiner);
			if(uploadTimerRunController != null) {
				uploadTimerRunController.cancelUploadTask();
				uploadTimerRunController = null;
			}
		}else{
			// Upload path: the in-progress status is shown with a cancel button, then the task is
			// submitted with this view as listener. The final status arrives asynchronously
			// through notifyStatus.
			if(timerSaveOption == TimerSaveOptionsEnum.uConnect) {
				updateViewWithSaveStatus(RecordSaveResultInfoConstants.UPLOAD_INPROGRESS , timerSaveOption);
				centerTimerContainer.replaceAndWait(centerTimerContainer.getComponentAt(centerDownComponentIndex), saveStatusContainer, null);
				replaceButtonContainer((Container) timerCancelButtonContainer);
						uploadTimerRunController = UploadTimerRunController.getInstance();
						uploadTimerRunController.submitUploadTask(convertDataToHtml(date), getFileName(date), this);
				}else {
					// Local path: saveDataTo returns a status code at once, which is shown
					// together with the OK button.
					int saveStatus= GSkillsProjectFactory.getTimerSavingData().saveDataTo(timerSaveOption, convertDataToHtml(date), getFileName(date));
					updateViewWithSaveStatus(saveStatus, timerSaveOption);
					centerTimerContainer.replaceAndWait(centerTimerContainer.getComponentAt(centerDownComponentIndex), saveStatusContainer, null);
					replaceButtonContainer((Container) okButtonConatiner);
				}
		}
	}

	/**
	 * replaceAndWait swaps the root child at index 1, whichever button panel is currently there.
	 */
	private void replaceButtonContainer(Container newConatiner){
		this.replaceAndWait(this.getComponentAt(buttonContainerIndex), newConatiner, null);
	}


	/**
	 * Name format: TimerType_Date_Time_VehicleLine
	 * @param date
	 * @return the file name
	 */
	private String getFileName(Date date) {
		StringBuffer fileName = new StringBuffer();
		fileName.append(replaceTimerType(resourceManager.getLanguageResByKey("timer_state_" + timerType.getTitleName()), "|", "i"));
		fileName.append("_"); //add sperator
		DateFormat dateFormat ;
		// fall back to the default locale when the platform locale is not available
		try{
			// The pattern gives day, full month name and year, then "_", then 12-hour time with
			// seconds and an AM/PM marker. Month and marker follow the platform locale when it can
			// be read.
			dateFormat = new SimpleDateFormat("ddMMMMMyyyy_hhmmssa", FactoryOfFactories.getSDPClientFactory().getPlatformInfo().getCurrentLocale());
		}catch(PlatformException e){
			dateFormat = new SimpleDateFormat("ddMMMMMyyyy_hhmmssa");
		}
		fileName.append(dateFormat.format(date));
		fileName.append("_");
		// The vehicle line comes from the current state manager's vehicle-line enum.
		fileName.append(ResKeyPropertiesFactory.getVehicleLine(GskillsStateManager.getInstance().getVehLineEnum()));
		return fileName.toString();
	}

	/**
	 * Rebuilds the status panel from scratch: clears it, records the status and option, creates
	 * new status (50 high) and info (110 high) text areas, fills them, and nests them in a new
	 * 280x200 container.
	 */
	private void updateViewWithSaveStatus(int saveStatus, TimerSaveOptionsEnum timerSaveOption) {
		saveStatusContainer.removeAll();
		this.saveStatus = saveStatus;
		this.timerSaveOption = timerSaveOption;
		saveStatusTextArea = getDialogTextArea(50, fontFactory.getFontSize22());
		/**
		 * if there is more test to display put this in scroll container
		 */
		saveInfoTextArea = getDialogTextArea(110, fontFactory.getFontSize18());
		setTextWithSaveStatus();
		Container infoContainer = getCenterDownContainer();
		infoContainer.addComponent(saveStatusTextArea);
		infoContainer.addComponent(saveInfoTextArea);
		saveStatusContainer.addComponent(infoContainer);
	}

	/**
	 * Picks texts by status code. For SAVE_SUCCESSFUL only the status line is set, so the info
	 * line stays empty. Unknown codes leave both text areas unchanged.
	 */
	private void setTextWithSaveStatus() {
		switch(saveStatus) {
			case RecordSaveResultInfoConstants.SAVE_SUCCESSFUL:{
				saveStatusTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_succeed"));
			   	break;
			}
			
			case RecordSaveResultInfoConstants.UPLOAD_SUCCESSFUL:{
			   	saveStatusTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_succeed"));
			   	saveInfoTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_info_viewOnLine"));
				break;
			}
		
			case RecordSaveResultInfoConstants.UPLOAD_INPROGRESS:{
				saveStatusTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_saving_to_website"));
				saveInfoTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_please_wait"));
				break;
			}
		
			case RecordSaveResultInfoConstants.NO_UCONNECT_ID : {
				saveStatusTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_error_noID"));
			    saveInfoTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_info_needId"));
			    break;
			}
		    
			// Remote and network errors share the same two messages.
			case RecordSaveResultInfoConstants.REMOTE_ERROR:
			case RecordSaveResultInfoConstants.NETWORK_ERROR:{
			    saveStatusTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_error_networkError"));
			    saveInfoTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_info_cannotUpload"));
			    break;
			}
		    
			// The device messages put the localized name of the chosen save option into their
			// "[type]" placeholder.
			case RecordSaveResultInfoConstants.DEVICE_NOTFOUND:{
				saveStatusTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_error_cannotSave"));
				saveInfoTextArea.setText(replaceTimerType(resourceManager.getLanguageResByKey("timer_mes_info_NotFound"), 
						"[type]", resourceManager.getLanguageResByKey(timerSaveOption.getTitleName())));
			    break;
			}
		    case RecordSaveResultInfoConstants.DEVICE_FULL:{
		    	saveStatusTextArea.setText(resourceManager.getLanguageResByKey("timer_mes_error_cannotSave"));
				saveInfoTextArea.setText(replaceTimerType(resourceManager.getLanguageResByKey("timer_mes_info_full"), 
						"[type]", resourceManager.getLanguageResByKey(timerSaveOption.getTitleName())));
				break;
		    }
		    
		    default :{
		    	//No update to dialog
		    	break;
		    }
		}
	}
	
	/**
	 * Builds the HTML page for the saved timer run
	 * @param date
	 * @return the HTML text
	 */

	private String convertDataToHtml(Date date) {
		DateFormat df = new SimpleDateFormat("MM/d/yy h:mm a");
		String timersTrial = df.format(date);
		StringBuilder ds = new StringBuilder();
		ds.append("<html>");
		ds.append("<head> <title>" + resourceManager.getLanguageResByKey("timer_save_file_title") + "</title> <head/>");
		ds.append("<body>");
		ds.append("<h2>" + websiteLabel.getText() + "</h2>");
		ds.append("<h2>" + timersTrial + "</h2>");
		ds.append("<table  border=\"1\" frame = \"border\">");
		ds.append("<tr><td>" + resourceManager.getLanguageResByKey("timer_save_column_timer") + 
				"</td><td>" + resourceManager.getLanguageResByKey("timer_save_column_value") + "</td></tr>");
		ds.append("<tr><td>" + zeroToSixtyLabel.getText() + "</td><td>" + zeroToSixtyValueLabel.getText() 
				+ zeroToSixtyValueUnitLabel.getText() + "</td></tr>");
		ds.append("<tr><td>" + eighthEtLabel.getText() + "</td><td>" + eighthEValueLabel.getText() 
				+ eighthEValueUnitLabel.getText() + "</td></tr>");
		ds.append("<tr><td>" + eighthMphLabel.getText() + "</td><td>" + eighthMphValueLabel.getText() 
				+ eighthMphValueUnitLabel.getText() + "</td></tr>");
		ds.append("<tr><td>" + quaterEtLabel.getText() + "</td><td>" + quaterEtValueLabel.getText()
				+ quaterEtValueUnitLabel.getText()  + "</td></tr>");
		ds.append("<tr><td>" + quaterMphLabel.getText() + "</td><td>" + quaterMphValueLabel.getText()
				+ quaterMphValueUnitLabel.getText() + "</td></tr>");
		if(brakeDistLabel != null) {
			ds.append("<tr><td>" + brakeDistLabel.getText() + "</td><td>" + brakeDistValueLabel.getText()
					+ brakeDistValueUnitLabel.getText() + "</td></tr>");
			ds.append("<tr><td>" + brakeSpeedLabel.getText() + "</td><td>" + brakeSpeedValueLabel.getText() 
					+ brakeSpeedValueUnitLabel.getText()  + "</td></tr>");
		}
		ds.append("</table>");
		ds.append("</body>");
		ds.append("</html>");
		
		// replacing "|" character with "i"
		return replaceTimerType(ds.toString(), "|", "i");
	}

	/**
	 * Called by the upload controller with a result code. Clearing the reference stops a later
	 * CANCEL or OK from cancelling a finished task, and callSerially moves the UI work onto the
	 * LWUIT event thread.
	 */
	public void notifyStatus(int remoteError) {
		uploadTimerRunController = null;
		Display.getInstance().callSerially(new UpdateSaveStatusDialog(remoteError)); 
	}


	/**
	 * Runs on the event thread and shows the upload result with a null save option. It uses
	 * replace plus revalidate instead of replaceAndWait, then shows the OK button.
	 */
	private class UpdateSaveStatusDialog implements Runnable {
		int saveDialogInt;
		public UpdateSaveStatusDialog(int saveDialogInt) {
			this.saveDialogInt = saveDialogInt;
		}
		
		public void run() {
			updateViewWithSaveStatus(saveDialogInt, null);
			centerTimerContainer.replace(centerTimerContainer.getComponentAt(centerDownComponentIndex), saveStatusContainer, null);
			centerTimerContainer.revalidate();
			replaceButtonContainer((Container) okButtonConatiner);
		}
	}



	/**
	 * A red 80x20 label that blinks between "--" and blank. The timestamp is reset only when the
	 * label blanks, so after the first second the blank and "--" phases each last about 500 ms.
	 * For example, it blanks at 1000 ms, shows "--" at 1500 ms, and blanks again at 2000 ms.
	 */
	class CommonBlinkingLabel extends CommonLabel {

		private boolean drawDash = true;
		private long time = System.currentTimeMillis();
		private Form form;

		CommonBlinkingLabel() {
			getStyle().setBgTransparency(0);
			getStyle().setFgColor(ColorConstants.TIMERS_RED);
			setAlignment(LEFT);
			setPreferredSize(new Dimension(80,20));
			getStyle().setFont(fontFactory.getFontSize18());
		}

		/**
		 * Registers with the owning form so that animate is called each frame. The label must
		 * already be inside a form when this runs, or getComponentForm yields no form to register
		 * with.
		 */
		protected  void initComponent() {
	        form = getComponentForm();
	        form.registerAnimated(this);
	    }

		@Override
		public boolean animate() {
			long currentTime = System.currentTimeMillis();
			if(drawDash) {
				if( (currentTime - time)  > 1000 ) {
					time = currentTime;
					this.setText("");
					this.drawDash = false;
					return true;
				}
			}else {
				if( (currentTime - time)  > 500 ) {
					this.setText("--");
					this.drawDash = true;
					return true;
				}
			}
			return super.animate();
		}

		/**
		 * Uses the form captured at registration. If registration never happened, an error is
		 * logged instead.
		 */
		protected void deregisterAnimated() {
			if (form != null) form.deregisterAnimated(this);
			else logger.error("form is null, deregisterAnimated failed");
		}
	}
}
