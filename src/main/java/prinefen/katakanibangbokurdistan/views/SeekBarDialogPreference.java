/*
 * A preference that edits a whole number through a slider shown in an alert dialog. The
 * constructor reads the range, step, unit and storage key from XML attributes and shows the stored
 * value as the summary. Opening the dialog maps the stored value onto the slider as an offset from
 * the minimum. The slider listener keeps that offset in value, and OK writes value plus the
 * minimum to storage.
 */
package prinefen.katakanibangbokurdistan.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.R;

public class SeekBarDialogPreference extends DialogPreference implements
        SeekBar.OnSeekBarChangeListener {

    public SeekBarDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        // R.styleable.SeekBarPreference is a int[], it contains all attributes
        // in effect
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SeekBarPreference);

        // Both limits default to 0 when the attribute is absent, which gives a slider with no
        // range.
        this.maximumValue = a.getInteger(R.styleable.SeekBarPreference_maxValue,
                0);
        this.minimumValue = a.getInteger(R.styleable.SeekBarPreference_minValue,
                0);
        // The step size comes from the padding attribute and defaults to 1.
        this.stepSize = a.getInteger(R.styleable.SeekBarPreference_padding, 1);

        this.units = a.getString(R.styleable.SeekBarPreference_unit);
        this.exs = a.getString(R.styleable.SeekBarPreference_explain);

        // The android:defaultValue attribute, or 0, is the fallback used whenever nothing is
        // stored under exs.
        this.currentValue = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android", "defaultValue",
                0);

        // The value is read from the key named by the explain attribute, not from this
        // preference's own key.
        int xValue = this.mSharedPrefs.getInt(this.exs, this.currentValue);

        setPositiveButtonText(context.getString(R.string.Ok));
        setNegativeButtonText(context.getString(R.string.halabrdn));

        setSummary(xValue
                + " "
                + (TextUtils.isEmpty(this.units) ? "" : this.units));

        a.recycle();
    }

    private SharedPreferences mSharedPrefs;
    private final int minimumValue;
    private final int maximumValue;
    private final int stepSize;
    private final int currentValue;
    private final String units;
    private final String exs;
    private TextView valueText = null;
    private int value = 0;

    @Override
    protected void onClick() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.seekbardialogpreference_layout, null);
        SeekBar seekBar = view.findViewById(R.id.seekbar);
        valueText = view.findViewById(R.id.valueText);
        TextView minimumValueTextView =  view.findViewById(R.id.minValue);
        TextView maximumValueTextView = view.findViewById(R.id.maxValue);
        // Example: with a minimum of 5, a maximum of 50 and 20 stored, the slider runs from 0 to
        // 45, sits at 15, and the text shows "20" and the unit.
        int seekValue = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(exs, currentValue);
        this.mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // OK saves this value unless the slider moves. A saved value below the minimum gives
        // an offset of 0.
        value = seekValue - minimumValue;

        if (value < 0) {
            value = 0;
        }

        seekBar.setKeyProgressIncrement(stepSize);
        seekBar.setMax(maximumValue - minimumValue);
        seekBar.setProgress(seekValue - minimumValue);
        valueText.setText(seekValue + " " + (TextUtils.isEmpty(units) ? "" : units));
        seekBar.setOnSeekBarChangeListener(this);
        maximumValueTextView.setText(String.valueOf(maximumValue));
        minimumValueTextView.setText(String.valueOf(minimumValue) );

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder
                .setView(view)
                .setPositiveButton(getContext().getString(R.string.Ok), (dialog, id) -> {
                    // On OK the same number is stored three times: through persistInt under the
                    // preference's key, as an int under exs, and as a string under "gg" plus exs.
                    // Cancel closes the dialog and stores nothing.
                    if (shouldPersist()) {
                        persistInt(value + minimumValue);
                        SharedPreferences.Editor editor = (mSharedPrefs = PreferenceManager
                                .getDefaultSharedPreferences(getContext())).edit();
                        editor.putInt(exs, (value + minimumValue)).apply();
                        editor.putString("gg"+exs, String.valueOf(value + minimumValue)).apply();
                        setSummary((value + minimumValue)
                                + " "
                                + (TextUtils.isEmpty(units) ? "" : units));
                    }
                })
                .setNegativeButton(getContext().getString(R.string.halabrdn), (dialog, which) -> {
                });
        alertDialogBuilder.show();


    }


    @Override
    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
        // Snaps the raw progress to the nearest multiple of the step. With a step of 5, a progress
        // of 12 becomes Math.round(2.4) * 5 = 10, and with a minimum of 5 the text shows 15. A
        // step below 1 keeps the raw progress.
        if (this.stepSize >= 1)
            this.value = Math.round(((float) value) / this.stepSize)
                    * this.stepSize;
        else
            this.value = value;
        valueText.setText((this.value + minimumValue)
                + " "
                + (TextUtils.isEmpty(units) ? "" : units));

        // Listeners hear about every slider move with the real value, not the offset; the boolean
        // they return is ignored.
        callChangeListener(this.value + minimumValue);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }
}
