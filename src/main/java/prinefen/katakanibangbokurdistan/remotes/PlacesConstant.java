/*
 * Holds one process-wide mutable list of Results in a static field.
 */
package prinefen.katakanibangbokurdistan.remotes;

import java.util.ArrayList;
import java.util.List;

public class PlacesConstant {
    public static List<Results> results=new ArrayList<>();
}
