/*
 * Application subclass with no members, adding no behavior.
 */
package com.nornedor.gharelunuskhe;

import android.app.Application;

public class trackingClass extends Application {
	
}
