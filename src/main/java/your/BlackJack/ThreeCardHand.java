package your.BlackJack;

/**
 * Rates three cards; every test throws if one is null.
 */
public class ThreeCardHand {
	
	private Card[] yourThreeCards = new Card[3];
	
	// Default constructor.
	ThreeCardHand(){
	}
	
	// Constructor for accessing a Hand.
	ThreeCardHand(Hand h){
		// h.cards needs at least five entries; indices 2 to 4 are taken as references, not copies.
		// Uses the last three cards of the hand.
		yourThreeCards[0] = h.cards[2];
		yourThreeCards[1] = h.cards[3];
		yourThreeCards[2] = h.cards[4];
	}
	
	/* Method to determine hand values. */
	public String getHandValue(Hand h){
		
		// Rates h's cards, not this instance's. The first passing test wins, so royal flush is
		// checked before straight flush, which also accepts it.
		ThreeCardHand yourHand = new ThreeCardHand(h);
		String str="";
		if (yourHand.isRoyalFlushThree()){
			str = "Royal Flush";
		}
		else if (yourHand.isStraightFlushThree()){
			str = "Straight flush";
			}
		else if (yourHand.isThreeOfAKindThree()){
			str = "Three of a kind";
			}
		else if (yourHand.isPairThree()){
			str = "Pair";
			}
		else if (yourHand.isFlushThree()){
			str = "Flush";
			}
		else if (yourHand.isStraightThree() || yourHand.isStraightAceLow()){
			str = "Straight";
			}
		else 
			str = "No Hand";
		return str;
	}
	
	// Is there one card away from a flush?
	public boolean isFlushOffByOne(){
		boolean b = true;
		Suit s0 = yourThreeCards[0].getSuit();
		Suit s1 = yourThreeCards[1].getSuit();
		
		// True when any two of the three cards share a suit.
		if ((yourThreeCards[1].getSuit().equals(s0)) || (yourThreeCards[2].getSuit().equals(s1)) || (yourThreeCards[2].getSuit().equals(s0))){
			return b;
		}
		else {
			b = false;
			return b;
		}	
	
	}
	
	// Is there one card away from a straight?
	public boolean isStraightOffByOne(){
		
		boolean b = true;
		// Create an array for the card values and initialize it.
		int[] values = new int[3];
		
		// Fill array with values from Hand cards.
		for ( int i=0; i< yourThreeCards.length; i++){
			values[i] = yourThreeCards[i].getPip().getValue();
			
			// convert aces to higher value.
			if (values[i] == 1)
				values[i] = 14;
			
		}
		
		// perform insertion sort for insertion into array and sort.
		for (int i = 1; i < values.length; i++){
			for(int pos = i; pos != 0; pos--){
				if (values[pos] > values[pos-1]){
					int temp = values [pos];
					values[pos] = values[pos -1];
					values[pos-1] = temp;
				}
			}
		}
		if ( 
				((values[0] == values[1]+1) && (values[1] == values[2]+2))
				||
				(
				((values[0]) == values[1]+2) && (values[1] == (values[2])+1))
				||
				(((values[0])== 1) && (values[1] == 11) && ((values[2]== 13)))	// aces
				||
				(((values[0])== 14) && (values[1] == 4) && ((values[2]== 2)))	// ace low, A-2-4
				||
				(((values[0])== 14) && (values[1] == 4) && ((values[2]== 3)))	// ace low, A-3-4
			)
			b = true;
		else
			b = false;
				
		return b;
	}
	
	// Is there a flush?
	public boolean isFlushThree() {

		boolean b = false;
		Suit s0 = yourThreeCards[0].getSuit();

		// Every card is compared with the first; the first mismatch returns false.
		for ( int i = 1; i < yourThreeCards.length; i++){
				if (yourThreeCards[i].getSuit().equals(s0)) 
					continue;
				else 
					return b;
		}
		b = true;
		return b;
	}
	
	// Is there a pair?
	public boolean isPairThree(){
		// array to hold all pips.
		Pips[] values = new Pips[3];

		// Extract pips from cards.
		for (int i = 0; i < yourThreeCards.length; i++)
			values[i] = yourThreeCards[i].getPip();

		int x = 1;
		int y = 0;

		// Checks pairs (1,0), (2,0) and (2,1); three of a kind also returns true.
		while (x < values.length) {
			y = 0;

			while (y < x) {
				
				if (values[x].equals(values[y])){
					return true;
				}
				y++;
			}

			x++;
		}
		return false;
	}
	
	public boolean isPairThreeOverTen(){
		boolean b=true;
		// array to hold all pips.
		Pips[] values = new Pips[3];

		// Extract pips from cards.
		for (int i = 0; i < yourThreeCards.length; i++)
			values[i] = yourThreeCards[i].getPip();

		int x = 1;
		int y = 0;
		
		while (x < values.length) {
			y = 0;

			while (y < x) {
				
				if (values[x].equals(values[y])){
					// Values are equal, so a sum of 20 or more means tens or higher: 10+10 is 20,
					// 9+9 is 18. Aces count 1, hence their own test.
					if ( ((values[x].getValue()+values[y].getValue()) >= 20) || ((values[x].getValue() == 1) && (values[y].getValue() == 1))){
						return b;		// Pair of tens or better, or a pair of aces.
					}
				}
				y++;
			}

			x++;
		}
		return false;
	}
	
	// Is there a Royal Flush?
	public boolean isRoyalFlushThree(){
		// return true if flush exists and aces high.
		boolean b = true;
		if ( isFlushThree() && isStraightThree()){
			
			// Create an array for the card values and initialize it.
			int[] values = new int[3];
			
			// Fill array with values from Hand cards.
			for ( int i=0; i< yourThreeCards.length; i++){
				values[i] = yourThreeCards[i].getPip().getValue();
				
				// convert aces to higher value.
				if (values[i] == 1)
					values[i] = 14;
				
			}
			
			// perform insertion sort for insertion into array and sort.
			for (int i = 1; i < values.length; i++){
				for(int pos = i; pos != 0; pos--){
					if (values[pos] < values[pos-1]){
						int temp = values [pos];
						values[pos] = values[pos -1];
						values[pos-1] = temp;
					}
				}
			}
			// See if aces exist and are high (their converted values).
			if ( (values[0] == 12) && (values[2] == 14) )
				b = true;
			else 
				b = false;
		}
		else b = false;
		
		return b;
	}
		
	// Is there a Straight Flush?
		public boolean isStraightFlushThree(){
		boolean b;
		
		// If the three cards are a straight (aces high or low) and a flush, then straight flush.
		if ( this.isStraightThree() || isStraightAceLow() ){
			if ( isFlushThree())
			b = true;
			else
				b= false;
		}
		else b = false;
		
		return b;
	}
		
	// Is there a straight?
	public boolean isStraightThree(){

		boolean b = true;
		// Create an array for the card values and initialize it.
		int[] values = new int[3];
		
		// Fill array with values from Hand cards.
		for ( int i=0; i< yourThreeCards.length; i++){
			values[i] = yourThreeCards[i].getPip().getValue();
			
			// convert aces to higher value.
			if (values[i] == 1)
				values[i] = 14;
			
		}
		
		// perform insertion sort for insertion into array and sort.
		for (int i = 1; i < values.length; i++){
			for(int pos = i; pos != 0; pos--){
				if (values[pos] < values[pos-1]){
					int temp = values [pos];
					values[pos] = values[pos -1];
					values[pos-1] = temp;
				}
			}
		}
		// Each sorted value must be one below the next. Aces count only high, so A-2-3 becomes 2,
		// 3, 14 and fails.
		for (int x = 0; x < values.length - 1; x++){
			if (values[x] == values[x + 1]  - 1)
				continue;
			else {
				return false;
			}
		}
		b = true;
		return b;
	}
	
	public boolean isStraightAceLow(){
		// Aces stay 1 here, so A-2-3 passes as 1, 2, 3 and Q-K-A fails.
		int[] values = new int[3];
		
		// Fill array with values from Hand cards.
		for ( int i=0; i< yourThreeCards.length; i++){
			values[i] = yourThreeCards[i].getPip().getValue();
		}
		
		// perform insertion sort for insertion into array and sort.
		for (int i = 1; i < values.length; i++){
			for(int pos = i; pos != 0; pos--){
				if (values[pos] < values[pos-1]){
					int temp = values [pos];
					values[pos] = values[pos -1];
					values[pos-1] = temp;
				}
			}
		}
		for (int x = 0; x < values.length - 1; x++){
			if (values[x] == values[x + 1]  - 1)
				continue;
			else {
				return false;
			}
		}
		return true;
	}

	// Is there a three of a kind?
	public boolean isThreeOfAKindThree() {
		
		// array to hold all pips.
		Pips[] values = new Pips[3];
		int counter = 0;

		// Extract pips from cards.
		for (int i = 0; i < yourThreeCards.length; i++)
			values[i] = yourThreeCards[i].getPip();

		// Only index 2 is checked; counter reaches 2 only when it matches both earlier cards, e.g.
		// 7, 7, 7.
		int x = 2;
		int y = 0;
		
		while (x < values.length) {
			y = 0;
			counter = 0;
			
			while (y < x) {

				if (values[x].equals(values[y]))
					counter++;
				
				if (counter == 2)
					return true;
				y++;
			}

			x++;
		}
		return false;
	}

}
