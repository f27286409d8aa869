// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.utility.a_2;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() { return instance; }

    // No order server here: the order id handed to the adapter is empty.
    public void pay(Activity act, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        String goodsId = orderInfo.getGoodsID() == null ? "" : orderInfo.getGoodsID();
        a_2.a().adtPay().pay(act, "", goodsId, orderInfo, roleInfo);
    }
}
