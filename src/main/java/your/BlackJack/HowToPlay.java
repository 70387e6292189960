package your.BlackJack;

import android.app.Activity;
import android.os.Bundle;

import your.Trikal.LetItRideFree.R;

/**
 * Screen that only shows the rules from the play layout and holds no state.
 */
public class HowToPlay extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.play);
	}
}
