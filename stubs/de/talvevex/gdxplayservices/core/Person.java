// Stand-in for the gdxplayservices library: the signed-in player (never handed out here).
package de.talvevex.gdxplayservices.core;

public interface Person {

	String getId();
}
