package prinefen.katakanibangbokurdistan.view;

/**
 * Has no fields or methods, so it currently adds no behaviour.
 */
public class LocaleManager {

}
