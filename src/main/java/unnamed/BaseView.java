package unnamed;

/**
 * What every screen shows for a presenter.
 */
public interface BaseView {
    void showContent();

    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();
}
