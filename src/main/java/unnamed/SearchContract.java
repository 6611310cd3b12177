/*
 * Empty contract: the view needs only what BaseView declares.
 */
package unnamed;

/**
 * The search page: it asks its presenter for nothing.
 */
public interface SearchContract {

    interface ActivityView extends BaseView {
    }
}
