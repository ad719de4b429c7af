package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

/**
 * <code>VehicleBaseForm</code> is the base class for the forms used in the
 * application. It initializes the layout and the navigation bar.
 * 
 */
public abstract class VehicleBaseForm extends Form {

    public static final String GT_SPACER = " > ";
    private Button _navBarBack = null;
    private Label _navBarTitle = null;
    private ActionBarContainer _actionBar = null;
    private OverlayPainter _painter = null;

    private ScreenManager _manager;
    private int _screenId;

    private Object _params = null;

    /**
     * Constructs with a navigation bar with title <code>title</code>.
     * @see #layoutScreen()
     */
    public VehicleBaseForm(String title) {
        // Layout the primary regions
        layoutScreen();

        // Must follow layoutScreen(), because _navBarTitle is only created inside
        // constructNavBar(); calling it earlier throws a NullPointerException.
        setNavBarTitle(title);
    }

    /**
	 * Constructs with no title in the navigation bar.
	 * @see #layoutScreen()
	 */
    public VehicleBaseForm() {
        // Layout the primary regions
        layoutScreen();
    }

    /**
	 * Initializes the layout, navigation bar, and the action bar.
	 * 
	 */
    protected void layoutScreen() {
        BorderLayout mainLayout = new BorderLayout();
        setLayout(mainLayout);

        //  Set padding amount around our main container
        getStyle().setPadding(44, 107, 0, 0);

        // constructNavBar() assigns _navBarBack and _navBarTitle. An override that does not call
        // super must set both, or the back-button and title methods fail on null.
        Container nav = constructNavBar();
        addComponent(BorderLayout.NORTH, nav);

        // This runs from the superclass constructor, so an override of constructActionBar() runs
        // before the subclass's own field initializers and constructor body.
        _actionBar = constructActionBar();
        if (_actionBar != null) {
            // barComplete() is called once, before the bar is added to the form.
            _actionBar.barComplete();
            addComponent(BorderLayout.SOUTH, _actionBar);
        }
        else {
            // With no action bar, the south region holds a burst image instead, so the form always
            // has a bottom edge.
            Label bottomBurst = new Label(ResourceManager.getBurstTop());
            bottomBurst.getStyle().setPadding(0, 0, 5, 5);
            addComponent(BorderLayout.SOUTH, bottomBurst);
        }

        //   Disable scrolling
        setScrollable(false);

        // Only the first soft button is disabled; any other soft buttons are left as they are.
        this.getSoftButton(0).setEnabled(false);
    }

    /**
     * Create vertical space of height <code>height</code> pixels.
     * 
     * @param height
     * @return
     */
    public static Container constructVerticalSpacer(int height) {
        Container container = new Container();
        container.setPreferredH(height);

        return container;
    }

    /**
     * Create horizontal space of width <code>width</code> pixels.
     * 
     * @param width
     * @return
     */
    public static Container constructHorizontalSpacer(int width) {
        Container container = new Container();
        container.setPreferredW(width);

        return container;
    }

    /**
     * Creates a horizontal line that is 1 pixel tall and has a color of dark
     * gray.
     * 
     * @return
     */
    public static Component constructSeparatorLine() {
        // Create a 1 pixel high, full width gray bar
        return constructSpacerBar(1, 0x0F0F0F);
    }

    /**
     * Creates a horizontal bar that is 1 pixel wide and <code>height</code>
     * high in color, <code>color</code>.
     * 
     * @param height
     * @param color
     * @return
     */
    public static Label constructSpacerBar(int height, int color) {
        // The image is 1 pixel wide and height pixels tall, filled with color.
        Label spacer = new Label(Image.createImage(1, height, color));
        spacer.getStyle().setPadding(0, 0, 0, 0);
        // Clearing the theme background image and padding keeps the label to the size of its
        // image.
        spacer.getStyle().setBgImage(null);

        return spacer;
    }

    /**
     * Returns a label with a single space.
     *  
     */
    protected Component space() {
        return new Label(" ");
    }

    /**
     * Creates a gray bar of length 535 with label text, <code>text</code>,
     * inside.
     * 
     * @param text
     * @return
     */
    public Label constructInformationBar(String text) {
        // 535 is the same width that setCenterContainer gives the center region.
        return constructInformationBar(text, 535);
    }

    /**
     * Creates a gray bar of length 535 with <code>text</code> on the left
     * side and <code>rightText</code> on the right side.
     * @param text
     * @param rightText
     * @return
     */
    public Container constructInformationBar(String text, String rightText) {
        Container container = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        container.getStyle().setBgColor(0x888888);
        container.getStyle().setBgImage(null);
        
        // The bar width and the label widths (390 left, 150 right) are fixed pixel values that do
        // not depend on the text.
        int width = 535;
        Container info = new Container(new BorderLayout());
        Label leftLabel = new Label(text);
        Label rightLabel = new Label(rightText);
        info.getStyle().setBgColor(0x888888);
        info.getStyle().setBgImage(null);
        leftLabel.getStyle().setBgColor(0x888888);
        leftLabel.getStyle().setBgImage(null);
        rightLabel.getStyle().setBgColor(0x888888);
        rightLabel.getStyle().setBgImage(null);
        // Style arguments are top, bottom, left, right, so this is 10 pixels of right padding on
        // the right text.
        rightLabel.getStyle().setPadding(0, 0, 0, 10);
        leftLabel.setPreferredW(390);
        rightLabel.setPreferredW(150);

        info.addComponent(BorderLayout.WEST, leftLabel);
        info.addComponent(BorderLayout.EAST, rightLabel);
        
        info.setPreferredW(width);
        info.setPreferredH(30);
        // 10 pixels above and below, with 10 pixels of left padding for the text. The round border
        // uses the fill color, so only the rounded corners change the look.
        info.getStyle().setMargin(10, 10, 0, 0);
        info.getStyle().setPadding(0, 0, 10, 0);
        info.getStyle().setBorder(Border.createRoundBorder(10, 10, 0x888888));
        

        container.addComponent(info);
        
        return container;
    }

    /**
     * Creates a Label that is colored gray and is <code>width</code>
     * pixels wide.
     * 
     * @param text
     * @param width
     * @return
     */
    public Label constructInformationBar(String text, int width) {
        Label info = new Label(text);

        info.getStyle().setBgColor(0x888888);
        info.getStyle().setBgImage(null);
        info.setPreferredW(width);
        info.setPreferredH(30);
        info.getStyle().setMargin(10, 10, 0, 0);
        info.getStyle().setPadding(0, 0, 10, 0);
        info.getStyle().setBorder(Border.createRoundBorder(10, 10, 0x888888));
        

        return info;
    }

    /**
     * Creates a Container with BoxLayout of type X_AXIS that is a gray bar
     * of length 535 and text, <code>text</code> inside.
     * 
     * @param text
     * @return
     */
    public Container constructInformationBar2(String text) {
        Container cnt = new Container(new BoxLayout(BoxLayout.X_AXIS));
        cnt.addComponent(constructInformationBar(text));
        return cnt;
    }

    /**
     * Creates a Container with BoxLayout of type X_AXIS that is a gray bar
     * of length 535 with <code>text</code> on the left side and <code>rightText</code>
     * on the right side.
     * @param text
     * @param rightText
     * @return
     */
    public Container constructInformationBar2(String text, String rightText) {
        Container cnt = new Container(new BoxLayout(BoxLayout.X_AXIS));
        cnt.addComponent(constructInformationBar(text, rightText));
        return cnt;
    }

    /**
     * Creates a Container with BoxLayout
     * @param leftText - to be put on the left side
     * @param rightText - to be put on the right side
     * @return a container with the two texts on either side
     */
    public Container constructInformationSubBar(String leftText, String rightText) {

        // Create main container with vertical box layout
        Container cont = new Container(new BoxLayout(BoxLayout.Y_AXIS));

        // Add horizontal full width dark gray lines
        cont.addComponent(constructSpacerBar(1, 0x696969));
        Label info1 = new Label(leftText);
        // rightText must not be null, because it is compared with "" further down. An empty string
        // collapses the right label to 0 and widens the left one from 390 to 520.
        Label info2 = new Label(rightText);

        // Create inside container with border layout and set background color to black
        Container inside = new Container(new BorderLayout());
        inside.addComponent(BorderLayout.WEST, info1);
        inside.addComponent(BorderLayout.EAST, info2);
        inside.getStyle().setBgColor(0x000000);
        inside.getStyle().setBgImage(null);

        //  implement left side of text
        info1.getStyle().setBgColor(0x000000);
        info1.getStyle().setBgImage(null);
        info1.setPreferredW(390);
        info1.setPreferredH(30);
        // The left text gets 10 pixels of left padding, and the right text gets 20.
        info1.getStyle().setPadding(0, 0, 10, 0);

        //  implement right side of text
        info2.getStyle().setBgColor(0x000000);
        info2.getStyle().setBgImage(null);
        info2.setPreferredW(150);
        info2.setPreferredH(30);
        info2.getStyle().setPadding(0, 0, 20, 0);

        // if there is no right text
        if (rightText.equals("")) {
            
            // Make the left box wider
            info1.setPreferredW(520);

            // Collapse the right box
            info2.setPreferredW(0);

        }

        cont.addComponent(inside);

        // Add horizontal full width dark gray lines
        cont.addComponent(constructSpacerBar(1, 0x696969));

        return cont;
    }

    /**
     * Creates a Container that is colored black and has top heading <code>text</code> on the left side.
     * @param text
     * @return a container with an empty right side
     */
    public Container constructInformationSubBar(String text) {

        // Passing "" selects the collapsed layout, with a single 520-pixel left label.
        return constructInformationSubBar(text, "");
    }

    /**
     * Adds a 5-pixel vertical space followed by a 1-pixel high dark bar.
     */
    protected void createRule(Container offerings) {
        offerings.addComponent(constructVerticalSpacer(5));
        offerings.addComponent(VehicleBaseForm.constructSpacerBar(1, 0x0F0F0F));
    }

    /**
     * Call this before the back button can be pressed: onBackButtonClick() dereferences the
     * manager without a null check.
     */
    public void setManager(ScreenManager mgr, int screenId) {
        _manager = mgr;
        _screenId = screenId;
    }

    public void setParams(Object params) {
        _params = params;
    }

    /**
	 * Returns the screen manager assigned to this form.
	 * 
	 * @see #setManager(ScreenManager, int)
	 * @return
	 */
    public ScreenManager getManager() {
        return _manager;
    }

    /**
     * Return this form's screen identification.
     * 
     * @return
     * @see #setManager(ScreenManager, int)
     */
    public int getScreenId() {
        return _screenId;
    }

    /**
     * Sets the text in the navigation bar to <code>title</code>.
     * 
     * @param title
     */
    public void setNavBarTitle(String title) {
        // Valid only after constructNavBar() has run. Both constructors ensure this through
        // layoutScreen().
        _navBarTitle.setText(title);
    }

    /**
     * Sets back button to disabled.
     */
    public void disableBackButton() {
        // Disable back arrow and disable for logic
        _navBarBack.getStyle().setBgImage(
            ResourceManager.getCommonResourceImage("left_breadcrumb_locked.png"));
        // The normal and selected styles get the same image, so focus does not change the arrow.
        // The pressed image set in constructNavBar() is left unchanged.
        _navBarBack.getSelectedStyle().setBgImage(
            ResourceManager.getCommonResourceImage("left_breadcrumb_locked.png"));

        // The image change is only visual; setEnabled decides whether the button reacts.
        _navBarBack.setEnabled(false);
    }

    /**
     * Sets back button to enabled.
     *  
     */
    public void enableBackButton() {
        // Enable back arrow button and enable button functionality
        _navBarBack.getStyle().setBgImage(
            ResourceManager.getCommonResourceImage("left_breadcrumb_active.png"));
        _navBarBack.getSelectedStyle().setBgImage(
            ResourceManager.getCommonResourceImage("left_breadcrumb_active.png"));

        _navBarBack.setEnabled(true);
    }

    /**
     * Handles back button click event.
     * Pops previous Screen off of list of screens.
     */
    public void onBackButtonClick() {
        // Move to previous screen in list of screens
        getManager().popScreen();
    }

    /**
     * Constructs navigation bar with back button.
     * Creates a container with a back button, a divider and a title.
     * The back button goes back a page and the title shows the
     * current screen's text.
     * @return The navigation bar container
     */
    public Container constructNavBar() {

        // Create the main navigation container
        Container navbar = new Container(new BoxLayout(BoxLayout.Y_AXIS));

        // Add a burst image to the container
        Label topBurst = new Label(ResourceManager.getBurstTop());
        // 5 pixels of left and right padding.
        topBurst.getStyle().setPadding(0, 0, 5, 5);
        navbar.addComponent(topBurst);

        // Create a container -- This will be the navigation bar
        Container bar = new Container(new BoxLayout(BoxLayout.X_AXIS));

        _navBarBack = new Button();
        // The pressed image is set only here; enable/disableBackButton change only the normal and
        // selected images.
        _navBarBack.getPressedStyle().setBgImage(ResourceManager.getBackArrowPressed());
        // The nav row is 87 pixels for the button, then the divider, then 442 pixels for the
        // title.
        _navBarBack.setPreferredW(87);

        // The same 10-pixel left margin is applied in all three states, so the button does not
        // shift when it is focused or pressed.
        _navBarBack.getStyle().setMargin(0, 0, 10, 0);
        _navBarBack.getPressedStyle().setMargin(0, 0, 10, 0);
        _navBarBack.getSelectedStyle().setMargin(0, 0, 10, 0);

        // Sets the initial images and enabled state. _navBarBack must already exist at this point.
        enableBackButton();

        _navBarBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Goes through the overridable method, so subclasses can change what happens on
                // back.
                onBackButtonClick();
            }
        });

        // Add button to navigation bar
        bar.addComponent(_navBarBack);

        // Add a '|' breadcrumb divide
        bar.addComponent(new Label(ResourceManager.getNavDivider()));

        // Set Default Title
        _navBarTitle = new Label();
        _navBarTitle.getStyle().setBgImage(
            ResourceManager.getCommonResourceImage("center_breadcrumb_active.png"));
        // 19 pixels of left padding before the title text.
        _navBarTitle.getStyle().setPadding(0, 0, 19, 0);
        _navBarTitle.getStyle().setFont(ResourceManager.getTitleFont());
        _navBarTitle.setPreferredW(442);

        // Add the title to the navigation bar
        bar.addComponent(_navBarTitle);

        navbar.addComponent(bar);

        // Add a burst image to the container
        Label bottomBurst = new Label(ResourceManager.getBurstBottom());
        bottomBurst.getStyle().setPadding(0, 0, 5, 5);
        navbar.addComponent(bottomBurst);

        //  Return navigation bar
        return navbar;
    }

    /**
     * Constructs action bar.
     * This should be implemented by sub-classes that want an action bar
     * to appear at the bottom of the screen.
     * 
     * @return the action bar which is initially set to <code>null</code>
     */
    public ActionBarContainer constructActionBar() {
        // Returning null makes layoutScreen() place a burst label in the south region. The method
        // is called during construction.
        return null;
    }

    /**
	 * Returns the action bar for this form.
	 * 
	 * @see #constructActionBar()
	 * @return The ActionBarContainer of this class.
	 */
    public ActionBarContainer getActionBar() {
        // Null when constructActionBar() returned null.
        return _actionBar;
    }

    /**
	 * Returns the Overlay painter for this form,
	 * creating it on first use.
	 */
    public OverlayPainter getOverlayPainter() {
        // Created once on the first call and reused after that.
        if (_painter == null)
            _painter = new OverlayPainter(this);

        return _painter;
    }

    /**
     * Sets the container is centered and add to the form.
     * 
     * @param container
     */
    public void setCenterContainer(Container container) {
        // 10-pixel left margin; the 535 width matches the information bars.
        container.getStyle().setMargin(0, 0, 10, 0);

        container.setPreferredW(535);

        addComponent(BorderLayout.CENTER, container);
    }    
    
    
}
