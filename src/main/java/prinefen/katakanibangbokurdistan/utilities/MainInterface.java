package prinefen.katakanibangbokurdistan.utilities;

/**
 * Implemented by the activity that hosts the first-run tutorial (Prayer_tutorial). Permission
 * requests need an activity for their result callbacks, so the fragment hands them to its host.
 */
public interface MainInterface {

    /** Drawing over other apps, for the full-screen athan. */
    void requestOverLayPermission();

    /** Posting notifications (runtime permission from Android 13). */
    void requestNotificationPermission();

    /** Leaving the app out of battery optimisation, so alarms are not delayed. */
    void requestBatteryExclusion();

    /** Scheduling exact alarms (special permission from Android 12). */
    void requestExactAlarmPermission();

    /** Reading audio files or storage, for athan sounds chosen from the device. */
    void requestMediaOrStoragePermission();
}
