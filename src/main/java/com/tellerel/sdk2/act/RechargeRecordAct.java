/*
 * Shows the first page of the signed-in account's recharge records as plain text rows, or a toast
 * with the server message.
 */
package com.tellerel.sdk2.act;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tellerel.sdk2.PayApi;
import com.tellerel.sdk2.base.KyzhBaseActivity;
import com.tellerel.sdk2.beans.PayRecordBean;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.CPResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge records of the signed-in account (first page), one line each.
 */
public class RechargeRecordAct extends KyzhBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CPResourceUtil.getLayoutId("kyzh_activity_record"));
        ListView listView = findViewById(CPResourceUtil.getId("lv_record"));
        // Only page 1 is requested; there is no paging beyond it.
        PayApi.queryPayRecords(1, new RequestListener<PayRecordBean>() {
            @Override
            public void onSuccess(PayRecordBean data) {
                List<String> rows = new ArrayList<>();
                for (PayRecordBean.Record record : data.getData().getList()) {
                    // Each row is pay time, money and order id separated by two spaces; with money
                    // 6 and oid A1 the row ends in "6  A1". Money is printed as received, without
                    // any formatting.
                    rows.add(record.getPay_time() + "  " + record.getMoney() + "  " + record.getOid());
                }
                // A new adapter replaces the list on every answer; an empty record list leaves the
                // view empty.
                listView.setAdapter(new ArrayAdapter<>(RechargeRecordAct.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void error(String message) {
                Toast.makeText(RechargeRecordAct.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
