// Stands in for the head unit's Xlet manager: runs GSkillsXlet in an AWT window and plays the vehicle from stdin.
package host;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.microedition.xlet.XletContext;

import kona.performancesrt.PerformanceSRTManager;
import kona.platform.PlatformInfo;

import konax.sensors.VehicleBus;

import com.valmelia.gskills.xlet.GSkillsXlet;

/**
 * Opens an 800x480 window, hands GSkillsXlet a context whose container is the window's (IxcRegistry.getRegistry
 * gives the in-process registry for any context), calls initXlet and startXlet, then reads lines from stdin:
 * "sensor CHANNEL VALUE", "srt ID VALUE", "locale ll_CC", "pause", "start", "destroy" (which ends the program).
 */
public class GSkillsHost {

	public static void main(String[] args) throws Exception {
		final Frame frame = new Frame("GSkills");
		final Panel container = new Panel(null);
		container.setPreferredSize(new Dimension(800, 480));
		frame.add(container);
		frame.pack();
		frame.setVisible(true);
		XletContext context = new XletContext() {
			public java.awt.Container getContainer() {
				return container;
			}

			public void notifyDestroyed() {
				frame.dispose();
				System.exit(0);
			}
		};
		GSkillsXlet xlet = new GSkillsXlet();
		xlet.initXlet(context);
		xlet.startXlet();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			try {
				if (w[0].equals("sensor")) {
					VehicleBus.setValue(w[1], Double.parseDouble(w[2]));
				} else if (w[0].equals("srt")) {
					PerformanceSRTManager.setValue(Integer.parseInt(w[1]), Double.parseDouble(w[2]));
				} else if (w[0].equals("locale")) {
					PlatformInfo.setLocale(w[1]);
				} else if (w[0].equals("pause")) {
					xlet.pauseXlet();
				} else if (w[0].equals("start")) {
					xlet.startXlet();
				} else if (w[0].equals("destroy")) {
					xlet.destroyXlet(true);
					context.notifyDestroyed();
				} else if (w[0].length() > 0) {
					System.err.println("unknown line: " + line);
				}
			} catch (RuntimeException e) {
				System.err.println("bad line: " + line + " (" + e + ")");
			}
		}
		System.exit(0);
	}
}
