/*
 * Holds one ranked player row's name, earned UC and rank as display strings.
 */
package app.network;

public class PlayerEntry {

    public String name;
    public String earnedUc;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public String rank;

    public PlayerEntry(String name, String earnedUc) {
        this.name = name;
        this.earnedUc = earnedUc;
    }
}
