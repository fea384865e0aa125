package com.rentaro.app.actors;

import com.badlogic.gdx.utils.Array;
import com.rentaro.app.globals.GLOB;

/**
 * Bundle of cards
 */
public class CardActorBundle {

    // index 0 is taken by null so card values will match
    private Array<CardActor> cards = new Array<CardActor>(53);

    /**
     * Loads a deck and populates array list
     *
     * @param deckNumber      number of deck
     * @param fourColorDeck   if 4-colored deck or not
     */
    public void loadDeck(int deckNumber, boolean fourColorDeck) {
        // A null at index 0 lets card n sit at index n, for n from 1 to 52. getCardActor(0)
        // returns null.
        cards.add(null);

        for (int i = 1; i <= 52; i++) {
            if (fourColorDeck) {
                // With four colours, cards 27 to 52 use asset numbers 53 to 78. For example, i =
                // 27 loads card53. Cards 1 to 26 share the normal assets.
                if (i > 26) {
                    cards.add(new CardActor(GLOB.assets.getDrawableAsset("deck" + deckNumber + "_card" + (i + 26))));
                } else {
                    cards.add(new CardActor(GLOB.assets.getDrawableAsset("deck" + deckNumber + "_card" + (i))));
                }
            } else {
                cards.add(new CardActor(GLOB.assets.getDrawableAsset("deck" + deckNumber + "_card" + (i))));
            }
        }
    }

    /**
     * Gets the specified card
     *
     * @param index number of the card
     * @return card Actor associated
     */
    public CardActor getCardActor(int index) {
        return cards.get(index);
    }
}
