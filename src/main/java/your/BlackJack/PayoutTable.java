/*
 * Displays a screen built from the toast_layout resource when the activity is created.
 */
package your.BlackJack;

import android.app.Activity;
import android.os.Bundle;

import your.Trikal.LetItRideFree.R;

public class PayoutTable extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.toast_layout);
	}
}
