/*
 * View side of the customer report form. The getters supply each field for submission, and the two
 * list methods fill the wheels with a preset selection. showSelected displays the preselected city
 * and property, and close with toMyCustomer ends a successful report.
 */
package unnamed;

import com.velvenix.trip.model.baen.ReportedLoupanListBean;

import java.util.List;

/**
 * Report a customer: the form, the city and property wheels, and where a report leads.
 */
public interface ReportedToCustomerContract {

    interface IView extends BaseView {
        String getCustomerName();

        int getGender();

        String getCustomerPhone();

        String getCity();

        String getRemark();

        String getDetailsId();

        String getBusinessStyle();

        void showCityList(List<String> list, int defaultSelectedItem);

        void showLoupanList(List<ReportedLoupanListBean.ListBean.LoupanBean> list, int index);

        void showSelected(String city, String businessStyle);

        void close();

        void toMyCustomer();
    }
}
