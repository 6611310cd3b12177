/*
 * Each open method starts one screen with the extras that screen reads. openMenu, openBanner and
 * openShare first choose the target, and send logged-out users to the login guide through
 * ApiClient.isLoggedIn. The remaining helpers cover the update prompt, version parsing and lookup,
 * and the sale-status colour of list rows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.velvenix.trip.R;
import com.velvenix.trip.ui.view.gank.activity.DefaultWebViewActivity;
import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.DownloadActivity;
import com.velvenix.trip.ui.view.gank.activity.FiltrateLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;
import com.velvenix.trip.ui.view.gank.activity.SearchActivity;
import com.velvenix.trip.ui.view.gank.activity.ShareActivity;
import com.velvenix.trip.ui.view.home.activity.MyCustomerActivity;
import com.velvenix.trip.ui.view.home.activity.ReportedToCustomerActivity;
import com.velvenix.trip.ui.view.user_center.activity.AttentionListActivity;

/**
 * Opens the app's pages with the extras each one reads, and app-level facts (version).
 */
public class AppUtils {

    /**
     * returnToPreviousPage travels as the return_to_previous_page extra; openMenu passes true.
     */
    public static void openSearch(Context context, boolean returnToPreviousPage) {
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra("return_to_previous_page", returnToPreviousPage));
    }

    /**
     * openMenu passes an empty keyword here for the property-list entry.
     */
    public static void openSearchResult(Context context, String keyword) {
        context.startActivity(new Intent(context, FiltrateLoupanActivity.class)
                .putExtra("search_content", keyword));
    }

    public static void openLoupanDetails(Context context, String id) {
        context.startActivity(new Intent(context, DetailsLoupanActivity.class).putExtra("details_id", id));
    }

    public static void openWebPage(Context context, String url) {
        context.startActivity(new Intent(context, DefaultWebViewActivity.class).putExtra("details_web_url", url));
    }

    /**
     * A banner opens the property it names (model "xf") or else its web page.
     */
    public static void openBanner(Context context, String model, String infoId, String url) {
        // Both conditions must hold: a model xf banner with an empty or null infoId falls back to
        // its url.
        if ("xf".equals(model) && !TextUtils.isEmpty(infoId)) {
            openLoupanDetails(context, infoId);
        } else {
            openWebPage(context, url);
        }
    }

    /**
     * A home menu entry; my customers and reporting need a login first.
     */
    public static void openMenu(Context context, String menu) {
        // The property list and search are tested before the login check, so they open even when
        // logged out. Any other menu, unknown ones included, opens the login guide when logged
        // out, and does nothing when logged in but unmatched.
        if ("loupan".equals(menu)) {
            openSearchResult(context, "");
        } else if ("search".equals(menu)) {
            openSearch(context, true);
        } else if (!ApiClient.isLoggedIn()) {
            openLogin(context);
        } else if ("customer".equals(menu)) {
            openMyCustomer(context);
        } else if ("report".equals(menu)) {
            // The menu entry sends an empty city and an empty details id.
            openReportCustomer(context, "", "");
        }
    }

    public static void openMyCustomer(Context context) {
        context.startActivity(new Intent(context, MyCustomerActivity.class));
    }

    public static void openReportCustomer(Context context, String city, String detailsId) {
        context.startActivity(new Intent(context, ReportedToCustomerActivity.class)
                .putExtra("city", city).putExtra("details_id", detailsId));
    }

    /**
     * The share panel for an item (model xf, news or city); logged out, the login opens instead.
     */
    public static void openShare(Context context, String modelId, String detailsId) {
        // The early return means a logged-out user only gets the login guide, never the share
        // screen.
        if (!ApiClient.isLoggedIn()) {
            openLogin(context);
            return;
        }
        context.startActivity(new Intent(context, ShareActivity.class)
                .putExtra("model_id", modelId).putExtra("details_id", detailsId));
    }

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginGuideActivity.class));
    }

    public static void toAttentionList(Context context) {
        context.startActivity(new Intent(context, AttentionListActivity.class));
    }

    /**
     * Offers the update; confirming opens the download.
     */
    public static void showUpdate(Activity activity, String message, boolean cancelable) {
        // The cancel button gets a null listener; only confirm starts DownloadActivity. cancelable
        // is passed straight through to the dialog helper.
        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.str_update_tip), message,
                activity.getString(R.string.str_cancel), null,
                activity.getString(R.string.str_confirm),
                (dialog, which) -> IntentUtils.startActivity(activity, DownloadActivity.class), cancelable);
    }

    /**
     * "1.2.3" → 10203; null or unreadable parts count as 0.
     */
    public static int parseVersion(String version) {
        int value = 0;
        // split takes a regex, so the dot is escaped; a null version gives no parts and therefore
        // the result 0.
        String[] parts = version == null ? new String[0] : version.split("\\.");
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    part = Integer.parseInt(parts[i].trim());
                } catch (NumberFormatException ignored) {
                }
            }
            // Each part takes two decimal digits, so ordering holds only while parts stay below
            // 100; 1.100.0 gives 20000, the same as 2.0.0.
            value = value * 100 + part;
        }
        return value;
    }

    public static String getVersionName(Context context) {
        try {
            // A missing package gives an empty string instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Sale status colours: on sale red, sold out grey, others orange.
     */
    public static void applyStatusStyle(Context context, TextView view, String status) {
        view.setText(status);
        // equals is called on the literals, so a null status raises no error and is coloured
        // orange.
        int color = "在售".equals(status) ? R.color.colorRed_cc0
                : "售罄".equals(status) ? R.color.colorGrey6F : R.color.colorOrange;
        view.setTextColor(ResUtils.getColor(context, color));
    }
}
