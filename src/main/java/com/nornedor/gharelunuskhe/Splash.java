/*
 * Shows a full-screen splash layout with no title bar and the screen kept on, then starts
 * NuskheListScreen for category 0 from a background thread after a 2.5 second wait.
 */
package com.nornedor.gharelunuskhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends Activity {
        Thread timer;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                setContentView(R.layout.splash);

                timer = new Thread() {
                        @Override
                        public void run() {
                                try {
                                        // If this sleep is interrupted, the catch logs it and the
                                        // finally block below still starts the list screen early.
                                        sleep(2500);
                                } catch (final InterruptedException e) {
                                        e.printStackTrace();
                                }

                                finally {
                                        // on complete

                                        Intent openNuskheListScreen = new Intent(
                                                        Splash.this, NuskheListScreen.class);
                                        Bundle gotBasket2 = new Bundle();
                                        // sends the category array number to listscreen
                                        gotBasket2.putInt("CategoryNumber", 0);
                                        // NuskheListScreen reads CategoryNumber from these extras
                                        // to choose which category's array it lists.
                                        openNuskheListScreen.putExtras(gotBasket2);
                                        startActivity(openNuskheListScreen);

                                }
                        }
                };
                timer.start();

        }

        @Override
        protected void onPause() {
                super.onPause();
                finish();
                // Finishing on pause removes the splash from the back stack once the list screen
                // covers it; interrupting cuts a pending sleep short, which runs the finally block
                // and launches the list screen.
                timer.interrupt();
        }

}
