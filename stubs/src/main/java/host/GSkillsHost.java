// Stands in for the head unit's Xlet manager: runs GSkillsXlet (or the Xlet named) in a window; the vehicle from stdin.
package host;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.microedition.xlet.Xlet;
import javax.microedition.xlet.XletContext;

import kona.deviceinput.DeviceInput;
import kona.performancesrt.PerformanceSRTManager;
import kona.platform.PlatformInfo;

import konax.sensors.VehicleBus;

import com.valmelia.gskills.xlet.GSkillsXlet;
import com.valmelia.sdp.service.SDPService;

/**
 * Opens an 800x480 window, hands GSkillsXlet (or the Xlet class named by the first argument) a context whose
 * container is the window's (IxcRegistry.getRegistry gives the in-process registry for any context), calls initXlet
 * and startXlet, then reads lines from stdin: "sensor CHANNEL VALUE", "srt ID VALUE", "key KEYCODE STEPS" (a turn of
 * a hard key; the knob is 7), "locale ll_CC", "pause", "start", "destroy" (which ends the program).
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
		SDPService.start(context);
		Xlet xlet = args.length > 0 ? (Xlet) Class.forName(args[0]).newInstance() : new GSkillsXlet();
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
				} else if (w[0].equals("key")) {
					DeviceInput.getInstance().steps(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				} else if (w[0].equals("locale")) {
					PlatformInfo.setLocale(w[1]);
				} else if (w[0].equals("pause")) {
					xlet.pauseXlet();
				} else if (w[0].equals("start")) {
					// No life-cycle state is kept, so startXlet runs even on an active Xlet; a
					// real Xlet manager starts only a paused one.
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
