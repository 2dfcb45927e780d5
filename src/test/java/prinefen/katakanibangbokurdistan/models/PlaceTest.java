/*
 * Checks that a Place keeps its equality through a Bundle and resolves its display and database
 * names. It also checks that the preference helpers store the current place, keep the one before
 * it as last, and write its latitude.
 */
package prinefen.katakanibangbokurdistan.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinefen.katakanibangbokurdistan.utilities.Pref;

/** A place survives its Bundle and the preference round trip; the previous one is kept as last. */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void placeSurvivesItsBundle() {
        Place place = new Place("IQ", "87709");
        // assertEquals relies on Place.equals, so this fails if toBundle or fromBundle loses
        // anything that equals compares.
        assertEquals(place, Place.fromBundle(place.toBundle()));
        assertEquals("Erbil", place.getPlaceName(context).get());
        assertEquals("Hewler", place.getDbName(context).get());
    }

    @Test
    public void currentPlaceRoundTripKeepsThePreviousAsLast() {
        // Preferences start empty in each Robolectric test, so no current place is stored before
        // the first set.
        assertTrue(Pref.Places.getCurrentPlace(context).isEmpty());
        Pref.Places.setCurrentPlace(context, new Place("IQ", "87707"));
        Pref.Places.setCurrentPlace(context, new Place("MA", "88201"));
        assertEquals(new Place("MA", "88201"), Pref.Places.getCurrentPlace(context).get());
        assertEquals(new Place("IQ", "87707"), Pref.Places.getLastPlace(context).get());
        // Setting the current place also updates the latitude read through the prayer preferences,
        // compared within 1e-6.
        assertEquals(34.0209, Pref.Prayers.latitude(context), 1e-6);
    }
}
