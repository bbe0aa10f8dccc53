/*
 * Checks that starting QuabeLia in setup sends Unity today's date, as dd/MM/yyyy in the default
 * time zone.
 */
package com.rendara.playphonebingo;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class StartTest extends QuabeLiaTestCase {
	@Test
	public void startQuabeLiaTellsUnityTodaysDate() throws Exception {
		String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		assertEquals(today, json("OnQuabeLiaSdkInitialized").getString("date"));
	}
}
