/*
 * Provides a preference that opens a dialog with a seek bar for picking an integer between a
 * configured minimum and maximum. The constructor reads the range, step, units and key from styled
 * attributes and sets the summary from the stored value. onClick builds and shows the dialog, and
 * the seek bar callback updates the shared value field as the thumb moves. The positive button
 * saves value plus minimumValue through persistInt and under the custom key in default shared
 * preferences, then refreshes the summary. The seek bar works on a range that starts at zero, so
 * every read adds minimumValue back.
 */
package prinefen.katakanibangbokurdistan.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.R;

public class SeekBarDialogPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

    private SharedPreferences mSharedPrefs;

    private SeekBar seekBar = null;
    private TextView valueText = null;
    private int maximumValue = 0, minimumValue = 0;
    private int stepSize = 0;
    private String units = null;
    private final String preferenceKey;
    private TextView valuemax, valuemin;
    private String summaryText;
    /**
     * Seek bar progress as an offset from minimumValue, snapped to stepSize; the positive button
     * saves value + minimumValue.
     */
    private int value = 0;
    private TypedArray typedArray;
    /**
     * Comes from the android defaultValue attribute and is used whenever preferenceKey has no
     * stored int.
     */
    private int currentValue;

    public SeekBarDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBarPreference);
        // Attributes are read by index within the SeekBarPreference styleable; stepSize falls back
        // to 1 and both range bounds fall back to 0.
        maximumValue = typedArray.getInteger(4, 0);
        minimumValue = typedArray.getInteger(6, 0);
        stepSize = typedArray.getInteger(7, 1);
        units = typedArray.getString(10);
        preferenceKey = typedArray.getString(3);
        currentValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
        // The initial summary shows the int stored under preferenceKey, or currentValue if nothing
        // is stored yet.
        int i = mSharedPrefs.getInt(preferenceKey, currentValue);
        setPositiveButtonText(context.getString(R.string.Ok));
        setNegativeButtonText(context.getString(R.string.halabrdn));
        setSummary(String.valueOf(i) + " " + (units == null ? "" : units));
        // Recycled after the last read, so typedArray must not be used after this point.
        typedArray.recycle();
    }

    @Override
    protected void onClick() {
        View myinflater = LayoutInflater.from(getContext()).inflate(R.layout.seekbardialogpreference_layout, null);
        seekBar = (SeekBar) myinflater.findViewById(R.id.seekbar);
        valueText = (TextView) myinflater.findViewById(R.id.valueText);
        valuemin = (TextView) myinflater.findViewById(R.id.minValue);
        valuemax = (TextView) myinflater.findViewById(R.id.maxValue);
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int defaultValue = mSharedPrefs.getInt(preferenceKey, currentValue);
        // value starts as the persisted int's offset from the minimum, clamped to 0 so that a
        // stored value below the range never gives a negative offset.
        value = getPersistedInt(minimumValue) - minimumValue;
        if( value < 0){
            value = 0;
        }
        seekBar.setKeyProgressIncrement(stepSize);
        // Progress runs from 0 to max minus min; for example, min 10 and max 50 give a range of 0
        // to 40.
        seekBar.setMax((maximumValue) - minimumValue);
        // Progress is set before the listener is attached, so onProgressChanged does not run here
        // and value keeps the offset computed above.
        seekBar.setProgress(defaultValue - minimumValue);
        summaryText = String.valueOf(defaultValue) + " " + (units == null ? "" : units);
        valueText.setText(summaryText);
        seekBar.setOnSeekBarChangeListener(this);
        valuemax.setText(String.valueOf(maximumValue));
        valuemin.setText(String.valueOf(minimumValue));
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setView(myinflater)
                .setPositiveButton(getContext().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Store the value both as the persisted int and under the custom key (int and string copy)
                        if (shouldPersist()) {
                            persistInt(value + minimumValue);
                            mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                            SharedPreferences.Editor editor = mSharedPrefs.edit();
                            // Each apply() writes asynchronously; the int copy and the string copy
                            // are committed by separate apply calls on the same editor.
                            editor.putInt(preferenceKey, value + minimumValue).apply();
                            editor.putString("gg"+preferenceKey, String.valueOf(value + minimumValue)).apply();
                            setSummary(String.valueOf(value + minimumValue) + " " + (units == null ? "" : units));
                        }
                    }
                })
                .setNegativeButton(getContext().getString(R.string.halabrdn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

        alertDialog.show();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Snap the progress to multiples of stepSize
        if (stepSize >= 1) {
            // Integer division truncates before the multiply, so progress snaps down; with step 5,
            // progress 17 becomes 15, which shows as 25 when the minimum is 10.
            value = (Math.round(i / stepSize) * stepSize);
        } else {
            value = i;
        }
        valueText.setText(String.valueOf(value + minimumValue) + (units == null ? "" : units));
        // Listeners get the absolute value on every move, before anything is saved; saving happens
        // only when the positive button is pressed.
        callChangeListener(value + minimumValue);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing more to do here
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing more to do here
    }
}
