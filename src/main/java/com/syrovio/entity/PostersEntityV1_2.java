/*
 * Wraps a single poster image string with a plain getter and setter.
 */
package com.syrovio.entity;

public class PostersEntityV1_2 {
	
	private String posterimage;

	public String getPosterimage() {
		return posterimage;
	}

	public void setPosterimage(String posterimage) {
		this.posterimage = posterimage;
	}
	
}
