/*
 * Checks that LetItRideTouch.getHandValue names five-card hands from the best down, that
 * ThreeCardHand names the bonus hands and answers its near-miss checks, and that a shuffled Deck
 * deals 52 distinct cards twice. Hands are written as short codes that hand() turns into cards.
 * three() pads them to five, and deal() reduces each card to the integer Pips.getCard returns, so
 * repeated cards collapse in a set.
 */
package your.BlackJack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandRatingTest {

	// Cards as "QS 10H AC": rank A, 2-10, J, Q, K and suit C, D, H, S.
	static Hand hand(String cards) {
		Hand h = new Hand();
		String[] c = cards.split(" ");
		for (int i = 0; i < 5; i++) {
			String rank = c[i].substring(0, c[i].length() - 1);
			// Ranks outside "AJQK" are read as numbers, so "10" gives 10; a letter picks from {1,
			// 11, 12, 13} by its place, so "Q" at index 2 gives 12.
			int pip = "AJQK".indexOf(rank) < 0 ? Integer.parseInt(rank) : new int[] { 1, 11, 12, 13 }["AJQK".indexOf(rank)];
			// The last character's place in "CDHS" plus one gives the suit, so "S" gives 4.
			h.setCard(i, new Card(new Suit("CDHS".indexOf(c[i].charAt(c[i].length() - 1)) + 1), new Pips(pip)));
		}
		return h;
	}

	@Test
	public void fiveCardHandsRateFromTheTopDown() {
		// The activity is only built, without its lifecycle, since just getHandValue is called on
		// it.
		LetItRideTouch table = Robolectric.buildActivity(LetItRideTouch.class).get();
		String[][] cases = {
				{ "AS KS QS JS 10S", "Royal Flush" },
				{ "9H KH QH JH 10H", "Straight Flush" },
				{ "AD 2D 3D 4D 5D", "Straight Flush" },
				{ "7C 7D 7H 7S 2C", "Four of a Kind" },
				{ "7C 7D 2H 7S 2C", "Full House" },
				{ "2H 9H QH 5H 7H", "Flush" },
				{ "10C JD QH KS AC", "Straight" },
				{ "AC 2D 3H 4S 5C", "Straight" },
				{ "QC KD AH 2S 3C", "Nothing" },
				{ "7C 9D 7H 2S 7D", "Three of a Kind" },
				{ "7C 2D 9H 2S 7D", "Two Pairs" },
				{ "JC 5D 2H JS 9C", "Pair" },
				{ "2C 4D 6H 8S 10C", "Nothing" } };
		// The hand's code is the failure message, so a mismatch names its hand.
		for (String[] c : cases)
			assertEquals(c[0], c[1], table.getHandValue(hand(c[0])));
		assertFalse(hand("AC 2D 3H 4S 5C").isStraight());
		// The ace-high straight fails when aces count only as 1.
		assertFalse(hand("10C JD QH KS AC").isStraightAceLow());
		assertEquals("Jack", hand("JC 5D 2H JS 9C").getPairValue().toString());
	}

	// The bonus rates the last three cards of the hand.
	static ThreeCardHand three(String cards) {
		// Two fixed clubs fill the first places, so hand() always gets five codes.
		return new ThreeCardHand(hand("2C 3C " + cards));
	}

	@Test
	public void threeCardBonusRanksAndChecks() {
		String[][] cases = {
				{ "QS AS KS", "Royal Flush" },
				{ "JS QS KS", "Straight flush" },
				{ "AD 3D 2D", "Straight flush" },
				{ "7C 7D 7H", "Three of a kind" },
				{ "7C 2D 7H", "Pair" },
				{ "2H 9H QH", "Flush" },
				{ "8C 10D 9H", "Straight" },
				{ "AC 2D 3H", "Straight" },
				{ "KC AD 2H", "No Hand" } };
		for (String[] c : cases)
			assertEquals(c[0], c[1], new ThreeCardHand().getHandValue(hand("2C 3C " + c[0])));
		// A-2-3 counts as a straight only through the ace-low check.
		assertFalse(three("AC 2D 3H").isStraightThree());
		assertTrue(three("AC 2D 3H").isStraightAceLow());

		// Each misses a straight by one rank, as 8-7-5 lacks the 6 and A-K-J lacks the queen.
		for (String near : new String[] { "8C 7D 5H", "8C 6D 5H", "AC KD JH", "AC 2D 4H", "4C AD 3H" })
			assertTrue(near, three(near).isStraightOffByOne());
		// 8-7-6 is already a straight and 9-5-2 misses by more than one rank, so neither counts.
		for (String far : new String[] { "8C 7D 6H", "9C 5D 2H" })
			assertFalse(far, three(far).isStraightOffByOne());

		assertTrue(three("10C 2D 10H").isPairThreeOverTen());
		assertTrue(three("AC 3D AH").isPairThreeOverTen());
		assertFalse(three("9C KD 9H").isPairThreeOverTen());

		// Two of the three cards are clubs; with three different suits the check fails.
		assertTrue(three("9C KD 2C").isFlushOffByOne());
		assertFalse(three("9C KD 2H").isFlushOffByOne());
	}

	static Set<Integer> deal(Deck deck, int count) {
		Set<Integer> cards = new HashSet<>();
		for (int i = 0; i < count; i++) {
			Card c = deck.dealCard();
			cards.add(c.getPip().getCard(c));
		}
		return cards;
	}

	@Test
	public void deckHoldsFiftyTwoDistinctCardsEachShuffle() {
		Deck deck = new Deck();
		deck.shuffle();
		assertEquals(52, deal(deck, 52).size());
		// Shuffling again resets the dealt count, so a second 52 cards can be dealt.
		deck.shuffle();
		Set<Integer> second = deal(deck, 52);
		assertEquals(52, second.size());
		assertFalse(second.contains(0));
	}
}
