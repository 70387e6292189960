/*
 * Runs a single-player five-card table game on one Android screen: the player arms a chip, places
 * it on three bet spots and an optional $1 bonus spot, deals five cards with three shown, then
 * twice chooses to stay or pull back a spot while one more card turns up each time. Touches on
 * chips and spots go through onTouch, which switches on view ids set in onStart. The Deal, Stay,
 * Take Back and Same Bet buttons step the shared counters dealCount and youBet through their
 * stages. After the last decision, winningTextPrint prices the spots from their view tags, scores
 * the hand through Hand and ThreeCardHand, and applies the net result to the balance, which
 * SharedPreferences keeps along with the custom chip value. Button rows are swapped by detaching
 * and re-adding views, and cards turn with Flip3dAnimation, whose latest run gates further
 * presses.
 */
package your.BlackJack;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import your.Trikal.LetItRideFree.R;

/**
 * The activity is its own OnTouchListener, so every chip and bet spot shares the single onTouch
 * handler below.
 */
public class LetItRideTouch extends Activity implements View.OnTouchListener {
	private Button dealButton, newGameButton, takeBackButton, stayButton,
			dealWithSameBet, customChipButton, cancelButton, saveButton;
	private View stayButtonView, takeBackButtonView,
			dealWithSameBetButtonLayout, newGameButtonView, dealButtonView,
			tableLayout;
	/**
	 * Face views for the five card positions; index i pairs with cardImageBack[i] for the flip,
	 * and onCreate fills both arrays before any other method reads them.
	 */
	private ImageView[] cardImage = new ImageView[5];
	private ImageView[] cardImageBack = new ImageView[5];
	private TextView fiveCardHand, threeCardBonusText, totalMoneyWon,
			fiveCardHandPayoutTextView, threeCardPayoutText, totalMoney;
	private EditText editText, inputMoneyText;
	/**
	 * Payout odds text written by findWhatCardsYouHave and read straight after it in
	 * winningTextPrint.
	 */
	private String payout;
	private int screenWidth;
	private long timeAtDown; // for chip
	/**
	 * totalMoneyCount is the balance; its initializer is replaced by the stored value (default
	 * 20000) when getPrefs runs. youBet tracks the round: 0 no chip placed, 1 chips placed but not
	 * dealt, 2 dealt, during which onTouch ignores touches.
	 */
	private int yourChipSavedAmount, totalMoneyCount = 4500, youBet;
	/**
	 * Set once the custom chip dialog has opened on its own, so the later events of the same touch
	 * do not open more copies; only Cancel clears it.
	 */
	private boolean toMany;
	private AdView adView;
	private LinearLayout threeCardBonusLayout, chipsLayout;
	/**
	 * Decisions taken this hand: takeBackBetCount goes 0, 1, 2 as the third and then the second
	 * spot are pulled back, stayBetCount 0, 1, 2 as the player stays; clear() sets both back to 0.
	 */
	private int takeBackBetCount,stayBetCount;

	// Toast
	private Toast toast;
	private View toastView;
	/**
	 * Set once any toast has been built, so onPause cancels one only when it exists; toast is null
	 * before that.
	 */
	private boolean toastCreated = false;
	private ImageView imageView;
	private TextView textView;

	// BONUS BET
	private Button bonusBet, bet3, bet2, bet1;
	/**
	 * Remembers that the bonus chip was placed; clear() leaves it set so sameBet can put the bonus
	 * chip back, and nothing in this class sets it to false again.
	 */
	private boolean bonusBetInPlayWhite = false;

	private ViewFlipper viewFlipper;

	// IMAGE BUTTONS OF CHIPS
	private ImageView blackChip, redChip, greenChip, whiteChip, pinkChip; // CHIPS

	/**
	 * Shared deck and five-card hand: createNewHand refills the hand, and the display and scoring
	 * methods read it.
	 */
	private Deck deck = new Deck();
	private Hand hand = new Hand();
	/**
	 * Round stage, which also picks the face-up cards: 0 before dealing, 1 after the deal with
	 * three cards shown, 2 after the first decision with four shown, 3 once the hand is settled.
	 */
	private int dealCount;

	// ------------CHIP BUTTON VARIABLES-----------------
	private int oneDollarBetCount; // bet only to bet 1
	private int fiveDollarBetCount; // bet ony to bet 5
	private int twentyFiveDollarBetCount; // bet only to bet 25
	private int oneHundredDollarBetCount;
	private int twoHundredAndFiftyDollarBetCount;
	private int customBetCount;
	/**
	 * Value of the last chip placed on the spots (1, 5, 25, 100, 250, or 9999 for the custom
	 * chip). clear() keeps it so sameBet and seeWhatTheSameBetIsWorth can reuse it; 0 means no
	 * chip has been placed since launch.
	 */
	private int chipToRemember;
	/**
	 * Dollar total on the spots at settlement, then replaced by updateMoney's stake-plus-win
	 * result.
	 */
	private int betCount;
	/**
	 * Per-hand totals reset by clear(): MoneyWon adds winnings as positive numbers, MoneyLost adds
	 * losses as negative numbers, and winningTextPrint combines them as MoneyWon - |MoneyLost|.
	 */
	private int MoneyWon, MoneyLost;

	// MOTION ANIMATION
	private boolean isFirstImage = true;
	/**
	 * Last Flip3dAnimation started; each applyRotation call replaces it, so hasEnded() reports on
	 * the latest flip. It is null until the first deal, and the dealCount tests placed before it
	 * in stay and takeBack keep it from being read earlier.
	 */
	Flip3dAnimation rotation;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While cards are out (youBet 2), chips and spots ignore touches. Returning true consumes
		// the whole gesture, so a case runs again on each down, move and up event; the chip cases
		// just set the same state again.
		if (youBet != 2) {
			final int action = event.getAction();
			// The ids are those onStart assigns: 1 black (100), 2 green (25), 3 red (5), 4 white
			// (1), 9 pink (250), 10 custom chip, 5 bonus spot, and 6, 7, 8 the third, second and
			// first spots.
			switch (v.getId()) {
			// BONUS CHIP, WHITE CHIP
			case 5:
				// The oneDollar tag, not the image, is what isBonusPlaying and
				// seeHowMuchTheChipsOnTheTableAreWorth test, so the tag is what puts the $1 bonus
				// in play.
				bonusBet.setBackgroundResource(R.drawable.whitechiphollow);
				threeCardBonusLayout.setBackgroundResource(R.drawable.my_border);
				bonusBet.setText("");
				bonusBet.setTag("oneDollar");
				bonusBetInPlayWhite = true;
				break;
			// FIRST BET, SECOND BET, AND THIRD BET
			case 6:
				// Touching any of the three spots fills all three with the armed chip, and only
				// before the deal.
				setImageChips();
				break;
			case 7:
				setImageChips();
				break;
			case 8:
				setImageChips();
				break;

			// CHIPS BACK ALL HOLLOW CIRCLES AND PUT THE CIRCLE AT THE BOTTOM
			case 1:
				// GLOWING CHIP
				customChipButton.setBackgroundResource(R.drawable.greychip);
				// Arming a chip highlights it, clears the other highlights and leaves only its own
				// count at 1, so setImageChips places that chip.
				customBetCount = 0;
				// GLOW CLICKED CHIP, and erase the others
				blackChip.setBackgroundResource(R.drawable.highlight);
				greenChip.setBackgroundResource(0);
				redChip.setBackgroundResource(0);
				whiteChip.setBackgroundResource(0);
				pinkChip.setBackgroundResource(0);
				twoHundredAndFiftyDollarBetCount = 0;
				oneHundredDollarBetCount = 1;
				twentyFiveDollarBetCount = 0;
				oneDollarBetCount = 0;
				fiveDollarBetCount = 0;
				break;
			case 2:
				customChipButton.setBackgroundResource(R.drawable.greychip);
				customBetCount = 0;
				greenChip.setBackgroundResource(R.drawable.highlight);
				blackChip.setBackgroundResource(0);
				redChip.setBackgroundResource(0);
				whiteChip.setBackgroundResource(0);
				pinkChip.setBackgroundResource(0);
				twoHundredAndFiftyDollarBetCount = 0;
				twentyFiveDollarBetCount = 1;
				oneHundredDollarBetCount = 0;
				fiveDollarBetCount = 0;
				oneDollarBetCount = 0;
				break;
			case 3:
				customChipButton.setBackgroundResource(R.drawable.greychip);
				customBetCount = 0;
				redChip.setBackgroundResource(R.drawable.highlight);
				greenChip.setBackgroundResource(0);
				blackChip.setBackgroundResource(0);
				whiteChip.setBackgroundResource(0);
				pinkChip.setBackgroundResource(0);
				twoHundredAndFiftyDollarBetCount = 0;
				fiveDollarBetCount = 1;
				oneHundredDollarBetCount = 0;
				twentyFiveDollarBetCount = 0;
				oneDollarBetCount = 0;
				break;
			case 4:
				customChipButton.setBackgroundResource(R.drawable.greychip);
				customBetCount = 0;
				whiteChip.setBackgroundResource(R.drawable.highlight);
				greenChip.setBackgroundResource(0);
				blackChip.setBackgroundResource(0);
				redChip.setBackgroundResource(0);
				pinkChip.setBackgroundResource(0);
				twoHundredAndFiftyDollarBetCount = 0;
				oneDollarBetCount = 1;
				oneHundredDollarBetCount = 0;
				twentyFiveDollarBetCount = 0;
				fiveDollarBetCount = 0;
				break;
			case 10:
				// SHOW THE CUSTOM CHIP DIALOG BOX
				if (yourChipSavedAmount == 0 && toMany == false) {
					customChipDialog();
					toMany = true;
				}
				// A LONG PRESS OPENS THE DIALOG AGAIN
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					// Press length runs from down to up; more than 400 ms at release reopens the
					// dialog so a saved value can be changed. Example: down at 1000 ms and up at
					// 1500 ms gives 500, which opens it.
					timeAtDown = SystemClock.elapsedRealtime();
					break;
				case MotionEvent.ACTION_UP:
					long timeHeld = SystemClock.elapsedRealtime() - timeAtDown;
					Log.d(null, "Touch event lasted " + timeHeld
							+ " milliseconds.");
					if (timeHeld > 400) {
						customChipDialog();
					}
				}
				whiteChip.setBackgroundResource(0);
				greenChip.setBackgroundResource(0);
				blackChip.setBackgroundResource(0);
				redChip.setBackgroundResource(0);
				customChipButton
						.setBackgroundResource(R.drawable.greyhighlight);
				oneDollarBetCount = 0;
				pinkChip.setBackgroundResource(0);
				// customBetCount is the only count left at 1, so setImageChips places the custom
				// chip, provided a value above 0 is saved.
				customBetCount = 1;
				twoHundredAndFiftyDollarBetCount = 0;
				oneHundredDollarBetCount = 0;
				twentyFiveDollarBetCount = 0;
				fiveDollarBetCount = 0;
				oneDollarBetCount = 0;
				break;
			case 9:
				whiteChip.setBackgroundResource(0);
				greenChip.setBackgroundResource(0);
				blackChip.setBackgroundResource(0);
				redChip.setBackgroundResource(0);
				customChipButton.setBackgroundResource(R.drawable.greychip);
				// Both customBetCount and the 250 count are 1 here; setImageChips tests the 250
				// count first, so the pink chip is the one placed.
				customBetCount = 1;
				oneDollarBetCount = 0;
				pinkChip.setBackgroundResource(R.drawable.highlight);
				twoHundredAndFiftyDollarBetCount = 1;
				oneHundredDollarBetCount = 0;
				twentyFiveDollarBetCount = 0;
				fiveDollarBetCount = 0;
				oneDollarBetCount = 0;
				break;
			}
		}
		return true;
	}

	/**
	 * Saves the balance and custom chip value under the keys getPrefs reads; commit() writes
	 * before returning. Runs from onPause and onStop.
	 */
	private void setPrefs() {
		SharedPreferences appSharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();

		// QUITTING PREFS
		prefsEditor.putInt("yourMoney", totalMoneyCount);
		prefsEditor.putInt("yourChipsSavedAmountPref", yourChipSavedAmount);
		prefsEditor.commit();
	}

	private void getPrefs() {
		// GET THEM BACK HERE
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// Defaults apply on first run: a 20000 balance and no custom chip (0, shown as the plain
		// label). Runs in onStart and again in onResume, so values saved in onPause are read back
		// on return.
		totalMoneyCount = prefs.getInt("yourMoney", 20000);
		yourChipSavedAmount = prefs.getInt("yourChipsSavedAmountPref", 0);
		setCustomChipText();
	}

	/**
	 * Sets faces for the cards that are up at the given stage and backs for the rest, then starts
	 * that stage's flip. The first face index is 2 - dealCount for stages 0 to 2; any other stage
	 * leaves it 0 so all five faces are set, as for stage 5 from deal() and stage 3 from
	 * winningTextPrint. Example: dealCount 1 sets faces 1 to 4 and card 0 stays a back. The hand
	 * must hold five cards.
	 */
	public void setCardImages(ImageView[] cardImage, int dealCount, Hand hand) {
		int startNumberHere = 0;
		Card[] card = new Card[5];
		for (int i = 0; i < 5; i++) {
			card[i] = hand.getCard(i);
		}
		int[] cardValues = new int[5];
		for (int i = 0; i < 5; i++) {
			cardValues[i] = card[i].getPip().getValue();
		}
		if (dealCount == 2) {
			startNumberHere = 0;
		} else if (dealCount == 1) {
			startNumberHere = 1;
		} else if (dealCount == 0) {
			startNumberHere = 2;
		}
		// Every front is reset to a back first, so faces from the previous stage are set again
		// below rather than kept.
		makeAllCardsBackImages(cardImage, cardImageBack);
		for (int z = startNumberHere; z < 5; z++) {
			// This is for clubs
			if (card[z].getSuit().suitValue == 1) {
				switch (cardValues[z]) {
				case 1:
					cardImage[z].setImageResource(R.drawable.aceclubs);
					break;
				case 2:
					cardImage[z].setImageResource(R.drawable.twoclubs);
					break;
				case 3:
					cardImage[z].setImageResource(R.drawable.threeclubs);
					break;
				case 4:
					cardImage[z].setImageResource(R.drawable.fourclubs);
					break;
				case 5:
					cardImage[z].setImageResource(R.drawable.fiveclubs);
					break;
				case 6:
					cardImage[z].setImageResource(R.drawable.sixclubs);
					break;
				case 7:
					cardImage[z].setImageResource(R.drawable.sevenclubs);
					break;
				case 8:
					cardImage[z].setImageResource(R.drawable.eightclubs);
					break;
				case 9:
					cardImage[z].setImageResource(R.drawable.nineclubs);
					break;
				case 10:
					cardImage[z].setImageResource(R.drawable.tenclubs);
					break;
				case 11:
					cardImage[z].setImageResource(R.drawable.jackclubs);
					break;
				case 12:
					cardImage[z].setImageResource(R.drawable.queenclubs);
					break;
				case 13:
					cardImage[z].setImageResource(R.drawable.kingclubs);
					break;
				}// This is for diamonds
			} else if (card[z].getSuit().suitValue == 2) {
				switch (cardValues[z]) {
				case 1:
					cardImage[z].setImageResource(R.drawable.acediamonds);
					break;
				case 2:
					cardImage[z].setImageResource(R.drawable.twodiamonds);
					break;
				case 3:
					cardImage[z].setImageResource(R.drawable.threediamonds);
					break;
				case 4:
					cardImage[z].setImageResource(R.drawable.fourdiamonds);
					break;
				case 5:
					cardImage[z].setImageResource(R.drawable.fivediamonds);
					break;
				case 6:
					cardImage[z].setImageResource(R.drawable.sixdiamonds);
					break;
				case 7:
					cardImage[z].setImageResource(R.drawable.sevendiamonds);
					break;
				case 8:
					cardImage[z].setImageResource(R.drawable.eightdiamonds);
					break;
				case 9:
					cardImage[z].setImageResource(R.drawable.ninediamonds);
					break;
				case 10:
					cardImage[z].setImageResource(R.drawable.tendiamonds);
					break;
				case 11:
					cardImage[z].setImageResource(R.drawable.jackdiamonds);
					break;
				case 12:
					cardImage[z].setImageResource(R.drawable.queendiamonds);
					break;
				case 13:
					cardImage[z].setImageResource(R.drawable.kingdiamonds);
					break;
				}// This is hearts
			} else if (card[z].getSuit().suitValue == 3) {
				switch (cardValues[z]) {
				case 1:
					cardImage[z].setImageResource(R.drawable.acehearts);
					break;
				case 2:
					cardImage[z].setImageResource(R.drawable.twohearts);
					break;
				case 3:
					cardImage[z].setImageResource(R.drawable.threehearts);
					break;
				case 4:
					cardImage[z].setImageResource(R.drawable.fourhearts);
					break;
				case 5:
					cardImage[z].setImageResource(R.drawable.fivehearts);
					break;
				case 6:
					cardImage[z].setImageResource(R.drawable.sixhearts);
					break;
				case 7:
					cardImage[z].setImageResource(R.drawable.sevenhearts);
					break;
				case 8:
					cardImage[z].setImageResource(R.drawable.eighthearts);
					break;
				case 9:
					cardImage[z].setImageResource(R.drawable.ninehearts);
					break;
				case 10:
					cardImage[z].setImageResource(R.drawable.tenhearts);
					break;
				case 11:
					cardImage[z].setImageResource(R.drawable.jackhearts);
					break;
				case 12:
					cardImage[z].setImageResource(R.drawable.queenhearts);
					break;
				case 13:
					cardImage[z].setImageResource(R.drawable.kinghearts);
					break;
				}// This is spades
			} else if (card[z].getSuit().suitValue == 4) {
				switch (cardValues[z]) {
				case 1:
					cardImage[z].setImageResource(R.drawable.acespades);
					break;
				case 2:
					cardImage[z].setImageResource(R.drawable.twospades);
					break;
				case 3:
					cardImage[z].setImageResource(R.drawable.threespades);
					break;
				case 4:
					cardImage[z].setImageResource(R.drawable.fourspades);
					break;
				case 5:
					cardImage[z].setImageResource(R.drawable.fivespades);
					break;
				case 6:
					cardImage[z].setImageResource(R.drawable.sixspades);
					break;
				case 7:
					cardImage[z].setImageResource(R.drawable.sevenspades);
					break;
				case 8:
					cardImage[z].setImageResource(R.drawable.eigthspades);
					break;
				case 9:
					cardImage[z].setImageResource(R.drawable.ninespades);
					break;
				case 10:
					cardImage[z].setImageResource(R.drawable.tenspades);
					break;
				case 11:
					cardImage[z].setImageResource(R.drawable.jackspades);
					break;
				case 12:
					cardImage[z].setImageResource(R.drawable.queenspades);
					break;
				case 13:
					cardImage[z].setImageResource(R.drawable.kingspades);
					break;

				}
			}
		}
		// The flip starts after the images are set, so the turned card shows its new face.
		animate(dealCount);
	}

	/**
	 * Shuffles, then deals five cards into positions 0 to 4 of the shared hand, replacing the
	 * previous hand's cards.
	 */
	private void createNewHand() {
		deck.shuffle();
		for (int i = 0; i < 5; i++) {
			hand.setCard(i, deck.dealCard());
		}
	}

	/**
	 * Both layers get the back image; visibility and the flip decide which of a pair is seen.
	 */
	private void makeAllCardsBackImages(ImageView[] cardImage,
			ImageView[] cardImageBack) {
		for (int i = 0; i < 5; i++) {
			cardImage[i].setImageResource(R.drawable.cardback);
			cardImageBack[i].setImageResource(R.drawable.cardback);
		}
	}

	// Toast
	private void createToast(String yourMessage) {
		// Builds a new toast from the custom layout with the icon and message on every call;
		// callers must call show() themselves.
		toastView = getLayoutInflater().inflate(R.layout.toast,
				(ViewGroup) findViewById(R.id.toastLayout));
		imageView = (ImageView) toastView.findViewById(R.id.image);
		imageView.setImageResource(R.drawable.icon);
		textView = (TextView) toastView.findViewById(R.id.text);
		textView.setText(yourMessage);
		toast = new Toast(getBaseContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastView);
		toastCreated = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The balance is saved on every pause, so a hand settled before leaving is kept.
		setPrefs();
		if (toastCreated) {
			toast.cancel();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getPrefs();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Saves once more on stop; writing the same values again gives the same stored state.
		setPrefs();
	}

	/**
	 * Makes all five views of an array visible; animate then hides the fronts that are about to
	 * flip.
	 */
	private void makeCardsVisible(ImageView[] cardImage2) {
		for (int z = 0; z < 5; z++) {
			cardImage2[z].setVisibility(View.VISIBLE);
		}

	}

	private void addViews() {
		// Moves the flipper forward one child. stay and takeBack call removeViews when a hand is
		// settled and deal() calls this when a new game starts, so the two stay paired.
		viewFlipper.showNext();
	}

	private void removeViews() {
		viewFlipper.showPrevious();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_let_it_ride_touch);

		// CARD FACE IMAGES
		cardImage[0] = (ImageView) findViewById(R.id.ImageView02);
		cardImage[1] = (ImageView) findViewById(R.id.ImageView04);
		cardImage[2] = (ImageView) findViewById(R.id.ImageView06);
		cardImage[3] = (ImageView) findViewById(R.id.ImageView08);
		cardImage[4] = (ImageView) findViewById(R.id.ImageView10);

		// CARDBACK IMAGES
		cardImageBack[0] = (ImageView) findViewById(R.id.ImageView01);
		cardImageBack[1] = (ImageView) findViewById(R.id.ImageView03);
		cardImageBack[2] = (ImageView) findViewById(R.id.ImageView05);
		cardImageBack[3] = (ImageView) findViewById(R.id.ImageView07);
		cardImageBack[4] = (ImageView) findViewById(R.id.ImageView09);

		makeAllCardsBackImages(cardImage, cardImageBack);
		newGameButton = (Button) findViewById(R.id.button10);
		// Get Screen width
		Display display = getWindowManager().getDefaultDisplay();
		// Screen width in pixels, used to give two buttons half the row each or the New Game
		// button all of it.
		screenWidth = display.getWidth();

		// BUTTON LAYOUT VIEWS
		stayButtonView = findViewById(R.id.button4);
		takeBackButtonView = findViewById(R.id.button3);
		dealWithSameBetButtonLayout = findViewById(R.id.button11);
		newGameButtonView = findViewById(R.id.button10);

		fiveCardHandPayoutTextView = (TextView) findViewById(R.id.textView17);
		totalMoneyWon = (TextView) findViewById(R.id.textView5);
		totalMoney = (TextView) findViewById(R.id.textView4);
		fiveCardHand = (TextView) findViewById(R.id.textView7);
		threeCardBonusText = (TextView) findViewById(R.id.textView6);
		threeCardPayoutText =(TextView)findViewById(R.id.textView16);
		// ---------BONUS BET---------------------------
		bonusBet = (Button) findViewById(R.id.imageButton4); // 3 card bonus bet
		// ---------FIRST, SECOND, AND THIRD BET
		// BUTTONS--------------
		bet3 = (Button) findViewById(R.id.imageButton3);
		bet2 = (Button) findViewById(R.id.imageButton2);
		bet1 = (Button) findViewById(R.id.imageButton1);
		// ---------CHIPS-----------------------
		blackChip = (ImageView) findViewById(R.id.imageButton8);
		redChip = (ImageView) findViewById(R.id.imageButton6);
		greenChip = (ImageView) findViewById(R.id.imageButton7);
		whiteChip = (ImageView) findViewById(R.id.imageButton5);
		threeCardBonusLayout = (LinearLayout) findViewById(R.id.threecardlayout);
		pinkChip = (ImageView) findViewById(R.id.imageButton18);

		dealButton = (Button) findViewById(R.id.button1);
		takeBackButton = (Button) findViewById(R.id.button3);
		stayButton = (Button) findViewById(R.id.button4);
		dealWithSameBet = (Button) findViewById(R.id.button11);
		customChipButton = (Button) findViewById(R.id.imageButton44);

		chipsLayout = (LinearLayout) findViewById(R.id.linearLayout6);

		// TAG FOR BONUSBET
		bonusBet.setTag("no");

		// The table layout is looked up and then detached from the chips row so it is not shown;
		// the field keeps the reference.
		tableLayout = findViewById(R.id.layoutTable);
		// REMOVING THE TABLELAYOUT
		chipsLayout.removeView(tableLayout);

		// FIRST BUTTON REDEALBUTTON GETVIEW
		dealButtonView = findViewById(R.id.button1);

		// Starts with Deal and Same Bet in the row and Stay and Take Back detached.
		makeStayAndTakeInvisible();

		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		viewFlipper.setMeasureAllChildren(false);
		// Child 1 shows first; removeViews and addViews step between it and child 0.
		viewFlipper.setDisplayedChild(1);
		// Create the adView
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		// Look up the main LinearLayout
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainlayout);
		// Add the adView to it
		mainLayout.addView(adView);
		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());

		// The offer dialog opens each time the activity is created.
		createDialogBox();

		// REMOVE THE NEW GAME
		try {
			((ViewGroup) newGameButtonView.getParent())
					.removeView(newGameButtonView);
		} catch (Exception e) {

		}

		// New Game acts only after the last flip has ended; deal() at stage 3 then clears the
		// table and turns every card face down.
		newGameButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				if (rotation.hasEnded()) {
					makeDealButtonVisible();
					deal();
				}
			}
		});

		dealButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				// The bet is not taken from the balance here; the check only makes sure the
				// balance covers it. Example: three green spots and the bonus cost 76, so a
				// balance of 70 opens the add-money dialog and nothing is dealt.
				if (seeHowMuchTheChipsOnTheTableAreWorth() > totalMoneyCount) {
					moneyDialogBox(seeHowMuchTheChipsOnTheTableAreWorth());
				} else {
					deal();
				}

			}
		});

		// -------------PRESS STAY AND take Back --------------------------
		stayButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				stay();
			}
		});

		takeBackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				takeBack();
			}
		});

		dealWithSameBet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// chipToRemember is 0 until a chip has been placed at least once, so deal() runs
				// and shows its "bet first" toast.
				if (chipToRemember == 0) {
					deal();
				} else if (seeWhatTheSameBetIsWorth() > totalMoneyCount) {
					moneyDialogBox(seeWhatTheSameBetIsWorth());
				} else {
					sameBet();
				}
			}
		});

	}

	@Override
	protected void onStart() {
		// Listeners and ids are set again each time the activity starts. setId replaces the layout
		// ids, which is why onTouch can switch on 1 to 10.
		super.onStart();
		// BONUS BET; onTouch switches on the ids set here
		bonusBet.setOnTouchListener(this);
		bet3.setOnTouchListener(this);
		bet2.setOnTouchListener(this);
		bet1.setOnTouchListener(this);

		bonusBet.setId(5);
		bet3.setId(6);
		bet2.setId(7);
		bet1.setId(8);

		pinkChip.setId(9);

		// Loads the balance before the balance text below is set from it.
		getPrefs();
		pinkChip.setOnTouchListener(this);

		// LEFT HAND SIDE CHIPS
		blackChip.setOnTouchListener(this);
		greenChip.setOnTouchListener(this);
		redChip.setOnTouchListener(this);
		whiteChip.setOnTouchListener(this);
		customChipButton.setId(10);
		customChipButton.setOnTouchListener(this);

		blackChip.setId(1);
		greenChip.setId(2);
		redChip.setId(3);
		whiteChip.setId(4);
		setCustomChipText();
		totalMoney.setText("Total Money: $" + totalMoneyCount);
	}

	private void sameBet() {
		// Replays the previous bet after clear(), which runs from the new-game deal and sets
		// dealCount back to 0 so setImageChips will act. Only the count matching chipToRemember
		// is set back to 1, after all of them are set to 0, since a chip armed but not placed
		// would be tested first.
		oneDollarBetCount = 0;
		fiveDollarBetCount = 0;
		twentyFiveDollarBetCount = 0;
		oneHundredDollarBetCount = 0;
		twoHundredAndFiftyDollarBetCount = 0;
		customBetCount = 0;
		// Each branch arms the remembered chip, places it through setImageChips and deals. youBet
		// is set to 1 first because clear() left it 0 and deal() needs 1.
		if (chipToRemember == 1) {
			youBet = 1;
			oneDollarBetCount = 1;
			setImageChips();
			deal();
		} else if (chipToRemember == 5) {
			youBet = 1;
			fiveDollarBetCount = 1;
			setImageChips();
			deal();
		} else if (chipToRemember == 25) {
			youBet = 1;
			twentyFiveDollarBetCount = 1;
			setImageChips();
			deal();
		} else if (chipToRemember == 100) {
			youBet = 1;
			oneHundredDollarBetCount = 1;
			setImageChips();
			deal();
		} else if (chipToRemember == 250) {
			youBet = 1;
			twoHundredAndFiftyDollarBetCount = 1;
			setImageChips();
			deal();
		} else if (chipToRemember == 9999) {
			youBet = 1;
			customBetCount = 1;
			setImageChips();
			deal();
		}
		// The bonus chip goes back after deal() returns; the hand is scored only at the end, so
		// the restored oneDollar tag still counts for this hand.
		if (bonusBetInPlayWhite) {
			bonusBet.setBackgroundResource(R.drawable.whitechiphollow);
			bonusBet.setText("");
			bonusBet.setTag("oneDollar");
			threeCardBonusLayout.setBackgroundResource(R.drawable.my_border);
		}
	}

	/**
	 * Places the armed chip on all three spots, only at stage 0. The tag strings written here are
	 * what seeWhatChipsAreLeft prices, so a new chip needs a matching test there. Sets
	 * chipToRemember and youBet to 1; with no chip armed, nothing changes.
	 */
	public void setImageChips() {
		if (dealCount == 0) {
			if (oneDollarBetCount == 1) {// 1
				bet1.setBackgroundResource(R.drawable.whitechiphollow);
				bet1.setTag("white chip");
				bet1.setText("");
				bet2.setBackgroundResource(R.drawable.whitechiphollow);
				bet2.setTag("white chip");
				bet2.setText("");
				bet3.setBackgroundResource(R.drawable.whitechiphollow);
				bet3.setTag("white chip");
				bet3.setText("");
				chipToRemember = 1;
				youBet = 1;
			} else if (fiveDollarBetCount == 1) {// 5
				bet1.setBackgroundResource(R.drawable.redchiphollow);
				bet1.setTag("red chip");
				bet1.setText("");
				bet2.setBackgroundResource(R.drawable.redchiphollow);
				bet2.setTag("red chip");
				bet2.setText("");
				bet3.setBackgroundResource(R.drawable.redchiphollow);
				bet3.setTag("red chip");
				bet3.setText("");
				chipToRemember = 5;
				youBet = 1;
			} else if (twentyFiveDollarBetCount == 1) {// 25
				bet1.setBackgroundResource(R.drawable.greenchiphollow);
				bet1.setTag("green chip");
				bet1.setText("");
				bet2.setBackgroundResource(R.drawable.greenchiphollow);
				bet2.setTag("green chip");
				bet2.setText("");
				bet3.setBackgroundResource(R.drawable.greenchiphollow);
				bet3.setTag("green chip");
				bet3.setText("");
				chipToRemember = 25;
				youBet = 1;
			} else if (oneHundredDollarBetCount == 1) {// 100
				bet1.setBackgroundResource(R.drawable.blackchiphollow);
				bet1.setTag("black chip");
				bet1.setText("");
				bet2.setBackgroundResource(R.drawable.blackchiphollow);
				bet2.setTag("black chip");
				bet2.setText("");
				bet3.setBackgroundResource(R.drawable.blackchiphollow);
				bet3.setTag("black chip");
				bet3.setText("");
				chipToRemember = 100;
				youBet = 1;
			} else if (twoHundredAndFiftyDollarBetCount == 1) {
				bet1.setBackgroundResource(R.drawable.pinkchiphollow);
				bet1.setTag("pink chip");
				bet1.setText("");
				bet2.setBackgroundResource(R.drawable.pinkchiphollow);
				bet2.setTag("pink chip");
				bet2.setText("");
				bet3.setBackgroundResource(R.drawable.pinkchiphollow);
				bet3.setTag("pink chip");
				bet3.setText("");
				chipToRemember = 250;
				youBet = 1;
			} else if (customBetCount == 1) { // user bet
				// MAKE SURE USER CREATES CHIP BEFORE BETTING ONE
				if (yourChipSavedAmount > 0) {
					bet1.setBackgroundResource(R.drawable.greychiphollow);
					bet1.setTag("custom chip");
					bet1.setText(String.valueOf(yourChipSavedAmount));
					bet2.setBackgroundResource(R.drawable.greychiphollow);
					bet2.setTag("custom chip");
					bet2.setText(String.valueOf(yourChipSavedAmount));
					bet3.setBackgroundResource(R.drawable.greychiphollow);
					bet3.setTag("custom chip");
					bet3.setText(String.valueOf(yourChipSavedAmount));
					chipToRemember = 9999;
					youBet = 1;
				} else {
					// MAKE YOUR CHIP TOAST HERE:
					createToast("First create a custom chip before you bet one");
					toast.show();
				}
			}

		}
	}

	/**
	 * Acts by stage: at 0 with chips placed it deals a new hand, turns up cards 2 to 4 and swaps
	 * in Stay and Take Back; at 3 it clears the table and flips every card back for a new game.
	 * With youBet 0 it only shows a toast, and at stages 1 and 2 it does nothing.
	 */
	private void deal() {
		if (youBet == 0) {
			createToast("You have to bet chips before you can deal");
			toast.show();
		}
		if (dealCount == 0 && youBet == 1) {
			// GET CARD DATA
			createNewHand();
			// setCardImages runs with stage 0 before dealCount becomes 1, so cards 2 to 4 are the
			// ones turned up.
			setCardImages(cardImage, dealCount, hand);
			dealCount = 1;
			youBet = 2;
			makeStayAndTakeVisible();
		} else if (dealCount == 3) {

			clear();
			// Stage 5 makes setCardImages set every face and animate flip all five cards toward
			// the back.
			setCardImages(cardImage, 5, hand);
			addViews();
		}
	}

	/**
	 * Resets the table for a new bet: the spots and bonus get empty tags and labels, chip
	 * highlights become placeholders, per-hand money and decision counters go to 0, and dealCount
	 * and youBet go to 0.
	 */
	private void clear() {
		bonusBet.setBackgroundResource(R.drawable.hollowcircle);
		bonusBet.setTag("no");
		bonusBet.setText("3 Card Bonus");
		bet1.setBackgroundResource(R.drawable.hollowcircle);
		bet1.setTag("nothing");
		bet1.setText("First");
		bet2.setText("Second");
		bet3.setText("Third");
		bet2.setBackgroundResource(R.drawable.hollowcircle);
		bet2.setTag("nothing");
		bet3.setBackgroundResource(R.drawable.hollowcircle);
		bet3.setTag("nothing");
		blackChip.setBackgroundResource(R.drawable.placeholder);
		greenChip.setBackgroundResource(R.drawable.placeholder);
		whiteChip.setBackgroundResource(R.drawable.placeholder);
		redChip.setBackgroundResource(R.drawable.placeholder);
		MoneyWon = 0;
		customChipButton.setBackgroundResource(R.drawable.greychip);
		MoneyLost = 0;
		pinkChip.setBackgroundResource(R.drawable.placeholder);
		twoHundredAndFiftyDollarBetCount = 0;
		threeCardBonusLayout.setBackgroundResource(0);
		dealCount = 0;
		customBetCount = 0;
		oneDollarBetCount = 0;
		fiveDollarBetCount = 0;
		twentyFiveDollarBetCount = 0;
		oneHundredDollarBetCount = 0;
		takeBackBetCount = 0;
		// chipToRemember, the custom chip value and bonusBetInPlayWhite are left as they are so
		// sameBet can repeat the bet.
		youBet = 0;
		stayBetCount = 0;
	}

	/**
	 * The returned names must match updateMoney's equals tests exactly; a pair gives plain Pair
	 * here. The first true test wins, so the tests run from the strongest hand down.
	 */
	public String getHandValue(Hand hand) {
		String handValue;
		if (hand.isRoyalFlush()) {
			handValue = "Royal Flush";
		} else if (hand.isStraightFlush()) {
			handValue = "Straight Flush";
		} else if (hand.isFourOfAKind()) {
			handValue = "Four of a Kind";
		} else if (hand.isFullHouse()) {
			handValue = "Full House";
		} else if (hand.isFlush()) {
			handValue = "Flush";
		} else if (hand.isStraight() || hand.isStraightAceLow()) {
			handValue = "Straight";
		} else if (hand.isThreeOfAKind()) {
			handValue = "Three of a Kind";
		} else if (hand.isTwoPair()) {
			handValue = "Two Pairs";
		} else if (hand.isPair()) {
			handValue = "Pair";
		} else {
			handValue = "Nothing";
		}
		return handValue;
	}

	// Text of the five card hand; also sets the payout text
	private String findWhatCardsYouHave() {
		// Same test order as getHandValue, but it returns display text, with the pair's value and
		// No Hand for a hand with nothing. It also sets payout, which winningTextPrint reads next.
		String handValue;
		if (hand.isRoyalFlush()) {
			handValue = "Royal Flush";
			payout = "1000 to 1";
		} else if (hand.isStraightFlush()) {
			handValue = "Straight Flush";
			payout = "200 to 1";
		} else if (hand.isFourOfAKind()) {
			handValue = "Four of a Kind";
			payout = "50 to 1";
		} else if (hand.isFullHouse()) {
			handValue = "Full House";
			payout = "11 to 1";
		} else if (hand.isFlush()) {
			handValue = "Flush";
			payout = "8 to 1";
		} else if (hand.isStraight() || hand.isStraightAceLow()) {
			handValue = "Straight";
			payout = "5 to 1";
		} else if (hand.isThreeOfAKind()) {
			handValue = "Three of a Kind";
			payout = "3 to 1";
		} else if (hand.isTwoPair()) {
			handValue = "Two Pairs";
			payout = "2 to 1";
		} else if (hand.isPair()) {
			handValue = "Pair" + " " + "of" + " " + hand.getPairValue()
					+ "'s";
			payout = "1 to 1";
		} else {
			handValue = "No Hand";
			payout = "None";
			fiveCardHand.setText("No Hand");
		}
		return handValue;

	}

	/**
	 * Settles the bonus spot from a ThreeCardHand built from the five-card hand. Wins go into
	 * MoneyWon and losses into MoneyLost (negative), which is what winningTextPrint uses. The
	 * first matching test sets the payout, so the order of the tests decides any hand that matches
	 * more than one.
	 */
	private int isBonusPlaying(String handValue) {
		ThreeCardHand yourThreeCardHand = new ThreeCardHand(hand);
		int bonusMoney = 0;
		// Check if the threecardbonus is set and if so, then check if you have
		// cards
		if ("oneDollar".equals(bonusBet.getTag())) {

			// Example: a three-card pair adds 1 to MoneyWon and shows $1; the returned value adds
			// the $1 stake, giving 2.
			if (yourThreeCardHand.isRoyalFlushThree()) {
				bonusMoney = 50 + 1;
				MoneyWon = MoneyWon + 50;
				threeCardBonusText.setText("Mini Royal");
				threeCardPayoutText.setText("$50");
			} else if (yourThreeCardHand.isThreeOfAKindThree()) {
				bonusMoney = 30 + 1;
				MoneyWon = MoneyWon + 30;
				threeCardBonusText.setText("Three of a Kind");
				threeCardPayoutText.setText("$30");
			
			} else if (yourThreeCardHand.isFlushThree() && yourThreeCardHand.isStraightFlushThree() == false) {
				bonusMoney = 3 + 1;
				MoneyWon = MoneyWon + 3;
				threeCardBonusText.setText("Flush");
				threeCardPayoutText.setText("$3");
			} else if (yourThreeCardHand.isPairThree()) {
				bonusMoney = 1 + 1;
				MoneyWon = MoneyWon + 1;
				threeCardBonusText.setText("Pair");
				threeCardPayoutText.setText("$1");
			} else if (yourThreeCardHand.isStraightFlushThree() ) {
				bonusMoney = 40 + 1;
				MoneyWon = MoneyWon + 40;
				threeCardBonusText.setText("Straight Flush");
				threeCardPayoutText.setText("$40");
			} else if (yourThreeCardHand.isStraightThree() || yourThreeCardHand.isStraightAceLow()) {
				bonusMoney = 6 + 1;
				MoneyWon = MoneyWon + 6;
				threeCardBonusText.setText("Straight");
				threeCardPayoutText.setText("$6");
			} else {
				// CONDITION, IF NO HAND LOSE THE CHIP
				threeCardBonusText.setText("No Three Card Bonus");
				threeCardPayoutText.setText("-$1");
				bonusMoney = 0 - 1;
				MoneyLost = MoneyLost - 1;
			}
				
		} else if ("custom chip".equals(bonusBet.getTag())) {
				// The same payouts scaled by the custom chip value; with a 20 chip, a pair adds 20
				// and three of a kind 600.
				if (yourThreeCardHand.isRoyalFlushThree()) {
					MoneyWon = MoneyWon + (yourChipSavedAmount * 50);
					threeCardBonusText.setText("Mini Royal");
					threeCardPayoutText.setText("$" + (yourChipSavedAmount * 50));
				} else if (yourThreeCardHand.isThreeOfAKindThree()) {
					MoneyWon = MoneyWon + (yourChipSavedAmount * 30);
					threeCardBonusText.setText("Three of a Kind");
					threeCardPayoutText.setText("$" + (yourChipSavedAmount * 30));
				} else if (yourThreeCardHand.isPairThree()) {
					MoneyWon = MoneyWon + (yourChipSavedAmount * 1);
					threeCardBonusText.setText("Pair");
					threeCardPayoutText.setText("$" + (yourChipSavedAmount * 1));
				} else if (yourThreeCardHand.isStraightFlushThree()) {
					MoneyWon = MoneyWon + (yourChipSavedAmount * 40);
					threeCardBonusText.setText("Straight Flush");
					threeCardPayoutText.setText("$" + (yourChipSavedAmount * 40));
				} else if (yourThreeCardHand.isStraightThree() || yourThreeCardHand.isStraightAceLow()) {
					MoneyWon = MoneyWon + (yourChipSavedAmount * 6);
					threeCardBonusText.setText("Straight");
					threeCardPayoutText.setText("$" + (yourChipSavedAmount * 6));
				} else if (yourThreeCardHand.isFlushThree() && yourThreeCardHand.isStraightFlushThree() == false) {
					MoneyWon = MoneyWon + (yourChipSavedAmount * 3);
					threeCardBonusText.setText("Flush");
					threeCardPayoutText.setText("$" + (yourChipSavedAmount * 3));
				} else {
					// CONDITION, IF NO HAND LOSE THE CHIP
					threeCardBonusText.setText("No Hand");
					threeCardPayoutText.setText("None");
					// The loss is the whole custom chip value, kept negative like the $1 loss.
					MoneyLost = MoneyLost - yourChipSavedAmount;
				}
		}else{
			// No bonus chip, so the bonus neither wins nor loses.
			threeCardBonusText.setText("Bonus not in play");
			threeCardPayoutText.setText("$0");
		}
		return bonusMoney;
	}

	/**
	 * Pays the spots for a name from getHandValue: MoneyWon gains odds × betCount, and MoneyLost
	 * drops by betCount for Nothing. Returns stake plus win, or -betCount on a loss. Example:
	 * betCount 75 with Two Pairs adds 150 to MoneyWon and returns 225. A name matching no branch
	 * returns 0 and changes nothing.
	 */
	private int updateMoney(String handValue, int betCount) {
		int moneyWon = 0;
		if (handValue.equals("Royal Flush")) {
			moneyWon = (1000 * betCount) + 1 * betCount;
			MoneyWon = MoneyWon + (betCount * 1000);
		} else if (handValue.equals("Straight Flush")) {
			moneyWon = (200 * betCount) + 1 * betCount;
			MoneyWon = MoneyWon + (betCount * 200);
		} else if (handValue.equals("Four of a Kind")) {
			moneyWon = (50 * betCount) + 1 * betCount;
			MoneyWon = MoneyWon + (betCount * 50);
		} else if (handValue.equals("Full House")) {
			moneyWon = (11 * betCount) + 1 * betCount;
			MoneyWon = MoneyWon + (betCount * 11);
		} else if (handValue.equals("Flush")) {
			moneyWon = (8 * betCount) + 1 * betCount;
			MoneyWon = MoneyWon + (betCount * 8);
		} else if (handValue.equals("Straight")) {
			moneyWon = (5 * betCount) + 1 * betCount;
			MoneyWon = MoneyWon + (betCount * 5);
		} else if (handValue.equals("Three of a Kind")) {
			moneyWon = (3 * betCount) + 1 * betCount;
			MoneyWon = MoneyWon + (betCount * 3);
		} else if (handValue.equals("Two Pairs")) {
			moneyWon = (2 * betCount) + 1 * betCount;
			MoneyWon = MoneyWon + (betCount * 2);
		} else if (handValue.equals("Pair")) {
			moneyWon = (1 * betCount) + 1 * betCount;
			MoneyWon = MoneyWon + betCount;
		} else if (handValue.equals("Nothing")) {
			MoneyLost = MoneyLost - betCount;
			moneyWon = -betCount;
		}
		return moneyWon;
	}

	// How much is still bet on the three bet spots
	private int seeWhatChipsAreLeft() {
		// Prices the spots from their tags. bet1 keeps its chip for the whole hand, while bet3 and
		// bet2 drop to nothing when pulled back. bet3 and bet2 both holding the chip gives 3
		// chips, one of them with the other empty gives 2, and both empty falls through to the
		// bet1 test for 1. && binds tighter than ||, so each 2-chip test reads as two
		// alternatives. Example: green chips after one take-back give 50. No chip tag gives 0.
		int bet = 0;

		if ("green chip".equals(bet3.getTag())
				&& "green chip".equals(bet2.getTag())) {
			bet = 25 * 3;
		} else if ("green chip".equals(bet2.getTag())
				&& "nothing".equals(bet3.getTag())
				|| "green chip".equals(bet3.getTag())
				&& "nothing".equals(bet2.getTag())) {
			bet = 25 * 2;
		} else if ("green chip".equals(bet1.getTag())) {
			bet = 25;
		}
		// ------------WHITE CHIP-----------
		else if ("white chip".equals(bet3.getTag())
				&& "white chip".equals(bet2.getTag())) {
			bet = 1 * 3;
		} else if ("white chip".equals(bet2.getTag())
				&& "nothing".equals(bet3.getTag())
				|| "white chip".equals(bet3.getTag())
				&& "nothing".equals(bet2.getTag())) {
			bet = 1 * 2;
		} else if ("white chip".equals(bet1.getTag())) {
			bet = 1;
		}
		// ------------RED CHIP-----------
		else if ("red chip".equals(bet3.getTag())
				&& "red chip".equals(bet2.getTag())) {
			bet = 5 * 3;
		} else if ("red chip".equals(bet2.getTag())
				&& "nothing".equals(bet3.getTag())
				|| "red chip".equals(bet3.getTag())
				&& "nothing".equals(bet2.getTag())) {
			bet = 5 * 2;
		} else if ("red chip".equals(bet1.getTag())) {
			bet = 5;
		}
		// ----------BLACK CHIP----------
		else if ("black chip".equals(bet3.getTag())
				&& "black chip".equals(bet2.getTag())) {
			bet = 100 * 3;
		} else if ("black chip".equals(bet2.getTag())
				&& "nothing".equals(bet3.getTag())
				|| "black chip".equals(bet3.getTag())
				&& "nothing".equals(bet2.getTag())) {
			bet = 100 * 2;
		} else if ("black chip".equals(bet1.getTag())) {
			bet = 100;
		}
		// ------------PINK CHIP---------------
		else if ("pink chip".equals(bet3.getTag())
				&& "pink chip".equals(bet2.getTag())) {
			bet = 250 * 3;
		} else if ("pink chip".equals(bet2.getTag())
				&& "nothing".equals(bet3.getTag())
				|| "pink chip".equals(bet3.getTag())
				&& "nothing".equals(bet2.getTag())) {
			bet = 250 * 2;
		} else if ("pink chip".equals(bet1.getTag())) {
			bet = 250;
		} else if ("custom chip".equals(bet3.getTag())
				&& "custom chip".equals(bet2.getTag())) {
			bet = yourChipSavedAmount * 3;
		} else if ("custom chip".equals(bet2.getTag())
				&& "nothing".equals(bet3.getTag())
				|| "custom chip".equals(bet3.getTag())
				&& "nothing".equals(bet2.getTag())) {
			bet = yourChipSavedAmount * 2;
		} else if ("custom chip".equals(bet1.getTag())) {
			bet = yourChipSavedAmount;
		}

		return bet;
	}

	/**
	 * At stage 1, staying keeps all three spots, turns card 1 up and moves to stage 2. At stage 2,
	 * after either first decision, it keeps bet2, turns card 0 up and settles the hand. Each step
	 * waits for the last flip to end, so taps during a flip do nothing; at stage 0 it only shows a
	 * toast.
	 */
	private void stay() {
		if (dealCount == 0 && youBet == 0) {
			createToast("You have to Bet Chips");
			toast.show();
		} else if (dealCount == 0 && youBet == 1) {
			createToast("you have to Deal");
			toast.show();
		}
		if (dealCount == 1 && takeBackBetCount == 0 && rotation.hasEnded()) {
			stayBetCount = 1;
			setCardImages(cardImage, dealCount, hand);
			dealCount = 2;
		} else if (dealCount == 2 && rotation.hasEnded()
				&& (takeBackBetCount == 1 || stayBetCount == 1)) {
			if (takeBackBetCount == 1) {
				bet3.setTag("nothing");
			}
			stayBetCount = 2;
			setCardImages(cardImage, dealCount, hand);
			// The flipper steps back before winningTextPrint fills in the results and swaps in the
			// New Game button.
			removeViews();
			dealCount = 3;
			winningTextPrint();
		}
	}

	/**
	 * At stage 1, pulling back empties the third spot and turns card 1 up. At stage 2, after
	 * either first decision, it empties the second spot, turns card 0 up and settles the hand.
	 * Setting the tag to nothing is what lowers the price in seeWhatChipsAreLeft. Example: green
	 * chips pulled back twice leave 25 on bet1.
	 */
	private void takeBack() {
		if (dealCount == 0 && youBet == 0) {
			createToast("You have to Bet Chips");
			toast.show();
		} else if (dealCount == 0 && youBet == 1) {
			createToast("you have to Deal");
			toast.show();
		}
		if (dealCount == 1 && stayBetCount == 0 && rotation.hasEnded()) {
			takeBackBetCount = 1;
			bet3.setBackgroundResource(R.drawable.hollowcircle);
			bet3.setText("Third");
			bet3.setTag("nothing");
			setCardImages(cardImage, dealCount, hand);
			dealCount = 2;
		} else if (dealCount == 2 && rotation.hasEnded()
				&& (stayBetCount == 1 || takeBackBetCount == 1)) {
			takeBackBetCount = 2;
			bet2.setBackgroundResource(R.drawable.hollowcircle);
			bet2.setTag("nothing");
			bet2.setText("Second");
			setCardImages(cardImage, dealCount, hand);
			dealCount = 3;
			removeViews();
			winningTextPrint();
		}
	}

	private void winningTextPrint() {
		// Stage 3 makes setCardImages set every face without a flip, since animate has no case for
		// 3.
		setCardImages(cardImage, dealCount, hand);
		dealCount = 3;
		// FINDS WHAT THE buTTONS HAVE ON THEM
		betCount = seeWhatChipsAreLeft();
		isBonusPlaying(getHandValue(hand));
		betCount = updateMoney(getHandValue(hand), betCount);

		// This is where a hand's result reaches the balance; nothing is taken at the deal, so only
		// the net result is applied.
		totalMoneyCount = totalMoneyCount + MoneyWon - Math.abs(MoneyLost);
		totalMoney.setText("Total Money: $" + totalMoneyCount);
		// The sign goes before the dollar sign, so a net of -76 prints as -$76.
		if ((MoneyWon - Math.abs(MoneyLost)) >= 0) {
			totalMoneyWon.setText("$" + (MoneyWon - Math.abs(MoneyLost)));
		} else {
			totalMoneyWon.setText("-$" + ((MoneyWon - Math.abs(MoneyLost)) * -1));
		}

		fiveCardHand.setText(findWhatCardsYouHave());
		fiveCardHandPayoutTextView.setText(payout);
		makeStayAndTakeInvisible();
		addNewButtonView();
	}

	/**
	 * Builds one flip from start to end degrees about the view's centre; a view not yet laid out
	 * has width and height 0, so its centre is 0, 0. The flip lasts 220 ms and fillAfter holds the
	 * end angle. isFirstImage is never reassigned in this class, so x is the view animated, and
	 * both views go to DisplayNextView.
	 */
	private void applyRotation(float start, float end, final ImageView x,
			final ImageView y) {
		// Find the center of image
		final float centerX = x.getWidth() / 2.0f;
		final float centerY = x.getHeight() / 2.0f;
		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		rotation = new Flip3dAnimation(start, end, centerX, centerY);
		rotation.setDuration(220L);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(isFirstImage, x, y));

		if (isFirstImage) {
			x.startAnimation(rotation);
		} else {
			y.startAnimation(rotation);
		}
	}

	/**
	 * Picks the flips for a stage to match the faces setCardImages just set: 2 flips card 0, 1
	 * flips card 1, 0 flips cards 2 to 4 at -90 degrees, and 5 flips all five from face toward
	 * back. Both layers are made visible first and the fronts being turned are hidden. Any other
	 * value, such as 3, flips nothing.
	 */
	private void animate(int dealCount) {
		if (dealCount == 2) {
			makeCardsVisible(cardImage);
			makeCardsVisible(cardImageBack);
			cardImage[0].setVisibility(View.GONE);
			applyRotation(0, 90, cardImageBack[0], cardImage[0]);
		} else if (dealCount == 1) {
			makeCardsVisible(cardImage);
			makeCardsVisible(cardImageBack);
			cardImage[1].setVisibility(View.GONE);
			applyRotation(0, 90, cardImageBack[1], cardImage[1]);
		} else if (dealCount == 0) {
			makeCardsVisible(cardImage);
			makeCardsVisible(cardImageBack);
			cardImage[2].setVisibility(View.GONE);
			applyRotation(0, -90, cardImageBack[4], cardImage[4]);
			cardImage[3].setVisibility(View.GONE);
			applyRotation(0, -90, cardImageBack[3], cardImage[3]);
			cardImage[4].setVisibility(View.GONE);
			applyRotation(0, -90, cardImageBack[2], cardImage[2]);
		} else if (dealCount == 5) {
			makeCardsVisible(cardImage);
			makeCardsVisible(cardImageBack);
			cardImage[0].setVisibility(View.GONE);
			applyRotation(0, -90, cardImage[0], cardImageBack[0]);
			cardImage[1].setVisibility(View.GONE);
			applyRotation(0, -90, cardImage[1], cardImageBack[1]);
			cardImage[4].setVisibility(View.GONE);
			applyRotation(0, -90, cardImage[4], cardImageBack[4]);
			cardImage[3].setVisibility(View.GONE);
			applyRotation(0, -90, cardImage[3], cardImageBack[3]);
			cardImage[2].setVisibility(View.GONE);
			applyRotation(0, -90, cardImage[2], cardImageBack[2]);
		}
	}

	// I need to set the width again of my new button
	private void makeStayAndTakeInvisible() {
		// addView throws when a view already has a parent, and a detached view's null parent
		// throws on removeView. Each try stops at the first such call and its empty catch goes on,
		// so the method can run whether or not the deal buttons are attached. The widths are set
		// either way so the two buttons split the row.
		try {
			((ViewGroup) stayButtonView.getParent())
					.addView(dealButtonView);
			((ViewGroup) stayButtonView.getParent())
					.addView(dealWithSameBetButtonLayout);
		} catch (Exception e) {

		}
		try {
			((ViewGroup) stayButtonView.getParent())
					.removeView(stayButtonView);
			((ViewGroup) takeBackButtonView.getParent())
					.removeView(takeBackButton);
		} catch (Exception e) {

		}

		dealWithSameBet.setWidth(screenWidth / 2);
		dealButton.setWidth(screenWidth / 2);
	}

	// SHOW STAY AND TAKE BACK INSTEAD OF THE DEAL BUTTONS
	private void makeStayAndTakeVisible() {
		((ViewGroup) dealButtonView.getParent()).addView(stayButtonView);
		((ViewGroup) dealButtonView.getParent()).addView(takeBackButtonView);
		((ViewGroup) dealButtonView.getParent()).removeView(dealButtonView);
		((ViewGroup) dealWithSameBetButtonLayout.getParent())
				.removeView(dealWithSameBetButtonLayout);

		// Stay and Take Back get half the row each. The view changes above are not wrapped in try,
		// so this must run only with Deal attached and Stay and Take Back detached.
		stayButton.setWidth(screenWidth / 2);
		takeBackButton.setWidth(screenWidth / 2);
	}

	// SHOW THE DEAL BUTTONS AND REMOVE THE NEW GAME BUTTON
	private void makeDealButtonVisible() {
		((ViewGroup) newGameButtonView.getParent()).addView(dealButtonView);
		((ViewGroup) newGameButtonView.getParent())
				.addView(dealWithSameBetButtonLayout);
		((ViewGroup) newGameButtonView.getParent())
				.removeView(newGameButtonView);
		// Set the width
		dealButton.setWidth(screenWidth / 2);
		// Requires New Game to be attached, since its parent receives Deal and Same Bet before New
		// Game is detached.
		dealWithSameBet.setWidth(screenWidth / 2);
	}

	// ADD THE BIG NEW BUTON WITH THE FIVE CARD HAND WINNING DISPLAY
	private void addNewButtonView() {
		((ViewGroup) dealButtonView.getParent()).addView(newGameButtonView);
		((ViewGroup) newGameButtonView.getParent())
				.removeView(dealButtonView);
		((ViewGroup) newGameButtonView.getParent())
				.removeView(dealWithSameBetButtonLayout);
		// New Game fills the row alone; Deal must be attached when this runs, since its parent
		// receives the new button.
		newGameButton.setWidth(screenWidth);
	}

	// DIALOG BOX THAT POPS UP TO ADD MONEY
	private void moneyDialogBox(final int betWorth) {
		// Lets the player add money until the balance covers betWorth, the bet about to be dealt.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialogbox2);
		dialog.setTitle("Add More Money");
		dialog.setCancelable(true);
		final TextView SecondTitleTextView = (TextView) dialog
				.findViewById(R.id.textView1);
		inputMoneyText = (EditText) dialog.findViewById(R.id.editText1);
		Button button = (Button) dialog.findViewById(R.id.button01);
		Button cancelbutton = (Button) dialog.findViewById(R.id.button02);

		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Each press adds the entered amount, or 500 when the text is not an integer.
					// The dialog stays open until the balance reaches betWorth. Example: a balance
					// of 50 and a bet of 76, entering 10 gives 60 and a message, then 20 gives 80
					// and closes. It only adds money; the player presses Deal again.
					totalMoneyCount = totalMoneyCount + Integer
							.valueOf(inputMoneyText.getText().toString());
				} catch (Exception e) {
					totalMoneyCount = totalMoneyCount + 500;
				}
				if (totalMoneyCount < betWorth) {
					SecondTitleTextView
							.setText("Your going to need more than that to cover this bet");
				} else {
					totalMoney.setText("Total Money: $" + totalMoneyCount);
					dialog.dismiss();
				}
			}
		});

		cancelbutton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// now that the dialog is set up, it's time to show it
		dialog.show();
	}

	// KILL ANDOIR ADS
	@Override
	public void onDestroy() {
		// The ad view is destroyed before the activity's own teardown.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	// PAID VERSION DIALOG BOX
	private void createDialogBox() {
		// Close dismisses the dialog; the other button opens the store listing.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialogbox);
		dialog.setTitle("Paid Version");
		dialog.setCancelable(true);
		final TextView SecondTitleTextView = (TextView) dialog
				.findViewById(R.id.textView1);
		Button button = (Button) dialog.findViewById(R.id.button01);
		Button buttonGo = (Button) dialog.findViewById(R.id.button02);
		SecondTitleTextView
				.setText("This is the free version. If you like it consider the payed version. In the payed version you can:"
						+ "\n\n"
						+ "-Choose from a deck of 5 cards that you want as your cards"
						+ "\n"
						+ "-Keeps track of your earnngs in a sitting-NO ADDS"
						+ "\n" + "-Probability Calculator" + "\n"
						+ "-You can bet more on bonus bet" + "\n"
						+ "-Supports Me" + "\n" + "-Constant updates");

		button.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Open the market app, falling back to the web store
		buttonGo.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Tries the store app's scheme first; when no app handles it, MyStartActivity
				// returns false and the web store page opens instead.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=your.BlackJack"));
				if (!MyStartActivity(intent)) {
					intent.setData(Uri
							.parse("https://play.google.com/store/apps/details?id=your.Trikal.LetItRideFree"));
					MyStartActivity(intent);
				}
			}
		});
		// now that the dialog is set up, it's time to show it
		dialog.show();
	}

	/**
	 * Starts the intent and reports whether an activity was found, instead of letting
	 * ActivityNotFoundException escape.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	private int seeHowMuchTheChipsOnTheTableAreWorth() {
		// how much you are betting, including the bonus chip
		int bonusMoneyWorth;
		// onCreate sets this tag before any click can arrive, and later code only replaces it, so
		// getTag() is not null here. Example: three 5 chips and the bonus give 15 + 1 = 16.
		if (bonusBet.getTag().equals("oneDollar")) {
			bonusMoneyWorth = 1;
		} else {
			bonusMoneyWorth = 0;
		}

		return seeWhatChipsAreLeft() + bonusMoneyWorth;
	}

	/**
	 * Cost of the bet that sameBet will place: the remembered chip on all three spots, plus $1 when
	 * the bonus chip goes on again. The spots can't tell it, since clear() empties them.
	 */
	private int seeWhatTheSameBetIsWorth() {
		// Example: a custom chip of 20 with the bonus gives 61; a remembered green chip without it
		// gives 75.
		int chip = (chipToRemember == 9999) ? yourChipSavedAmount : chipToRemember;
		return chip * 3 + (bonusBetInPlayWhite ? 1 : 0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Each item carries an intent, so choosing it starts that screen without an
		// onOptionsItemSelected override.
		menu.add("Payout Tables").setIntent(
				new Intent(this, PayoutTable.class));
		menu.add("How To Play").setIntent(new Intent(this, HowToPlay.class));
		return true;
	}

	private void customChipDialog() {
		// Save stores a positive integer and closes, and turns 0 into 50 before closing. Text that
		// is not an integer also becomes 50 and closes through the > 0 branch. A negative number
		// matches neither branch, so the dialog stays open with that value already stored. Cancel
		// closes and clears toMany so the dialog can open by itself again.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialoghelp);
		dialog.setTitle("Custom Chip");
		dialog.setCanceledOnTouchOutside(true);

		cancelButton = (Button) dialog.findViewById(R.id.button1);
		saveButton = (Button) dialog.findViewById(R.id.button2);
		editText = (EditText) dialog.findViewById(R.id.editText1);

		cancelButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				toMany = false;
			}
		});

		saveButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				try {
					yourChipSavedAmount = Integer.valueOf(editText.getText()
							.toString());
				} catch (Exception e) {
					yourChipSavedAmount = 50;
					dialog.show();
				}

				if (yourChipSavedAmount > 0) {
					setCustomChipText();
					dialog.dismiss();
				} else if (yourChipSavedAmount == 0) {
					yourChipSavedAmount = 50;
					setCustomChipText();
					dialog.dismiss();
				}
			}
		});
		// now that the dialog is set up, I show it
		dialog.show();
	}

	public void setCustomChipText() {
		// SHOW THE TEXT
		if (yourChipSavedAmount <= 0) {
			// A value of 0 or below shows the plain label, so the button reads Your Chip until a
			// positive value is saved.
			customChipButton.setText("Your Chip");
		} else {
			customChipButton.setText(String.valueOf(yourChipSavedAmount));
		}
	}
}
