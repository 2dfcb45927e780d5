/*
 * A preference that edits an hour and minute through a TimePicker dialog and stores them as an
 * "H:M" string. onSetInitialValue parses the stored or default value into lastHour and lastMinute,
 * and onClick seeds the picker from those fields. A confirmed choice that the change listener
 * accepts updates both fields and persists the new string.
 */
package prinefen.katakanibangbokurdistan.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.DialogPreference;

public class TimePreference extends DialogPreference {
	private int lastHour=0;
	private int lastMinute=0;
	private TimePicker picker=null;

	/**
	 * Parses the text before the first colon, so "07:30" gives 7.
	 */
	public static int getHour(String time) {
		String[] pieces=time.split(":");

		return(Integer.parseInt(pieces[0]));
	}

	/**
	 * Needs a second piece, so a value without a colon throws ArrayIndexOutOfBoundsException.
	 */
	public static int getMinute(String time) {
		String[] pieces=time.split(":");

		return(Integer.parseInt(pieces[1]));
	}

	public TimePreference(Context ctxt, AttributeSet attrs) {
		super(ctxt, attrs);
        setPositiveButtonText("باشە");
        setNegativeButtonText("هەڵوەشاندنەوە");
	}

    @Override
    protected void onClick() {

        picker=new TimePicker(getContext());
        picker.setCurrentHour(lastHour);
        picker.setCurrentMinute(lastMinute);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setView(picker)
                .setTitle("Select a time")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        int hour=picker.getCurrentHour();
                        int minute=picker.getCurrentMinute();

                        // Values are not zero padded, so 7:05 is stored as "7:5", which getHour
                        // and getMinute still parse back.
                        String time=String.valueOf(hour)+":"+String.valueOf(minute);

                        if (callChangeListener(time)) {
                            lastHour=hour;
                            lastMinute=minute;
                            persistString(time);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return(a.getString(index));
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		String time = null;

		if (restoreValue) {
			if (defaultValue==null) {
				// With no default value, a missing stored string falls back to "07:00".
				time=getPersistedString("07:00");
			}
			else {
				time=getPersistedString(defaultValue.toString());
			}
		}
		else {
			// Without restoring, the default is used directly, so it must be non null here.
			time=defaultValue.toString();
		}

		lastHour=getHour(time);
		lastMinute=getMinute(time);
	}
}
