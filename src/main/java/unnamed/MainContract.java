/*
 * A marker contract for the main screen; its view adds nothing to BaseView.
 */
package unnamed;

/**
 * 主页面
 */
public interface MainContract {

    interface View extends BaseView {
    }
}
