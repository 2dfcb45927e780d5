/*
 * Shows a switch saved under "is_taharah_paused" in the private "AppPrefs" file rather than the
 * default preferences. Below it is a list of worship entries from the "sister" table, visible only
 * while the switch is on. Tapping an entry opens a bottom sheet with its full text, and turning
 * the switch on also shows a short dialog.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.adapters.WorshipAdapter;
import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.models.WorshipItem;

public class SisterModeFragment extends Fragment {
    private SharedPreferences prefs;
    private RecyclerView recyclerView;
    private WorshipAdapter adapter;
    private List<WorshipItem> worshipList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sistermode, container, false);
        prefs = requireActivity().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        SwitchMaterial switchPause = view.findViewById(R.id.switchPause);
        recyclerView = view.findViewById(R.id.recyclerViewWorship);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Must run before the adapter is built, because it assigns worshipList; it queries the
        // database synchronously on the main thread.
        prepareData();


        adapter = new WorshipAdapter(worshipList, item -> {
            showBottomSheetDetail(item);
        });
        recyclerView.setAdapter(adapter);

        // Restore state
        boolean isPaused = prefs.getBoolean("is_taharah_paused", false);
        // State is restored before the listener is attached, so restoring neither writes the value
        // back nor opens the dialog.
        switchPause.setChecked(isPaused);
        recyclerView.setVisibility(isPaused ? View.VISIBLE : View.GONE);

        // Switch Logic
        switchPause.setOnCheckedChangeListener((buttonView, isChecked) -> {
            prefs.edit().putBoolean("is_taharah_paused", isChecked).apply();
            recyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // The dialog appears only when switching on, not when the screen opens with the switch
            // already on.
            if (isChecked) showInspirationDialog();
        });

        return view;
    }

    private void showBottomSheetDetail(WorshipItem item) {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(requireContext());
        // Inflated with a null parent because setContentView on the bottom sheet supplies the
        // container.
        View sheetView = getLayoutInflater().inflate(R.layout.fragment_worshipdetail, null);

        TextView title = sheetView.findViewById(R.id.detailTitle);
        TextView body = sheetView.findViewById(R.id.detailContent);

        title.setText(item.getTitle());
        body.setText(item.getFullContent());

        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
    }




    /**
     * Reads every row's ku_title and ku_detail into a new list, and an empty table gives an empty
     * list. getColumnIndexOrThrow throws IllegalArgumentException if either column is missing from
     * the result.
     */
    private void prepareData() {
        worshipList = new ArrayList<>();

        Database database = new Database(requireContext());
        SQLiteDatabase db = database.getReadableDatabase();

        String query = "SELECT ku_title, ku_detail FROM sister";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("ku_title"));
                    String detail = cursor.getString(cursor.getColumnIndexOrThrow("ku_detail"));

                    worshipList.add(new WorshipItem(title, detail));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // Close the database
        db.close();
    }

    private void showInspirationDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("Sister's Mode Active")
                .setMessage("Your prayer notifications are paused. May Allah reward your patience and remembrance.")
                .setPositiveButton("OK", null)
                .show();
    }
}
