/*
 * MyBatis mapper for manager data: reads manager info by manager id or agent id, lists manager ids
 * for a role code, and reassigns a merchant or an agent to a manager.
 */
package com.brivitra.promote.dal.mapper;

import com.brivitra.promote.dal.dto.ManagerInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ManagerDalDomainMapper {

    /**
     * 根据manage查询 managerInfo
     *
     * @param managerId
     * @return
     */
    ManagerInfoDTO selectManagerInfoByManagerId(long managerId);

    /**
     * Takes a boxed Long, unlike the primitive long parameters here, so a null agent id can be
     * passed; the list result allows several or no managers.
     */
    List<ManagerInfoDTO> selectManagerInfoByAgentId(Long agentId);

    /**
     * 根据角色编码查询管理员id
     *
     * @param roleCode 角色编码
     * @return 管理员id
     */
    List<Long> selectManagerIdsByRoleCode(String roleCode);

    /**
     * 把商户转给业务员
     */
    void updateMerchantManager(@Param("id") long merchantId, @Param("managerId") long managerId);

    /**
     * 把运营商/渠道商转给业务员
     */
    void updateAgentManager(@Param("id") long agentId, @Param("managerId") long managerId);

}
