package unnamed;

import com.velvenix.trip.model.http.response.LoginResponse;

public class SendCodeSubscriber extends BaseObserver<LoginResponse> {

    public final LoginFormPresenter presenter;

    public SendCodeSubscriber(LoginFormPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginResponse loginResponse) {
        // A toast only: success, or the server's reason (e.g. a malformed mobile).
        ToastUtils.show("200".equals(loginResponse.getCode()) ? "发送验证码成功" : loginResponse.getMsg());
    }
}
