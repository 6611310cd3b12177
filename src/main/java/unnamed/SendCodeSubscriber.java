package unnamed;

import com.velvenix.trip.model.http.response.LoginResponse;

public class SendCodeSubscriber extends BaseObserver<LoginResponse> {

    public final LoginBindingPresenter presenter;

    public SendCodeSubscriber(LoginBindingPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginResponse loginResponse) {
        // On success only a toast is shown. The LoginResponse contents are not read.
        ToastUtils.show("发送验证码成功");
    }
}
