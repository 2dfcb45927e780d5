/*
 * Base activity that, on API levels above N_MR1, wraps its context through LanguageHelper. Both
 * setTitle forms write to a toolbar_title TextView instead of the action bar. When the current
 * layout has no such view, the call does nothing.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

public abstract class BangbezhActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 25 and below, the incoming context is attached unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            super.attachBaseContext(LanguageHelper.wrapContext(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void setTitle(int titleId) {
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(titleId);
        }
    }

    public void setTitle(String title) {
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }
}
