/*
 * Sets up process-wide state once, when the application starts. The static helpers receive the
 * application Context, and the refresh layout receives default header and footer factories. Then
 * the single AppComponent is built from the base_url setting. createComponent builds one Retrofit
 * with Gson conversion and RxJava2 call adapters, and from it the three service interfaces that
 * the DataManager wraps. Afterwards getAppComponent hands out that one instance.
 */
package com.velvenix.trip.app;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvenix.trip.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ApiClient;
import unnamed.AppComponent;
import unnamed.ClassicHeader;
import unnamed.DataManager;
import unnamed.HousingNewsService;
import unnamed.LoadMoreFooter;
import unnamed.Module;
import unnamed.ResUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

/**
 * 应用入口: 建立 AppComponent (唯一的 DataManager), 把应用 Context 交给需要它的静态工具类,
 * 登记列表刷新的头部 (ClassicHeader) 与加载更多的尾部 (LoadMoreFooter)。
 * 服务端地址取自设置 R.string.base_url。
 */
public class App extends Application {

    /**
     * Only onCreate writes this field, so getAppComponent returns null if called before the
     * Application has been created.
     */
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        ApiClient.init(this);
        ToastUtils.init(this);
        ResUtils.init(this);
        SDKInitializer.initialize(this);
        // Any SmartRefreshLayout without a header of its own gets one from this factory: the
        // layout is inflated into the refresh layout's view and wrapped in ClassicHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new ClassicHeader(ViewUtils.inflate(context, R.layout.layout_refresh_header, layout.getLayout())));
        // The inflated root is cast straight to LoadMoreFooter, so layout_load_more_footer must
        // have that view type as its root or the cast throws.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                (LoadMoreFooter) ViewUtils.inflate(context, R.layout.layout_load_more_footer, layout.getLayout()));

        appComponent = createComponent(getString(R.string.base_url));
    }

    /**
     * The app's graph: one DataManager over the Retrofit interfaces of the server at baseUrl.
     */
    public static AppComponent createComponent(String baseUrl) {
        // Retrofit's builder rejects a base URL whose path does not end in a slash, so base_url
        // has to end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        Module module = new Module();
        return new AppComponent(new DataManager(module.provideApiService(retrofit),
                module.provideCustomerApi(retrofit), retrofit.create(HousingNewsService.class)));
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Called when a dialog fragment's view is destroyed; nothing is held per component.
     */
    public static void onComponentDestroyed(Object owner) {
    }
}
