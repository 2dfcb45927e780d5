/*
 * Keeps one static, mutable list of Result objects shared process-wide.
 */
package prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places;

import java.util.ArrayList;
import java.util.List;

public class PlacesConstant {
    public static List<Result> results = new ArrayList<>();
}
