// Stand-in for the kona device input's KeyListener: told of the head unit's hard keys and knob steps.
package kona.deviceinput;

public interface KeyListener {

	void onKeyDown(int keycode);

	void onKeyUp(int keycode);

	void onSteps(int keycode, int steps);
}
