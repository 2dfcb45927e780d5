/*
 * Base activity whose title setters write only to the support action bar and do nothing when it is
 * absent.
 */
package prinefen.katakanibangbokurdistan.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BangbezhActivity extends AppCompatActivity
{
    public void setTitle(String name)
    {
        ActionBar bar = getSupportActionBar();
        if (bar != null)
        {
            bar.setTitle(name);
        }
    }

    /**
     * Does not call super, so the framework's own title is never set.
     */
    @Override
    public void setTitle(int titleId)
    {
        ActionBar bar = getSupportActionBar();
        if (bar != null)
        {
            bar.setTitle(titleId);
        }
    }
}
