package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.CustomerServiceCondition;
import com.brivitra.promote.query.dto.CustomerServiceAllDTO;
import com.brivitra.promote.query.dto.CustomerServiceDTO;
import com.brivitra.promote.query.dto.CustomerServiceShiftListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 客服管理查询定义
 *
 */
public interface CustomerServiceDalMapper {


    /**********************************************查询定义********************************************************/
    /**
     * 查询客服列表
     * @return
     */
    List<CustomerServiceDTO> searchCustomerList(CustomerServiceCondition condition);

    /**
     * 查询客服列表条数
     * @return
     */
    int searchCustomerCount(CustomerServiceCondition condition);

    /**
     * 获取客服详情
     * @param customerId
     * @return
     */
    CustomerServiceDTO customerInfo(Long customerId);

    /**
     * 获取客服排班信息（我的排班）
     * @param customerId
     * @return
     */
    List<CustomerServiceShiftListDTO> searchCustomerShiftList(@Param("customerId")Long customerId);

    /**
     * 获取客服下推广商
     * @param customerId
     * @return
     */
    List<CustomerServiceShiftListDTO> searchAgentShiftList(@Param("customerId")Long customerId);

    /**
     * 查询所有的客服id和手机号
     * @return
     */
    List<CustomerServiceAllDTO> allSearch();
}
