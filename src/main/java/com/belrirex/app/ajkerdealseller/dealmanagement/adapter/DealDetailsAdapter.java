/*
 * Declares an empty public adapter class with no members.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement.adapter;

public class DealDetailsAdapter {

}
