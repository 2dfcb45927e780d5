package prinefen.katakanibangbokurdistan.models;

import android.graphics.Color;

/**
 * One tasbih entry: its title, the current count, the count at which a round is complete, the
 * colour it is drawn in and its place in the saved list. TasbihatFragment stores every field
 * under its own preference key and reads them back with the same defaults as here.
 */
public class Dhikr {
    private String title = "";
    private int value;
    /** A round of tasbih is 33 counts unless the user sets another maximum. */
    private int max = 33;
    private int color = Color.BLACK;
    private int position;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
