/*
 * Serves agent searches and details for two roles: a customer-service manager and an individual
 * customer-service user. Manager-side methods take AgentCustomerSearchCondition and go through
 * customerServiceManagerSearchAll and its count. Self-side methods take
 * AgentCustomerSelfSearchCondition and go through customerServiceSearchSelf and its count. The
 * signed and audit variants first write a default status into the condition when the caller left
 * it null, then run the same count-then-list steps, while the detail methods pass a single id
 * straight to the mapper.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.agent.model.Status;
import com.brivitra.promote.query.condition.AgentCustomerSearchCondition;
import com.brivitra.promote.query.condition.AgentCustomerSelfSearchCondition;
import com.brivitra.promote.query.dal.mapper.AgentDalMapper;
import com.brivitra.promote.query.dto.AgentCustomerDetailDTO;
import com.brivitra.promote.query.dto.AgentCustomerSearchDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 运营商信息 Query接口
 */
@Component
public class AgentCustomerQuery {

    /**
     * Field-injected mapper shared by every method here; it is the class's only data source.
     */
    @Autowired
    private AgentDalMapper agentDalMapper;

    /**
     * 客服经理查询运营商列表
     */
    public PagingResult<AgentCustomerSearchDTO> customerServiceManager(AgentCustomerSearchCondition condition) {
        // The count may come back null. The check below treats null like zero, and in both cases
        // the list query is skipped and a new PagingResult with nothing set is returned.
        Integer totalCount = agentDalMapper.customerServiceManagerSearchAllCount(condition);

        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount != null && totalCount > 0) {
            pagingResult.setTotal(totalCount);
            pagingResult.setItems(agentDalMapper.customerServiceManagerSearchAll(condition));
            return pagingResult;
        } else {
            return pagingResult;
        }
    }

    /**
     * 客服查询运营商列表
     */
    public PagingResult<AgentCustomerSearchDTO> customerServiceSelf(AgentCustomerSelfSearchCondition condition) {
        Integer totalCount = agentDalMapper.customerServiceSearchSelfCount(condition);

        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount != null && totalCount > 0) {
            pagingResult.setTotal(totalCount);
            pagingResult.setItems(agentDalMapper.customerServiceSearchSelf(condition));
            return pagingResult;
        } else {
            return pagingResult;
        }
    }

    /**
     * 客服经理查询具体运营商详情
     */
    public AgentCustomerDetailDTO queryCustomerServiceManagerDetail(Long managerId) {
        // The single id argument is handed unchanged to customerServiceManagerInfoAll, with no
        // null check here.
        return agentDalMapper.customerServiceManagerInfoAll(managerId);
    }

    /**
     * 客服查询具体运营商详情
     */
    public AgentCustomerDetailDTO queryCustomerServiceManagerSelfDetail(Long managerId) {
        return agentDalMapper.customerServiceInfoSelf(managerId);
    }

    /**
     * 客服经理查询已经认领签约运营商
     */
    public PagingResult<AgentCustomerSearchDTO> customerServiceManagerSigned(AgentCustomerSearchCondition condition) {
        // 设置条件,如果审核状态为空，默认签约状态
        if (condition.getStatus() == null) {
            // The default is written into the caller's condition, so both the count and the list
            // query see it. For example, a null status becomes Status.SIGNING.value, while a
            // status the caller supplied is kept as given.
            condition.setStatus((byte) Status.SIGNING.value);
        }
        Integer totalCount = agentDalMapper.customerServiceManagerSearchAllCount(condition);

        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount != null && totalCount > 0) {
            pagingResult.setTotal(totalCount);
            pagingResult.setItems(agentDalMapper.customerServiceManagerSearchAll(condition));
            return pagingResult;
        } else {
            return pagingResult;
        }
    }

    /**
     * 客服查询已经认领签约运营商
     */
    public PagingResult<AgentCustomerSearchDTO> customerSelfServiceManagerSigned(
            AgentCustomerSelfSearchCondition condition) {
        // 设置条件,如果审核状态为空，默认签约状态
        if (condition.getStatus() == null) {
            // Same defaulting as the manager-side signed search, but applied to the self-side
            // condition, which then feeds customerServiceSearchSelfCount and
            // customerServiceSearchSelf.
            condition.setStatus(Status.SIGNING.value);
        }
        Integer totalCount = agentDalMapper.customerServiceSearchSelfCount(condition);

        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount != null && totalCount > 0) {
            pagingResult.setTotal(totalCount);
            pagingResult.setItems(agentDalMapper.customerServiceSearchSelf(condition));
            return pagingResult;
        } else {
            return pagingResult;
        }
    }

    /**
     * 客服查询运营商
     */
    public PagingResult<AgentCustomerSearchDTO> customerServiceAudit(AgentCustomerSelfSearchCondition condition) {
        // 设置条件,如果审核状态为空，默认待审核
        if (condition.getStatus() == null) {
            // Unlike the signed searches, a missing status here defaults to Status.CHEKING.value,
            // so with no status given both the count and the list filter on that value.
            condition.setStatus(Status.CHEKING.value);
        }
        Integer totalCount = agentDalMapper.customerServiceSearchSelfCount(condition);

        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount != null && totalCount > 0) {
            pagingResult.setTotal(totalCount);
            pagingResult.setItems(agentDalMapper.customerServiceSearchSelf(condition));
            return pagingResult;
        } else {
            return pagingResult;
        }
    }


    /**
     * 客服经理审核认领签约查询运营商列表
     */
    public PagingResult<AgentCustomerSearchDTO> customerSupervisorAgentAudit(
            AgentCustomerSearchCondition condition) {
        // 设置条件,如果审核状态为空，默认待审核
        if (condition.getStatus() == null) {
            // Manager-side counterpart of customerServiceAudit: it uses the same CHEKING default,
            // but counts and lists through the manager-side mapper methods.
            condition.setStatus((byte) Status.CHEKING.value);
        }
        Integer totalCount = agentDalMapper.customerServiceManagerSearchAllCount(condition);

        PagingResult<AgentCustomerSearchDTO> pagingResult = new PagingResult<>();
        if (totalCount != null && totalCount > 0) {
            pagingResult.setTotal(totalCount);
            pagingResult.setItems(agentDalMapper.customerServiceManagerSearchAll(condition));
            return pagingResult;
        } else {
            return pagingResult;
        }
    }

}
