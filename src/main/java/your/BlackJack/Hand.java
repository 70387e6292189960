package your.BlackJack;

/**
 * Rates five cards; every test throws if one is null. ThreeCardHand reads the cards array.
 */
public class Hand {

	Card[] cards = new Card[5];

	// Default constructor.
	Hand() {
	}

	public void setCard(int i, Card c) {
		cards[i] = c;
	}

	public Card getCard(int i) {
		return cards[i];
	}

	// How many cards of each pip, indexed 1 to 13.
	private int[] countPips() {
		int[] count = new int[14];
		for (int i = 0; i < cards.length; i++)
			count[cards[i].getPip().getValue()]++;
		return count;
	}

	// How many pips are held n times or more.
	private int countPipsHeld(int n) {
		int[] count = countPips();
		int found = 0;
		for (int i = 1; i < count.length; i++) {
			if (count[i] >= n)
				found++;
		}
		return found;
	}

	// Card values sorted ascending, aces as 14 when acesHigh, else as 1.
	private int[] sortedValues(boolean acesHigh) {
		int[] values = new int[5];
		for (int i = 0; i < cards.length; i++) {
			values[i] = cards[i].getPip().getValue();
			if (acesHigh && values[i] == 1)
				values[i] = 14;
		}
		java.util.Arrays.sort(values);
		return values;
	}

	// Each sorted value must be one below the next.
	private boolean isRun(int[] values) {
		for (int x = 0; x < values.length - 1; x++) {
			if (values[x] != values[x + 1] - 1)
				return false;
		}
		return true;
	}

	// Is there a Royal Flush? A flush running from 10 to the ace.
	public boolean isRoyalFlush() {
		return isFlush() && isStraight() && sortedValues(true)[0] == 10;
	}

	// Is there a Straight Flush? Aces high or low.
	public boolean isStraightFlush() {
		return (isStraight() || isStraightAceLow()) && isFlush();
	}

	// Is there a four of a kind?
	public boolean isFourOfAKind() {
		return countPipsHeld(4) == 1;
	}

	// Is there a full house? Three of one pip and two of another.
	public boolean isFullHouse() {
		return countPipsHeld(3) == 1 && countPipsHeld(2) == 2;
	}

	// Is there a flush? Every card is compared with the first.
	public boolean isFlush() {
		Suit s0 = cards[0].getSuit();
		for (int i = 1; i < cards.length; i++) {
			if (!cards[i].getSuit().equals(s0))
				return false;
		}
		return true;
	}

	// Is there a straight? Aces count only high, so A-2-3-4-5 fails here.
	public boolean isStraight() {
		return isRun(sortedValues(true));
	}

	// Aces stay 1 here, so A-2-3-4-5 passes and 10-J-Q-K-A fails.
	public boolean isStraightAceLow() {
		return isRun(sortedValues(false));
	}

	// Is there a three of a kind? A four of a kind also returns true.
	public boolean isThreeOfAKind() {
		return countPipsHeld(3) > 0;
	}

	// Are there two pairs? Two pips each held twice or more.
	public boolean isTwoPair() {
		return countPipsHeld(2) == 2;
	}

	// Is there a pair? Any better hand of a kind also returns true.
	public boolean isPair() {
		return countPipsHeld(2) > 0;
	}

	// The pip of the first card that another card matches, or null without a pair.
	public Pips getPairValue() {
		for (int x = 1; x < cards.length; x++) {
			for (int y = 0; y < x; y++) {
				if (cards[x].getPip().equals(cards[y].getPip()))
					return cards[x].getPip();
			}
		}
		return null;
	}
}
