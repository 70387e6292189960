package your.BlackJack;

/**
 * Same fields and behaviour as Card; toString throws if suit or pip is null.
 */
public class ThreeCard {
	

	private Suit suit;
	private Pips pip;
	private boolean disThreeCarded;

	// Default constructer- setting to null.
	ThreeCard(){
	}
	
	/* Clone method. */
	ThreeCard( ThreeCard c){
		suit = c.suit;
		pip = c.pip;
		// Copies always start not discarded.
		disThreeCarded = false;
	}
	
	ThreeCard( Suit s, Pips p){
		suit = s;
		pip = p;
		disThreeCarded = false;
	}
	
	public Pips getPip(){
		return this.pip;
	}
	
	public Suit getSuit(){
		return this.suit;
	}
	
	public boolean isDisThreeCarded(){
		return disThreeCarded;
	}
	
	public void setDisThreeCarded(boolean b){
		this.disThreeCarded = b;
	}
	
	public String toString(){
		
		return pip.toString() + ":" + suit.toString() + " ";

	}
}
