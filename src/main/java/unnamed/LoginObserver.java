package unnamed;

import com.velvenix.trip.model.baen.LoginDataBean;

/**
 * 登陆的 Observer
 */
public class LoginObserver extends BaseObserver<LoginDataBean> {

    /**
     * On success, forwards the token, photo, real name and mobile to the view.
     */
    public final LoginMobilePresenter presenter;

    /**
     * The presenter's view (the phone login screen) saves the session and closes.
     */
    public LoginObserver(LoginMobilePresenter presenter,BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginDataBean loginDataBean) {
        presenter.view
                .onLoginSuccess(loginDataBean.getToken()
                , loginDataBean.getPhotourl()
                ,loginDataBean.getRealname()
                ,loginDataBean.getMobile());
    }
}
