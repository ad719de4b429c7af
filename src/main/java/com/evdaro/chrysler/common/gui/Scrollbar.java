/*
 * Builds a vertical scrollbar from an up button, a track label and a down button stacked in a
 * Y-axis box, all driven by a ScrollManager. The constructor registers this container with the
 * manager through setScrollbarContainer. The buttons forward presses to the manager's UpAction and
 * DownAction. The track repaints its slider from the manager's getSteps and getCurrentStep on
 * every paint, so the manager holds the scroll position and this container only draws it. The
 * enable/disable methods and updateCount change only button artwork and count text, and nothing in
 * this class calls them.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class Scrollbar extends Container {

    protected static Logger _logger = null;

    protected Button _lblTop = null;

    protected Label _lblBar = null;

    protected Button _lblBottom = null;

    protected Label _lblCount = null;

    /**
     * The anonymous listeners and the track's paint both read this when an event or a paint
     * happens, so setScrollManager redirects them without rebuilding the widget.
     */
    protected ScrollManager _mgr = null;

    protected static Image[] _imgBars = new Image[2];

    static {
        Log.getInstance();
        _logger = Log.createLogger("ScrollbarContainer");
    }

    /**
     * Values for the barSize argument, which choose the short or the long track image.
     */
    public static final int SBAR_SIZE_SHORT = 0;

    public static final int SBAR_SIZE_LONG = 1;

    /**
     * Short track and no count label.
     */
    public Scrollbar(ScrollManager mgr) {
        this(mgr, SBAR_SIZE_SHORT, false);
    }

    public Scrollbar(ScrollManager mgr, boolean showCount) {
        this(mgr, SBAR_SIZE_SHORT, showCount);
    }

    public Scrollbar(ScrollManager manager, int barSize) {
        this(manager, barSize, false);
    }

    /**
     * mgr must be non-null, because it is dereferenced at once to register this scrollbar with it.
     */
    public Scrollbar(ScrollManager mgr, int barSize, boolean showCount) {
        super(new BoxLayout(BoxLayout.Y_AXIS));

        _mgr = mgr;
        _mgr.setScrollbarContainer(this);

        getStyle().setMargin(10, 0, 21, 25);

        // The pressed style uses the branded image, while the normal and selected styles use the
        // common active image. With padding zeroed, the preferred size comes from the active
        // image, so the button matches its artwork.
        _lblTop = new Button();
        _lblTop.getStyle().setPadding(0, 0, 0, 0);
        _lblTop.getSelectedStyle().setPadding(0, 0, 0, 0);
        _lblTop.getPressedStyle().setPadding(0, 0, 0, 0);
        _lblTop.getPressedStyle().setBgImage(
                ResourceManager.getBrandedResourceImage("btn_top_pressed.png"));
        _lblTop.getStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_top_active.png"));
        _lblTop.getSelectedStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_top_active.png"));
        _lblTop.setPreferredH(ResourceManager.getCommonResourceImage(
                "btn_top_active.png").getHeight());
        _lblTop.setPreferredW(ResourceManager.getCommonResourceImage(
                "btn_top_active.png").getWidth());
        // Looks up the manager through getScrollManager at click time, so a manager set later with
        // setScrollManager receives the press.
        _lblTop.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
                _logger.debug("Scrollbar button up pressed.");
                ScrollManager mgr = getScrollManager();
                mgr.UpAction();
            }
        });

        Image bar = null;
        // Any barSize other than the two constants leaves bar null.
        if (barSize == SBAR_SIZE_SHORT) {
            bar = ResourceManager
                    .getCommonResourceImage("scrollbar_track_short.png");
        } else if (barSize == SBAR_SIZE_LONG) {
            bar = ResourceManager
                    .getCommonResourceImage("scrollbar_track_long.png");
        }

        // Paints the track, then draws the slider image over it at a vertical position
        // proportional to the current step.
        _lblBar = new Label(bar) {
            public void paint(Graphics g) {
                super.paint(g);

                int stepSize;
                int start = 0;
                int steps = _mgr.getSteps();
                // With no steps the step size is zero, which keeps the slider at the top and
                // avoids dividing by zero.
                if(steps <= 0) {
                    stepSize = 0;
                }
                else if(_lblBar.getHeight() <= ResourceManager.getCommonResourceImage("scrollbar_track_short.png").getHeight()) {
                    // Track no taller than the short image: track height minus slider height plus
                    // 5 is split evenly over the steps with integer division. For example, a
                    // 200-pixel track, a 20-pixel slider and 5 steps give (200 - 20 + 5) / 5 = 37.
                    stepSize = (_lblBar.getHeight() - ResourceManager.getCommonResourceImage("slider_scrollbar.png").getHeight() + 5) / steps;
                    _logger.debug("ShortBar Height: " + _lblBar.getHeight() + ", stepSize: "
                            + stepSize + ", and Num of steps:" + steps);
                }
                else {
                    // Taller track: the same split, but adding 15 instead of 5, so the same
                    // 200/20/5 case gives (200 - 20 + 15) / 5 = 39.
                    stepSize = (_lblBar.getHeight() - ResourceManager.getCommonResourceImage("slider_scrollbar.png").getHeight() + 15) / steps;
                    _logger.debug("LongBar Height: " + _lblBar.getHeight() + ", stepSize: "
                            + stepSize + ", and Num of steps:" + steps);
                }
                
                // Current step 2 with a step size of 37 puts the slider 74 pixels down.
                int value = start + (_mgr.getCurrentStep() * stepSize);

                // Shifted by the up button's height, so 74 becomes 74 plus that height.
                int offset = value + _lblTop.getHeight();

                // Fixed horizontal position of the slider within the drawing coordinates.
                int x = 15;
                Image img = ResourceManager
                        .getCommonResourceImage("slider_scrollbar.png");
                g.drawImage(img, x, offset);
            }
        };
        _lblBar.getStyle().setMargin(2, 6, 0, 0);
        _lblBar.getStyle().setPadding(0, 0, 20, 20);
        

        _lblBottom = new Button();
        _lblBottom.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
                _logger.debug("Scrollbar button down pressed.");
                ScrollManager mgr = getScrollManager();
                mgr.DownAction();
            }
        });
        _lblBottom.getStyle().setPadding(0, 0, 0, 0);
        _lblBottom.getSelectedStyle().setPadding(0, 0, 0, 0);
        _lblBottom.getPressedStyle().setPadding(0, 0, 0, 0);
        _lblBottom.getPressedStyle().setBgImage(
                ResourceManager.getBrandedResourceImage("btn_down_pressed.png"));
        _lblBottom.getStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_down_active.png"));
        _lblBottom.getSelectedStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_down_active.png"));
        _lblBottom.setPreferredH(ResourceManager.getCommonResourceImage(
                "btn_down_active.png").getHeight());
        _lblBottom.setPreferredW(ResourceManager.getCommonResourceImage(
                "btn_down_active.png").getWidth());

        // The order of these calls is the on-screen order, top to bottom, in the Y-axis layout.
        addComponent(_lblTop);
        addComponent(_lblBar);
        addComponent(_lblBottom);
    }

    public ScrollManager getScrollManager() {
        return _mgr;
    }

    public void setScrollManager(ScrollManager mgr) {
        _mgr = mgr;
    }

    /**
     * Repeated calls with the same flag neither add a second label nor remove one twice. The label
     * is added after the down button, so it sits below it.
     */
    public void setShowCount(boolean showCount) {
        if (showCount) {
            if (_lblCount == null) {
                _lblCount = new Label();
                _lblCount.getStyle().setPadding(0, 0, 5, 5);
                addComponent(_lblCount);
            }
        }
        else {
            if (_lblCount != null) {
                removeComponent(_lblCount);
                _lblCount = null;
            }
        }
    }

    /**
     * Shows a 1-based position: with current step 0 and getSteps returning 4, the text reads 1 of
     * 5. It does nothing while no count label exists.
     */
    public void updateCount() {
        if (_lblCount != null) {
            _lblCount.setText((_mgr.getCurrentStep() + 1) + " of "
                    + (_mgr.getSteps() + 1));
        }
    }

    // Enable/disable buttons
    public void enableDownButton() {
        _lblBottom.setEnabled(true);
        _lblBottom.getStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_down_active.png"));
        _lblBottom.getSelectedStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_down_active.png"));
        _logger.debug("enabling down");
    }

    /**
     * Disables the down button and swaps its normal and selected images to the locked artwork. The
     * pressed image stays the branded one set in the constructor.
     */
    public void disableDownButton() {
        _lblBottom.setEnabled(false);
        _lblBottom.getStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_down_locked.png"));
        _lblBottom.getSelectedStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_down_locked.png"));
        _logger.debug("disabling down");
    }

    /**
     * Restores the active artwork that the constructor set.
     */
    public void enableUpButton() {
        _lblTop.setEnabled(true);
        _lblTop.getStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_top_active.png"));
        _lblTop.getSelectedStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_top_active.png"));
        _logger.debug("enabling up");
    }

    public void disableUpButton() {
        _lblTop.setEnabled(false);
        _lblTop.getStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_top_locked.png"));
        _lblTop.getSelectedStyle().setBgImage(
                ResourceManager.getCommonResourceImage("btn_top_locked.png"));
        _logger.debug("disabling up");
    }

    /**
     * These expose the buttons directly, so callers can change their state without going through
     * the enable/disable methods.
     */
    public Button getTopButton() {
        return _lblTop;
    }

    public Button getBottomButton() {
        return _lblBottom;
    }

}
