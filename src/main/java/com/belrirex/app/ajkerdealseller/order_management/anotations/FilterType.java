/*
 * Integer constants naming six order filter kinds, numbered 0 to 5; with SOURCE retention the
 * annotation itself is discarded at compile time.
 */
package com.belrirex.app.ajkerdealseller.order_management.anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilterType {
    int TYPE_STATUS = 0;
    int TYPE_DEAL_CODE = 1;
    int TYPE_BOOKING_CODE = 2;
    int TYPE_DEAL_NAME = 3;
    int TYPE_PHONE_NUMBER = 4;
    int TYPE_DATE = 5;
}
