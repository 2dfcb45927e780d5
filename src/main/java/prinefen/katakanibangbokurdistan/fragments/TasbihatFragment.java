/*
 * Drives a tap counter over a list of dhikr entries saved in the "zikr" preferences file, where
 * only the entry at index 0 is active and shown in the DhikrView and title. Taps and both volume
 * keys add one and pass through handleCountUpdate, which vibrates, logs completions to a history
 * list and saves. The toolbar menu adds a spinner that moves the picked entry to index 0 and
 * renumbers positions, plus add and delete actions, and a long press edits the target count.
 * mDhikrs is filled near the end of onCreateView, after the listeners that read it are set, and
 * onPause writes both lists back.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.Dhikr;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.views.DhikrView;
import prinefen.katakanibangbokurdistan.views.VibrationModeView;

public class TasbihatFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemSelectedListener
{
	private PrayerTimesActivity bangbezhActivity;
	private TextView mTitle;
	private DhikrView mDhikrView;
	private ImageView mReset;
	private Vibrator mVibrator;
	private SharedPreferences mPrefs;
	/**
	 * Mode -1 turns off all vibration, and mode 0 adds a short buzz on every non-completing tap.
	 * Any other value buzzes only on completion.
	 */
	private int mVibrate;
	/**
	 * Index 0 is the active entry, and every handler reads or changes mDhikrs.get(0).
	 */
	private List<Dhikr> mDhikrs;
	/**
	 * Entries look like "Title - 66/33" and are stored joined by ';'.
	 */
	private List<String> mCompletedDhikrs;
	/**
	 * Null until the menu is created, and updateSpinner does nothing while it is null.
	 */
	private Spinner mSpinner;

	/**
	 * Base for per-entry keys such as dhikr_list_size and dhikr_list_3_title.
	 */
	private static final String PREF_DHIKR_LIST = "dhikr_list";
	private static final String PREF_COMPLETED_DHIKRS = "completed_dhikrs";

	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
		try
		{
			// The host must be a PrayerTimesActivity, because titles, themes, preferences and
			// dialogs all go through it.
			bangbezhActivity = (PrayerTimesActivity) context;
		} catch (ClassCastException e)
		{
			throw new ClassCastException(context + " must extend PrayerTimesActivity!");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		bangbezhActivity.setTitle(R.string.dtasbihat);

		if (Pref.General.Style(bangbezhActivity))
			bangbezhActivity.setTheme(R.style.Darkmode);
		else
			bangbezhActivity.setTheme(R.style.Green_style);

		View view = inflater.inflate(R.layout.fragment_tasbih, container, false);

		// Dhikr data and history use this private file, while the vibration mode lives in default
		// preferences.
		mPrefs = bangbezhActivity.getSharedPreferences("zikr", Context.MODE_PRIVATE);
		mDhikrView = view.findViewById(R.id.zikr);
		mTitle = view.findViewById(R.id.title);

		mDhikrView.setOnClickListener(this);
		mDhikrView.setOnLongClickListener(this);

		// Ensure focusable + key handling
		mDhikrView.setFocusable(true);
		mDhikrView.setFocusableInTouchMode(true);
		// The view needs focus to receive the volume keys handled below.
		mDhikrView.requestFocus();

		// Handle hardware volume keys
		mDhikrView.setOnKeyListener((v, keyCode, event) -> {
			// Only key-down is acted on. Returning true consumes the key, so the system volume
			// does not change.
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				Dhikr currentDhikr = mDhikrs.get(0);

				if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				{
					currentDhikr.setValue(currentDhikr.getValue() + 1);
					handleCountUpdate(currentDhikr);
					return true;
				}
				else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				{
					// Volume down also adds one rather than subtracting.
					currentDhikr.setValue(currentDhikr.getValue() + 1);
					handleCountUpdate(currentDhikr);
					return true;
				}
			}
			// Other keys, and all key-up events, fall through to default handling.
			return false;
		});

		mVibrator = (Vibrator) bangbezhActivity.getSystemService(Context.VIBRATOR_SERVICE);
		mReset = view.findViewById(R.id.reset);
		mReset.setOnClickListener(this);

		// A default of 0 means a short buzz on each tap and a long one on completion.
		mVibrate = PreferenceManager.getDefaultSharedPreferences(bangbezhActivity).getInt("zikrvibrate2", 0);

		mCompletedDhikrs = loadCompletedDhikrs();

		VibrationModeView mVibration = view.findViewById(R.id.vibration);

		mVibration.setPrefFunctions(new VibrationModeView.PrefsFunctions()
		{
			@Override
			public int getValue()
			{
				return mVibrate;
			}

			@Override
			public void setValue(int value)
			{
				// The mode is stored and also cached in mVibrate, so handleCountUpdate uses the
				// new mode at once.
				PreferenceManager.getDefaultSharedPreferences(bangbezhActivity).edit().putInt("zikrvibrate2", value).apply();
				mVibrate = value;
			}
		});

		// Each swatch's tag holds the color string that changeColor parses.
		View.OnClickListener colorClickListener = this::changeColor;
		view.findViewById(R.id.color1).setOnClickListener(colorClickListener);
		view.findViewById(R.id.color2).setOnClickListener(colorClickListener);
		view.findViewById(R.id.color3).setOnClickListener(colorClickListener);
		view.findViewById(R.id.color4).setOnClickListener(colorClickListener);
		view.findViewById(R.id.color5).setOnClickListener(colorClickListener);
		view.findViewById(R.id.color6).setOnClickListener(colorClickListener);
		view.findViewById(R.id.color7).setOnClickListener(colorClickListener);
		view.findViewById(R.id.color8).setOnClickListener(colorClickListener);

		ImageView historyButton = view.findViewById(R.id.history_button);
		historyButton.setOnClickListener(this);

		// loadDhikrs also appends any missing default titles.
		mDhikrs = loadDhikrs();

		// Fallback that gives index 0 the first default title with a target of 33.
		if (mDhikrs.isEmpty())
		{
			// Create default Dhikr if list is empty
			Dhikr deafaultDhikr = new Dhikr();
			deafaultDhikr.setTitle(getString(R.string.tasbih1));
			deafaultDhikr.setMax(33);
			mDhikrs.add(deafaultDhikr);

			saveDhikrs();
		}

		mDhikrView.setDhikr(mDhikrs.get(0));
		mTitle.setText(mDhikrs.get(0).getTitle());

		setupMenu();

		return view;
	}

	/**
	 * A completion is a positive multiple of max. With max 33, the counts 33 and 66 both complete,
	 * logging "Title - 66/33". The count is never wrapped. A max of 0 never completes.
	 */
	private void handleCountUpdate(Dhikr currentDhikr)
	{
		// The max check comes first because value % 0 would throw an ArithmeticException.
		if (currentDhikr.getMax() != 0 && currentDhikr.getValue() % currentDhikr.getMax() == 0 && currentDhikr.getValue() > 0)
		{
			// Completion buzzes for 300 ms in every mode except -1.
			if (mVibrate != -1 && mVibrator != null)
			{
				mVibrator.vibrate(300);
			}

			// Add completed tasbih to history
			String completedText = currentDhikr.getTitle() + " - " +
					currentDhikr.getValue() + "/" + currentDhikr.getMax();
			mCompletedDhikrs.add(completedText);
			saveCompletedDhikrs();
		}
		else if (mVibrate == 0 && mVibrator != null)
		{
			// A non-completing tap buzzes for 10 ms only in mode 0.
			mVibrator.vibrate(10);
		}

		mDhikrView.invalidate();
		// Saves after every tap, so the count survives even without onPause.
		saveDhikrs();
	}

	/**
	 * Rebuilds entries from indexed keys, sorts them by stored position, appends each default
	 * title not already present, then sorts again.
	 */
	private List<Dhikr> loadDhikrs()
	{
		List<Dhikr> dhikrList = new ArrayList<>();
		// Size is 0 when nothing was saved, so the loop is skipped and only the defaults follow.
		int savedSize = mPrefs.getInt(PREF_DHIKR_LIST + "_size", 0);

		for (int i = 0; i < savedSize; i++)
		{
			Dhikr dhikr = new Dhikr();
			String keyPrefix = PREF_DHIKR_LIST + "_" + i + "_";

			dhikr.setTitle(mPrefs.getString(keyPrefix + "title", ""));
			dhikr.setColor(mPrefs.getInt(keyPrefix + "color", Color.BLACK));
			dhikr.setValue(mPrefs.getInt(keyPrefix + "value", 0));
			dhikr.setMax(mPrefs.getInt(keyPrefix + "max", 33));
			// Falling back to i keeps the saved order when a position key is missing.
			dhikr.setPosition(mPrefs.getInt(keyPrefix + "position", i));

			dhikrList.add(dhikr);
		}

		// Bubble sort by ascending position. Equal positions keep their saved order because only a
		// strictly greater position causes a swap.
		for (int i = 0; i < dhikrList.size() - 1; i++)
		{
			for (int j = 0; j < dhikrList.size() - i - 1; j++)
			{
				if (dhikrList.get(j).getPosition() > dhikrList.get(j+1).getPosition())
				{
					Dhikr temp = dhikrList.get(j);
					dhikrList.set(j, dhikrList.get(j+1));
					dhikrList.set(j+1, temp);
				}
			}
		}

		String[] defaultDhikrsArray = new String[] {
				getString(R.string.tasbih1),
				getString(R.string.tasbih2),
				getString(R.string.tasbih3),
				getString(R.string.tasbih4),
				getString(R.string.tasbih5),
				getString(R.string.tasbih6),
				getString(R.string.tasbih7),
				getString(R.string.tasbih8),
				getString(R.string.tasbih9),
				getString(R.string.tasbih10),
				getString(R.string.tasbih11),
				getString(R.string.tasbih12),
				getString(R.string.tasbih13),
				getString(R.string.tasbih14),
				getString(R.string.tasbih15),
				getString(R.string.tasbih16),
				getString(R.string.tasbih17),
				getString(R.string.tasbih18),
				getString(R.string.tasbih19)
		};

		// Matching is by exact title. After a language change, the translated titles match no
		// saved ones, so all nineteen are appended again.
		for (String defaultDhikrTitle : defaultDhikrsArray)
		{
			boolean found = false;

			for (Dhikr existingDhikr : dhikrList)
			{
				if (existingDhikr.getTitle().equals(defaultDhikrTitle))
				{
					found = true;
					break;
				}
			}

			if (!found)
			{
				Dhikr newDhikr = new Dhikr();
				newDhikr.setTitle(defaultDhikrTitle);
				newDhikr.setMax(33);
				// Add at the end with position = current list size
				newDhikr.setPosition(dhikrList.size());
				dhikrList.add(newDhikr);
			}
		}

		// Sorts again because an appended default can rank below saved entries. Saved positions 0,
		// 1 and 5 give a list of size 3, so the new entry gets 3 and sorts before 5.
		for (int i = 0; i < dhikrList.size() - 1; i++) {
			for (int j = 0; j < dhikrList.size() - i - 1; j++) {
				if (dhikrList.get(j).getPosition() > dhikrList.get(j+1).getPosition()) {
					Dhikr temp = dhikrList.get(j);
					dhikrList.set(j, dhikrList.get(j+1));
					dhikrList.set(j+1, temp);
				}
			}
		}

		return dhikrList;
	}

	/**
	 * An empty string means no history. "A - 33/33;A - 66/33" splits into two entries.
	 */
	private List<String> loadCompletedDhikrs()
	{
		List<String> completedList = new ArrayList<>();
		String savedList = mPrefs.getString(PREF_COMPLETED_DHIKRS, "");
		if (!savedList.isEmpty())
		{
			completedList.addAll(Arrays.asList(savedList.split(";")));
		}

		return completedList;
	}

	/**
	 * Joins entries with ';' only between items, so loadCompletedDhikrs gets no empty pieces.
	 */
	private void saveCompletedDhikrs()
	{
		SharedPreferences.Editor editor = mPrefs.edit();
		StringBuilder builder = new StringBuilder();
		for (String completed : mCompletedDhikrs)
		{
			if (builder.length() > 0)
				builder.append(";");
			builder.append(completed);
		}
		editor.putString(PREF_COMPLETED_DHIKRS, builder.toString());
		editor.apply();
	}

	/**
	 * Writes the size plus five keys per index. After a delete, keys beyond the new size stay in
	 * the file, but loadDhikrs reads only up to the size.
	 */
	private void saveDhikrs()
	{
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt(PREF_DHIKR_LIST + "_size", mDhikrs.size());

		for (int i = 0; i < mDhikrs.size(); i++)
		{
			Dhikr dhikr = mDhikrs.get(i);
			String keyPrefix = PREF_DHIKR_LIST + "_" + i + "_";

			editor.putString(keyPrefix + "title", dhikr.getTitle());
			editor.putInt(keyPrefix + "color", dhikr.getColor());
			editor.putInt(keyPrefix + "value", dhikr.getValue());
			editor.putInt(keyPrefix + "max", dhikr.getMax());
			editor.putInt(keyPrefix + "position", dhikr.getPosition());
		}

		editor.apply();
	}

	public void changeColor(View v)
	{
		// The tag must be a string that Color.parseColor accepts, such as "#RRGGBB". The color
		// goes to the active entry only.
		int color = Color.parseColor((String) v.getTag());
		mDhikrs.get(0).setColor(color);
		mDhikrView.invalidate();
		saveDhikrs();
	}

	@Override
	public void onClick(View v)
	{
		if (v == mDhikrView)
		{
			// A tap on the counter adds one to the active entry.
			Dhikr currentDhikr = mDhikrs.get(0);
			currentDhikr.setValue(currentDhikr.getValue() + 1);
			handleCountUpdate(currentDhikr);
		}
		else if (v == mReset)
		{
			// Non-cancelable, so only OK or No closes it.
			final AlertDialog alert = new AlertDialog.Builder(bangbezhActivity).create();
			alert.setTitle(R.string.dazkar);
			alert.setMessage(getString(R.string.resetConfirmDhikr, mDhikrs.get(0).getTitle()));
			alert.setCancelable(false);
			alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_ok), (dialog, which) -> {
				// Reset clears the count only and leaves the history untouched.
				mDhikrs.get(0).setValue(0);
				mDhikrView.invalidate();
				saveDhikrs();
			});

			alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), (dialog, which) -> {});

			alert.show();
		}
		else if (v.getId() == R.id.history_button)
		{
			// Show history dialog
			showHistoryDialog();
		}
	}

	private void showHistoryDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(bangbezhActivity);
		builder.setTitle(R.string.history_title);

		if (mCompletedDhikrs.isEmpty())
		{
			builder.setMessage(R.string.no_history);
			builder.setPositiveButton(R.string.dialog_ok, (dialog, which) -> dialog.dismiss());
		}
		else
		{
			// Create a list view to display completed dhikrs
			ListView listView = getListView();

			builder.setView(listView);
			builder.setPositiveButton(R.string.dialog_ok, (dialog, which) -> dialog.dismiss());
			// The delete button empties the whole history list.
			builder.setNegativeButton(R.string.delete, (dialog, which) -> {
				// Clear history
				mCompletedDhikrs.clear();
				saveCompletedDhikrs();
				dialog.dismiss();
			});
		}

		builder.show();
	}

	/**
	 * The adapter is backed directly by mCompletedDhikrs.
	 */
	private ListView getListView()
	{
		ListView listView = new ListView(bangbezhActivity);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(
				bangbezhActivity,
				android.R.layout.simple_list_item_1,
				mCompletedDhikrs
		);
		listView.setAdapter(adapter);
		listView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		));
		return listView;
	}

	private void setupMenu()
	{
		// Tied to the view lifecycle and shown only while the fragment is RESUMED, so the provider
		// goes away with the view.
		requireActivity().addMenuProvider(new MenuProvider()
		{
			@Override
			public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater)
			{
				// Clears existing items so only the zikr menu is shown.
				menu.clear();
				menuInflater.inflate(R.menu.zikr, menu);

				for (int i = 0; i < menu.size(); i++)
				{
					Drawable drawable = menu.getItem(i).getIcon();
					if (drawable != null)
					{
						// mutate gives this item its own drawable state, so the white tint does
						// not spread to other users of the same icon.
						drawable.mutate();
						drawable.setTint(ContextCompat.getColor(bangbezhActivity, R.color.white));
					}
				}

				MenuItem spinnerItem = menu.findItem(R.id.menu_spinner);
				if (spinnerItem != null)
				{
					mSpinner = (Spinner) spinnerItem.getActionView();

					float density = getResources().getDisplayMetrics().density;
					int sizeInDp = 50;
					// 50 dp on a density-3 screen gives 150 px.
					int sizeInPx = (int) (sizeInDp * density);

					LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(
							sizeInPx,
							LinearLayout.LayoutParams.WRAP_CONTENT
					);
					mSpinner.setLayoutParams(spinnerParams);

					int screenWidth = getResources().getDisplayMetrics().widthPixels;
					// The dropdown spans the full screen width, even though the spinner itself is
					// only 50 dp wide.
					mSpinner.setDropDownWidth(screenWidth);

					// The spinner is filled here because it only exists once the menu has been
					// inflated.
					updateSpinner();
				}
			}

			@Override
			public boolean onMenuItemSelected(@NonNull MenuItem menuItem)
			{
				int id = menuItem.getItemId();

				if (id == R.id.add)
				{
					addNewDhikr();
					return true;
				}
				else if (id == R.id.del)
				{
					deleteDhikr();
					return true;
				}
				return false;
			}
		}, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
	}

	/**
	 * Deletes the active entry after confirmation. The remaining entries keep their old position
	 * values until the next spinner selection renumbers them.
	 */
	private void deleteDhikr()
	{
		final AlertDialog alert = new AlertDialog.Builder(bangbezhActivity).create();
		alert.setTitle(R.string.delete);
		alert.setMessage(getString(R.string.delConfirmDhikr, mDhikrs.get(0).getTitle()));
		alert.setCancelable(false);
		alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_ok), (dialog, which) -> {
			// The next entry moves into index 0 and becomes active.
			mDhikrs.remove(0);

			if (mDhikrs.isEmpty())
			{
				Dhikr deafaultDhikr = new Dhikr();
				deafaultDhikr.setTitle(getString(R.string.tasbih1));
				deafaultDhikr.setMax(33);
				mDhikrs.add(deafaultDhikr);
			}

			updateUI();
			saveDhikrs();
		});

		alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), (dialog, which) -> {});

		alert.show();
	}

	/**
	 * Chains two dialogs: first a title limited to 20 characters, then a target count defaulting
	 * to 33. A count that does not parse, such as an empty field, drops the new entry without
	 * notice.
	 */
	private void addNewDhikr()
	{
		AlertDialog.Builder titleBuilder = new AlertDialog.Builder(bangbezhActivity);
		titleBuilder.setTitle(R.string.dazkar);

		final EditText input = new EditText(bangbezhActivity);
		input.setText(getString(R.string.newDhikr));
		input.setSelection(input.getText().length());
		input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		titleBuilder.setView(input);

		titleBuilder.setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
			String newTitle = input.getText().toString();

			AlertDialog.Builder countBuilder = new AlertDialog.Builder(bangbezhActivity);
			countBuilder.setTitle(R.string.dhikrCount);

			final EditText countInput = new EditText(bangbezhActivity);
			countInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			countInput.setText(String.valueOf(33));
			countInput.setSelection(countInput.getText().length());
			countBuilder.setView(countInput);

			countBuilder.setPositiveButton(R.string.dialog_ok, (dialog2, which2) -> {
				int maxCount;
				try
				{
					maxCount = Integer.parseInt(countInput.getText().toString());
				}
				catch (NumberFormatException ignored)
				{
					return;
				}

				Dhikr newDhikr = new Dhikr();
				newDhikr.setTitle(newTitle);
				newDhikr.setMax(maxCount);
				// Set position to last
				newDhikr.setPosition(mDhikrs.size());
				mDhikrs.add(newDhikr);
				saveDhikrs();
				updateSpinner();
			});

			countBuilder.setNegativeButton(R.string.cancel, (dialog2, which2) -> dialog2.cancel());
			countBuilder.show();
		});

		titleBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
		titleBuilder.show();
	}

	/**
	 * Edits the active entry's target. The number input has no minus sign, but 0 is accepted and
	 * means the entry never completes. Text too long to fit an int throws and is ignored.
	 */
	@Override
	public boolean onLongClick(View v)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(bangbezhActivity);
		builder.setTitle(R.string.dhikrCount);

		final EditText input = new EditText(bangbezhActivity);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText(String.valueOf(mDhikrs.get(0).getMax()));
		builder.setView(input);
		builder.setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
			try
			{
				int newMax = Integer.parseInt(input.getText().toString());
				mDhikrs.get(0).setMax(newMax);
				mDhikrView.invalidate();
				saveDhikrs();
			}
			catch (NumberFormatException ignored)
			{
			}
		});
		builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
		builder.show();
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
	{
		// Index 0 is already active. The spinner also reports 0 after each setAdapter, so this
		// return stops updateUI from looping.
		if (position == 0) return;

		// Move selected dhikr to position 0
		Dhikr selectedDhikr = mDhikrs.get(position);

		mDhikrs.remove(position);
		mDhikrs.add(0, selectedDhikr);

		for (int i = 0; i < mDhikrs.size(); i++)
		{
			mDhikrs.get(i).setPosition(i);
		}

		// updateUI resets the spinner adapter, which selects 0 and hits the early return above.
		updateUI();
		saveDhikrs();
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {}

	private void updateSpinner()
	{
		if (mSpinner != null)
		{
			// Spinner rows follow list order, so row i is mDhikrs.get(i), which onItemSelected
			// relies on.
			ArrayList<String> list = new ArrayList<>();

			for (Dhikr dhikr : mDhikrs)
			{
				list.add(dhikr.getTitle());
			}

			ArrayAdapter<String> adapter = getStringArrayAdapter(list);

			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mSpinner.setAdapter(adapter);
			mSpinner.setOnItemSelectedListener(this);
		}
	}

	@NonNull
	private ArrayAdapter<String> getStringArrayAdapter(ArrayList<String> list)
	{
		// The toolbar theme styles the spinner text to match the toolbar.
		Context wrapper = new ContextThemeWrapper(bangbezhActivity, R.style.ToolbarTheme);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(wrapper, android.R.layout.simple_spinner_item, list) {
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent)
			{
				View view = super.getDropDownView(position, convertView, parent);
				TextView textView = (TextView) view;
				// Padding values are raw pixels, not dp.
				textView.setPadding(16, 8, 16, 8);
				return view;
			}
		};
		return adapter;
	}

	/**
	 * Call after any change to index 0 so the title, counter and spinner all show the new active
	 * entry.
	 */
	private void updateUI()
	{
		mTitle.setText(mDhikrs.get(0).getTitle());
		mDhikrView.setDhikr(mDhikrs.get(0));
		mDhikrView.invalidate();
		updateSpinner();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Writes both lists when the fragment pauses, including changes made through dialogs.
		saveDhikrs();
		saveCompletedDhikrs();
	}
}
