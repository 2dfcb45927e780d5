package prinefen.katakanibangbokurdistan.models;

/**
 * One thikr (remembrance) text that the reminder bubble shows.
 */
public class UserThikr {
    private final String thikrText;

    public UserThikr(String thikrText) {
        this.thikrText = thikrText;
    }

    public String getThikrText() {
        return thikrText;
    }
}
