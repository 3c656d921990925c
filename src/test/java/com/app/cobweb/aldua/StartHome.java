/*
 * Prints the home screen's title, the texts in its custom action bar view and each product list
 * row, and asserts nothing.
 */
package com.app.cobweb.aldua;

import org.junit.Test;

/** Starts the app in its host and prints what the home screen shows (mvn -q test -Dtest=StartHome). */
public class StartHome extends AppScreens {

	@Test
	public void start() {
		System.out.println("Bar: " + home.getTitle() + " " + texts(home.getSupportActionBar().getCustomView()));
		for (String row : rows(R.id.listview_product)) {
			System.out.println("Row: " + row);
		}
	}
}
