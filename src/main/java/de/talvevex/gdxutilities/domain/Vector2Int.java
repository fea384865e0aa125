/*
 * A mutable pair of integer coordinates, both starting at zero.
 */
package de.talvevex.gdxutilities.domain;

public class Vector2Int {
    public int x;
    public int y;
}
