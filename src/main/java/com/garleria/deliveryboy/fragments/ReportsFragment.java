/*
 * The screen's state is a payment-type radio choice plus a day, held in selectedDate and shown in
 * txtReportDate. Every change to either calls loadReports, which sends the driver key, the payment
 * code and the date text to ApiLibrary.getReports. The reply returns as a ReportsEvent, and
 * onEvent fills the list or shows the no-data text. Views are valid only between the bind in
 * onCreateView and the unbind in onDestroyView.
 */
package com.garleria.deliveryboy.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.ReportsListAdapter;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.ReportsResponse;
import com.garleria.deliveryboy.eventbus.ReportsEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reports screen: the driver picks a payment type (all, COD, online) and a day, and the orders
 * matching both are listed. Each change fetches the report again.
 */
public class ReportsFragment extends Fragment {

    /**
     * payment_type path values sent to the server.
     */
    private static final String PAYMENT_ALL = "0";
    private static final String PAYMENT_COD = "1";
    private static final String PAYMENT_ONLINE = "2";

    @BindView(R.id.rgPaymentType)
    RadioGroup rgPaymentType;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbCod)
    RadioButton rbCod;
    @BindView(R.id.rbOnline)
    RadioButton rbOnline;
    @BindView(R.id.txtReportDate)
    TextView txtReportDate;
    @BindView(R.id.lvReports)
    ListView lvReports;
    @BindView(R.id.txtReportsNoData)
    TextView txtReportsNoData;
    Unbinder unbinder;

    /**
     * Latin digits whatever the app language, since the date goes into the request path.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Starts at the moment the fragment is created, so the first report is for today. Because it
     * is a field rather than a view, it keeps the picked day when the view is destroyed and
     * recreated.
     */
    private final Calendar selectedDate = Calendar.getInstance();

    public ReportsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reports, container, false);
        unbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);

        rbAll.setText(ConstantClass.all);
        rbCod.setText(ConstantClass.cod);
        rbOnline.setText(ConstantClass.online);
        txtReportsNoData.setText(ConstantClass.reports_no_order_found);
        txtReportsNoData.setVisibility(View.GONE);
        FontFunctions.getInstance().Lato_Black(getActivity(), rbAll);
        FontFunctions.getInstance().Lato_Black(getActivity(), rbCod);
        FontFunctions.getInstance().Lato_Black(getActivity(), rbOnline);
        FontFunctions.getInstance().Lato_Regular(getActivity(), txtReportDate);
        FontFunctions.getInstance().Sketch_Block(getActivity(), txtReportsNoData);

        // Defaults are set before the listeners, so they cause no extra request.
        rgPaymentType.check(R.id.rbAll);
        // The request date is read back from this label, not from selectedDate, so the label must
        // always hold the yyyy-MM-dd form.
        txtReportDate.setText(dateFormatter.format(selectedDate.getTime()));

        rgPaymentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // -1 means the group was cleared with no button checked; that is not a new filter,
                // so no request is sent.
                if (checkedId != -1) {
                    loadReports();
                }
            }
        });
        txtReportDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        // The one initial request, sent only after both defaults are in place.
        loadReports();
        return v;
    }

    private void showDatePicker() {
        // Opens on the current selectedDate. DatePickerDialog and Calendar both count months from
        // zero, so values pass between them unchanged.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectedDate.set(year, month, dayOfMonth);
                // The dialog can outlive the view. After onDestroyView the bound fields are null,
                // so the day is still stored but neither the label update nor the request happens.
                if (txtReportDate != null) {
                    txtReportDate.setText(dateFormatter.format(selectedDate.getTime()));
                    loadReports();
                }
            }
        }, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Reads the checked button id; anything other than COD or online, including -1 when none is
     * checked, maps to PAYMENT_ALL.
     */
    private String selectedPaymentType() {
        int checkedId = rgPaymentType.getCheckedRadioButtonId();
        if (checkedId == R.id.rbCod) {
            return PAYMENT_COD;
        } else if (checkedId == R.id.rbOnline) {
            return PAYMENT_ONLINE;
        }
        return PAYMENT_ALL;
    }

    private void loadReports() {
        // Each call sends a new request, and results arrive only through onEvent.
        ApiLibrary.getInstance().getReports(getActivity(), SessionManager.getInstance().getDliveryBoykey(),
                selectedPaymentType(), txtReportDate.getText().toString());
    }

    /**
     * Same rule as the delivered list: only status 200 with a non-empty data list shows rows. A
     * missing body, any other status or an empty list shows the no-data text. Under EventBus's
     * default mode the handler runs on the posting thread.
     */
    @Subscribe
    public void onEvent(ReportsEvent event) {
        ReportsResponse body = event.getBody();
        List<ReportsResponse.Datum> data = body == null ? null : body.getData();
        if (body != null && body.getStatus() == 200 && data != null && !data.isEmpty()) {
            lvReports.setAdapter(new ReportsListAdapter(getActivity(), data));
            lvReports.setVisibility(View.VISIBLE);
            txtReportsNoData.setVisibility(View.GONE);
        } else {
            txtReportsNoData.setText(ConstantClass.reports_no_order_found);
            txtReportsNoData.setVisibility(View.VISIBLE);
            lvReports.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the fields the date dialog checks, and unregistering stops further
        // ReportsEvent delivery to this instance.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
