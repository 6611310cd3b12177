/*
 * Lets the share presenter read the model and details ids from its screen and hand back what to
 * share.
 */
package unnamed;

/**
 * 分享
 */
public interface ShareContract {

    interface ActivityView extends BaseView {
        String getModelId();

        String getDetailsId();

        /**
         * Shares the link to the platform picked, with its cover image, title and description.
         */
        void share(String link, String cover, String title, String description);
    }
}
