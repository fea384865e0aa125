/*
 * Wraps a libGDX Array of Equilation objects in a serializable container that starts empty and is
 * filled one item at a time or replaced as a whole.
 */
package com.rentaro.app.game.loadgamedata;

import com.badlogic.gdx.utils.Array;
import com.rentaro.app.domain.Equilation;

import java.io.Serializable;

public class EquilationBundle implements Serializable {

    private static final long serialVersionUID = 8309888345300311386L;

    private Array<Equilation> equilationList;

    public EquilationBundle() {
        this.equilationList = new Array<Equilation>();
    }

    public Equilation getEquilation(int index) {
        return equilationList.get(index);
    }

    public void addEquilation(Equilation equilation) {
        equilationList.add(equilation);
    }

    /**
     * Replaces the held array instead of appending to it, so items added earlier through
     * addEquilation are dropped and later adds go into the caller's array.
     */
    public void addEquilationList(Array<Equilation> equilationList) {
        this.equilationList = equilationList;
    }

    public Array<Equilation> getEquilationList() {
        return equilationList;
    }
}
