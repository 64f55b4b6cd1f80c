/*
 * Pairs two int ids, a frame id and a frame fill id. The constructor sets both together, and
 * setters can change either one afterwards.
 */
package com.syrovio.entity;

public class ScenseSelectEntity {
	
	private int frameId;
	private int frameFillId;
	
	public ScenseSelectEntity(int frameId, int frameFillId) {
		super();
		this.frameId = frameId;
		this.frameFillId = frameFillId;
	}
	public int getFrameId() {
		return frameId;
	}
	public void setFrameId(int frameId) {
		this.frameId = frameId;
	}
	public int getFrameFillId() {
		return frameFillId;
	}
	public void setFrameFillId(int frameFillId) {
		this.frameFillId = frameFillId;
	}
	
	

}
