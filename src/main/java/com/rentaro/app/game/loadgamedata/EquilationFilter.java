package com.rentaro.app.game.loadgamedata;

import java.io.Serializable;

/**
 * A condition the equilations of an EquilationData must match. It carries no criteria yet.
 */
public class EquilationFilter implements Serializable {

    private static final long serialVersionUID = -4459287592425588431L;

}
