/*
 * Reports which audio files are on disk. One method lists the names of files in a "Bangbezh"
 * folder under the app's external files directory. The other checks whether a reciter's mp3 exists
 * for a given surah and ayah on external storage. The two methods share no state.
 */
package prinefen.katakanibangbokurdistan.utilities;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.R;

public class RecitaionValidateSources {
    public static List<String> getDownloadedTransaltions() {
        List<String> TransaltionsList = new ArrayList<>();
        // If this folder does not exist, the method returns an empty list.
        File TansFileAddress = new File(App.get().getExternalFilesDir(null).getAbsolutePath() + App.get().getString(R.string.app_folder_path) + "/Bangbezh");
        if (TansFileAddress.exists()) {
            for (File file : TansFileAddress.listFiles()) {
                // Names containing "Bangbezh" are skipped. Each other name has "tamnfseer" and
                // ".mp3" removed, so "tamnfseerX.mp3" becomes "X".
                if (!file.getName().contains("Bangbezh")) {
                    TransaltionsList.add(file.getName().replace("tamnfseer", "").replace(".mp3", ""));
                }
            }
        }

        return TransaltionsList;
    }

    public static boolean validateAyaAudio(Context c, String selectedReciter, int ayaNumber, int selectedSorahNum) {
        String surahNUmber = "" + selectedSorahNum;
        String ayahNUmber = "" + ayaNumber;
        int surahDigits = String.valueOf(selectedSorahNum).trim().length();
        int ayahDigits = String.valueOf(ayaNumber).trim().length();
        // Pad surah and ayah numbers to three digits, e.g. 001002.mp3
        if (surahDigits == 1) {
            surahNUmber = "00" + selectedSorahNum;
        } else if (surahDigits == 2) {
            surahNUmber = "0" + selectedSorahNum;
        }
        if (ayahDigits == 1) {
            ayahNUmber = "00" + ayaNumber;
        } else if (ayahDigits == 2) {
            ayahNUmber = "0" + ayaNumber;
        }

        // Unlike the listing above, this path starts at the external storage root, then adds
        // app_folder_path, "/Dang/" and the reciter's folder.
        String firstRecitaion = Environment.getExternalStorageDirectory().getAbsolutePath() + c.getString(R.string.app_folder_path) + "/Dang/" + selectedReciter + "/" + surahNUmber + ayahNUmber + ".mp3";
        if (!new File(firstRecitaion).exists()) {
            return false;
        }
        return true;
    }
}
