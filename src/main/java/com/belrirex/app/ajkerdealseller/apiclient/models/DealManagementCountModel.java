package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;

/**
 * Reply of the deal management count call: {"Count": n}, the shape of CountPayloadModel.
 */
public class DealManagementCountModel extends CountPayloadModel {

    public DealManagementCountModel(int count) {
        super(count);
    }
}
