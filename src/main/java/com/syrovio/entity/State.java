/*
 * Mutable holder of a count and a hasMesure flag. Before any setter call, the count is 2 and the
 * flag is false.
 */
package com.syrovio.entity;

public class State {
	
	private int count=2;
	private boolean hasMesure=false;
	
	public boolean isHasMesure() {
		return hasMesure;
	}
	public void setHasMesure(boolean hasMesure) {
		this.hasMesure = hasMesure;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	
}
