/*
 * Lists the home screen widget kinds, each tied to the layout resource it inflates through
 * layoutId.
 */
package prinefen.katakanibangbokurdistan.models;

import prinefen.katakanibangbokurdistan.R;

public enum WidgetType {
	PRAYER_TIMES_HORIZONTAL(R.layout.small_widget_layout), PRAYER_TIMES_VERTICAL(R.layout.widget_prayertimes_vertical),PRAYER_TIMES_Large(R.layout.large_widget_layout),PRAYER_TIMES_NextPrayer(R.layout.nextprayer_widget_layout);

	public final int layoutId;

	WidgetType(final int layoutId) {
		this.layoutId = layoutId;
	}
}
