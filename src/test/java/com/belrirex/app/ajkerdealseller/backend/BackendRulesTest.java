package com.belrirex.app.ajkerdealseller.backend;

import android.content.Context;

import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.AuthenticationInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.OrderManagementInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LoginPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderManagementResponseBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderManagementResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.UpdateResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.LoginRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OMOrderUpdateRequest;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderManagementRequestBody;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The stand-in backend's rules the app's jobs rest on, through the app's own Retrofit clients. */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void signInRefusesAWrongPasswordAndAcceptsTheRightOne() throws Exception {
        AuthenticationInterface api = RetrofitClient.getInstance(mContext).create(AuthenticationInterface.class);

        Response<LoginPayloadModel> wrong = api.loginNetworkCall(
                new LoginRequestBody(SignedInSeller.EMAIL, "not-the-password", "token", "device")).execute();
        assertEquals(401, wrong.code());
        assertNull(wrong.body());

        Response<LoginPayloadModel> right = api.loginNetworkCall(
                new LoginRequestBody(SignedInSeller.EMAIL, SignedInSeller.PASSWORD, "token", "device")).execute();
        assertEquals(SignedInSeller.PROFILE_ID, right.body().getProfileId());
    }

    @Test
    public void aWrittenOrderStatusIsWhatTheOrderListReadsBack() throws Exception {
        OrderManagementInterface api = RetrofitClient.getInstance(mContext, RetrofitClient.MERCHANT_BASE)
                .create(OrderManagementInterface.class);

        OMOrderUpdateRequest confirm = new OMOrderUpdateRequest(5001, 15, "", 1, 1, 1, 0, "", "", "", "",
                101, 9001, 1, "COD", "", "", "01911000101", "");
        Response<UpdateResponse> update = api.updateOrderStatus(confirm).execute();
        assertTrue(update.body().isSuccess());

        OrderManagementResponseBody list = api.getOrderList(new OrderManagementRequestBody(1, 2, "", "", "15", "-1",
                "5001", "-1", "-1", "-1", "-1", 1, 0, 20)).execute().body();
        assertEquals(1, list.getTotalCount());
        OrderManagementResponseModel order = list.getData().getDealsFeedResponseModel().get(0);
        assertEquals(5001, order.getCouponId());
        assertEquals("কনফার্ম হয়েছে", order.getMerchantStatusBng());
        assertEquals(1, order.getIsConfirmedByMerchant());

        OMOrderUpdateRequest unknown = new OMOrderUpdateRequest(999999, 15, "", 1, 1, 1, 0, "", "", "", "",
                101, 9001, 1, "COD", "", "", "", "");
        assertEquals(404, api.updateOrderStatus(unknown).execute().code());
    }
}
