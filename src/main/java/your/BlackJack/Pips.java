/*
 * Holds a card rank as an int and turns it into display text, or, together with a card's suit
 * value, into a card number. Ranks 1 to 13 read as Ace, 2 to 10, Jack, Queen and King, and suit
 * values 1 to 4 each own a block of thirteen numbers.
 */
package your.BlackJack;

public class Pips {

	// Variable of the pip value.
	private int pipsValue;

	// Constructer for pip.
	Pips(int i) {
		// No range check is made here, so a value outside 1 to 13 yields "error" from toString and
		// 0 from getCard.
		pipsValue = i;
	}

	/* Equals methode for the pip */
	public boolean equals(Pips pip) {
		boolean b = false;
		if (this.pipsValue == pip.pipsValue)
			b = true;
		return b;
	}
	
	// ToString methode for pip - returning the values as string.
	public String toString() {
		String temp;
		// Values 2 to 10 print as digits, while 1 and 11 to 13 get names.
		if ((pipsValue > 1) && (pipsValue < 11))
			temp = String.valueOf(pipsValue);
		else if (pipsValue == 1)
			temp = "Ace";
		else if (pipsValue == 11)
			temp = "Jack";
		else if (pipsValue == 12)
			temp = "Queen";
		else if (pipsValue == 13)
			temp = "King";
		else 
			temp = "error";
		return temp;
	}

	public int getValue() {
		return this.pipsValue;
	}
	
	// Maps this pip and the card's suit to a card number from 1 to 52 (0 if unknown).
	public int getCard( Card c){
		// The number is (suit value - 1) * 13 + this pip's value; for example, suit 3 with pip 5
		// gives 26 + 5 = 31. Only this object's value is used, not the pip stored in c, and c must
		// have a non-null suit.
		int x = c.getSuit().getSuitValue();
		int card = 0;
		
		// Each suit branch holds thirteen ranks, so suit 1 covers 1 to 13 and suit 4 covers 40 to
		// 52.
		if (x == 1) {
			if (pipsValue == 1)
				card = 1;
			else if (pipsValue == 2)
				card =  2;
			else if (pipsValue == 3)
				card = 3;
			else if (pipsValue == 4)
				card = 4;
			else if (pipsValue == 5)
				card = 5;
			else if (pipsValue == 6)
				card = 6;
			else if (pipsValue == 7)
				card = 7;
			else if (pipsValue == 8)
				card = 8;
			else if (pipsValue == 9)
				card = 9;
			else if (pipsValue == 10)
				card = 10;
			else if (pipsValue == 11)
				card = 11;
			else if (pipsValue == 12)
				card = 12;
			else if (pipsValue == 13)
				card =  13;
		}
		else if (x == 2) {
			if (pipsValue == 1)
				card = 14;
			else if (pipsValue == 2)
				card =  15;
			else if (pipsValue == 3)
				card = 16;
			else if (pipsValue == 4)
				card = 17;
			else if (pipsValue == 5)
				card = 18;
			else if (pipsValue == 6)
				card = 19;
			else if (pipsValue == 7)
				card = 20;
			else if (pipsValue == 8)
				card = 21;
			else if (pipsValue == 9)
				card = 22;
			else if (pipsValue == 10)
				card = 23;
			else if (pipsValue == 11)
				card = 24;
			else if (pipsValue == 12)
				card = 25;
			else if (pipsValue == 13)
				card = 26;
			}
		else if (x == 3) {
			if (pipsValue == 1)
				card = 27;
			else if (pipsValue == 2)
				card =  28;
			else if (pipsValue == 3)
				card = 29;
			else if (pipsValue == 4)
				card = 30;
			else if (pipsValue == 5)
				card = 31;
			else if (pipsValue == 6)
				card = 32;
			else if (pipsValue == 7)
				card = 33;
			else if (pipsValue == 8)
				card = 34;
			else if (pipsValue == 9)
				card = 35;
			else if (pipsValue == 10)
				card = 36;
			else if (pipsValue == 11)
				card = 37;
			else if (pipsValue == 12)
				card = 38;
			else if (pipsValue == 13)
				card =  39;
		}
		else if (x == 4) {
			if (pipsValue == 1)
				card = 40;
			else if (pipsValue == 2)
				card =  41;
			else if (pipsValue == 3)
				card = 42;
			else if (pipsValue == 4)
				card = 43;
			else if (pipsValue == 5)
				card = 44;
			else if (pipsValue == 6)
				card = 45;
			else if (pipsValue == 7)
				card = 46;
			else if (pipsValue == 8)
				card = 47;
			else if (pipsValue == 9)
				card = 48;
			else if (pipsValue == 10)
				card = 49;
			else if (pipsValue == 11)
				card = 50;
			else if (pipsValue == 12)
				card = 51;
			else if (pipsValue == 13)
				card =  52;
		}
		// Stays 0 when the suit value or the pip value falls outside its range.
		return card;
	}
}
