/*
 * An empty class; its no-argument constructor sets no state.
 */
package com.games.gameObject2;

public class Fencer {

	public Fencer(){
		
	}
}
