/*
 * Chrome client that keeps its owning web-view activity for subclasses; progress updates are
 * ignored unless a subclass overrides onProgressChanged.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velvenix.trip.ui.view.base.BaseWebViewActivity;

/**
 *
 * web辅助类
 *
 */

public class BaseWebChromeClient
extends WebChromeClient
{
	public final BaseWebViewActivity activity;

	public BaseWebChromeClient(final BaseWebViewActivity activity) {

		super();

		this.activity = activity;
	}

	@Override
	public void onProgressChanged(final WebView view, final int newProgress) {}
}
