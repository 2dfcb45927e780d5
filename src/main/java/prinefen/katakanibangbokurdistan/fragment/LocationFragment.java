/*
 * Abstract fragment base holding a MultiStateView; subclasses implement changeStateTo to switch
 * which views show.
 */
package prinefen.katakanibangbokurdistan.fragment;

import androidx.fragment.app.Fragment;

import com.kennyc.view.MultiStateView;

public abstract class LocationFragment  extends Fragment {

    protected MultiStateView multiStateViewLayout;

    protected abstract void changeStateTo(int viewGone, int viewVisible);


}
