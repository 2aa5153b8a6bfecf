/*
 * Holds one static deck shared by every World; constructing a World reshuffles it. shuffledeck
 * fills slots 0..51 with 0..51, then performs 999 swaps of randomly chosen pairs.
 */
package com.zalvato.poker;

import java.util.Random;

public class World {

    public static int[] Deck=new int[53];
    public boolean gameOver = false;
    public int score = 0;

    public World() {
     shuffledeck();
    }


    public static void shuffledeck(){
        int a,b,temp,i;
        Random r = new Random();
        for (i=0;i<52;i++){
            Deck[i]=i;
        }
        // shuffle by swapping random pairs of cards
        for (i=1;i<1000;i++){
            a=r.nextInt(52);
            b=r.nextInt(52);
            temp=Deck[a];
            Deck[a]=Deck[b];
            Deck[b]=temp;
        }

    }

}
