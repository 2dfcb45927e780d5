/*
 * Wraps boolean reads and writes to the app's default preference file, not the named file that
 * ConfigPreferences uses, behind one lazily created shared instance. Each getInstance call
 * replaces the stored Context, so the instance always works with the most recently passed one.
 */
package prinefen.katakanibangbokurdistan.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesManager {
    public static String Yakamjarkrdnawa="Yakamjarkrdnawa";
    private static SharedPreferencesManager instance;
    /**
     * Set by every getInstance call; a null argument leaves both methods without effect.
     */
    private Context context;

    public static final String FIRST_RUN = "firstRun";
    public static final String DATABASE_VERSION = "dbVersion";
    public static final String KEEP_SCREEN_ON = "keepScreenOn";
    public static final boolean defaultKeepScreenOn = true;


    public static SharedPreferencesManager getInstance(Context pContext) {
        if(instance == null){
            instance = new SharedPreferencesManager();

        }
        instance.setContext(pContext);

        return instance;
    }

    private void setContext(Context pContext){
        context = pContext;
    }

    public Boolean getBooleanPreferences(String prefName, Boolean defaultValue){
        if (context != null){
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(prefName,defaultValue);
        }

        // Without a Context this returns false, ignoring defaultValue.
        return false;
    }

    /**
     * Does nothing when no Context has been set; otherwise it commits synchronously.
     */
    public void savePreferences(String pKey, boolean pData){
        if (context != null){

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(pKey, pData);
            editor.commit();
        }
    }

    public void SetupPreferences() {

    }
}
