/*
 * Short sound effect played at a given volume and released with dispose.
 */
package com.zalvato.poker.framework;

public interface Sound {
    void play(float volume);
    void dispose();
}
