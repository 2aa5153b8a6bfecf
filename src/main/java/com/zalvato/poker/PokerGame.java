/*
 * Game entry point whose first screen is a LoadingScreen built on this game.
 */
package com.zalvato.poker;

import com.zalvato.poker.framework.Screen;
import com.zalvato.poker.framework.impl.AndroidGame;

public class PokerGame extends AndroidGame{

    @Override
    public Screen getStartScreen(){
        return new LoadingScreen(this);
    }

}
