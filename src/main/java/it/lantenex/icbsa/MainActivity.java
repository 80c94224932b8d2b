/*
 * Activity taking all its behavior unchanged from Capacitor's BridgeActivity, adding no members.
 */
package it.lantenex.icbsa;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
