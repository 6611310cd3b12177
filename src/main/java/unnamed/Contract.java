/*
 * Pairs a view that is told when sign-out succeeds with a presenter whose loginOut starts it.
 */
package unnamed;

/**
 * 个人中心: 退出登录
 */
public interface Contract {

    interface View extends BaseView {
        void onLoginOutSuccess();
    }

    interface Presenter extends PresenterContract<View> {
        void loginOut();
    }
}
