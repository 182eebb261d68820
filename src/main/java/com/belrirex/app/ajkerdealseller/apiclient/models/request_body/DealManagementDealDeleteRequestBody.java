/*
 * Names one deal and the id of the one deleting it. With no setters, both ints stay as the
 * constructor set them and go out under Gson's default keys DealId and DeletedByid.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class DealManagementDealDeleteRequestBody {
	private int DealId;
	private int DeletedByid;

	public DealManagementDealDeleteRequestBody(int dealId, int deletedByid) {
		DealId = dealId;
		DeletedByid = deletedByid;
	}

	public int getDealId() {
		return DealId;
	}

	public int getDeletedByid() {
		return DeletedByid;
	}

	@Override
	public String toString() {
		return "DealManagementDealDeleteRequestBody{" +
				"DealId=" + DealId +
				", DeletedByid=" + DeletedByid +
				'}';
	}
}
