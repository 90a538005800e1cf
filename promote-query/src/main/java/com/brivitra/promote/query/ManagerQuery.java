/*
 * Read-only manager queries over a single field-injected mapper. Most methods pass their arguments
 * straight to one mapper call. getManagerInfoByManagerId rejects a null id with a domain
 * exception. The three paged searches run a count first and load rows only when it is positive.
 * Otherwise they set an empty ArrayList as items, so callers always receive a non-null items list.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.manager.exception.ManagerNoExitException;
import com.brivitra.promote.query.condition.IndexQueryCondition;
import com.brivitra.promote.query.condition.ManagerCondition;
import com.brivitra.promote.query.condition.ManagerSearchAgentCondition;
import com.brivitra.promote.query.condition.ManagerSearchMerchantCondition;
import com.brivitra.promote.query.dal.mapper.ManagerDalMapper;
import com.brivitra.promote.query.dal.model.ManagerInfoDal;
import com.brivitra.promote.query.dto.CustomerServiceAgentStatisticsDTO;
import com.brivitra.promote.dal.dto.ManagerInfoDTO;
import com.brivitra.promote.query.dto.ManagerPieDTO;
import com.brivitra.promote.query.dto.ManagerSearchAgentDTO;
import com.brivitra.promote.query.dto.ManagerSearchMerchantDTO;
import com.brivitra.promote.query.dto.ManagerShiftListDTO;
import com.brivitra.promote.query.dto.ManagetListTransformDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ManagerQuery {

    /**
     * Injected into the field rather than through a constructor, so the mapper is only set when
     * Spring creates this bean.
     */
    @Autowired
    private ManagerDalMapper managerDalMapper;

    public ManagerInfoDTO getManagerInfoByManagerId(Long managerId) {

        // A null id is reported as ManagerNoExitException before any query runs, rather than as an
        // argument error.
        if (managerId == null) {
            throw new ManagerNoExitException();
        }

        // The id is wrapped in a ManagerInfoDal because the mapper method takes that model as its
        // parameter.
        ManagerInfoDal managerInfoDal = new ManagerInfoDal();
        managerInfoDal.setManagerId(managerId);

        return managerDalMapper.selectManagerInfoByManagerId(managerInfoDal);
    }

    public List<ManagerInfoDTO> getManagerListByRoleCode(String code) {
        // The role code is passed unchecked, null included.
        return managerDalMapper.selectManagerListByRoleCode(code);
    }

    /**
     * 获取服务商所有业务员
     */
    public PagingResult<ManagetListTransformDTO> searchSelfManagerList(ManagerCondition managerCondition, Long agentId) {

        PagingResult<ManagetListTransformDTO> pagingResult = new PagingResult<ManagetListTransformDTO>();

        // agentId goes to the mapper as a separate argument alongside the condition, for both the
        // count and the list query.
        int totalCount = managerDalMapper.countAllManagerList(managerCondition, agentId);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<ManagetListTransformDTO> managerList = managerDalMapper.allManagerList(managerCondition, agentId);
            pagingResult.setItems(managerList);
        } else {
            // On a zero count, items become an empty list while total stays unset.
            List<ManagetListTransformDTO> managerList = new ArrayList<>();
            pagingResult.setItems(managerList);
        }
        return pagingResult;
    }

    /**
     * 获取商户可转移管理商户和下级代理商记录
     */
    public List<ManagerShiftListDTO> searchMerchantShiftLis(Long managerId){
        // Direct pass-through; managerId is not validated here.
        return managerDalMapper.searchMerchantShiftLis(managerId);
    }

    /**
     * 获取下级代理商商户转移记录
     */
    public List<ManagerShiftListDTO> searchAgentShiftLis(Long managerId){
        return managerDalMapper.searchAgentShiftLis(managerId);
    }

    public List<ManagerShiftListDTO> searchSubAgentShiftLis(Long managerId){
        return managerDalMapper.searchSubAgentShiftLis(managerId);
    }

    /**
     * 获取业务员服务范围内的所有业务员
     */
    public List<ManagerShiftListDTO> searchManagerShiftLis(Long agentId,Long managerId){
        // Both ids are forwarded unchecked in the order (agentId, managerId) that the mapper
        // expects.
        return managerDalMapper.searchManagerShiftLis(agentId,managerId);
    }

    public PagingResult<ManagerSearchMerchantDTO> searchMerchantByManagerId(ManagerSearchMerchantCondition managerSearchMerchantCondition) {

        PagingResult<ManagerSearchMerchantDTO> pagingResult = new PagingResult<ManagerSearchMerchantDTO>();

        // Same count-then-list flow as searchSelfManagerList, but everything the query needs comes
        // from the condition object.
        int totalCount = managerDalMapper.countMerchantListByManagerId(managerSearchMerchantCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<ManagerSearchMerchantDTO> merchantList = managerDalMapper.merchantListByManagerId(managerSearchMerchantCondition);
            pagingResult.setItems(merchantList);
        } else {
            List<ManagerSearchMerchantDTO> merchantList = new ArrayList<>();
            pagingResult.setItems(merchantList);
        }
        return pagingResult;
    }

    public PagingResult<ManagerSearchAgentDTO> searchAgentByManagerId(ManagerSearchAgentCondition managerSearchAgentCondition) {
        PagingResult<ManagerSearchAgentDTO> pagingResult = new PagingResult<ManagerSearchAgentDTO>();

        // Same count-then-list flow as searchMerchantByManagerId, using the agent count and list
        // queries.
        int totalCount = managerDalMapper.countAgentListByManagerId(managerSearchAgentCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<ManagerSearchAgentDTO> agentList = managerDalMapper.agentListByManagerId(managerSearchAgentCondition);
            pagingResult.setItems(agentList);
        } else {
            List<ManagerSearchAgentDTO> agentList = new ArrayList<>();
            pagingResult.setItems(agentList);
        }
        return pagingResult;
    }

    /**
     * 获取代理商各业务员的商户数量
     */
    public List<ManagerPieDTO> searchManagerPie(Long managerId){

        // Returns selectAgentManagerCountById for the given managerId.
        return managerDalMapper.selectAgentManagerCountById(managerId);
    }

    public List<CustomerServiceAgentStatisticsDTO> searchCustomerServiceAgentStatistics() {
        return managerDalMapper.selectCustomerServiceAgentStatistics();
    }

    public List<ManagerPieDTO> managerPie(IndexQueryCondition condition) {

        return managerDalMapper.managerPie(condition);
    }

    public List<ManagerPieDTO> getMerchantNumBySubAgent(IndexQueryCondition condition) {

        // Returns the result of subAgentIndexManagerPieByManager for the given condition.
        return managerDalMapper.subAgentIndexManagerPieByManager(condition);
    }
}
