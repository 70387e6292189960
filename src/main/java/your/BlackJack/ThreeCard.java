/*
 * Stores one card's suit, rank and discarded flag, and prints as "rank:suit ".
 */
package your.BlackJack;

public class ThreeCard {
	

	private Suit suit;
	private Pips pip;
	private boolean discarded;

	// Default constructer- setting to null.
	ThreeCard(){
	}
	
	/* Clone method. */
	ThreeCard( ThreeCard c){
		// The copy takes the same suit and pip references but always starts undiscarded.
		suit = c.suit;
		pip = c.pip;
		discarded = false;
	}
	
	ThreeCard( Suit s, Pips p){
		suit = s;
		pip = p;
		discarded = false;
	}
	
	public Pips getPip(){
		return this.pip;
	}
	
	public Suit getSuit(){
		return this.suit;
	}
	
	public boolean isDiscarded(){
		return discarded;
	}
	
	public void setDiscarded(boolean b){
		this.discarded = b;
	}
	
	public String toString(){
		
		return pip.toString() + ":" + suit.toString() + " ";

	}
}
