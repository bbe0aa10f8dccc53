/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the floating MultiNet button. The stand-in draws nothing; it keeps whether the button is shown. */
package com.quabelia.multinet;

public class MNDirectButton {
	private static boolean visible;

	/** Makes the button, hidden until show(); the stand-in draws no button, so the location is not kept. */
	public static void initWithLocation(int location) {
		visible = false;
	}

	public static void show() {
		visible = true;
	}

	public static void hide() {
		visible = false;
	}

	public static boolean isVisible() {
		return visible;
	}
}
