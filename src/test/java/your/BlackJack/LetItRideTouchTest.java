/*
 * Every case starts the table with p.launch() and then drives it with play(), which takes a
 * ';'-separated list of moves. Results are read back from the screen: texts, background and card
 * drawable names, toasts, the last open dialog, and whether buttons are still in the layout.
 * assertSettled checks a finished hand two ways: it re-rates the faces shown, and it recomputes
 * the balance from PAYOUT and BONUS. dealt() swaps in a chosen hand through reflection when a case
 * needs known cards.
 */
package your.BlackJack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.google.ads.AdView;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import your.Trikal.LetItRideFree.R;

/**
 * What the table does, played on its real views as Play plays them.
 */
@RunWith(RobolectricTestRunner.class)
public class LetItRideTouchTest {
	// Five-card hand shown, and the payout shown with it.
	static final Map<String, String> PAYOUT = Map.of("Royal Flush", "1000 to 1", "Straight Flush", "200 to 1",
			"Four of a Kind", "50 to 1", "Full House", "11 to 1", "Flush", "8 to 1", "Straight", "5 to 1",
			"Three of a Kind", "3 to 1", "Two Pairs", "2 to 1", "No Hand", "None");
	// Bonus result shown, and the bonus payout shown with it.
	static final Map<String, String> BONUS = Map.of("Mini Royal", "$50", "Straight Flush", "$40",
			"Three of a Kind", "$30", "Straight", "$6", "Flush", "$3", "Pair", "$1", "No Three Card Bonus", "-$1",
			"Bonus not in play", "$0");
	/**
	 * Names are in pip order 1 to 13 and suit order 1 to 4, so a name's index plus one gives the
	 * value Pips and Suit take.
	 */
	static final String RANKS = "ace two three four five six seven eight nine ten jack queen king";
	static final String SUITS = "clubs diamonds hearts spades";

	/**
	 * JUnit makes a new instance for each test, so each case gets its own Play.
	 */
	Play p = new Play();

	/**
	 * Moves run in order, and Play.move idles the main looper after each, so posted work and
	 * dialogs are in place before the next move.
	 */
	Play play(String moves) throws Exception {
		for (String move : moves.split(";"))
			p.move(move.trim());
		return p;
	}

	String text(String name) throws Exception {
		return ((TextView) p.view(name)).getText().toString();
	}

	int money() throws Exception {
		// Strips the label from the balance; any other text makes parseInt throw.
		return Integer.parseInt(text("textView4").replace("Total Money: $", ""));
	}

	String background(String name) throws Exception {
		return p.drawableName(p.view(name).getBackground());
	}

	// Whether the view is in the table's layout now.
	boolean inRow(String name) throws Exception {
		// p.view falls back to the views found at creation, so this asks the live layout instead,
		// to see whether a button has been taken out.
		return p.table.get().findViewById(Play.id(name)) != null;
	}

	// Puts these cards, as HandRatingTest writes them, in place of the hand just dealt.
	void dealt(String cards) throws Exception {
		// Replaces the table's private hand field with a built Hand; the cases call this right
		// after the deal, before the steps that turn the remaining cards.
		Field hand = LetItRideTouch.class.getDeclaredField("hand");
		hand.setAccessible(true);
		hand.set(p.table.get(), HandRatingTest.hand(cards));
	}

	String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}

	// Dealt and settled with the balance before the deal: the hand's name, payout and bonus agree
	// with the pay table and with the faces shown, and the balance moves by exactly that.
	void assertSettled(int before, int riding) throws Exception {
		// A pair shows as "Pair of ...'s" and pays 1 to 1, which has no key in PAYOUT.
		String hand = text("textView7"), payout = hand.startsWith("Pair of ") ? "1 to 1" : PAYOUT.get(hand);
		assertEquals(hand, payout, text("textView17"));
		assertEquals(BONUS.get(text("textView6")), text("textView16"));

		Hand shown = new Hand();
		String[] faces = p.cards().trim().split(" ");
		// Each face name is a rank followed by a suit. For "queenhearts" the regex strips "queen"
		// to leave "hearts", suit 3, and removing "hearts" leaves "queen", pip 12. "eigth" in a
		// name is read as eight.
		for (int i = 0; i < 5; i++) {
			String face = faces[i].replace("eigth", "eight");
			String suit = face.replaceAll("^(" + RANKS.replace(' ', '|') + ")", "");
			shown.setCard(i, new Card(new Suit(Arrays.asList(SUITS.split(" ")).indexOf(suit) + 1),
					new Pips(Arrays.asList(RANKS.split(" ")).indexOf(face.replace(suit, "")) + 1)));
		}
		String rated = p.table.get().getHandValue(shown);
		// The table's names differ from getHandValue's: "Pair" gains the pip, as in "Pair of
		// Jack's", and "Nothing" shows as "No Hand".
		assertEquals(rated.equals("Pair") ? "Pair of " + shown.getPairValue() + "'s" : rated.replace("Nothing", "No Hand"), hand);

		// Each riding dollar earns the first number of the payout, or is lost on "None", and the
		// bonus is added. For example, 75 riding at "2 to 1" with "$1" gives 151, and 75 on "None"
		// with "-$1" gives -76.
		int won = riding * (payout.equals("None") ? -1 : Integer.parseInt(payout.split(" ")[0]))
				+ Integer.parseInt(text("textView16").replace("$", ""));
		assertEquals(before + won, money());
		assertEquals((won < 0 ? "-$" : "$") + Math.abs(won), text("textView5"));
	}

	@Test
	public void opensTheTable() throws Exception {
		p.launch();
		assertEquals("Total Money: $20000", text("textView4"));
		// A fresh table starts at 20000 with the Paid Version dialog open, the ad as the last
		// child of the main layout, the flipper on its second child and every card face down.
		assertEquals("Paid Version", shadowOf(Play.dialog()).getTitle());
		ViewGroup main = (ViewGroup) p.view("mainlayout");
		assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);
		assertEquals(1, ((ViewFlipper) p.view("viewflipper")).getDisplayedChild());
		assertEquals(" cardback cardback cardback cardback cardback", p.cards());
	}

	@Test
	public void paidVersionDialogClosesOrOpensTheStore() throws Exception {
		p.launch();
		play("click button02");
		assertEquals(Uri.parse("market://details?id=your.BlackJack"),
				shadowOf(p.table.get()).getNextStartedActivity().getData());

		// With no market app, the web store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities on, only intents that resolve are started. The browser is
		// registered for the web link alone, so the market link fails and the web link is started
		// instead.
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=your.Trikal.LetItRideFree"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(p.table.get().getPackageManager()).addResolveInfoForIntent(web, browser);
		play("click button02");
		assertEquals(web.getData(), shadowOf(p.table.get()).getNextStartedActivity().getData());

		play("click button01");
		assertNull(Play.dialog());
	}

	@Test
	public void chipGoesOnAllThreeSpotsAndIsHighlighted() throws Exception {
		p.launch();
		String[][] chips = { { "imageButton5", "white" }, { "imageButton6", "red" }, { "imageButton7", "green" },
				{ "imageButton8", "black" }, { "imageButton18", "pink" } };
		// Touching a chip and then any one spot puts that chip on all three spots and highlights
		// the chip.
		for (String[] chip : chips) {
			play("touch " + chip[0] + "; touch imageButton2");
			assertEquals("highlight", background(chip[0]));
			for (String spot : new String[] { "imageButton1", "imageButton2", "imageButton3" })
				assertEquals(chip[1] + "chiphollow", background(spot));
		}
		// The white chip lost its highlight once later chips were picked.
		assertNull(p.view("imageButton5").getBackground());
	}

	@Test
	public void customChipDialogSavesItsValue() throws Exception {
		p.launch();
		// Bet with no value: a toast, and nothing on the spots.
		play("click button01; touch imageButton44; click button1; touch imageButton1");
		// A custom chip with no value yet cannot be bet, so the first spot keeps its label.
		assertEquals("First create a custom chip before you bet one", toast());
		assertEquals("First", text("imageButton1"));

		play("touch imageButton44");
		assertEquals("Custom Chip", shadowOf(Play.dialog()).getTitle());
		// button2 with nothing typed gives the chip 50 and closes the dialog.
		play("click button2");
		assertEquals("50", text("imageButton44"));
		assertNull(Play.dialog());

		// Holding the chip reopens the dialog. -5 is refused and the dialog stays open, while 0
		// leaves the chip at 50.
		play("hold imageButton44; type editText1 -5; click button2");
		assertNotNull(Play.dialog());
		play("type editText1 0; click button2");
		assertEquals("50", text("imageButton44"));
		// A value of 30 is saved; betting it puts 30 on every spot, here checked on the third, and
		// gives the chip a grey highlight.
		play("hold imageButton44; type editText1 30; click button2; touch imageButton1");
		assertNull(Play.dialog());
		assertEquals("30", text("imageButton44"));
		assertEquals("30", text("imageButton3"));
		assertEquals("greyhighlight", background("imageButton44"));
	}

	@Test
	public void bonusSpotTakesADollarChip() throws Exception {
		p.launch();
		// The bonus spot takes the white chip whatever chip is picked, borders the three-card
		// area, and leaves the main spots empty.
		play("touch imageButton8; touch imageButton4");
		assertEquals("whitechiphollow", background("imageButton4"));
		assertEquals("my_border", background("threecardlayout"));
		assertEquals("hollowcircle", background("imageButton1"));
	}

	@Test
	public void dealNeedsABetThenFlipsThreeCards() throws Exception {
		p.launch();
		// button01 closes the Paid Version dialog, which most cases do first; dealing with nothing
		// bet only shows a toast.
		play("click button01; click button1");
		assertEquals("You have to bet chips before you can deal", toast());

		play("touch imageButton6; touch imageButton1; click button1");
		String[] cards = p.cards().trim().split(" ");
		assertEquals("cardback cardback", cards[0] + " " + cards[1]);
		// Card k shows its face in ImageView(2k+2) and hides its back in ImageView(2k+1), so the
		// third card, k = 2, uses ImageView06 and ImageView05.
		for (int i = 2; i < 5; i++) {
			assertFalse(cards[i].equals("cardback"));
			assertEquals(View.VISIBLE, p.view(String.format("ImageView%02d", 2 * i + 2)).getVisibility());
			assertEquals(View.GONE, p.view(String.format("ImageView%02d", 2 * i + 1)).getVisibility());
		}
		// Dealing swaps the deal and same-bet buttons for button4 and button3.
		assertEquals("true true false false", inRow("button4") + " " + inRow("button3") + " " + inRow("button1") + " " + inRow("button11"));
	}

	@Test
	public void addMoneyCoversTheBet() throws Exception {
		p.launch();
		// Three 10000 chips need 30000 against the 20000 balance, so the deal opens Add More Money
		// instead.
		play("click button01; touch imageButton44; type editText1 10000; click button2; touch imageButton1; click button1");
		assertEquals("Add More Money", shadowOf(Play.dialog()).getTitle());
		// Text that is not a number gives a warning and keeps the dialog open.
		play("type editText1 lots; click button01");
		assertEquals("Your going to need more than that to cover this bet", text("textView1"));
		assertEquals("Add More Money", shadowOf(Play.dialog()).getTitle());
		play("type editText1 9500; click button01");
		assertNull(Play.dialog());
		assertEquals("Total Money: $30000", text("textView4"));
		// Adding money does not deal, so the ride buttons stay out.
		assertFalse(inRow("button4"));
	}

	@Test
	public void eachStepTurnsACardAndTheSecondSettles() throws Exception {
		// Let it ride twice, pull back twice, and each mix: the bets that ride, and the bonus.
		String[][] rounds = { { "button4", "button4", "75" }, { "button3", "button3", "25" },
				{ "button3", "button4", "50" }, { "button4", "button3", "50" } };
		p.launch();
		for (String[] round : rounds) {
			int before = money();
			play("click button01; touch imageButton7; touch imageButton1; touch imageButton4; click button1; click " + round[0]);
			// After one step, only the first card is still face down.
			assertTrue(p.cards(), p.cards().startsWith(" cardback ") && p.cards().indexOf("cardback", 2) < 0);
			assertEquals(View.GONE, p.view("ImageView03").getVisibility());
			// The second step turns the last card and settles the hand.
			play("click " + round[1]);
			assertFalse(p.cards().contains("cardback"));
			assertSettled(before, Integer.parseInt(round[2]));
			// Restart keeps the balance, so before is read again each round.
			play("restart");
		}

		// The bonus pays an ace-low straight of mixed suits.
		int before = money();
		play("click button01; touch imageButton7; touch imageButton1; touch imageButton4; click button1");
		// K-9-A-2-3 rates as no hand, while its last three, A-2-3 in three suits, pay the bonus;
		// with 75 riding the balance moves by -75 + 6 = -69.
		dealt("KC 9D AC 2D 3H");
		play("click button4; click button4");
		assertEquals("Straight", text("textView6"));
		assertSettled(before, 75);
	}

	@Test
	public void newGameClearsTheTable() throws Exception {
		p.launch();
		// White chip on every spot, deal, ride once, pull back once, then button10 for a new game.
		play("click button01; touch imageButton5; touch imageButton1; click button1; click button4; click button3; click button10");
		assertEquals("First Second Third 3 Card Bonus",
				text("imageButton1") + " " + text("imageButton2") + " " + text("imageButton3") + " " + text("imageButton4"));
		assertEquals(" cardback cardback cardback cardback cardback", p.cards());
		assertEquals(View.GONE, p.view("ImageView02").getVisibility());
		assertEquals(1, ((ViewFlipper) p.view("viewflipper")).getDisplayedChild());
		// button10 leaves the layout, and the deal and same-bet buttons return.
		assertEquals("false true true", inRow("button10") + " " + inRow("button1") + " " + inRow("button11"));
		int before = money();
		// The red chip puts 5 on each spot, so 15 rides when neither step pulls back.
		play("touch imageButton6; touch imageButton2; click button1; click button4; click button4");
		assertSettled(before, 15);
	}

	@Test
	public void sameBetRepeatsTheLastChipAndBonus() throws Exception {
		p.launch();
		// Same bet before any hand has been bet only shows a toast.
		play("click button01; click button11");
		assertEquals("You have to bet chips before you can deal", toast());
		play("touch imageButton6; touch imageButton1; touch imageButton4; click button1; click button4; click button4; click button10");
		int before = money();
		// Same bet puts back the last red chip and the bonus chip and deals, so the two steps can
		// follow at once.
		play("click button11");
		assertEquals("redchiphollow", background("imageButton3"));
		assertEquals("whitechiphollow", background("imageButton4"));
		play("click button4; click button4");
		assertSettled(before, 15);

		// After a hand with a bet taken back, the balance must cover all three spots and the bonus
		// again, and the emptied spots are no bet.
		play("click button10");
		// Three chips plus the one-dollar bonus must fit the balance; at 20000 the chip would be
		// 6666, and 3 × 6666 + 1 = 19999.
		int chip = (money() - 1) / 3;
		play("touch imageButton44; type editText1 " + chip + "; click button2; touch imageButton1; touch imageButton4; click button1");
		// K-9-4-2-7 wins nothing, so after one pull back the balance drops by two chips and the
		// bonus dollar.
		dealt("KC 9D 4C 2D 7H");
		play("click button3; click button4; click button10; click button1");
		assertNull(Play.dialog());
		// Same bet asks for all three chips and the bonus again, which is more than the balance
		// left.
		play("click button11");
		assertEquals("Add More Money", shadowOf(Play.dialog()).getTitle());
		// Adding 3 × chip minus the balance brings it to exactly 3 × chip, a dollar short, so the
		// warning shows; one more dollar covers it.
		play("type editText1 " + (3 * chip - money()) + "; click button01");
		assertEquals("Your going to need more than that to cover this bet", text("textView1"));
		play("type editText1 1; click button01; click button11");
		assertNull(Play.dialog());
		assertEquals(String.valueOf(chip), text("imageButton3"));
		assertTrue(inRow("button4"));
	}

	@Test
	public void balanceAndCustomChipSurviveARestart() throws Exception {
		p.launch();
		play("click button01; touch imageButton44; type editText1 30; click button2; touch imageButton1; click button1; click button3; click button3");
		int money = money();
		play("restart");
		assertEquals(money, money());
		assertEquals("30", text("imageButton44"));
	}

	@Test
	public void payoutTablesMenuOpensThePayTable() throws Exception {
		p.launch();
		// The menu item starts PayoutTable, whose rows include the royal flush payout.
		play("menu Payout Tables");
		assertTrue(p.screen instanceof PayoutTable);
		assertTrue(Play.texts(p.screen.getWindow().getDecorView()).contains("Royal Flush 1000 to 1"));
	}

	@Test
	public void howToPlayMenuOpensTheRules() throws Exception {
		p.launch();
		play("menu How To Play");
		assertTrue(p.screen instanceof HowToPlay);
		assertTrue(Play.texts(p.screen.getWindow().getDecorView()).contains("Pick a chip"));
	}
}
