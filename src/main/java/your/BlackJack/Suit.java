package your.BlackJack;

/**
 * Wraps a card suit: 1 is clubs, 2 diamonds, 3 hearts and 4 spades.
 */
public class Suit {

	// Variable of the suit value, read directly by LetItRideTouch.
	int suitValue;

	// Constructer for the suit.
	Suit(int i) {
		suitValue = i;
	}

	/* Equals methode for the suit */
	public boolean equals(Suit suit) {
		// Compares the value only, as Pips.equals does; a null argument throws.
		return this.suitValue == suit.suitValue;
	}

	public int getSuitValue() {
		return this.suitValue;
	}

	// ToString methode for the suit - returning its name.
	public String toString() {
		// Values outside 1 to 4 print as "error" rather than throwing.
		if (suitValue == 1)
			return "Clubs";
		else if (suitValue == 2)
			return "Diamonds";
		else if (suitValue == 3)
			return "Hearts";
		else if (suitValue == 4)
			return "Spades";
		return "error";
	}
}
