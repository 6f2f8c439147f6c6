// Stand-in for ninja.sesame.lib.bridge.v1.access.IntegrationActivity (Sesame bridge library, served by no registry): the library's screen that asks the user to allow the integration.
package ninja.sesame.lib.bridge.v1.access;

import android.app.Activity;

public class IntegrationActivity extends Activity {
}
