/*
 * Reads ALiIsv records through the injected mapper: one method builds a count-then-list paging
 * result, and the other fetches a single record's details by id.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.dal.mapper.ALiIsvDalMapper;
import com.brivitra.promote.query.dto.ALiIsvDTO;
import com.brivitra.promote.query.dto.ALiIsvInfoDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 阿里的服务商查询服务类
 * </p>
 */
@Service
public class ALiIsvQuery {

    @Autowired
    private ALiIsvDalMapper aLiIsvDalMapper;

    /**
     * 获取阿里支付的 服务商列表
     */
    public PagingResult<ALiIsvDTO> searchALiIsvList() {
        PagingResult<ALiIsvDTO> pagingResult = new PagingResult<>();

        // The count is taken first so that the list query runs only when there is at least one
        // row. With a count of 0, the returned result keeps whatever a new PagingResult starts
        // with.
        Integer totalCount = aLiIsvDalMapper.searchALiIsvCount();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<ALiIsvDTO> aLiIsvDTOs = aLiIsvDalMapper.searchALiIsvList();
            pagingResult.setItems(aLiIsvDTOs);
        }

        return pagingResult;
    }

    /**
     * 获取阿里支付  详细信息
     */
    public ALiIsvInfoDTO searchALiIsvInfo(Long id) {
        return aLiIsvDalMapper.searchALiIsvInfo(id);
    }
}
