/*
 * Customer-service query service: a paged customer list built by counting first and fetching rows
 * only for a positive count, plus pass-through lookups for one record, two shift lists and the
 * full list.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.CustomerServiceCondition;
import com.brivitra.promote.query.dal.mapper.CustomerServiceDalMapper;
import com.brivitra.promote.query.dto.CustomerServiceAllDTO;
import com.brivitra.promote.query.dto.CustomerServiceDTO;
import com.brivitra.promote.query.dto.CustomerServiceShiftListDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerServiceQuery {


    /**
     * Field injection by Spring; with no constructor, an instance created with new has a null
     * mapper.
     */
    @Autowired
    private CustomerServiceDalMapper customerServiceDalMapper;

    public PagingResult<CustomerServiceDTO> searchCustomerList(CustomerServiceCondition customerServiceCondition) {

        PagingResult<CustomerServiceDTO> pagingResult = new PagingResult<>();

        // The count is an Integer, so a null return throws NullPointerException at the comparison;
        // zero leaves total and items unset.
        Integer totalCount = this.customerServiceDalMapper.searchCustomerCount(customerServiceCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<CustomerServiceDTO> customerServiceList = this.customerServiceDalMapper.searchCustomerList(customerServiceCondition);
            pagingResult.setItems(customerServiceList);
        }
        return pagingResult;
    }


    public CustomerServiceDTO searchCustomerInfo(Long id) {
        return customerServiceDalMapper.customerInfo(id);
    }


    /**
     * Both shift-list methods take the same customer id and pass it unchanged to different mapper
     * queries.
     */
    public List<CustomerServiceShiftListDTO> searchCustomerShiftList(Long customerId) {

        return customerServiceDalMapper.searchCustomerShiftList(customerId);

    }

    public List<CustomerServiceShiftListDTO> searchAgentShiftList(Long customerId) {

        return customerServiceDalMapper.searchAgentShiftList(customerId);

    }

    public List<CustomerServiceAllDTO> allSearch() {

        return customerServiceDalMapper.allSearch();
    }
}
