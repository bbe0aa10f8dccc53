/*
 * Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the dashboard. Sign-in is a plain stand-in: showing the dashboard
 * stands for the player signing in there, and signs in the player of the server's data file.
 */
package com.quabelia.multinet;

import com.quabelia.multinet.core.MNSession;

public class MNDirectUIHelper {
	private static boolean dashboardVisible;

	public static void showDashboard() {
		dashboardVisible = true;
		MNSession session = MNDirect.getSession();
		if (!session.isUserLoggedIn()) {
			session.login();
		}
	}

	public static void hideDashboard() {
		dashboardVisible = false;
	}

	public static boolean isDashboardVisible() {
		return dashboardVisible;
	}
}
