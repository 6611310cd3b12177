package unnamed;

import com.velvenix.trip.model.baen.LoginDataBean;

/**
 * 登陆的 Observer
 */
public class LoginObserver extends BaseObserver<LoginDataBean> {

    /**
     * On success, forwards the token, photo, real name and mobile to the view.
     */
    public final LoginPresenter presenter;

    /**
     * The presenter's view must implement LoginContract.LoginView, or onNext fails on the cast.
     */
    public LoginObserver(LoginPresenter presenter,BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginDataBean loginDataBean) {
        ((LoginContract.LoginView) LoginPresenter.getView(presenter))
                .onLoginSuccess(loginDataBean.getToken()
                , loginDataBean.getPhotourl()
                ,loginDataBean.getRealname()
                ,loginDataBean.getMobile());
    }
}
