/*
 * Wraps the language layout, whose root is itself the RadioGroup, so bind does no child lookup and
 * rootView and languageRadioGroup point to the same object.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import prinefen.katakanibangbokurdistan.R;

public final class LanguageBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup languageRadioGroup;

  private LanguageBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup languageRadioGroup) {
    this.rootView = rootView;
    this.languageRadioGroup = languageRadioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, since there is no id lookup that could
    // report a missing view instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RadioGroup; the same view is then
    // stored in both fields.
    RadioGroup languageRadioGroup = (RadioGroup) rootView;

    return new LanguageBinding((RadioGroup) rootView, languageRadioGroup);
  }
}
