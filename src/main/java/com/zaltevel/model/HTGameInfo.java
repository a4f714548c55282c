/*
 * Holds the game's screen orientation, which is Portrait unless changed.
 */
package com.zaltevel.model;

public class HTGameInfo {
	public enum HTDirection {Portrait, Landscape}

	public HTDirection direction = HTDirection.Portrait;
}
