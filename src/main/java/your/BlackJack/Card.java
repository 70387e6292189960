package your.BlackJack;

/**
 * After the no-argument constructor suit and pip are null, and toString throws.
 */
public class Card {

	private Suit suit;
	private Pips pip;
	private boolean discarded;

	// Default constructer- setting to null.
	Card () {
	}

	// Card constructer- setting a card to something.
	Card(Suit s, Pips p) {
		suit = s;
		pip = p;
		discarded = false;
	}

	/* Clone method. */
	Card(Card c){
		suit = c.suit;
		pip = c.pip;
		// A copy always starts undiscarded.
		discarded = false;
	}

	public String toString() {
		return pip.toString() + ":" + suit.toString() + " ";

	}

	public Suit getSuit() {
		return this.suit;
	}

	public Pips getPip() {
		return this.pip;
	}

	public boolean isDiscarded() {
		return this.discarded;
	}

	public void setDiscarded(boolean b) {
		this.discarded = b;
	}

}
