/*
 * Shows a list of choices and records the picked index in the static _selected. The constructor
 * lays out a titled scrollable list with one row per item and wires a long Scrollbar to it through
 * a ScrollableContainerScrollManager. It ends by calling showCVPDialog. getSelectDialog builds the
 * dialog and then returns _selected.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

import net.sf.microlog.core.Logger;

public class SelectDialog extends DialogBase {

    Label _title = new Label();
    protected static Logger _logger = null;
    
    /**
     * Static and never reset in this class, so it keeps the last index chosen in any SelectDialog
     * until another row is pressed.
     */
    public static int _selected;

    public SelectDialog(String title, String[] items) {
       
        this.getStyle().setMargin(4, 0, 0, 0);
        // Only the middle area gets height; the top and bottom areas are collapsed to zero.
        this.getTopContainer().setPreferredH(0);
        this.getMiddleContainer().setPreferredH(225+21);
        this.getBottomContainer().setPreferredH(0);
        this.getMiddleContainer().setLayout(new BoxLayout(BoxLayout.Y_AXIS));

        ScrollableContainer sc = new ScrollableContainer(new BoxLayout(BoxLayout.Y_AXIS));
        CVPInformationBar bar = new CVPInformationBar(title);
        bar.setPreferredW(490);
        sc.addComponent(bar);
        int cnt = 0;
        for (int i = 0; i < items.length; i++) {
            // cnt advances in step with i, so temp captures the row's item index, and each
            // listener gets its own copy.
            final int temp = cnt;
            final Container row = new Container(new BorderLayout());
            Button b = new TransparentButton(items[i]);
            b.setPreferredH(52);
            b.getStyle().setFont(ResourceManager.getMainFont());
            // One listener is shared by the row's text button and its radio button, so pressing
            // either stores the index and closes the dialog.
            ActionListener selectAction = new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    _selected = temp;
                    dispose();
                }
            };
            cnt++;
            row.addComponent(BorderLayout.WEST, b);
            b.setPreferredW(428);
            Button radioB = new TransparentButton();
            radioB.setIcon(ResourceManager.getRadioOff());
            radioB.addActionListener(selectAction);
            // The radio shows its on icon only while pressed, and every row starts with the off
            // icon.
            radioB.setPressedIcon(ResourceManager.getRadioOn());
            b.addActionListener(selectAction);
            radioB.getStyle().setMargin(0, 0, 0, 10);
            row.addComponent(BorderLayout.EAST, radioB);
            sc.addComponent(row);
            // A 2-pixel white rule follows each row, including the last.
            createRule(sc);
            
        }

        ScrollableContainerScrollManager scrollMgr = new ScrollableContainerScrollManager(
                sc, 0);
        Scrollbar scroller = new Scrollbar(scrollMgr,
                Scrollbar.SBAR_SIZE_LONG);
        // The list and the scroller are both attached to the same scrollMgr.
        sc.setScrollbar(scrollMgr);
        scroller.getStyle().setMargin(0, 0, 21, 0);

        Container main = new Container(new BorderLayout());
        main.addComponent(BorderLayout.CENTER, sc);
        main.addComponent(BorderLayout.EAST, scroller);
        
        getMiddleContainer().addComponent(main);
        getMiddleContainer().getStyle().setMargin(13, 10, 36, 26);
        showCVPDialog();
    }

    public static void red(Component c) {
        Border b = Border.createLineBorder(1, 0xFF0000);
        c.getStyle().setBorder(b);
    }
    
    /**
     * Returns whatever _selected holds once the constructor, which ends by showing the dialog, has
     * returned.
     */
    public static int getSelectDialog(String title, String[] items) {
        new SelectDialog(title, items);
        return _selected;
    }

    protected void createRule(Container offerings) {
        offerings.addComponent(constructSpacerBar(2, 0xFFFFFF));
    }

    public static Container constructVerticalSpacer(int height) {
        Container c = new Container();
        c.setPreferredH(height);
        return c;
    }

    public static Label constructSpacerBar(int height, int color) {
        // Builds a 1-pixel-wide image of the given height filled with color. The background image
        // and padding are cleared so only that strip shows.
        Label s = new Label(Image.createImage(1, height, color));
        s.getStyle().setPadding(0, 0, 0, 0);
        s.getStyle().setBgImage(null);
        return s;
    }

    public void setText(String text) {
        _title.setText(text);
    }
}
