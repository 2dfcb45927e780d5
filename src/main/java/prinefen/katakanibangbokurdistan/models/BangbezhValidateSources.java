/*
 * Static file checks under the app's external files folder and external storage; nothing is kept
 * between calls. validatAppMainFoldersAndFiles creates the app folder when it or quran.sqlite is
 * missing and then reports false; otherwise it decides from the folder's entries.
 * getDownloadedTransaltions lists cleaned file names from a Bangbezh subfolder. validateAyaAudio
 * builds a zero-padded mp3 path and reports whether that file exists.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.R;

public class BangbezhValidateSources {
    public boolean validateAppFilesAndDatabase() {
        return false;
    }

    public static boolean validatAppMainFoldersAndFiles(Context context) {
        File quranPages =
                new File(context.getExternalFilesDir(null).getAbsolutePath() + context.getResources().getString(R.string.app_folder_path));
        File quranDatabase =
                new File(context.getExternalFilesDir(null).getAbsolutePath() + context.getResources().getString(R.string.app_folder_path) + "/quran.sqlite");
        // Both missing cases return false even after mkdirs succeeds, so a caller sees false on
        // the first run. In the second case the folder already exists and mkdirs changes nothing.
        if (!quranPages.exists()) {
            quranPages.mkdirs();
            return false;
        }
        if (!quranDatabase.exists()) {
            quranPages.mkdirs();
            return false;
        }

        // Only the first entry whose name contains "quranpages" decides the result: true if its
        // name lacks ".zip", false otherwise. With "quranpages.zip" listed before "quranpages" the
        // answer is false. listFiles gives no order guarantee, so the result depends on that
        // order.
        File[] listf = quranPages.listFiles();
        for (File ff : listf) {
            if (ff.getName().contains("quranpages")) {
                if (!ff.getName().contains(".zip")) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public static List<String> getDownloadedTransaltions() {
        File file;
        File bangFile;
        List<String> langs = new ArrayList<>();
        file = new File(App.get().getExternalFilesDir(null).getAbsolutePath() + App.get().getString(R.string.app_folder_path) + "/Bangbezh");
        // When the folder is missing, the list comes back empty.
        if (file.exists()) {
            bangFile = file;
            File[] fileList = bangFile.listFiles();
            for (File f : fileList) {
                // Entries whose names contain "Bangbezh" are skipped. The rest lose "tamnfseer"
                // and ".mp3", so "tamnfseerabc.mp3" becomes "abc".
                if (!f.getName().contains("Bangbezh")) {
                    langs.add(f.getName().replace("tamnfseer", "").replace(".mp3", ""));
                }
            }
        }

        return langs;
    }
        public static boolean validateAyaAudio(Context context, String qari, int aya, int sura){
        int suradig = String.valueOf(sura).trim().length();
        int ayadig = String.valueOf(aya).trim().length();
        String suras = String.valueOf(sura);
        String ayas = String.valueOf(aya);
        // Pad sura and aya numbers to three digits
        if(suradig==1){
            suras = "00"+sura;
        } else if(suradig==2){
            suras = "0"+sura;
        }

        if(ayadig==1){
            ayas = "00"+aya;
        } else if(ayadig==2){
            ayas = "0"+aya;
        }
        // Example: sura 2 and aya 15 become "002" and "015", giving "002015.mp3" under /Dang/ and
        // the qari name. Numbers of three or more digits are used as they are. The root is
        // getExternalStorageDirectory, not the app-specific folder used by the methods above.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + context.getString(R.string.app_folder_path) +"/Dang/"+qari+"/" + suras + ayas + ".mp3";
        File newFile = new File(path);
        if (!newFile.exists()) {
            return false;
        } else {
            return true;
        }
    }
}
