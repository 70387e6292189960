package your.BlackJack;

import java.util.Arrays;
import java.util.Collections;

/**
 * The 52 distinct cards, dealt one at a time from the top.
 */
public class Deck {

	private Card[] cards = new Card[52];
	// How many cards have been dealt since the last shuffle.
	private int dealt;

	// Constructer- one card of every suit 1-4 and pip 1-13.
	Deck() {
		int i = 0;
		for (int s = 1; s <= 4; s++) {
			for (int p = 1; p <= 13; p++) {
				cards[i++] = new Card(new Suit(s), new Pips(p));
			}
		}
	}

	// Gathers all 52 cards back and puts them in random order.
	public void shuffle() {
		Collections.shuffle(Arrays.asList(cards));
		dealt = 0;
	}

	// Hands out the next undealt card; a 53rd card throws.
	public Card dealCard() {
		return cards[dealt++];
	}
}
