/*
 * Assigns GdprActivity's package-private presenter field directly, without the component.
 */
package pl.brilevio.brilevio.activity.gdpr;

import app.promo.PromoPresenter;

public abstract class GdprActivityInjector {
	public static void injectPresenter(GdprActivity target, PromoPresenter presenter) {
		target.presenter = presenter;
	}
}
