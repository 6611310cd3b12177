/*
 * Fluent styling for the app's SearchView. attach finds the inner views by their appcompat ids and
 * must run first, since every other method uses the field and searchView it stores. The other
 * calls add read-only mode and the click, clear and query listeners, and build returns the same
 * SearchView.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.SearchView;

import com.velvenix.trip.R;

/**
 * Styles a SearchView as the app's search bar: 14sp single-line field with the hint, the voice
 * button shown as a search icon, the magnifier hidden, a clear button with its own listener.
 * applyStyle makes the field read-only (taps go to the search listener); enable keeps it editable.
 */
public class SearchViewHelper {
    public Context context;
    public SearchView searchView;
    public SearchView.SearchAutoComplete field;

    public static SearchViewHelper create() {
        return new SearchViewHelper();
    }

    public SearchViewHelper attach(Context context, SearchView searchView) {
        this.context = context;
        this.searchView = searchView;
        // Keeps the field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        field = searchView.findViewById(R.id.search_src_text);
        field.setTextSize(14);
        field.setSingleLine();
        field.setEllipsize(TextUtils.TruncateAt.END);
        field.setHint(context.getString(R.string.search_bar_hint));
        View submitArea = searchView.findViewById(R.id.submit_area);
        submitArea.setBackgroundColor(ResUtils.getColor(context, R.color.colorTransparent));
        // The submit area is forced visible because it holds the voice button, which is reused as
        // the search icon.
        ViewUtils.setVisible(submitArea, true);
        ImageView voice = searchView.findViewById(R.id.search_voice_btn);
        voice.setBackgroundColor(ResUtils.getColor(context, R.color.colorTransparent));
        voice.setImageDrawable(ResUtils.getDrawable(context, R.mipmap.ic_search));
        ViewUtils.setVisible(voice, true);
        // Hides the magnifier beside the text, so only the reused icon shows.
        ViewUtils.setVisible(searchView.findViewById(R.id.search_mag_icon), false);
        return this;
    }

    public SearchViewHelper applyStyle() {
        // With no key listener the field takes no typing, and without focusability no keyboard
        // opens, so taps go to the click listener instead.
        field.setKeyListener(null);
        field.setFocusable(false);
        field.setFocusableInTouchMode(false);
        return this;
    }

    public SearchViewHelper enable() {
        field.setFocusable(true);
        field.setFocusableInTouchMode(true);
        return this;
    }

    /**
     * Taps on the field and on the bar.
     */
    public SearchViewHelper setSearchClickListener(View.OnClickListener listener) {
        field.setOnClickListener(listener);
        // Set on both because the field handles its own taps once it has a listener, so a listener
        // on the bar alone would miss taps on the text.
        searchView.setOnClickListener(listener);
        return this;
    }

    /**
     * Taps on the search icon (the voice button's place).
     */
    public SearchViewHelper setVoiceClickListener(View.OnClickListener listener) {
        searchView.findViewById(R.id.search_voice_btn).setOnClickListener(listener);
        return this;
    }

    public SearchViewHelper setClearButton(@ColorRes int background, View.OnClickListener listener) {
        ImageView close = searchView.findViewById(R.id.search_close_btn);
        // The colour resource is resolved with the context stored by attach.
        close.setBackgroundColor(ResUtils.getColor(context, background));
        close.setOnClickListener(listener);
        return this;
    }

    public SearchViewHelper setQueryListener(SearchView.OnQueryTextListener listener) {
        // Replaces any earlier query listener on the SearchView.
        searchView.setOnQueryTextListener(listener);
        return this;
    }

    public SearchView build() {
        return searchView;
    }
}
