/*
 * Presenter contract tied to one BaseView subtype: attachView binds a view and detachView releases
 * it.
 */
package unnamed;

public interface PresenterContract<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
