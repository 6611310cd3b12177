/*
 * Dagger members injector for ShareActivity: each injectMembers call takes a presenter from the
 * provider and hands it to ShareHelper.injectPresenter for that activity.
 */
package unnamed;

import com.velvenix.trip.ui.view.gank.activity.ShareActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareActivityMembersInjector implements MembersInjector<ShareActivity> {

	public final Provider<SharePresenter> provider;

	public ShareActivityMembersInjector(Provider<SharePresenter> provider) {
		this.provider = provider;
	}

	public static MembersInjector<ShareActivity> create(Provider<SharePresenter> provider) {
		return new ShareActivityMembersInjector(provider);
	}

	@Override
	public void injectMembers(ShareActivity instance) {
		ShareHelper.injectPresenter(instance, provider.get());
	}
}
