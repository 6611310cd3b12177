/*
 * A load-more footer for the smart refresh layout, inflated from XML. Its only behaviour is
 * switching its message text when the no-more-data state changes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.velvenix.trip.R;

/**
 * A list footer (in XML, around a TextView tv_footer_message): it enables loading the next page and
 * says when there is none.
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        // Default style attribute 0, so only the XML attributes style the footer.
        super(context, attrs, 0);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        ((TextView) findViewById(R.id.tv_footer_message))
                .setText(noMoreData ? R.string.loupan_no_more_data : R.string.loupan_load_more);
        // Returning true tells the refresh layout that the footer handled the no-more-data state
        // itself.
        return true;
    }
}
