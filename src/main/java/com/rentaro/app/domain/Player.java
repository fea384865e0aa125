package com.rentaro.app.domain;

/**
 * A participant of a Battle. It carries no data yet.
 */
public class Player {

}
