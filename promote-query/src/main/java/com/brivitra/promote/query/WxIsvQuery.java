/*
 * Reads the facilitator list, wrapped in a paging result, and single facilitator details through
 * the mapper.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.dal.mapper.WxIsvDalMapper;
import com.brivitra.promote.query.dto.WxIsvDTO;
import com.brivitra.promote.query.dto.WxIsvInfoDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WxIsvQuery {

    @Autowired
    private WxIsvDalMapper wxIsvDalMapper;

    /**
     * 查询服务商列表.
     */
    public PagingResult<WxIsvDTO> searchWxIsvList(){
        PagingResult<WxIsvDTO> pagingResult = new PagingResult<WxIsvDTO>();
        // No condition is passed, so the count and list queries take no filters or paging
        // arguments from this class.
        Integer totalCount = wxIsvDalMapper.searchWxIsvCount();
        if( totalCount > 0 ){
            pagingResult.setTotal(totalCount);
        } else {
            // A zero count returns without calling the list query, leaving total and items as
            // PagingResult creates them.
            return pagingResult;
        }
        List<WxIsvDTO> wxIsvDTOList = wxIsvDalMapper.searchWxIsvList();
        pagingResult.setItems(wxIsvDTOList);
        return pagingResult;
    }

    /**
     * 查询服务商详情.
     */
    public WxIsvInfoDTO searchWxIsvInfo(Long id){
        // The id is passed through without a check, and the mapper's result comes back as is.
        return wxIsvDalMapper.searchWxIsvInfo(id);
    }
}
