/*
 * Opens the Database helper on the Robolectric application and reads every translation row. The
 * result must not be empty, and each entry must have a book name.
 */
package prinefen.katakanibangbokurdistan.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import prinefen.katakanibangbokurdistan.models.Recitaion;

/** The shipped asset database opens through SQLiteAssetHelper and yields the sounds catalogue. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void readsTheSoundsCatalogueFromTheAssetDatabase() {
        List<Recitaion> sounds = new Database(RuntimeEnvironment.getApplication())
                .getAllTranslations(RuntimeEnvironment.getApplication());
        // An empty list means the asset copy or the query produced nothing, which would make the
        // per-row loop below pass vacuously.
        assertFalse(sounds.isEmpty());
        for (Recitaion sound : sounds) {
            assertNotNull(sound.bookName);
        }
    }
}
