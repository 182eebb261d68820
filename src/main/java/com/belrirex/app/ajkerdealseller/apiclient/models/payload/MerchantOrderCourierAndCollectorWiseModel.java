/*
 * Wraps a list of MerchantProductPackageModel in the field Result, with a getter, a setter and a
 * toString that delegates to the list.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.io.Serializable;
import java.util.List;

public class MerchantOrderCourierAndCollectorWiseModel implements Serializable {

    /**
     * Null on a new instance until setResult is called. Java serialization of this object also
     * writes the list and every element, so those must be serializable too.
     */
    private List<MerchantProductPackageModel> Result;

    public List<MerchantProductPackageModel> getResult() {
        return Result;
    }

    public void setResult(List<MerchantProductPackageModel> result) {
        Result = result;
    }

    @Override
    public String toString() {
        return "MerchantOrderCourierAndCollectorWiseModel{" +
                "Result=" + Result +
                '}';
    }


}
