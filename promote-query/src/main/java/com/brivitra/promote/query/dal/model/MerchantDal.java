/*
 * An empty data-access model class with no fields or behaviour.
 */
package com.brivitra.promote.query.dal.model;

public class MerchantDal {
}
