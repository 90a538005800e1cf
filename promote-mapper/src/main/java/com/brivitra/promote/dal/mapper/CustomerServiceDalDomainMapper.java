/*
 * Declares two agent-related customer updates, one for cancel and one for shift, each taking its
 * parameters as a string-keyed map.
 */
package com.brivitra.promote.dal.mapper;

import java.util.HashMap;

public interface CustomerServiceDalDomainMapper {


    void updateCustomerOfAgentByCancel(HashMap<String, Object> paramsMap);

    void updateCustomerOfAgentByShift(HashMap<String, Object> paramsMap);

}
