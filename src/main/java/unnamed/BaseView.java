/*
 * Default methods let screens implement only what they use; apart from showMessage, every default
 * does nothing.
 */
package unnamed;

/**
 * What every screen shows for a presenter; a message is a toast unless a screen says otherwise.
 */
public interface BaseView {
    default void showContent() {
    }

    default void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showEmpty() {
    }

    default void showError() {
    }
}
