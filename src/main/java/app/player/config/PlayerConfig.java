/*
 * The constructor accepts a string and keeps nothing from it.
 */
package app.player.config;

public class PlayerConfig {
    public PlayerConfig(String str) {
    }
}
